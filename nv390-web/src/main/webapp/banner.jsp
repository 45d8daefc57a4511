<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
    import="com.syrerio.nv390.webacc.portfoliomisc.ZNVWebBean, com.syrerio.nv390.webacc.security.ZNVSecurity, com.syrerio.nv390.webacc.servlets.UserContext, java.util.Locale" %>
<%-- The console's banner (the banner URL of PortfolioUtil.createConsoleConfig): the product, the
     operator signed on, the domain and the sign-off link. --%>
<%
  ZNVWebBean bean = new ZNVWebBean();
  UserContext uc = (UserContext) session.getAttribute("SESSVAR_USERCONTEXT");
  Locale loc = request.getLocale();
%>
<!DOCTYPE html>
<html>
<head><title><%= bean.getBannerTitle(loc) %></title></head>
<body>
<b><%= bean.getBannerImageAlt1(loc) %></b>
<% if (null != uc) { %>
&nbsp; <%= bean.getToolbarOperator(loc) %> <span id="operator"><%= uc.getUsername() %></span>
&nbsp; <%= bean.getToolbarDomain(loc) %> <span id="domain"><%= uc.getDomain() %></span>
&nbsp; <a href="<%= ZNVSecurity.getSignoffURL(request, uc.getDomain()) %>" target="_top"><%= bean.getToolbarSignOff(loc) %></a>
<% } %>
</body>
</html>
