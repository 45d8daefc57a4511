package com.syrerio.nv390.webacc.servlets;

import com.ibm.psw.wcl.core.DeviceContext;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.netview.ras.ZNVVerRelMod;
import com.syrerio.nv390.util.Stringable;
import com.syrerio.nv390.util.UIBuildLevel;

import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * <p>
 * Title:            UserContext
 * </p>
 * <p>
 * Description:      A class to manage the user context
 * </p>
 * <p>
 * Detailed Design:  UserContext manage the user context<br>
 * </p>
 * <p>
 * Notes:            Placed into http session.
 * </p>
 */
public class UserContext implements Stringable,
                                    RASITraceEvent,
                                    HttpSessionBindingListener                {
  public static final String COPYRIGHT = 
    "Example Corp Confidential - OCO Source Materials\n" +
    "5697-ENV (C) Copyright Example Corp. 2002, 2005\n" +
    "The source code for this program is not published or otherwise\n" +
    "divested of its trade secrets, irrespective of what has been\n" +
    "deposited with the U.S. Copyright Office.";

  public static final String CLASSNAME = UserContext.class.getName();

  public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWServlets");

  //***********************************
  // Private data
  //***********************************
  private Hashtable          attributes_ = null ;
  private DeviceContext      dc_     = null ;
  private FLB_handlerManager handlers_ = null ;
  private String             userName_ = null ;
  private String             nvPassword_ = null ;
  private String             nvDomain_ = null ;
  private String             sessId_ = null ;
  private Date               sessTime_ = null ;
  private boolean            fReserveUser_ = false ;
  
  // ras key strings
  private static final String RASgetAttribute    = ":getAttribute(String)";
  private static final String RASvalueUnbound    = "valueUnbound(HttpSessionBindingEvent)";

  public UserContext(HttpServletRequest req, 
                     String user, 
                     String pass, 
                     String domain) 
  {
    userName_ = user ;
    nvPassword_ = pass ;
    nvDomain_ = domain ;
    dc_   = new DeviceContext(req) ;
    // A session must already exist. Its ID and creation time are captured once, here.
    sessId_ = req.getSession(false).getId();
    sessTime_ = new Date(req.getSession(false).getCreationTime());
    // Starts with no handlers.
    handlers_ = new FLB_handlerManager() ; // Create an empty one
  }


  public FLB_handlerManager getHandlers()
  {
    return handlers_ ;
  }


  /**
   * Puts an object into the user context under the upper-cased key.
   *
   * @param key - key to be associate with the specified value
   * @param value - value to be associate with the specified key
   */
  public void setAttribute(String key, Object value) {
    if(attributes_ == null) {
      attributes_ = new Hashtable();
    }
    // Keys are upper-cased, so "Foo" and "FOO" share one entry. Hashtable throws
    // NullPointerException for a null value, and toUpperCase throws for a null key.
    attributes_.put(key.toUpperCase(), value);
  }


  /**
   * Returns the attribute stored for a specified key
   *
   * @param key - key whose associeted value is to be returned
   * @return Object - the value, or null if there is none
   */
   public Object getAttribute(String key) {
     if(trcLogger.isLoggable(16L))
       trcLogger.trace(16L, CLASSNAME, RASgetAttribute,
                      " - entry, the key is --> " + key);
     Object value = null;

     // Before any setAttribute, every key gives null.
     if(attributes_ != null) {
       value = attributes_.get(key.toUpperCase());
     }
     else
     {
       if(trcLogger.isLoggable(16L))
         trcLogger.trace(16L, CLASSNAME, RASgetAttribute,
                         " - no hashtable object exists for key --> " + key);
     }

     return value;
   }


  /**
   * Get the DeviceContext object
   * @return DeviceContext
   */
  public DeviceContext getDeviceContext()
  {
    return dc_ ;
  }


  /**
   * Get the user name.
   *
   * @return String - user name
   */
  public String getUsername()
  {
    return userName_ ;
  }

  /**
   * Get the user's password.
   *
   * @return String - password
   */
  public String getPassword()
  {
    return nvPassword_ ;
  }

  /**
   * Get the user's domain.
   *
   * @return String - domain
   */
  public String getDomain()
  {
    return nvDomain_ ;
  }

  /**
   * Get the user's new WCC session id
   *
   * @return String - Session ID
   */
  public String getSessionId()
  {
    return sessId_;
  }     

  /**
   * Get the user's new WCC session creation time
   * @return Date - Session Creation Time
   */
  public Date getSessionTime()
  {
    return sessTime_;
  }

  /**
   * Set reserve user id status
   *
   * @param boolean - reserve user status
   */
  public void setReserveUser(boolean flag)
  {
    fReserveUser_ = flag ;
  }

  /**
   * Get the reserve user status for this user
   *
   * @return boolean - true - this user id is in a reserved state
   */
  public boolean isReserveUser()
  {
    return fReserveUser_ ;
  }


  /**
   * Destroy the objects contained in the user context
   */
  public void destroy()
  {
      // Afterwards every getter, getHandlers included, returns null, and toOutputString and
      // valueUnbound throw when they read sessTime_ or dc_.
      attributes_ = null;
      dc_         = null;
      handlers_   = null;
      userName_   = null;
      nvPassword_   = null;
      nvDomain_   = null;
      sessId_     = null;
      sessTime_   = null;
  }


  /**
   * Returns a description of this user session for output.
   */
  public String toOutputString(java.util.Locale locale)
  {
    // 1024 is only the starting capacity; the builder grows as needed.
    StringBuilder retStr = new StringBuilder(1024);

    return retStr.append("\n   [z/NETVIEW USER ID").append(": ").append(userName_).append("] ")
                 .append("\n   [z/NETVIEW DOMAIN").append(": ").append(nvDomain_).append("] ")
                 .append("\n   [z/NETVIEW USER ID").append(": ").append(userName_).append("] ")
                 .append("\n   [SESSION_START_TIME").append(": ").append(sessTime_.toString()).append("] ")
                 .append("\n   [SESSION_ID").append(": ").append(sessId_).append("] ")
                 .append("\n   [SERVER_NAME").append(": ").append(dc_.getServerName()).append("] ")
                 .append("\n   [CLIENT_ADDRESS").append(": ").append(dc_.getRemoteAddress()).append("] ")
                 .append("\n   [CLIENT_NAME").append(": ").append(dc_.getRemoteName()).append("] ")
                 .append("\n   [WEB_APP_BUILD_LEVEL").append(": ").append(UIBuildLevel.getUIBuildLevel()).append("] ")
                 .append("\n   [z/NETVIEW SERVICE_LEVEL").append(": ").append(ZNVVerRelMod.getVRMS()).append("] ")
                 .append("\n   [USER_AGENT").append(": ").append(dc_.getUserAgent()).append("] ")
                 .append("\n   [BROWSER_VENDOR").append(": ").append(dc_.getBrowserVendor()).append("] ")
                 .append("\n   [BROWSER_VERSION").append(": ").append(dc_.getBrowserVersion()).append("] ")
                 .append("\n   [DEVICE_VENDOR").append(": ").append(dc_.getDeviceVendor()).append("] ")
                 .append("\n   [DEVICE_VERSION").append(": ").append(dc_.getDeviceVersion()).append("] ")
                 .append("\n   [OS_VENDOR").append(": ").append(dc_.getOSVendor()).append("] ")
                 .toString();
  }

  //Implements HttpSessionBindingListener.valueBound(HttpSessionBindingEvent)
  public void valueBound(HttpSessionBindingEvent event)
  {
  }
  
  //Implements HttpSessionBindingListener.valueUnBound(HttpSessionBindingEvent)
  public void valueUnbound(HttpSessionBindingEvent event)
  {
    if(trcLogger.isLoggable(4L))
      trcLogger.entry(4L, this, RASvalueUnbound);

    try
    {
      // Built before destroy() because destroy nulls the fields read here; it is built even when
      // tracing at level 16 is off.
      String retStr = new StringBuilder(1024)
                 .append("\n   [z/NETVIEW USER ID").append(": ").append(userName_).append("] ")
                 .append("\n   [z/NETVIEW DOMAIN").append(": ").append(nvDomain_).append("] ")
                 .append("\n   [SESSION_ID").append(": ").append(sessId_).append("] ")
                 .append("\n   [SERVER_NAME").append(": ").append(dc_.getServerName()).append("] ")
                 .append("\n   [CLIENT_ADDRESS").append(": ").append(dc_.getRemoteAddress()).append("] ")
                 .append("\n   [CLIENT_NAME").append(": ").append(dc_.getRemoteName()).append("] ")
                 .toString();
      if(trcLogger.isLoggable(16L))
        trcLogger.trace(16L, this, RASvalueUnbound,
                        ": Session timeout or signoff : " + retStr);
      // Runs only if building the summary succeeded; if it throws, the fields are kept.
      destroy();
    }
    catch(Exception e)
    {
      // The exception is logged and not rethrown, so unbinding goes on. It is logged without an
      // isLoggable check.
      trcLogger.exception(8L, this, RASvalueUnbound, e);
      trcLogger.stackTrace(8L, this, RASvalueUnbound);
    }

    if(trcLogger.isLoggable(4L))
      trcLogger.exit(4L, this, RASvalueUnbound);
  }
} // End or UserContext Class
