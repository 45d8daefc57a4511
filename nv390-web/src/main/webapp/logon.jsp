<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" session="false"
    import="com.syrerio.nv390.webacc.security.ZNVSecurityLogonBean, java.util.Locale" %>
<%-- The sign-on page: ZNVSecurity forwards here with a ZNVSecurityLogonBean. The hidden values
     come already encoded (PageBldUtil.charsToUnicode); the user name is escaped here. --%>
<%!
  private static String esc(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
%>
<%
  ZNVSecurityLogonBean bean =
      (ZNVSecurityLogonBean) request.getAttribute(ZNVSecurityLogonBean.ATTRIBUTE_NAME);
  if (null == bean) {
    bean = new ZNVSecurityLogonBean();
  }
  Locale loc = request.getLocale();
%>
<!DOCTYPE html>
<html>
<head>
<meta http-equiv="Cache-Control" content="no-cache">
<title><%= bean.getSignonTitle(loc) %></title>
</head>
<body>
<h1><%= bean.getSignonMainframeTitle(loc) %></h1>
<p><%= bean.getWelcomeToNetView(loc) %></p>
<h2><%= bean.getLeadInSentence() %></h2>
<% if (bean.getErrorMsg().length() > 0) { %>
<p id="errorMsg" title="<%= bean.getErrMsgImageAlt(loc) %>"><b><%= bean.getErrorMsgNo() %></b> <%= bean.getErrorMsgText() %></p>
<% } %>
<% if (bean.getInformationMsg().length() > 0) { %>
<p id="informationMsg" title="<%= bean.getInfMsgImageAlt(loc) %>"><%= bean.getInformationMsg() %></p>
<% } %>
<p><%= bean.getDetailedSentence() %></p>
<form method="post" action="<%= bean.getAction() %>" autocomplete="off">
<p><%= bean.getDomainLabel(loc) %>: <%= bean.getZnvDomain() %></p>
<p><label for="username"><%= bean.getUserNameLabel(loc) %></label>
<abbr title="<%= bean.getRequiredFieldAlt(loc) %>">*</abbr>
<input type="text" id="username" name="username" maxlength="8" value="<%= esc(bean.getUserNameValue()) %>"></p>
<p><label for="password"><%= bean.getPasswordLabel(loc) %></label>
<abbr title="<%= bean.getRequiredFieldAlt(loc) %>">*</abbr>
<input type="password" id="password" name="password" maxlength="100"></p>
<input type="hidden" name="origServletID" value="<%= bean.getOrigServletID() %>">
<input type="hidden" name="origServletMiscData" value="<%= esc(bean.getOrigServletMiscData()) %>">
<input type="hidden" name="continuationServletPath" value="<%= bean.getContinuationServletPath() %>">
<input type="hidden" name="queryString" value="<%= bean.getQueryString() %>">
<input type="hidden" name="znvDomain" value="<%= bean.getZnvDomain() %>">
<input type="hidden" name="suppressUA" value="<%= bean.getSuppressUA() %>">
<p><input type="submit" value="<%= bean.getSubmitLabel(loc) %>"></p>
</form>
</body>
</html>
