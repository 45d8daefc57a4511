package com.syrerio.nv390.webacc.security;

/**
 * Carries launch values from AppletSecurity to the launch page as a request attribute. Every field
 * starts as "" and each setter maps null to "", so the getters never return null.
 */
public class AppletSecurityBean
{
   public static final String COPYRIGHT = "Acme Systems Confidential - OCO Source Materials\n5697-ENV (C) Copyright Acme Systems 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office." ;
   public static final String CLASSNAME = AppletSecurityBean.class.getName() ;
   /**
    * Key under which AppletSecurity stores the bean in the request.
    */
   public static String ATTRIBUTE_NAME = "AppletSecurityBean" ;
   
   /**
    * The property names come from the getter names and must match the PARM_*_IN_JSP constants in
    * ISecurityConstants.
    */
   private String znvDomain_ ;
   private String jsessionid_ ;
   private String ipAddress_ ;
   private String username_ ;
   
   public AppletSecurityBean()
   {
      znvDomain_ = "" ;
      jsessionid_ = "" ;
      ipAddress_ = "" ;
      username_ = "" ;
   }
   
	/**
	 * @return Returns the znvDomain.
	 */
	public String getZnvDomain()
   {
      return znvDomain_;
   }
	/**
	 * @param znvDomain The znvDomain to set.
	 */
	public void setZnvDomain( String znvDomain )
   {
      if ( null == znvDomain )
      {
         znvDomain_ = "" ;
      }
      else
      {
         znvDomain_ = znvDomain;
      }
   }
	/**
	 * @return Returns the jsessionid.
	 */
	public String getJsessionid()
   {
      return jsessionid_;
   }
	/**
	 * @param jsessionId The jsessionId to set.
	 */
	public void setJsessionid( String jsessionId )
   {
      if ( null == jsessionId )
      {
         jsessionid_ = "" ;
      }
      else
      {
         jsessionid_ = jsessionId;
      }
   }
	/**
	 * @return Returns the ipAddress.
	 */
	public String getIpAddress()
   {
      return ipAddress_;
   }
	/**
	 * @param ipAddress The ipAddress to set.
	 */
	public void setIpAddress( String ipAddress )
   {
      if ( null == ipAddress )
      {
         ipAddress_ = "" ;
      }
      else
      {
         ipAddress_ = ipAddress;
      }
   }

	/**
	 * @return Returns the userName.
	 */
	public String getUsername()
   {
      return username_;
   }
	/**
	 * @param username The username to set.
	 */
	public void setUsername( String username )
   {
      if ( null == username )
      {
         username_ = "" ;
      }
      else
      {
         username_ = username;
      }
   }
}
