package com.syrerio.nv390.webacc.security;

/**
 * 
 * Contains the constants needed for applet launching
 * and securing an applet to the web server's z/NV domain.
 * 
 */
public interface ISecurityConstants 
{
   // registerable applets
   public static final String ID_ZNV_PASSTHRU = "ZNV_PASSTHRU" ;
   public static final String ID_HISTORICAL_POLLER = "HP" ;
   public static final String ID_SNMP_CLI = "SNMP_CLI" ;
   public static final String ID_WEB_3270 = "WEB_3270" ;


   //z/NV initialization parameters
   public static final String SERV_INIT_ZNV_DOMAIN = "ZNV_DOMAIN" ;
   public static final String SERV_INIT_ZNV_INSTALLATION = "ZNV_INSTALLATION" ;
   public static final String SERV_INIT_CHECK_IP_ADDR = "CHECK_IP_ADDR" ;
   public static final String SERV_INIT_IGNORE_WAS_USERID = "IGNORE_WAS_USERID" ;

   // Security realm init parameter
   public static final String SERV_CONTEXT_INIT_REALM = "realm-name" ;
  
   
   // query string parameter names
   public static final String PARM_SECCMD_IN_QS = "seccmd" ;
   public static final String PARM_DOMAIN_IN_QS = "domain" ;
   public static final String PARM_CONTEXT_IN_QS = "context" ;
   public static final String PARM_AUTHENTICATION_IN_QS = "authentication" ;
   /**
    * getParameter matches names case-sensitively, so each current name and its older
    * capitalization are distinct parameters. Both are checked.
    */
   public static final String PARM_ZNV_DOMAIN_IN_QS = "znvdomain" ;
   // Older capitalization of the parameter name, still accepted.
   public static final String PARM_ZNV_DOMAIN_51_MIGRATION_IN_QS = "znvDomain" ;
   /**
    * AppletSecurity.getURL writes this parameter. doGet answers 404 when both this name and its
    * older form are missing.
    */
   public static final String PARM_APPLET_ID_IN_QS = "appletid" ;
   // Older capitalization of the parameter name, still accepted.
   public static final String PARM_APPLET_ID_51_MIGRATION_IN_QS = "appletID" ;
   public static final String PARM_IPADDRESS_IN_QS = "ipaddress" ;
   // Older capitalization of the parameter name, still accepted.
   public static final String PARM_IPADDRESS_51_MIGRATION_IN_QS = "IPADDRESS" ;

   // Servlet name
   public static final String APPLET_SEC_URI_NAME = "appletlaunch" ;


   // Bean property names the applet launch pages use to get attribute values.
   public static final String PARM_ZNV_DOMAIN_IN_JSP = "znvDomain" ;
   /**
    * All four names must match the AppletSecurityBean getters under JavaBeans naming. For example,
    * getZnvDomain gives znvDomain and getIpAddress gives ipAddress. Renaming a getter breaks the
    * lookup.
    */
   public static final String PARM_IPADDRESS_IN_JSP = "ipAddress" ;
   public static final String PARM_JSESSIONID_IN_JSP = "jsessionid" ;
   public static final String PARM_USERNAME_IN_JSP = "username" ;
   
}
