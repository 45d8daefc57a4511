/*
 * Serves applet-launch requests. doPost hands off to doGet, which forces UTF-8 parameter decoding
 * and answers 400 when PageBldUtil flags the request. It then reads the applet ID, z/NV domain and
 * IP address from the query string, falling back to older-capitalized names, and takes the user
 * name from the UserContext of an existing session. A missing applet ID or domain is reported as
 * 404 with a localized CNM message, and when both are present the applet ID is reported as unknown
 * the same way. Every error goes through sendErrorToBrowserAndLog, and getURL builds an
 * appletlaunch link that carries the two parameters doGet requires.
 */
package com.syrerio.nv390.webacc.security;

import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.nls.MsgResBundle;
import com.syrerio.nv390.util.PageBldUtil;
import com.syrerio.nv390.util.ResourceBundleHelper;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;
import com.syrerio.nv390.webacc.servlets.UserContext;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

// Trace levels used below: 4L entry/exit, 8L errors, 16L flow details.
public class AppletSecurity extends HttpServlet
                            implements ISecurityConstants,
                                       ISessionConstants,
                                       RASITraceEvent
{
   /**
    * Shared trace logger for the whole class; ZNVSecurityInfo asks RasUtil for a logger under the
    * same "NVWSecurity" name.
    */
   private static final RASTraceLogger trcLogger = RasUtil.getLogger ( "NVWSecurity" ) ;
   public static final String COPYRIGHT = "Acme Systems Confidential - OCO Source Materials\n5697-ENV (C) Copyright Acme Systems 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office." ;
   /**
    * Fixed short name passed as the class argument of every trace call here, unlike
    * ZNVSecurityInfo, which uses its fully qualified class name.
    */
   public static final String CLASSNAME = "AppletSecurity" ;

   
   //------------------------------------------
   // Init is called once.
   //------------------------------------------
   @Override
   public void init(ServletConfig config) throws ServletException
   {
      // GenericServlet.init(ServletConfig) stores the config, so dropping this call would leave
      // getServletConfig and the init parameters unavailable to the servlet.
      super.init(config);
   }


   //------------------------------------------
   //------------------------------------------
   public void doPost ( HttpServletRequest req, HttpServletResponse rsp )
                 throws java.io.IOException
   {
      // POST is handled exactly like GET, so form-posted parameters go through the same checks,
      // and an IOException from doGet propagates to the container.
      doGet ( req, rsp );
   }
      
      
   //------------------------------------------
   //------------------------------------------
   public void doGet ( HttpServletRequest req, HttpServletResponse rsp )
                throws java.io.IOException
   {
      // Entry and exit tracing at level 4 is guarded so that nothing is done when that level is
      // off.
      if ( trcLogger.isLoggable ( 4L ) )
      {
         trcLogger.entry ( 4L, CLASSNAME, "doGet(HttpServletRequest, HttpServletResponse)" ) ;
      }

      // Read the query string parameters as UTF-8.
      req.setCharacterEncoding ( "UTF-8" ) ;

      // The servlet API honors setCharacterEncoding only if it runs before the request's
      // parameters are first parsed, so it must stay ahead of this check and every getParameter
      // call below. A flagged request gets a 400 and the method returns at once.
      if (PageBldUtil.hasMaliciousContent(req))
      {
    	  sendErrorToBrowserAndLog(rsp, HttpServletResponse.SC_BAD_REQUEST, "Invalid URL.");
    	  return;
      } else {


	      // Get all the parms from the query string on the request URI.
	
	      String appletJSP = null ;
	      // Only the current lower-case names are read here. Servlet parameter names are
	      // case-sensitive, so a request using ?appletID=HP yields null at this point and is
	      // picked up by the fallback further down.
	      String appletID = req.getParameter ( PARM_APPLET_ID_IN_QS ) ;
	      String znvDomain = req.getParameter ( PARM_ZNV_DOMAIN_IN_QS ) ;
	      String ipAddress = req.getParameter ( PARM_IPADDRESS_IN_QS ) ;
	      String username = null;
	      String errMsgFromNLS = null ;
	
	      // getSession(false) never creates a session. A caller with no session gets null here,
	      // username stays null, and only the trace below records the case before processing
	      // continues.
	      HttpSession session = req.getSession( false ) ;
	      if ( null != session )
	      {
	         // A session without a UserContext under this key also leaves username null, and an
	         // attribute of another type under the key throws ClassCastException.
	         UserContext uc = (UserContext) session.getAttribute( "SESSVAR_USERCONTEXT" );
	         if ( null != uc )
	         {
	        	 username = uc.getUsername() ;
	         }
	      }
	      else
		  {
	    	  // appletID here holds only the current-spelling parameter because the fallback has
	    	  // not run yet, so this trace can show null for a request that uses the older name.
	    	  if ( trcLogger.isLoggable( 16L ) )
	    	  {
	    		  trcLogger.trace ( 16L
		        		  				 , CLASSNAME
		        		  				 , "doGet(HttpServletRequest, HttpServletResponse)"
		        		  				 , ":  Attempting to launch the "+appletID+" applet without being logged onto the web app."
		        		  				 ) ;
		  		  
	    	  }
		  }
	      // Fall back to the older capitalization of the parameter names
	      // (appletID, znvDomain, IPADDRESS) if the current ones are missing.
	      
	      if ( null == appletID )
	      {
	         // Each fallback runs only when its current name was absent, so when both spellings
	         // are sent the lower-case value wins; for example, appletid=HP&appletID=SNMP_CLI
	         // gives HP.
	         appletID = req.getParameter ( PARM_APPLET_ID_51_MIGRATION_IN_QS ) ;
	      }
	      if ( null == znvDomain )
	      {
	         znvDomain = req.getParameter ( PARM_ZNV_DOMAIN_51_MIGRATION_IN_QS ) ;
	      }
	      if ( null == ipAddress )
	      {
	    	  ipAddress = req.getParameter ( PARM_IPADDRESS_51_MIGRATION_IN_QS ) ;
	      }
	    	  
	      // appletID and znvDomain stay null so the checks below can report them as missing, while
	      // ipAddress is optional and gets a default.
	      if ( null == ipAddress )
	      {
	    	  // Just initialize to something non-null.
		      ipAddress = "" ;
	      }
	
	      // The dump below is built only when level 16 is enabled, so its string concatenation
	      // does not run on every request. Values are quoted so that an empty value and a null one
	      // (printed as 'null') can be told apart.
	      if ( trcLogger.isLoggable( 16L ) )
		  {
			  trcLogger.trace ( 16L
	        	  				 , CLASSNAME
	        	  				 , "doGet(HttpServletRequest, HttpServletResponse)"
	        	  				 , ":  ||||||||||||||||||||||||||"
	        	  				 ) ;
			  
			  trcLogger.trace ( 16L
	        	  				 , CLASSNAME
	        	  				 , "doGet(HttpServletRequest, HttpServletResponse)"
	        	  				 , ":  Attributes from query string:"
	        	  				 ) ;
			  
			  trcLogger.trace ( 16L
	        	  				 , CLASSNAME
	        	  				 , "doGet(HttpServletRequest, HttpServletResponse)"
	        	  				 , ":  "+PARM_APPLET_ID_IN_QS+"                '"+appletID+"'"
	        	  				 ) ;
			  
			  trcLogger.trace ( 16L
	        	  				 , CLASSNAME
	        	  				 , "doGet(HttpServletRequest, HttpServletResponse)"
	        	  				 , ":  "+PARM_ZNV_DOMAIN_IN_QS+"               '"+znvDomain+"'"
	        	  				 ) ;
			  
			  trcLogger.trace ( 16L
	        	  				 , CLASSNAME
	        	  				 , "doGet(HttpServletRequest, HttpServletResponse)"
	        	  				 , ":  "+PARM_IPADDRESS_IN_QS+"               '"+ipAddress+"'"
	        	  				 ) ;
			  
			  
			  trcLogger.trace ( 16L
	        	  				 , CLASSNAME
	        	  				 , "doGet(HttpServletRequest, HttpServletResponse)"
	        	  				 , ":  userName                '"+username+"'"
	        	  				 ) ;
			  
	
			  trcLogger.trace ( 16L
	        	  				 , CLASSNAME
	        	  				 , "doGet(HttpServletRequest, HttpServletResponse)"
	        	  				 , ":  req.getRequestURI()       '"+req.getRequestURI()+"'"
	        	  				 ) ;
			  trcLogger.trace ( 16L
	        	  				 , CLASSNAME
	        	  				 , "doGet(HttpServletRequest, HttpServletResponse)"
	        	  				 , ":  req.getPathInfo()         '"+req.getPathInfo()+"'"
	        	  				 ) ;
			  trcLogger.trace ( 16L
	        	  				 , CLASSNAME
	        	  				 , "doGet(HttpServletRequest, HttpServletResponse)"
	        	  				 , ":  req.getServletPath()      '"+req.getServletPath()+"'"
	        	  				 ) ;
			  trcLogger.trace ( 16L
	        	  				 , CLASSNAME
	        	  				 , "doGet(HttpServletRequest, HttpServletResponse)"
	        	  				 , ":  req.getQueryString()      '"+req.getQueryString()+"'"
	        	  				 ) ;
			  trcLogger.trace ( 16L
	        	  				 , CLASSNAME
	        	  				 , "doGet(HttpServletRequest, HttpServletResponse)"
	        	  				 , ":  req.getRemoteAddr()       '"+req.getRemoteAddr()+"'"
	        	  				 ) ;
		  }
			
	      // The checks run in this order, so a request missing both the applet ID and the domain
	      // reports only CNM1212E for the applet ID. Messages are localized with the request's
	      // preferred locale and sent with status 404.
	      if ( null == appletID )
	      {
	         errMsgFromNLS = ResourceBundleHelper.getNLS( req.getLocale(),
	                                                      MsgResBundle.class.getName(),
	                                                      "CNM1212E",
	                                                      PARM_APPLET_ID_IN_QS ) ;
	         sendErrorToBrowserAndLog ( rsp, HttpServletResponse.SC_NOT_FOUND, errMsgFromNLS ) ;
	      }
	      else if ( null == znvDomain )
	      {
	         // The insert is the current parameter name even when the request used the older
	         // spelling or neither.
	         errMsgFromNLS = ResourceBundleHelper.getNLS( req.getLocale(),
	                                                      MsgResBundle.class.getName(),
	                                                      "CNM1213E",
	                                                      PARM_ZNV_DOMAIN_IN_QS ) ;
	         sendErrorToBrowserAndLog ( rsp, HttpServletResponse.SC_NOT_FOUND, errMsgFromNLS ) ;
	      }
	      else
	      {
	         {
	            // No applet is registered, so every applet ID is rejected.
	            errMsgFromNLS = ResourceBundleHelper.getNLS( req.getLocale(),
	                                                         MsgResBundle.class.getName(),
	                                                         "CNM1211E",
	                                                         PARM_APPLET_ID_IN_QS,
	                                                         appletID ) ;
	            // CNM1211E gets two inserts, the parameter name and the applet ID value as
	            // received, so the message text carries request input back to the browser.
	            sendErrorToBrowserAndLog ( rsp, HttpServletResponse.SC_NOT_FOUND, errMsgFromNLS ) ;
	         }
	
	         if ( null != appletJSP )
	         {
	            // For the applets that can launch from the gallery page,
	            // verify the invoker matches the ZNV associated with it's domain.
	
	            boolean goAheadAndTryToLaunch = ZNVSecurity.isSecureToZNV( req, rsp, appletID, znvDomain, this ) ;
	
	            if ( trcLogger.isLoggable( 16L ) )
	            {
	               trcLogger.trace ( 16L
	                                    , CLASSNAME
	                                    , "doGet(HttpServletRequest, HttpServletResponse)"
	                                    , ":  Is this applet secure?  "+goAheadAndTryToLaunch
	                                    ) ;
	            }
	
	            if ( true == goAheadAndTryToLaunch )
	            {
	                AppletSecurityBean sbean = new AppletSecurityBean() ;
	                
				     // Store the URL-encoded session ID for the applet
				     String encodedSessionId = rsp.encodeURL( "" );
				     sbean.setJsessionid ( encodedSessionId );

	                String lowercaseDomain = znvDomain.toLowerCase() ;
	                sbean.setZnvDomain ( lowercaseDomain ) ;

	                sbean.setIpAddress ( ipAddress );

	                sbean.setUsername( username ) ;
	                
	                req.setAttribute ( AppletSecurityBean.ATTRIBUTE_NAME, sbean ) ;
	                
	                trcLogger.trace ( 16L
                            		  , CLASSNAME
                            		  , "doGet(HttpServletRequest, HttpServletResponse)"
                            		  , ":  Launch JSP page '"+appletJSP+"' with z/NV domain '"+lowercaseDomain+"'"
                            		) ;
	               
	                try
	                {
		                 RequestDispatcher rd = req.getRequestDispatcher( appletJSP ) ;
		
		                 if ( null != rd )
		                 {
		                    rd.forward( req, rsp );
		                 }
		                 else
		                 {
		                	    trcLogger.trace ( 16L
		                	    					  , CLASSNAME
		                	    					  , "doGet(HttpServletRequest, HttpServletResponse)"
		                	    					  , ":  req.getRequestDispatcher( "+ appletJSP + " ) returned null"
		                	    					) ;   
		                 }		                 
	                }
	                catch ( java.io.IOException except )
	                {
	                    trcLogger.exception ( 8L
												  , CLASSNAME
												  , "doGet(HttpServletRequest, HttpServletResponse)"
												  , except
												) ;
	
	                    trcLogger.stackTrace ( 8L
	                    						   , CLASSNAME
	                    						   , "doGet(HttpServletRequest, HttpServletResponse)"
	                    						 ) ;
	
	                    trcLogger.trace ( 16L
										  , CLASSNAME
										  , "doGet(HttpServletRequest, HttpServletResponse)"
										  , ":  appletID: '"+appletID+"'  appletJSP: '"+appletJSP+"'  znvDomain: '"+lowercaseDomain+"'"
										) ;
	                }
	                catch ( javax.servlet.ServletException except )
	                {
	                    trcLogger.exception ( 8L
												  , CLASSNAME
												  , "doGet(HttpServletRequest, HttpServletResponse)"
												  , except
												) ;
	
	                    trcLogger.stackTrace ( 8L
	                    						   , CLASSNAME
	                    						   , "doGet(HttpServletRequest, HttpServletResponse)"
	                    						 ) ;
	
	                    trcLogger.trace ( 16L
										  , CLASSNAME
										  , "doGet(HttpServletRequest, HttpServletResponse)"
										  , ":  appletID: '"+appletID+"'  appletJSP: '"+appletJSP+"'  znvDomain: '"+lowercaseDomain+"'"
										) ;
	                }
	
	            } // end if    goAheadAndTryToLaunch   is true
	         }  // end if    appletJSP  is not null
	      }  // end else -- ok to check for an applet
      }
      
      if ( trcLogger.isLoggable ( 4L ) )
      {
         trcLogger.exit ( 4L, CLASSNAME, "doGet(HttpServletRequest, HttpServletResponse)" ) ;
      }
   }


   /*
    * return server URL for the applet launching
    */
   public static String getURL(HttpServletRequest request,
		   HttpServletResponse response, String appletID, String znvDomain) {
	   // Starts with the context path plus "/appletlaunch"; for example, context "/web" gives
	   // "/web/appletlaunch".
	   StringBuilder buf = new StringBuilder();
	   buf.append(request.getContextPath());
	   buf.append("/");
	   buf.append(APPLET_SEC_URI_NAME);
	   String url = buf.toString();
	   // encodeURL runs before the query string is appended, so any session ID the container adds
	   // through URL rewriting lands in the path part, and a fresh builder then adds the query.
	   url = response.encodeURL(url);
	   buf = new StringBuilder();
	   buf.append(url);
	   buf.append("?");
	   buf.append(PARM_APPLET_ID_IN_QS);
	   buf.append("=");
	   // appletID and znvDomain are appended as given, without URL encoding, so callers must pass
	   // values that are valid in a query string; for example, HP and CNM01 give
	   // "/web/appletlaunch?appletid=HP&znvdomain=CNM01" plus any rewritten session ID.
	   buf.append(appletID);
	   buf.append("&");
	   buf.append(PARM_ZNV_DOMAIN_IN_QS);
	   buf.append("=");
	   buf.append(znvDomain);
	   url = buf.toString();
	   return url;
   }
   
   //------------------------------------------
   //------------------------------------------
   private void sendErrorToBrowserAndLog ( HttpServletResponse rsp, int sc, String errMsgFromNLS )
   {
      // Errors are reported, not thrown: the caller continues after this returns, so doGet returns
      // or reaches its end right after each call.
      if ( trcLogger.isLoggable ( 4L ) )
      {
         trcLogger.entry ( 4L, CLASSNAME, "sendErrorToBrowserAndLog(HttpServletResponse, int, String)" ) ;
      }

      // The message text is traced before sending so it is recorded even if sendError fails.
      if ( trcLogger.isLoggable( 16L ) )
      {
         trcLogger.trace ( 16L
								, CLASSNAME
								, "sendErrorToBrowserAndLog(HttpServletResponse, int, String)"
								, ":  "+errMsgFromNLS
								) ;
      }
      
      try
      {
         // sendError sets the status and message and commits the response. Only IOException is
         // caught here, so anything else the container throws reaches the caller.
         rsp.sendError( sc, errMsgFromNLS );
      }
      catch ( java.io.IOException except )
      {
          // The failure is logged at error level 8 with a stack trace, and the original message is
          // traced at level 16 because the browser never received it.
          trcLogger.exception ( 8L
   							  , CLASSNAME
   							  , "sendErrorToBrowserAndLog(HttpServletResponse, int, String)"
   							  , except
   							) ;

          trcLogger.stackTrace ( 8L
          						   , CLASSNAME
          						   , "sendErrorToBrowserAndLog(HttpServletResponse, int, String)"
          						   ) ;

          if ( trcLogger.isLoggable( 16L ) )
          {
              trcLogger.trace ( 16L
   								  , CLASSNAME
   								  , "sendErrorToBrowserAndLog(HttpServletResponse, int, String)"
   								  , ":    Failure on sending error to Browser.  Original failure msg: '"+errMsgFromNLS+"'"
   								  ) ;
          }
      }

      if ( trcLogger.isLoggable ( 4L ) )
      {
         trcLogger.exit ( 4L, CLASSNAME, "sendErrorToBrowserAndLog(HttpServletResponse, int, String)" ) ;
      }
   }

}
