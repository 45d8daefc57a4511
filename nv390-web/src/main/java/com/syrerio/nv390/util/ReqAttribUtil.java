/*
 * Looks up per-user objects kept in the HTTP session: the FLB_NvServ instance found through
 * FLB_NvServ.getNvServFromHttpSess, and the UserContext held under the attribute
 * "SESSVAR_USERCONTEXT". setUserContext, getUserContext and removeUserContext share that one
 * attribute name, so a context must be stored before a get returns it. getServlet traces entry and
 * exit at level 4 and reports failures at level 16 without throwing.
 */
package com.syrerio.nv390.util;

import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.webacc.servlets.FLB_NvServ;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;
import com.syrerio.nv390.webacc.servlets.UserContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * ReqAttribUtil.java
 */
public class ReqAttribUtil implements IUserConstants, ISessionConstants, RASITraceEvent {

    static final String COPYRIGHT =
      "IBM Confidential - OCO Source Materials\n" +
      "5697-ENV (C) Copyright IBM Corp. 2002, 2005\n" +
      "The source code for this program is not published or otherwise\n" +
      "divested of its trade secrets, irrespective of what has been\n" +
      "deposited with the U.S. Copyright Office.";

    // Class constants
    static String CLASSNAME = com.syrerio.nv390.util.ReqAttribUtil.class.getName();
    public static final RASTraceLogger trcLogger =
    RasUtil.getLogger("NVWUtil");

    /**
     * Method signature text passed as the method name in getServlet's trace records.
     */
    private static final String RASgetServlet =
            "getServlet(HttpServletRequest)";

    // Prevent instantiation
    private ReqAttribUtil() {}

    /**
     * Get the servlet for the current user from the HTTP session.
     * @param  request     the request
     * @return FLB_NvServ  servlet instance (if any)
     */
    public static FLB_NvServ getServlet(HttpServletRequest request) {
        if(trcLogger.isLoggable(4L)){
            trcLogger.entry(4L, CLASSNAME, RASgetServlet);
        }

        // Local variables
        StringBuffer messageBuffer = new StringBuffer();

        // Servlet instance object
        FLB_NvServ aServlet =
            FLB_NvServ.getNvServFromHttpSess(messageBuffer, request);

        // A missing servlet is only traced; null is returned and callers must check for it.
        if((aServlet == null) && trcLogger.isLoggable(16L)){
            trcLogger.trace(16L, CLASSNAME,
                            RASgetServlet, ": ERROR:  Could not find FLB_NvServ in the" +
                                           " HttpServletSession object"); 
        }

        // Any text the lookup wrote into messageBuffer is traced as an error, but it does not
        // change the returned servlet.
        if((messageBuffer.length() > 0) && trcLogger.isLoggable(16L)){
            trcLogger.trace(16L, CLASSNAME,
                            RASgetServlet, ": ERROR:  " + messageBuffer.toString()); 
        }

        // Return
        if(trcLogger.isLoggable(4L)){
            trcLogger.exit(4L, CLASSNAME, RASgetServlet);
        }
        return aServlet;
    }

   /**
    * Store the specified UserContext instance in the HttpSession
    */
   public static void setUserContext(HttpServletRequest request, 
                                     UserContext userContext) {
      // getSession() creates a session when none exists, so the context is always stored for the
      // request.
      HttpSession session = request.getSession();
      session.setAttribute("SESSVAR_USERCONTEXT", userContext);
   }

   /**
    * Returns the UserContext object for this HttpSession.
    */
   public static UserContext getUserContext(HttpServletRequest request) {
      // Returns null when nothing is stored under the attribute; getSession() here may also create
      // a new, empty session.
      return (UserContext)request.getSession().getAttribute("SESSVAR_USERCONTEXT");
   }

   /**
    * After removal, getUserContext returns null for this session until setUserContext is called
    * again.
    */
   public static void removeUserContext(HttpServletRequest request) {
      request.getSession().removeAttribute("SESSVAR_USERCONTEXT");
   }
} // End of ReqAttribUtil class
