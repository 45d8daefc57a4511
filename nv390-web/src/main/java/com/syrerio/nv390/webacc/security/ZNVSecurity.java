/*
 * Guards access from web pages to back-end domains and serves the logon and sign-off forms. Other
 * servlets call the static isSecureToZNV overloads, which run five checks in order and stop at the
 * first failure: session address unchanged, browser address allowed by the back end, user
 * authenticated, web access allowed, and a known origServletID. Per-session state is a
 * ZNVSecurityInfo session attribute holding one ZNVSecurityInfoForOneNV per domain, found or
 * created by getZNVSecurityInfoForOneNV. doGet handles posted credentials and sign-off links: it
 * validates the domain servlet's settings, authenticates with the back end, stores the credentials
 * and redirects. Failed logons are counted per user and domain in UserSettings.
 */
package com.syrerio.nv390.webacc.security;

import com.ibm.ras.RASIMessageEvent;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.netview.ras.ZNVVerRelMod;
import com.syrerio.nv390.nls.GenResBundle;
import com.syrerio.nv390.nls.MsgResBundle;
import com.syrerio.nv390.util.DomainNameValidator;
import com.syrerio.nv390.util.IUserConstants;
import com.syrerio.nv390.util.IValidatorConstants;
import com.syrerio.nv390.util.NetviewBufferedReader;
import com.syrerio.nv390.util.PageBldUtil;
import com.syrerio.nv390.util.ReqAttribUtil;
import com.syrerio.nv390.util.ResourceBundleHelper;
import com.syrerio.nv390.util.UserSettings;
import com.syrerio.nv390.util.UserPersistentInfo;
import com.syrerio.nv390.webacc.servlets.FLB_NvServ;
import com.syrerio.nv390.webacc.servlets.UserContext;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.Principal;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * All checking methods are static and take the caller's request, response and servlet, so other
 * servlets can run the checks on their own requests; the instance methods init, doGet, doPost and
 * authenticateUserAtZNV serve this servlet's own logon form posts and sign-off links.
 */
public class ZNVSecurity extends HttpServlet
    implements IUserConstants, ISecurityConstants, RASIMessageEvent, RASITraceEvent {

  /**
   * Shared trace logger: the code logs method entry and exit at level 4L, detailed traces at 16L
   * and caught exceptions at 8L, and tests isLoggable first so the long trace strings are only
   * built when that level is on.
   */
  private final static RASTraceLogger trcLogger = RasUtil.getLogger("NVWSecurity");

  static final String COPYRIGHT = "Acme Confidential - OCO Source Materials"
      + "\n5697-ENV (C) Copyright Acme Corp. 2002, 2005"
      + "\nThe source code for this program is not published or otherwise"
      + "\ndivested of its trade secrets, irrespective of what has been"
      + "\ndeposited with the U.S. Copyright Office.";

  static final String CLASSNAME = "ZNVSecurity"; // Used for trace

  // Location of the JavaServerPages to be displayed
  private static final String LOGON_JSP = "/logon.jsp";

  // Request attributes
  public static final int SC_ZNV_NO_USERID = 789;
  /**
   * Request attribute keys that sendErrorToBrowserAndLog fills in its applet branch, where it only
   * sets the response status; a caller can read the status code and the entity-escaped message
   * from the request under these names.
   */
  public static final String HTTP_REQ_STATUS_CODE = "ZNVSecurity:httpStatusCode";
  public static final String HTTP_REQ_STATUS_MSG = "ZNVSecurity:httpStatusMsg";
  // HTML page form cotent
  private static final String PARM_USERNAME = "username";
  /**
   * Form field names that doGet reads with getParameter; the logon page posts them back, so
   * renaming one here means renaming the matching field in the page as well.
   */
  private static final String PARM_PASSWORD = "password";
  private static final String PARM_ORIG_SERVLET_ID = "origServletID";
  private static final String PARM_ORIG_SERVLET_MISC_DATA = "origServletMiscData";
  private static final String PARM_CONT_SERV_PATH = "continuationServletPath";
  private static final String PARM_QUERY_STRING = "queryString";
  public static final String PARM_ZNV_DOMAIN_IN_JSP = "znvDomain";
  public static final String PARM_SUPRESS_UA = "suppressUA";

  /**
   * Value of the seccmd parameter that getResetURL puts into sign-off and reset links; doGet tests
   * seccmd against the literal signoff ignoring case, so the two spellings have to stay in step.
   */
  private static final String COMMAND_SIGNOFF = "signoff";

  // Key used in HttpSession objects
  private static final String KEY_WEB3270_CONN_IN_SESSION = "web3270Conn";

  // z/NetView Customization Module / CLIST
  private static final String ZNV_SEC_CLIST = "CNMENSEC";
  private static final String ZNV_SEC_REQUEST = "SECREQUEST";
  private static final String ZNV_CHECK_IPADDR = ZNV_SEC_CLIST + " NULL IPCHECK ";

  // Call from the SNMP servlet
  public static final String ZNV_CHECK_SNMP_GET = ZNV_SEC_CLIST + " NULL GET " + ZNV_SEC_REQUEST;
  /**
   * Each of these expands to the clist name, NULL, a verb and SECREQUEST, so ZNV_CHECK_SNMP_SET is
   * CNMENSEC NULL SET SECREQUEST; isAuthorizedSnmpCli sends whichever command string it is handed
   * and reads the SECURITYCHECK lines of the reply.
   */
  public static final String ZNV_CHECK_SNMP_SET = ZNV_SEC_CLIST + " NULL SET " + ZNV_SEC_REQUEST;
  public static final String ZNV_CHECK_SNMP_GET_NEXT = ZNV_SEC_CLIST + " NULL GETNEXT " + ZNV_SEC_REQUEST;
  public static final String ZNV_CHECK_SNMP_WALK = ZNV_SEC_CLIST + " NULL WALK " + ZNV_SEC_REQUEST;
  public static final String ZNV_CHECK_SNMP_BULK_WALK = ZNV_SEC_CLIST + " NULL BULKWALK " + ZNV_SEC_REQUEST;
  public static final String ZNV_CHECK_SNMP_TRAP = ZNV_SEC_CLIST + " NULL TRAP " + ZNV_SEC_REQUEST;
  public static final String ZNV_CHECK_SNMP_GET_BULK = ZNV_SEC_CLIST + " NULL GETBULK " + ZNV_SEC_REQUEST;
  public static final String ZNV_CHECK_SNMP_RPING = ZNV_SEC_CLIST + " NULL RPING " + ZNV_SEC_REQUEST;

  // Which frames are excused from automatic authentication
  public static final String ZNV_WEB_TOP_BANNER = "FKXWBANR";
  /**
   * isAuthenticated searches the upper-cased query string for the title frame, portfolio frame and
   * bottom banner names, and the upper-cased path info for the top banner and portfolio border
   * names; a match keeps the logon page from being returned for that request, which gets a 403
   * instead. The values are upper case because both searched strings are upper-cased first.
   */
  public static final String ZNV_WEB_TITLE_FRAME = "FKXWTITL";
  public static final String ZNV_WEB_PORTFOLIO_BORDER = "FKXWPORB";
  public static final String ZNV_WEB_PORTFOLIO_FRAME = "FKXWPORF";
  public static final String ZNV_WEB_BOTTOM_BANNER = "FKXEW390";
  /**
   * Searched for in the upper-cased raw query string, so it is written with the plus and equals
   * signs as they appear before URL decoding; a match makes isAuthenticated answer with the
   * sign-off page rather than the logon page.
   */
  public static final String ZNV_LOGOFF_STRING = "DSICMDS+=+LOGOFF";
  /**
   * Looked for anywhere in the second line of the address check reply; when present, the
   * per-domain entry is marked so that isUserWebAccessable later asks the back end whether the
   * user may use the web interface.
   */
  public final static String ZNV_WEBAUTH_YES = "WEBAUTH=Y";

  // NetView messages
  public static final String ZNV_WEBCMD = "WEBCMD";
  /**
   * isUserWebAccessable sends ZNV_WEBCMD under the user's stored credentials and treats a first
   * reply line containing ZNV_BNH232E as a refusal of web access.
   */
  public static final String ZNV_BNH232E = "BNH232E";

  // Beginning of the security check line in the CNMENSEC output.
  // This actually indicates whether the client'z ip address is allowed in.
  private static final String CNMENSEC_SECURITY_KEY = "SECURITYCHECK = ";
  /**
   * The trailing blank of CNMENSEC_SECURITY_KEY is part of the match, since replies are compared
   * on exactly that many leading characters: SECURITYCHECK = PASSED matches, while
   * SECURITYCHECK=PASSED does not, because its first sixteen characters are SECURITYCHECK=PA. The
   * words that follow the key are compared ignoring case after trimming; the address check accepts
   * only PASSED, while authorizeUserAtZNV accepts PASSED, READ/WRITE and READ, treats FAILED and
   * NONE as refusals, and keeps its previous result for any other word.
   */
  private static final String CNMENSEC_PASSED = "PASSED";
  private static final String CNMENSEC_FAILED = "FAILED";
  private static final String CNMENSEC_READ_WRITE = "READ/WRITE";
  private static final String CNMENSEC_READ = "READ";
  private static final String CNMENSEC_NONE = "NONE";

  // Message inserts for the SNMP commands
  private static final String MSG_INSERT_SNMP_GET = "Get";
  private static final String MSG_INSERT_SNMP_SET = "Set";
  private static final String MSG_INSERT_SNMP_GET_NEXT = "GetNext";
  private static final String MSG_INSERT_SNMP_WALK = "Walk";
  private static final String MSG_INSERT_SNMP_BULK_WALK = "BulkWalk";
  private static final String MSG_INSERT_SNMP_TRAP = "Trap";
  private static final String MSG_INSERT_SNMP_GET_BULK = "GetBulk";
  private static final String MSG_INSERT_SNMP_RPING = "Rping";

  // bad logon "attempt" counters
  private static final int MAX_ATTEMPTS = 4;
  /**
   * Key under which UserSettings keeps the failed logon count for one user and domain.
   * presentLogonJsp adds one each time it shows the form with a message, and a count above
   * MAX_ATTEMPTS, that is a fifth counted failure, sends the browser away from the form and makes
   * isSecureToZNV refuse until a fully successful check removes the count.
   */
  private static final String BAD_ATTEMPTS = "BadLogonAttempts";
  private static final String LOCKOUT_TIME = "LogonLockoutTimestamp";
 
  // Pieces of message text used in the RAS logs.
  private static final String RASisBrowsersIPAddrStillTheSame = ":isBrowsersIPAddrStillTheSame";
  private static final String RASisBrowsersIPAddrAllowedToConnect = ":isBrowsersIPAddrAllowedToConnect";
  private static final String RASisUserWebAccessable = ":isUserWebAccessable";
  private static final String RASauthorizeUserAtZNV = ":authorizeUserAtZNV";
  /**
   * Method label for doGet's traces; the domain validation traces in presentLogonJsp and
   * presentSignoffJsp use it too, so those entries appear under doGet in the log.
   */
  private static final String RASdoGet = "doGet(HttpServletRequest,HttpServletResponse)";
  private static final String RASpresentLogonJsp = ":presentLogonJsp";
  private static final String RASpresentSignoffJsp = ":presentSignoffJsp";
  private static final String RASauthenticateUserAtZNV = ":authenticateUserAtZNV";

  // Static state shared by all requests
  private static final ZNVSecuritySyncObject ZNV_SEC_SYNC_OBJ = new ZNVSecuritySyncObject();
  /**
   * These are set by init from servlet init parameters and read by the static checks that other
   * servlets call. Being static, the last instance to run init decides them for every caller;
   * before any init runs, both flags start as true.
   */
  private static String checkIpAddr_ = null;
  private static String ignoreWASuserid_ = null;
  private static String realmName_ = null;
  private static boolean bCheckIpAddr_ = true;
  private static boolean bIgnoreWASuserid_ = true;

  /**
   * @param req
   * @param res
   * @param origServletID
   * @param znvDomain
   * @param servlet
   * @return
   */
  public static boolean isSecureToZNV(HttpServletRequest req, HttpServletResponse res,
      String origServletID, String znvDomain, HttpServlet servlet) {

    // Shortest form: no misc data and throwaway buffers, so the caller learns only the result and
    // not the credentials that were checked.
    return isSecureToZNV(req, res, origServletID, null, znvDomain, servlet, new StringBuffer(""), 
        new StringBuffer(""));

  } // end or method isSecureToZNV()

  /**
   * @param req
   * @param res
   * @param origServletID
   * @param origServletMiscData
   * @param znvDomain
   * @param servlet
   * @return
   */
  public static boolean isSecureToZNV(HttpServletRequest req, HttpServletResponse res,
      String origServletID, String origServletMiscData, String znvDomain, HttpServlet servlet) {

    // Same as above, but the caller's misc data is passed through to the checks and to any logon
    // page they show.
    return isSecureToZNV(req, res, origServletID, origServletMiscData, znvDomain, servlet, new StringBuffer(""), 
        new StringBuffer(""));

  } // end or method isSecureToZNV()

  /**
   * @param req
   * @param res
   * @param origServletID
   * @param znvDomain
   * @param servlet
   * @param usernameBuffer
   * @param passwordBuffer
   * @return
   */
  public static boolean isSecureToZNV(HttpServletRequest req, HttpServletResponse res,
      String origServletID, String znvDomain, HttpServlet servlet,
      StringBuffer usernameBuffer, StringBuffer passwordBuffer) {

    // Lets the caller receive the stored username and password in its own buffers, with no misc
    // data passed on.
    return isSecureToZNV(req, res, origServletID, null, znvDomain, servlet, usernameBuffer, passwordBuffer);

  } // end or method isSecureToZNV()

  /**
   * @param req
   * @param res
   * @param origServletID
   * @param origServletMiscData
   * @param znvDomain
   * @param servlet
   * @param usernameBuffer
   * @param passwordBuffer
   * @return
   */
  public static boolean isSecureToZNV(HttpServletRequest req, HttpServletResponse res,
      String origServletID, String origServletMiscData, String znvDomain, HttpServlet servlet,
      StringBuffer usernameBuffer, StringBuffer passwordBuffer) {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)");

    boolean isAuthorizedToZNV = false;
    // Per-domain entries are keyed by the upper-cased domain, so the name is normalised before any
    // lookup; a null znvDomain throws NullPointerException here.
    znvDomain = znvDomain.toUpperCase();
    // Read once so the trace below can mask any password in it.
    String queryString = req.getQueryString();
    // Dump some info about the connection
    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":  ---------------------------------------------");
      trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":  at the top!                znvDomain: '" + znvDomain + "'");
      trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":                   req.getRequestURI(): '" + req.getRequestURI() + "'");
      trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":                     req.getPathInfo(): '" + req.getPathInfo() + "'");
      trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":                  req.getServletPath(): '" + req.getServletPath() + "'");
      // Trace masking: when both markers are present, the text is kept up to and including
      // &password= (its index plus 10, the length of that marker), the value becomes asterisks,
      // and the text resumes at &performanceData=. For a=1&password=xyz&performanceData=5 the
      // trace shows a=1&password=********&performanceData=5; when only &password= occurs,
      // everything after it is hidden.
      if (queryString != null && queryString.indexOf("&password=")!=-1 && queryString.indexOf("&performanceData=")!=-1) {
         trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":                  req.getQueryString(): '" + queryString.substring(0, queryString.indexOf("&password=") + 10 ) + "********" + queryString.substring(queryString.indexOf("&performanceData=")) + "'");
      } else if (queryString != null && queryString.indexOf("&password=")!=-1) {
         // Mask everything after the password
         trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":                  req.getQueryString(): '" + queryString.substring(0, queryString.indexOf("&password=") + 10 ) + "********'");
      }else
         trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":                  req.getQueryString(): '" + req.getQueryString() + "'");
      trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":                   req.getRemoteAddr(): '" + req.getRemoteAddr() + "'");
      trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":                         origServletID: '" + origServletID + "'");
      trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":                   origServletMiscData: '" + origServletMiscData + "'");
      trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":  req.isRequestedSessionIdFromCookie(): '" + req.isRequestedSessionIdFromCookie() + "'");
      trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":     req.isRequestedSessionIdFromURL(): '" + req.isRequestedSessionIdFromURL() + "'");

      // The user's Principal object is the user's name.
      trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":                req.getUserPrincipal(): '" + req.getUserPrincipal() + "'");
      
      // The header dump masks passwords in header values the same way as the query string above.
      dumpHttpHeaders(req);

      // Dump the contents of our HttpSession security info objects.
      ZNVSecurityInfo.dumpMe(req);

    }

    // The checks run in a fixed order, each later one only if all earlier ones returned true:
    // session address unchanged, browser address allowed by the back end, user authenticated, web
    // access allowed, origServletID recognised. With the address checks first, a browser whose
    // address is refused never reaches the logon page. In most failure paths the failing check has
    // already written an error, logon or sign-off page to the response, so callers should write
    // nothing more when this returns false; isAuthorized writes nothing when it refuses.
    isAuthorizedToZNV = isBrowsersIPAddrStillTheSame(req, res, origServletID, znvDomain, servlet);

    if (true == isAuthorizedToZNV) {
      isAuthorizedToZNV = isBrowsersIPAddrAllowedToConnect(req, res, origServletID, znvDomain,
          servlet);
    } // end if connecting browser has been previously authorized

    if (true == isAuthorizedToZNV) {
      isAuthorizedToZNV = isAuthenticated(req, res, origServletID, origServletMiscData, znvDomain, servlet);
    } // end if userid/passwd has been previously authenticated

    if (true == isAuthorizedToZNV) {
      isAuthorizedToZNV = isUserWebAccessable(req, res, origServletID, origServletMiscData, znvDomain, servlet);
    } // end if user is authorized to use the NetView web interface

    if (true == isAuthorizedToZNV) {
      isAuthorizedToZNV = isAuthorized(req, res, origServletID, origServletMiscData, znvDomain, servlet);
    } // end if user is authorized

    // Get the username and password we validated, to return to the caller
    ZNVSecurityInfoForOneNV znvSecInfoForOneNV = getZNVSecurityInfoForOneNV(req, znvDomain,
        servlet);
    // The entry is read whether or not the checks passed, and the caller's buffers are emptied
    // before the stored values go in, so earlier contents never mix with them; should the entry
    // hold a null username or password, StringBuffer.append adds the text null.
    usernameBuffer.setLength(0);
    passwordBuffer.setLength(0);
    usernameBuffer.append(znvSecInfoForOneNV.getUsername());
    passwordBuffer.append(znvSecInfoForOneNV.getPassword());
    if (isAuthorizedToZNV) {
       try {
          // Even after every check passed, a stored failure count above MAX_ATTEMPTS turns the
          // result to false: with a count of 5 the user is refused although the session
          // credentials are valid. The profile is looked up under the upper-cased username and
          // locked as presentLogonJsp locks it around its reads and writes; any exception here is
          // only traced and leaves the result unchanged.
          UserSettings profile = UserSettings.getUserSettings(usernameBuffer.toString().toUpperCase(), znvDomain);
          synchronized (profile) {
             if (isAuthorizedToZNV && profile.getInt(BAD_ATTEMPTS) > MAX_ATTEMPTS) {
                isAuthorizedToZNV = false;
             }
          }
       } catch (Exception e) {
          if (trcLogger.isLoggable(16L)) {
             trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":  Done.  Still over limit of bad logon attempts, do not autorize." );
          }
       }  
    }

    if (isAuthorizedToZNV) { 
       // A fully successful check removes the failure count, so the user starts again from zero.
       // getUserSettings is called outside the try here, so an exception from it propagates, while
       // one from removeInt is only traced.
       UserSettings profile = UserSettings.getUserSettings(usernameBuffer.toString().toUpperCase(), znvDomain);
       try{
          synchronized (profile) {
             profile.removeInt(BAD_ATTEMPTS);
          }
       } catch (Exception e){
          if (trcLogger.isLoggable(16L)) {
             trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":  Done.  No count existed, so there is nothing to clear" );
          }
       }
    }
    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)", ":  Done.  Final return code:  " + isAuthorizedToZNV);
    }
    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "isSecureToZNV(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, StringBuffer, StringBuffer)");

    return isAuthorizedToZNV;

  } // end or method isSecureToZNV()

  /**
   * @param req
   * @param res
   * @param origServletID
   * @param znvDomain
   * @param servlet
   * @return
   */
  private static boolean isBrowsersIPAddrStillTheSame(HttpServletRequest req, HttpServletResponse res,
      String origServletID, String znvDomain, HttpServlet servlet) {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "isBrowsersIPAddrStillTheSame(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)");

    // Starts false; only a matching address or a disabled check sets it to true.
    boolean isAuthorizedToZNV = false;
    ZNVSecurityInfo zNVSecurityInfo = null;

    // bCheckIpAddr_ is false only when the CHECK_IP_ADDR init parameter is NO; then no comparison
    // is made and this step passes.
    if (true == bCheckIpAddr_) {
      // Do we already have security info for this NetView?
      boolean bHaveUsernamePasswordForThiszNV = false;
      // Besides returning the domain entry, this call creates the session and its ZNVSecurityInfo
      // when absent, recording the current remote address; that first recorded address is what
      // later requests are compared against. It may also invalidate the session when the stored
      // user context names another domain.
      ZNVSecurityInfoForOneNV zNVSecurityInfoForThisOneNV = getZNVSecurityInfoForOneNV(req,
          znvDomain, servlet);
      if (null != zNVSecurityInfoForThisOneNV) {
        bHaveUsernamePasswordForThiszNV = true;
      } // end if zNVSecurityInfoForThisOneNV != null
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, RASisBrowsersIPAddrStillTheSame, ":  Got security credentials:  " + bHaveUsernamePasswordForThiszNV);
      }

      // Obtain a handle on our HttpSession informational object.
      HttpSession session = req.getSession(true);
      if (false == bHaveUsernamePasswordForThiszNV) {
        getZNVSecurityInfoForOneNV(req, znvDomain, servlet);

      } // end if we previously received this user's username and password

      // The session is fetched after the call above because that call may have invalidated the old
      // one and created a new one; the attribute name must match the one
      // getZNVSecurityInfoForOneNV stores under.
      zNVSecurityInfo = (ZNVSecurityInfo) session.getAttribute("ZNV_SECURITY");
      if (null != zNVSecurityInfo) {
        // Anytime the user accesses a servlet / jsp, we check to
        // make sure that the IP address of the connecting browser
        // has not been changed.
        isAuthorizedToZNV = zNVSecurityInfo.compareBrowserIPAddr(req.getRemoteAddr());
        // A remote address that differs from the one recorded for this session gets a 403 with
        // message CNM1200E; the session and its stored credentials are left as they are.
        if (false == isAuthorizedToZNV) {
          sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_FORBIDDEN, origServletID, servlet, ResourceBundleHelper.getNLS(
              req.getLocale(), MsgResBundle.class.getName(), "CNM1200E"));
        } // end if the holder of this j session id is suspect
      } else {
        // Big problem.  This should never occur.  It means we lost
        // our ZNV_SECURITY object for this user.
        sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND,
            origServletID,
            servlet,
            RASisBrowsersIPAddrStillTheSame
                + "  Got a null zNVSecurityInfo!  " + "This should NOT occur!");
      } // end if zNVSecurityInfo != null
    } else {
      // Address comparison disabled by init parameter, so the request passes this step.
      isAuthorizedToZNV = true;
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "isBrowsersIPAddrStillTheSame(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)", ":  A servlet init parm indicates that should not perform the IP address comparison.");
      }
    } // end if bCheckIpAddr_

    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "isBrowsersIPAddrStillTheSame(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)", ":  Done.  Final return code:  " + isAuthorizedToZNV);
    }
    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "isBrowsersIPAddrStillTheSame(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)");

    return isAuthorizedToZNV;

  } // end of method isBrowsersIPAddrStillTheSame(...)

  /**
   * @param req
   * @param res
   * @param origServletID
   * @param znvDomain
   * @param servlet
   * @return
   */
  private static boolean isBrowsersIPAddrAllowedToConnect(HttpServletRequest req,
      HttpServletResponse res, String origServletID,
      String znvDomain, HttpServlet servlet) {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "isBrowsersIPAddrAllowedToConnect(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)");

    boolean isAuthorizedToZNV = false;
    FLB_NvServ zNVServlet = null;

    // The result is cached per session and domain, so after one successful address check later
    // requests skip the back-end command.
    ZNVSecurityInfoForOneNV zNVSecurityInfoForOneNV = getZNVSecurityInfoForOneNV(req, znvDomain,
        servlet);

    // Three outcomes: already allowed gives true with no back-end call; not allowed and never
    // checked sends the address check; not allowed but checked before gives a 403 without asking
    // again, so one refusal holds for as long as this entry keeps its attempted flag.
    if (false == zNVSecurityInfoForOneNV.isBrowsersIPAddrAllowedToConnect()) { // If the ip address
      // of this browser is not
      // already allowed in

      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "isBrowsersIPAddrAllowedToConnect(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)", ":  Browser's IP address hasn't been authorized to z/NetView");
      }
      if (false == zNVSecurityInfoForOneNV.isAttemptedCheckForBrowsersIPAddrAllowedToConnect()) {
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, "isBrowsersIPAddrAllowedToConnect(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)", ":  Haven't even attempted this check yet");
        }
        // When no domain servlet is registered, getZNVservlet has already sent a 404 and the
        // result stays false.
        zNVServlet = getZNVservlet(req, res, znvDomain, origServletID, servlet);
        if (null != zNVServlet) {

          // Verify the ip address of the client's browser
          StringBuffer bufErrMsg = new StringBuffer("");
          String cmd = ZNV_CHECK_IPADDR + req.getRemoteAddr();
          if (trcLogger.isLoggable(16L)) {
            trcLogger.trace(16L, CLASSNAME, "isBrowsersIPAddrAllowedToConnect(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)", ":  Send z/NV command '" + cmd + "'");
          }
          // secCheckBrowserIpAddr reports failure through bufErrMsg: an empty buffer means the
          // call worked, otherwise its text becomes the body of a 404 below.
          NetviewBufferedReader nvBufRdr = zNVServlet.secCheckBrowserIpAddr(bufErrMsg, cmd);
          if (bufErrMsg.length() == 0) {

            if (null != nvBufRdr) {
              int iLineCount = 0;
              String line = null;
              String securityKey = "";

              // The attempted flag is set only once a reader was obtained, so an error in the call
              // itself or a null reader lets the next request try the check again, while a read
              // error from here on does not.
              try {
                // Got a buffered reader for the response from z/NetView
                zNVSecurityInfoForOneNV
                    .setAttemptedCheckForBrowsersIPAddrAllowedToConnect(true);
                while (null != (line = nvBufRdr.readLine())) {
                  iLineCount++;
                  if (trcLogger.isLoggable(16L)) {
                    trcLogger.trace(16L, CLASSNAME, "isBrowsersIPAddrAllowedToConnect(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)", ":  cmd resp " + iLineCount + ":  '" + line + "'");
                  }
                  // The first line indicates our security level, PASSED or FAILED.
                  if (1 == iLineCount) {
                    // Only the first line decides. For SECURITYCHECK = PASSED the key matches, the
                    // rest trims to PASSED and the address is marked allowed for this session and
                    // domain; a line shorter than the key, another key or any other word leaves
                    // the result false.
                    if (line.length() >= CNMENSEC_SECURITY_KEY.length()) {
                      securityKey = line.substring(0, CNMENSEC_SECURITY_KEY.length());
                      if (securityKey.equalsIgnoreCase(CNMENSEC_SECURITY_KEY)) {
                        securityKey = line.substring(CNMENSEC_SECURITY_KEY.length()).trim();
                        if (securityKey.equalsIgnoreCase(CNMENSEC_PASSED)) {
                          // Success, client's browser is recognized
                          isAuthorizedToZNV = true;
                          zNVSecurityInfoForOneNV.setBrowsersIPAddrAllowedToConnect(true);
                        } // end if we passed the IP address check
                      } // end if first line has proper security check data
                    } // end if line is long enough
                  } else if (2 == iLineCount) {
                    // Is this z/NetView connected with WEBAUTH=Y?
                    if (line.indexOf(ZNV_WEBAUTH_YES) >= 0) {
                    	// The second line is only searched for WEBAUTH=Y, whose presence switches
                    	// on the web access check in isUserWebAccessable; lines after the second
                    	// are only traced.
                    	zNVSecurityInfoForOneNV.setNeedToCheckWebAccess(true);
                    } // end if this WebCmd web "forwarding" line indicates WEBAUTH=Y
                  } // end if 2nd line

                } // end while we've got more to read in the buffered reader

                // Any reply without a PASSED first line, including an empty reply, ends in a 403
                // with CNM1201E, whose insert here is the version string from ZNVVerRelMod.
                if (false == isAuthorizedToZNV) {
                  // User is not authorized to use the NetView web
                  // interface.
                  sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_FORBIDDEN,
                      origServletID, servlet,
                      ResourceBundleHelper.getNLS(req.getLocale(), MsgResBundle.class.getName(),
                          "CNM1201E", ZNVVerRelMod.getVRMS()));
                } // end if user is authorized to use the web interface
              } catch (IOException exc) {
                // By now the attempted flag is already set, so after a read error the next request
                // takes the branch that refuses without asking the back end.
                trcLogger.
                    exception(8L, CLASSNAME,
                        "isBrowsersIPAddrAllowedToConnect(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)",
                        exc);
                trcLogger.
                    stackTrace(8L, CLASSNAME,
                        "isBrowsersIPAddrAllowedToConnect(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)");

                sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND,
                    origServletID, servlet,
                    RASisBrowsersIPAddrAllowedToConnect
                        + "  Exception on BufferReader.readLin()."
                        + "  origServletID: " + origServletID
                        + "  znvDomain: " + znvDomain
                        + "  exc: " + exc);

              } // end try getting response from BufferedReader
            } else {
              // Big problem!
              sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND,
                  origServletID, servlet,
                  RASisBrowsersIPAddrAllowedToConnect
                      + "  Buffered reader is null."
                      + "  origServletID: " + origServletID
                      + "  znvDomain: " + znvDomain);
            } // end if bufReader != null

          } else {
            // Big problem!
            if (trcLogger.isLoggable(16L)) {
              trcLogger.trace(16L, CLASSNAME, "isBrowsersIPAddrAllowedToConnect(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)", ":  Failure while verifying IP address of browser, while calling FLB_NvServ.secCheckBrowserIpAddr()");
            }
            sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND, origServletID,
                servlet, bufErrMsg.toString());
          } // end if a result was returned by FLB_NvServ.secCheckBrowserIpAddr()
        } // end if we have an instance of the z/NetView servlet
      } else { // Ip address wasn't allowed in, and we've checked once before; user
        // should not be allowed to attempt again against this z/NetView
        if (trcLogger.isLoggable(16L)) {
          // The earlier check refused this address; this 403 uses the domain name as the message
          // insert.
          trcLogger.trace(16L, CLASSNAME, "isBrowsersIPAddrAllowedToConnect(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)", ":  Browser's ip address is NOT allowed in; check was performed previously");
        }
        // User is not authorized to use the NetView web
        // interface.
        sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_FORBIDDEN, origServletID,
            servlet, ResourceBundleHelper.getNLS(req.getLocale(), MsgResBundle.class.getName(),
                "CNM1201E", znvDomain));
      } // end if we've already tested the ip address of the client's browser
    } else {
      // Allow this user through the door!
      isAuthorizedToZNV = true;
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "isBrowsersIPAddrAllowedToConnect(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)", ":  Browser's ip address is allowed in");
      }
    } // end if ip address of this browser is not already allowed in
    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "isBrowsersIPAddrAllowedToConnect(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)");

    return isAuthorizedToZNV;
  } // end of method isBrowsersIPAddrAllowedToConnect(...)

  /**
   * @param req
   * @param res
   * @param origServletID
   * @param origServletMiscData
   * @param znvDomain
   * @param servlet
   * @return
   */
  private static boolean isAuthenticated(HttpServletRequest req, HttpServletResponse res,
      String origServletID, String origServletMiscData, String znvDomain, HttpServlet servlet) {
     if (trcLogger.isLoggable(4L))
        trcLogger.entry(4L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)");

    boolean isAuthenticatedInZNV = false;
    String strBadLogonPromptMsg = "";
    FLB_NvServ zNVServlet = null;

    if (trcLogger.isLoggable(16L))
      trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  At the top.  " + "znvDomain '" + znvDomain + "'  origServletID '" + origServletID + "'  origServletMiscData '" + origServletMiscData + "'");

    // The domain servlet is looked up before choosing a branch; if it is missing, a 404 has
    // already been sent.
    zNVServlet = getZNVservlet(req, res, znvDomain, origServletID, servlet);

    ZNVSecurityInfoForOneNV zNVSecurityInfoForOneNV = getZNVSecurityInfoForOneNV(req, znvDomain,
        servlet);

    // Branches are tried in order and the first match wins: a container userid already validated,
    // a form logon already accepted, the IGNORE_WAS_USERID setting, an unencrypted link to the
    // back end, and finally the container's principal. The first two return true without
    // contacting the back end.
    if (true == zNVSecurityInfoForOneNV.isWASuseridAValidZNVtask()) {
      isAuthenticatedInZNV = true;
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Already been authenticated by WebSphere and already been validated as a z/NV operator task.");
      }
    } else if (true == zNVSecurityInfoForOneNV.isUsernamePwAuthenticated()) {
      isAuthenticatedInZNV = true;
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Already been authenticated by z/NV.");
      }
    } else if (true == bIgnoreWASuserid_) {
      // With the ignore setting on, the container's principal is never consulted and the user
      // falls through to the logon page.
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Servlet init parm indicated that we should ignore WAS authenticated userid.");
      }
    } else if (false == zNVServlet.isSocketToZNVencrypted()) {
      // Over an unencrypted link the container's principal is not used; if one exists, the logon
      // page carries CNM1250E so the user sees why a form logon is still asked for.
      if  (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Socket connection to backend z/NV is NOT encrypted; must perform NV Web App logon." );
      }
      if (null != req.getUserPrincipal()) {
        strBadLogonPromptMsg = ResourceBundleHelper.getNLS(req.getLocale(), MsgResBundle.class.getName(), "CNM1250E");
      }
    } else {
      // Reached only when the link is encrypted and the ignore setting is off; a null principal
      // leaves the result false and the logon page follows.
      Principal tempPrincipal = req.getUserPrincipal();

      if (null != tempPrincipal) {

        // Recorded before validation; doGet's sign-off handling uses this flag to send the browser
        // to the container's logout instead of the sign-off page.
        zNVSecurityInfoForOneNV.setWASprovidingAuthentication(true);

        // getName() is the same as toString().
        String username = tempPrincipal.getName();

        // WebSphere login
        isAuthenticatedInZNV = isUserValidZNVtask(req, res, origServletID, origServletMiscData,
            znvDomain, servlet, username);

        // On success the username and the fixed placeholder password WASsec are stored;
        // isUserWebAccessable and isAuthorizedSnmpCli later send these stored values to the back
        // end, and the cached flag lets later requests skip the validation.
        if (true == isAuthenticatedInZNV) {

          // Remember this validation and
          // special condition related to web app userid
          zNVSecurityInfoForOneNV.setWASuseridIsValidZNVtask(isAuthenticatedInZNV);

          // Set placeholder username/password
          zNVSecurityInfoForOneNV.setUsername(username);
          zNVSecurityInfoForOneNV.setPassword("WASsec");
        } else {
          // A principal the back end does not accept gets the logon page with CNM1249E naming that
          // user.
          strBadLogonPromptMsg = ResourceBundleHelper.getNLS(req.getLocale(), 
                                                             MsgResBundle.class.getName(), 
                                                             "CNM1249E",
                                                             username);
        } // end if UserID is a valid WAS userid and a logon task within z/NetView
      } // end if WebSphere provided an authenticated userid and password

    } // end if user's userid/password has already been authenticated?

    // Not authenticated: choose between the logon page, the sign-off page and an error status,
    // depending on what the request asks for.
    if (false == isAuthenticatedInZNV) {
      boolean bPresentLogonJsp = true;
      boolean bInContextOfApplet = false;
      boolean bSignOff = false;
      String queryString = req.getQueryString();
      String pathInfo = req.getPathInfo();

      // Frame and sign-off markers are matched on the upper-cased query string. Frame requests get
      // a 403 rather than a logon page of their own, and a sign-off marker also sets bSignOff,
      // which selects the sign-off page.
      if (null != queryString) {
        queryString = queryString.toUpperCase();
        if (queryString.indexOf(ZNV_WEB_TITLE_FRAME) >= 0 || queryString.indexOf(ZNV_WEB_PORTFOLIO_FRAME) >= 0 || queryString.indexOf(ZNV_WEB_BOTTOM_BANNER) >= 0) {
          // We don't automatically authenticate these frame requests ...
          bPresentLogonJsp = false;
        } // end if query string indicates this frame shouldn't be auto-authenticated

        // If the user is requesting a sign off...
        if (queryString.indexOf(ZNV_LOGOFF_STRING) >= 0) {
          // ... then we don't want to present the logon thingie.
          bPresentLogonJsp = false;
          bSignOff = true;
        } // end if the query string indicates a sign-off command
      } // end if req.getQueryString() != null

      if (null != pathInfo) {
        // Border frames are recognised from the path info rather than the query string.
        pathInfo = pathInfo.toUpperCase();
        if (pathInfo.indexOf(ZNV_WEB_TOP_BANNER) >= 0 || pathInfo.indexOf(ZNV_WEB_PORTFOLIO_BORDER) >= 0) {
          // We don't automatically authenticate these border frame requests ...
          bPresentLogonJsp = false;
        } // end if query string indicates this frame shouldn't be auto-authenticated
      } // end if req.getPathInfo() != null

      // When isInContextOfApplet reports an applet, no page is shown and the status
      // SC_ZNV_NO_USERID goes through sendErrorToBrowserAndLog's applet branch.
      if (true == isInContextOfApplet(origServletID, servlet)) {
        bInContextOfApplet = true;
        bPresentLogonJsp = false;
      } // end if operating in the context of an applet

      if (true == bPresentLogonJsp) {
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Userid/password hasn't been authenticated.  Present the logon JSP page.");
        }
        // Rebuilt so that after logon the user returns to this request with its parameters; for a
        // POST without a query string the form fields are turned into one.
        String continuationServletPathWithQueryStr = buildContinuationQueryString(
            req, res, servlet);
        try {
          // Arguments: the request URI becomes the continuation path, no information message,
          // strBadLogonPromptMsg as the error, an empty username, an empty suppressUA and no
          // rethrow. Because the username is empty, presentLogonJsp changes no stored failure
          // count even when an error message is shown.
          presentLogonJsp(req, res, servlet, origServletID, origServletMiscData, req.getRequestURI(),
              continuationServletPathWithQueryStr,
              znvDomain,
              getSecurityServletURL(req),
              "",
              strBadLogonPromptMsg,
              "",
              "",
              false
              );
        } catch (ServletException exc) {
          trcLogger.exception(8L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", exc);
          trcLogger.stackTrace(8L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)");
        } catch (IOException exc) {
          trcLogger.exception(8L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", exc);
          trcLogger.stackTrace(8L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)");
        } // end trying to present the logon screen

      } else { // We should not automatically display the logon page; this might just
        // be automatic refresh requests coming back from the server,
        // and we already have returned a logon prompt screen.

        if (true == bInContextOfApplet) {
          if (trcLogger.isLoggable(16L)) {
            trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Userid/password hasn't been authenticated.  And in context of an applet.");
          }
          sendErrorToBrowserAndLog(req, res, SC_ZNV_NO_USERID,
              origServletID,
              servlet,
              ResourceBundleHelper.getNLS(req.getLocale(), MsgResBundle.class.getName(),
                  "CNM1210E", znvDomain));
        } else if (true == bSignOff) {
          // An empty string stands in for a null domain so presentSignoffJsp can call string
          // methods on it.
          if (null == znvDomain) {
            znvDomain = "";
            if (trcLogger.isLoggable(16L)) {
              trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  znvDomain is null.");
            }
          } // end if znvDomain is null
          try {
            // presentSignoffJsp rethrows forward errors whatever its last argument says, so they
            // are caught here and traced, and the method still returns false.
            presentSignoffJsp(req, res, zNVSecurityInfoForOneNV, origServletID, znvDomain, servlet,
                false);
            if (trcLogger.isLoggable(16L)) {
              trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Refresh of logoff screen.  Present Signoff JSP.");
            }
          } catch (IOException exc) {
            trcLogger.exception(8L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", exc);
            trcLogger.stackTrace(8L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)");

            if (trcLogger.isLoggable(16L)) {
              trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  origServletID: '" + origServletID + "'" + "  znvDomain: '" + znvDomain + "'");
            }
          } catch (ServletException exc) {
            trcLogger.exception(8L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", exc);
            trcLogger.stackTrace(8L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)");
            if (trcLogger.isLoggable(16L)) {
              trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  origServletID: '" + origServletID + "'" + "  znvDomain: '" + znvDomain + "'");
            }
          } // end try to present logoff page
        } else {
          // User isn't authenticated, so send back an HTTP status code
          // indicating that condition.
          if (trcLogger.isLoggable(16L)) {
            trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Userid/password hasn't been authenticated.  Return back " + "a bad HTTP status code.");
          }
          // Neither the logon page nor the sign-off page applies, so the request gets a 403 with
          // CNM1210E naming the domain.
          sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_FORBIDDEN, origServletID,
              servlet, ResourceBundleHelper.getNLS(req.getLocale(), MsgResBundle.class.getName(),
                  "CNM1210E", znvDomain));

        } // end if the user is trying to sign off from z/NetView
      } // end if we should display the logon prompts to user
    } else {
      // User has been authenticated.
      isAuthenticatedInZNV = true;
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  User is already authenticated");
      }
    } // end if user doesn't have any username/password authentication

    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Done.  Final return code:  " + isAuthenticatedInZNV);
    }
    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "isAuthenticated(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)");

    return isAuthenticatedInZNV;
  } // end of method isAuthenticated(...)

  /**
   * @param req
   * @param res
   * @param origServletID
   * @param origServletMiscData
   * @param znvDomain
   * @param servlet
   * @return
   */
  private static boolean isUserWebAccessable(HttpServletRequest req, HttpServletResponse res,
      String origServletID, String origServletMiscData, String znvDomain, HttpServlet servlet) {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)");

    boolean bIsUserWebAccessable = false;
    FLB_NvServ zNVServlet = null;
    String bnh232ePromptText = "";
    ZNVSecurityInfoForOneNV zNVSecurityInfoForOneNV = getZNVSecurityInfoForOneNV(req, znvDomain,
        servlet);
    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  At the top.  " + "User '" + zNVSecurityInfoForOneNV.getUsername() + "' " + "znvDomain '" + znvDomain + "'");
    }

    // The check applies only when the address check reply carried WEBAUTH=Y; otherwise every user
    // passes. A positive answer is cached, but a negative one leads back into this branch, so a
    // refused user is asked about again on each request.
    if (true == zNVSecurityInfoForOneNV.isNeedToCheckWebAccess()) {
      if (true == zNVSecurityInfoForOneNV.isUserWebAccessable()) {
        bIsUserWebAccessable = true;
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  User '" + 
              zNVSecurityInfoForOneNV.getUsername() + 
              "' is already authorized to use the web interface to z/NV.");
        }
      } else {
        zNVServlet = getZNVservlet(req, res, znvDomain, origServletID, servlet);

        if (null != zNVServlet) {

          StringBuffer bufErrMsg = new StringBuffer("");
          String cmd = ZNV_WEBCMD;
          if (trcLogger.isLoggable(16L)) {
            trcLogger.trace(16L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Send z/NV command '" + cmd + "'");
          }
          // WEBCMD is sent under the username and password stored for this session and domain,
          // which are the WASsec placeholder when the container authenticated the user.
          NetviewBufferedReader nvBufRdr = zNVServlet.nvReqQ(bufErrMsg,
              zNVSecurityInfoForOneNV.getUsername(), 
              zNVSecurityInfoForOneNV.getPassword(), cmd);
          if (bufErrMsg.length() == 0) {
            if (null != nvBufRdr) {

              int iLineCount = 0;
              String line = null;

              try {
                while (null != (line = nvBufRdr.readLine())) {

                  iLineCount++;
                  if (trcLogger.isLoggable(16L)) {
                    trcLogger.trace(16L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  cmd resp " + iLineCount + ":  '" + line + "'");
                  }
                  // Only the first line decides: one containing DSI633I allows access and caches
                  // it; one containing BNH232E refuses with CNM1251E naming the upper-cased user;
                  // any other first line refuses and becomes the error text itself. Later lines
                  // are only traced.
                  if (1 == iLineCount) {

                    if (line.indexOf("DSI633I") >= 0) {
                      bIsUserWebAccessable = true;
                      zNVSecurityInfoForOneNV.setUserWebAccessable(true);
                      if (trcLogger.isLoggable(16L)) {
                        trcLogger.trace(16L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  User is allowed access to NetView via the web browser.  znvDomain: " + znvDomain + "  user name: " + zNVSecurityInfoForOneNV.getUsername());
                      }

                    } else if (line.indexOf(ZNV_BNH232E) >= 0) {
                      bIsUserWebAccessable = false;
                      zNVSecurityInfoForOneNV.setUserWebAccessable(false);
                      bnh232ePromptText = ResourceBundleHelper.getNLS(req.getLocale(), MsgResBundle.class.getName(), "CNM1251E", zNVSecurityInfoForOneNV.getUsername().toUpperCase());
                      if (trcLogger.isLoggable(16L)) {
                        trcLogger.trace(16L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  User is NOT allowed access to NetView via the web browser.  znvDomain: " + znvDomain + "  user name: " + zNVSecurityInfoForOneNV.getUsername());
                      }
                    } else {
                      // Big problem; we didn't get the expected NetView message in
                      // the first line of the response
                      zNVSecurityInfoForOneNV.setUserWebAccessable(false);
                      bnh232ePromptText = line;
                      if (trcLogger.isLoggable(16L)) {
                        trcLogger.trace(16L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Didn't find the expected NetView message in the first line of the response." + "  origServletID: " + origServletID + "  znvDomain: " + znvDomain + "  user name: " + zNVSecurityInfoForOneNV.getUsername());
                      }
                    } // end if user is allowed access to NetView via web
                    // browser

                  } // end if 1st line of response
                } // end while we've got another line to read

                // A refusal gets a 403; if the reply had no lines at all, the prompt text is still
                // empty and the 403 carries an empty message.
                if (false == bIsUserWebAccessable) {
                  // User not authorized for web access.
                  sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_FORBIDDEN, origServletID, servlet, bnh232ePromptText);
                } // end if user is authorized for web access

              } catch (IOException exc) {
                trcLogger.exception(8L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", exc);
                trcLogger.stackTrace(8L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)");
                // Big problem
                sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND, origServletID, servlet,
                    RASisUserWebAccessable + "  Exception on BufferReader.readLin()." + "  origServletID: " + origServletID + "  znvDomain: " + znvDomain + "  exc: " + exc);

              } // end try getting response from BufferedReader

            } else {
              // Big problem
              sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND, origServletID, servlet,
                  RASisUserWebAccessable + "  Buffered reader is null." + "  origServletID: " + origServletID + "  znvDomain: " + znvDomain);
            } // end if bufReader != null
          } else {
            if (trcLogger.isLoggable(16L)) {
              trcLogger.trace(16L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Failure while verifying if user has web access to NetView, while calling FLB_NvServ.nvReqQ()");
            }
            sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND, origServletID, servlet, bufErrMsg.toString());
          } // end if no error msg was set back

        } // end if we have an instance of the z/NetView servlet
      } // end if we've verified that this userid is web accessable previously
    } else {
      // Ignore check for web access, let them through.
      bIsUserWebAccessable = true;
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Don't need to check whether the user has web access to NetView.");
      }
    } // end if WEBAUTH=Y was not the case

    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  Done.  Final return code:  " + bIsUserWebAccessable);
    }
    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "isUserWebAccessable(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)");

    return bIsUserWebAccessable;
  } // end of method isUserWebAccessable(...)

  /**
   * @param req
   * @param res
   * @param origServletID
   * @param origServletMiscData
   * @param znvDomain
   * @param servlet
   * @return
   */
  private static boolean isAuthorized(HttpServletRequest req, HttpServletResponse res,
      String origServletID, String origServletMiscData, String znvDomain, HttpServlet servlet) {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "isAuthorized(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)");

    boolean bIsAuthorized = false;
    ZNVSecurityInfoForOneNV zNVSecurityInfoForOneNV = getZNVSecurityInfoForOneNV(req, znvDomain,
        servlet);

    // Only the three literal IDs ZNV_PASSTHRU, WEB_3270 and SNMP_CLI pass; origServletID must not
    // be null, since equals is called on it.
    if (origServletID.equals("ZNV_PASSTHRU")) {
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "isAuthorized(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  This is the Passthru Servlet.  It is always 'authorized'.  origServletID:  ID_ZNV_PASSTHRU");
      }
      bIsAuthorized = true;
    } else if (origServletID.equals("WEB_3270")) {
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "isAuthorized(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  This is the Web 3270 to z/NV.  It is always 'authorized'.  origServletID:  ID_WEB_3270");
      }
      bIsAuthorized = true;
    } else if (origServletID.equals("SNMP_CLI")) {
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "isAuthorized(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  This is the SNMP CLI servlet.  Just blindly give the ok, as " + "a specific check will be performed later.  origServletID:  ID_SNMP_CLI");
      }
      // SNMP requests pass here and get their finer check per command through isAuthorizedSnmpCli.
      bIsAuthorized = true;
    } else {
      // Unknown IDs return false without writing anything to the response; the caller decides what
      // the browser sees.
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "isAuthorized(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)", ":  I don't recognize the value for 'origServletID'." + "  origServletID: " + origServletID + "  znvDomain: " + znvDomain);
      }
    } // end if origServletID is recognized

    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "isAuthorized(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet)");

    return bIsAuthorized;
  } // end of method isAuthorized(...)

  /**
   * @param req
   * @param res
   * @param origServletID
   * @param znvDomain
   * @param servlet
   * @param zNVSecCmd
   * @return
   */
  public static boolean isAuthorizedSnmpCli(HttpServletRequest req, HttpServletResponse res,
      String origServletID, String znvDomain, HttpServlet servlet,
      String zNVSecCmd) {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "isAuthorizedSnmpCli(HttpServletRequest, HttpServletResponse, String, String, HttpServlet, String)");

    boolean zNV_User_Authorized = false; // fail safe
    // Upper-cased to match the key isSecureToZNV uses for the same domain; a null domain throws
    // here.
    znvDomain = znvDomain.toUpperCase();
    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "isAuthorizedSnmpCli(HttpServletRequest, HttpServletResponse, String, String, HttpServlet, String)", ":  ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
      trcLogger.trace(16L, CLASSNAME, "isAuthorizedSnmpCli(HttpServletRequest, HttpServletResponse, String, String, HttpServlet, String)", ":  At the top.  " + "zNVSecCmd: '" + zNVSecCmd + "'");
      trcLogger.trace(16L, CLASSNAME, "isAuthorizedSnmpCli(HttpServletRequest, HttpServletResponse, String, String, HttpServlet, String)", ":               znvDomain: '" + znvDomain + "'");
    }

    ZNVSecurityInfoForOneNV zNVSecurityInfoForOneNV = getZNVSecurityInfoForOneNV(req, znvDomain,
        servlet);

    // Sends the given command under the credentials already stored for this session and domain;
    // this method does not run the isSecureToZNV checks itself, so if nothing was stored the back
    // end receives whatever the entry holds.
    zNV_User_Authorized = authorizeUserAtZNV(zNVSecCmd,
        req, res, origServletID, null, znvDomain, servlet, 
        zNVSecurityInfoForOneNV.getUsername(),
        zNVSecurityInfoForOneNV.getPassword());

    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "isAuthorizedSnmpCli(HttpServletRequest, HttpServletResponse, String, String, HttpServlet, String)", ":  Done.  Final return code:  " + zNV_User_Authorized);
    }
    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "isAuthorizedSnmpCli(HttpServletRequest, HttpServletResponse, String, String, HttpServlet, String)");

    return zNV_User_Authorized;

  } // end of isAuthorizedSnmpCli()

  /**
   * @param zNVSecCmd
   * @param req
   * @param res
   * @param origServletID
   * @param origServletMiscData
   * @param znvDomain
   * @param servlet
   * @param username
   * @param password
   * @return
   */
  private static boolean authorizeUserAtZNV(String zNVSecCmd,
      HttpServletRequest req, HttpServletResponse res, String origServletID,
      String origServletMiscData, String znvDomain,
      HttpServlet servlet, String username, String password) {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "authorizeUserAtZNV(String, HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String, String)");

    boolean bIsAuthorized = false;
    FLB_NvServ zNVServlet = null;

    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "authorizeUserAtZNV(String, HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String, String)", ":  At the top.  " + "Execute command '" + zNVSecCmd + "'");
    }

    // Returns false with a 404 already sent when the domain servlet is missing.
    zNVServlet = getZNVservlet(req, res, znvDomain, origServletID, servlet);
    if (null != zNVServlet) {
      StringBuffer bufErrMsg = new StringBuffer("");

      // nvReq reports failures through bufErrMsg; an empty buffer means the reader holds the
      // reply.
      NetviewBufferedReader nvBufRdr = zNVServlet.nvReq(bufErrMsg, username, password,
          zNVSecCmd);

      if (bufErrMsg.length() == 0) {
        if (null != nvBufRdr) {

          int iLineCount = 0;
          String line = null;

          String securityKey = "";
          try {
            while (null != (line = nvBufRdr.readLine())) {
              iLineCount++;
              if (trcLogger.isLoggable(16L)) {
                trcLogger.trace(16L, CLASSNAME, "authorizeUserAtZNV(String, HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String, String)", ":  cmd resp " + iLineCount + ":  '" + line + "'");
              }
              // Every line is examined, not only the first, and the last recognised SECURITYCHECK
              // word decides: a reply of SECURITYCHECK = READ followed by SECURITYCHECK = NONE
              // ends false, while READ/WRITE followed by an unknown word stays true.
              if (line.length() >= CNMENSEC_SECURITY_KEY.length()) {
                securityKey = line.substring(0, CNMENSEC_SECURITY_KEY.length());
                if (securityKey.equalsIgnoreCase(CNMENSEC_SECURITY_KEY)) {
                  securityKey = line.substring(CNMENSEC_SECURITY_KEY.length()).trim();
                  if (securityKey.equalsIgnoreCase(CNMENSEC_PASSED)
                      || securityKey.equalsIgnoreCase(CNMENSEC_READ_WRITE)
                      || securityKey.equalsIgnoreCase(CNMENSEC_READ)) {
                    bIsAuthorized = true;
                  } else if (securityKey.equalsIgnoreCase(CNMENSEC_FAILED)
                      || securityKey.equalsIgnoreCase(CNMENSEC_NONE)) {
                    bIsAuthorized = false;
                  } // end if security level recognized
                } // end if line has proper security check data
              } // end if line is long enough

            } // end while we've got more to read in the buffered reader
          } catch (IOException exc) {
            trcLogger.exception(8L, CLASSNAME, "authorizeUserAtZNV(String, HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String, String)", exc);
            trcLogger.stackTrace(8L, CLASSNAME, "authorizeUserAtZNV(String, HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String, String)");

            // A read error sends a 404 but the method still returns whatever was decided from the
            // lines read before it.
            sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND, origServletID, servlet,
                RASauthorizeUserAtZNV + "  Exception on BufferReader.readLin()." + "  origServletID: " + origServletID + "  znvDomain: " + znvDomain + "  exc: " + exc);
          } // end try getting response from BufferedReader
        } else {
          // Big problem!
          sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND, origServletID, servlet,
              RASauthorizeUserAtZNV + "  Buffered reader is null." + "  origServletID: " + origServletID + "  znvDomain: " + znvDomain);
        } // end if bufReader != null

      } else {
        // bad
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, "authorizeUserAtZNV(String, HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String, String)", ":  Failure while trying to authorize this user," + " while calling FLB_NvServ.nvReq()");
        } // end if trace message
        sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND, origServletID, servlet,
            bufErrMsg.toString());
      } // end if bufErrMsg.length() == 0
    } // end if zNVServlet != null

    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "authorizeUserAtZNV(String, HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String, String)", ":  At the bottom.  " + "bIsAuthorized '" + bIsAuthorized + "'");
    }
    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "authorizeUserAtZNV(String, HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String, String)");

    return bIsAuthorized;
  } // end of method authorizeUserAtZNV()

  /**
   * @param req
   * @param res
   * @param origServletID
   * @param origServletMiscData
   * @param znvDomain
   * @param servlet
   * @param username the username to validate
   * @return
   */
  private static boolean isUserValidZNVtask(HttpServletRequest req, HttpServletResponse res,
      String origServletID,
      String origServletMiscData, String znvDomain, HttpServlet servlet, String username) {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "isUserValidZNVtask(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String)");

    boolean bIsValidZNVtask = false;
    FLB_NvServ zNVServlet = null;

    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "isUserValidZNVtask(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String)", ":  At the top.  " + "username '" + username + "'  znvDomain '" + znvDomain + "'");
    }
    zNVServlet = getZNVservlet(req, res, znvDomain, origServletID, servlet);

    if (null != zNVServlet) {

      StringBuffer bufErrMsg = new StringBuffer("");

      // Only the username is sent, with no password; the container authenticated the user, and
      // this asks the back end whether that name is a valid operator task.
      NetviewBufferedReader nvBufRdr = zNVServlet.validateUserAsZNVtask(bufErrMsg, username);

      if (bufErrMsg.length() == 0) {
        if (null != nvBufRdr) {
          int iLineCount = 0;
          String line = null;
          String securityKey = "";
          try {
            // Got a buffered reader for the response from z/NetView
            while (null != (line = nvBufRdr.readLine())) {
              iLineCount++;
              if (trcLogger.isLoggable(16L)) {
                trcLogger.trace(16L, CLASSNAME, "isUserValidZNVtask(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String)", ":  cmd resp " + iLineCount + ":  '" + line + "'");
              }
              // First line only: its first four characters must be 0000, so 0000 OK gives true,
              // 0008 gives false, and a line shorter than four characters gives false. Later lines
              // are only traced.
              if (1 == iLineCount) {
                if (line.length() >= 4) {
                  securityKey = line.substring(0, 4);
                  if (securityKey.equals("0000")) {
                    // Success, the user is a valid z/NetView operator task
                    bIsValidZNVtask = true;
                  } else {
                    // Failure, username is invalid
                    if (trcLogger.isLoggable(16L)) {
                      trcLogger.trace(16L, CLASSNAME, "isUserValidZNVtask(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String)", ":  Username or password is invalid, present the logon page again." + "  Resp from zNV: '" + line + "'");
                    } // end if we failed because of an invalid username / password
                  } // end if we failed

                } else {
                  securityKey = "";
                  if (trcLogger.isLoggable(16L)) {
                    trcLogger.trace(16L, CLASSNAME, "isUserValidZNVtask(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String)", ":  Not enough characters in the response to validating the username, from z/NV." + "  origServletID: " + origServletID + "  znvDomain: " + znvDomain);
                  }
                } // end if line is long enough
              } // end if 1st line of response
            } // end while we've got more to read in the buffered reader

          } catch (IOException exc) {
            // Read errors are only traced; no failure in this method writes a response, and
            // isAuthenticated shows the logon page with CNM1249E when this returns false.
            trcLogger.exception(8L, CLASSNAME, "isUserValidZNVtask(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String)", exc);
            trcLogger.stackTrace(8L, CLASSNAME, "isUserValidZNVtask(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String)");

            if (trcLogger.isLoggable(16L)) {
              trcLogger.trace(16L, CLASSNAME, "isUserValidZNVtask(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String)", ":  Exception on BufferReader.readLin()." + "  origServletID: " + origServletID + "  znvDomain: " + znvDomain + "  exc: " + exc);
            }

          } // end try getting response from BufferedReader

        } else {
          if (trcLogger.isLoggable(16L)) {
            trcLogger.trace(16L, CLASSNAME, "isUserValidZNVtask(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String)", ":  Buffered reader is null." + "  origServletID: " + origServletID + "  znvDomain: " + znvDomain);
          }
        } // end if bufReader != null

      } else {
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, "isUserValidZNVtask(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String)", ":  Failure while trying to validate user as an z/NV operator taks," + " while calling FLB_NvServ.validateUserAsZNVtask() '" + bufErrMsg.toString() + "'");
        } // end if trace message
        // Don't send message, nothing done with one upon return to caller.
      } // end if bufErrMsg.length() == 0
    } // end if zNVServlet != null

    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "isUserValidZNVtask(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String)", ":  At the bottom.  " + "bIsValidZNVtask '" + bIsValidZNVtask + "'");
    }
    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "isUserValidZNVtask(HttpServletRequest, HttpServletResponse, String, String, String, HttpServlet, String)");

    return bIsValidZNVtask;
  } // end of method isUserValidZNVtask(...)

  /**
   * Returns the path to this servlet, starting with the context path, so that it can be
   * handled reliably independent of different request contexts.
   * 
   * @return Path to this servlet.
   */
  public static String getSecurityServletURL(HttpServletRequest req) {
    // With a context path of /app this gives /app/ZNVSecurity, the URL the logon form posts to and
    // the base of the sign-off link.
    return req.getContextPath() + "/" + "ZNVSecurity";
  } // end of method getSecurityServletURL()

  /**
   * This method will return the sign-off URL with the domain query string
   * parameter appended.
   */
  public static String getSignoffURL(HttpServletRequest req, String znvDomain) {
    // Adds the domain to the reset URL: for context /app and domain DOM1 the result is
    // /app/ZNVSecurity?seccmd=signoff&domain=DOM1.
    String signOffURL = getResetURL(req);
    signOffURL = signOffURL.concat("&domain=" + znvDomain);
    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "getSignoffURL(HttpServletRequest, String)",
          ":  signOffURL '" + signOffURL + "'");
    }
    return signOffURL;

  } // end of method getSignoffURL(req, znvDomain)

  /**
   * This method will return the URL for creating a new session with a clean state.
   */
  private static String getResetURL(HttpServletRequest req) {
    // The reset URL is the sign-off command without a domain; presentLogonJsp and
    // presentSignoffJsp use it as the continuation when the domain is empty, so the next post
    // starts over with a sign-off.
    String resetURL = getSecurityServletURL(req);
    resetURL = resetURL.concat("?seccmd=" + COMMAND_SIGNOFF);

    return resetURL;
  } // end of method getResetURL()

  /**
   * @param req
   * @param res
   * @param servlet
   * @return
   */
  public static String buildContinuationQueryString(HttpServletRequest req, HttpServletResponse res,
      HttpServlet servlet) {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "buildContinuationQueryString(HttpServletRequest, HttpServletResponse, HttpServlet)");

    StringBuffer strThisQueryString = null;

    // Form data sent via a POST is not in the query string.
    // Thus, we have to get it via the getParameterNames() method.
    if (null != req.getQueryString()) {
      // A query string, when present, is used exactly as received even if the request also carries
      // a POST body.
      strThisQueryString = new StringBuffer(req.getQueryString());
    } // end if there has been no query string data found yet
    // Otherwise each parameter is rebuilt as name=value, the value UTF-8 URL-encoded and the name
    // as is; getParameter yields only the first value of a repeated name. A COMMAND or DSICMDS
    // parameter is held aside and later put first, and if both occur the one enumerated last is
    // kept. For a=1, DSICMDS=LIST X, b=2 the result is DSICMDS=LIST+X&a=1&b=2.
    if (null == strThisQueryString) {
      String strCmdData = new String();
      strThisQueryString = new StringBuffer();
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "buildContinuationQueryString(HttpServletRequest, HttpServletResponse, HttpServlet)", ":  Query string is null.  Let's look for 'form' data");
      }
      Enumeration paramNames = req.getParameterNames();
      String key = null;
      String value = null;
      try {
        while (true == paramNames.hasMoreElements()) {

          key = (String) paramNames.nextElement();
          value = req.getParameter(key);
          if (trcLogger.isLoggable(16L)) {
            trcLogger.trace(16L, CLASSNAME, "buildContinuationQueryString(HttpServletRequest, HttpServletResponse, HttpServlet)", ":    === Key '" + key + "'  Value '" + (key.equalsIgnoreCase("password") ? "********" : value) + "'");
          }
          String strEncoded = URLEncoder.encode(value, "UTF-8");
          if (key.equalsIgnoreCase("COMMAND") || key.equalsIgnoreCase("DSICMDS")) {
            // Command data is put first in the query string
            strCmdData = key + "=" + strEncoded;
          } else {
            if (strThisQueryString.length() != 0) {
              strThisQueryString.append("&");
            }
            strThisQueryString.append(key + "=" + strEncoded);
          } // end if this is the command data

        } // end loop through form parameters
      } catch (Exception exc) {
        // An exception stops the loop; the fields gathered so far, and any command data already
        // found, are still used.
        trcLogger.exception(8L, CLASSNAME, "buildContinuationQueryString(HttpServletRequest, HttpServletResponse, HttpServlet)", exc);
        trcLogger.stackTrace(8L, CLASSNAME, "buildContinuationQueryString(HttpServletRequest, HttpServletResponse, HttpServlet)");
      } // end try processing enumeration of parameter names
      // The separator is inserted only when other fields exist, so a request carrying only
      // DSICMDS=X yields DSICMDS=X with no trailing ampersand.
      if (strCmdData.length() > 0) {
        if (strThisQueryString.length() != 0) {
          strThisQueryString.insert(0, "&");
        } // end if queery string is empty
        strThisQueryString.insert(0, strCmdData);
      } // end if we got some command data
    } // end if req.getQueryString() == null
    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "buildContinuationQueryString(HttpServletRequest, HttpServletResponse, HttpServlet)", ":  Query string is  '" + strThisQueryString + "'");
    }
    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "buildContinuationQueryString(HttpServletRequest, HttpServletResponse, HttpServlet)");

    // With no query string and no parameters the result is an empty string, not null.
    return strThisQueryString.toString();
  } // end of method buildContinuationQueryString()

  /**
   * @param req
   * @param znvDomain
   * @param servlet
   * @return
   */
  private static ZNVSecurityInfoForOneNV getZNVSecurityInfoForOneNV(HttpServletRequest req,
      String znvDomain,
      HttpServlet servlet) {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "getZNVSecurityInfoForOneNV(HttpServletRequest, String, HttpServlet)");

    ZNVSecurityInfoForOneNV znvSecurityInfoForOneNV = null;

    // Obtain a handle on our HttpSession informational object.
    HttpSession session = req.getSession(false);
    // If the user switches domain without logging off from the first domain,
    // the whole session is invalidated.
    
    if (session != null ){
       // The session was fetched with getSession(false), so this domain comparison never creates
       // one; the user context stored under SESSVAR_USERCONTEXT carries the domain it was made
       // for.
       UserContext userInfo = (UserContext) session.getAttribute("SESSVAR_USERCONTEXT");
       // Moving to another domain without signing off invalidates the whole session, dropping the
       // stored credentials for every domain: a user context for DOM1 and a request for DOM2,
       // compared ignoring case, lead to a fresh session below.
       if (userInfo!= null && !userInfo.getDomain().equalsIgnoreCase(znvDomain) ){
          if (trcLogger.isLoggable(16L)) {
             trcLogger.trace(16L, CLASSNAME, "getZNVSecurityInfoForOneNV(HttpServletRequest, String, HttpServlet)", ": The domain has been changed without logging off.  Redirect to sign on screen" );
          }
          session.invalidate();
       }
    }
    
    // Creates a new session when none exists or the old one was just invalidated; the security
    // info below is then built from scratch.
    session = req.getSession(true);
    if (session != null) {
      if (session.isNew()) {
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, "getZNVSecurityInfoForOneNV(HttpServletRequest, String, HttpServlet)", ":  HttpSession is new.  id: '" + session.getId() + "'");
        }
      } else {
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, "getZNVSecurityInfoForOneNV(HttpServletRequest, String, HttpServlet)", ":  HttpSession is old.  id: '" + session.getId() + "'");
        }
      } // end if HttpSession object is new

      // One lock object for every session, also held by loggedOffFromZNetView. The lookup and the
      // creation happen under it, so two concurrent requests of the same session cannot each
      // create a ZNVSecurityInfo and have one overwrite the other.
      synchronized (ZNV_SEC_SYNC_OBJ) {
        // Obtain a handle on our HttpSession informational object.
        ZNVSecurityInfo zNVSecurityInfo = (ZNVSecurityInfo) session.getAttribute("ZNV_SECURITY");

        // Do we already have an HttpSession object set up to
        // hold information about this authorization attempt?
        if (null == zNVSecurityInfo) {
          // Must init and put the ZNVSecurityInfo object in
          // the HttpSession.
          zNVSecurityInfo = new ZNVSecurityInfo();
          // The remote address recorded here, on the first request of a session, is the one
          // isBrowsersIPAddrStillTheSame compares later requests against.
          zNVSecurityInfo.setBrowserIPAddr(req.getRemoteAddr());
          session.setAttribute("ZNV_SECURITY", zNVSecurityInfo);
        } // end else we already have this session's authcheck data

        // Entries are keyed by the domain exactly as passed; isSecureToZNV and the sign-off path
        // upper-case it first. A missing entry is created on the spot, so callers get an entry
        // whenever a session exists, which the checks rely on when they use it without testing for
        // null.
        znvSecurityInfoForOneNV = (ZNVSecurityInfoForOneNV) zNVSecurityInfo.get(znvDomain);
        // Do we already have an ZNVSecurityInfoForOneNV object in
        // our ZNVSecurityInfo object already?
        if (null == znvSecurityInfoForOneNV) {
          // We don't have security info for this NetView in our
          // ZNVSecurityInfo security object.
          // Must init and put the ZNVSecurityInfoForOneNV object in
          // the ZNVSecurityInfo object.
          znvSecurityInfoForOneNV = new ZNVSecurityInfoForOneNV();
          zNVSecurityInfo.put(znvDomain, znvSecurityInfoForOneNV);

        } // end else we already have this session's authcheck data
      } // synchronized lock
    } // end if session not null

    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "getZNVSecurityInfoForOneNV(HttpServletRequest, String, HttpServlet)");

    return znvSecurityInfoForOneNV;
  } // end of method getZNVSecurityInfoForOneNV()

  /**
   * @param req
   * @param res
   * @param znvDomain
   * @param origServletID
   * @param servlet
   * @return
   */
  private static FLB_NvServ getZNVservlet(HttpServletRequest req, HttpServletResponse res,
      String znvDomain,
      String origServletID,
      HttpServlet servlet) {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "getZNVservlet(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)");

    FLB_NvServ zNVServlet = null;
    // The domain servlet is found as a context attribute named FLB_NvServ: plus the domain, for
    // example FLB_NvServ:DOM1; the name is matched exactly, so the case of the domain matters.
    zNVServlet = (FLB_NvServ) servlet.getServletContext().getAttribute("FLB_NvServ:" + znvDomain);
    if (null == zNVServlet) {
      // On a miss a 404 with CNM1209E is sent here and null returned, so callers only return false
      // and must not send a second response.
      sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND, origServletID, servlet,
          ResourceBundleHelper.getNLS(req.getLocale(), MsgResBundle.class.getName(), "CNM1209E",
              znvDomain));
    } else {
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "getZNVservlet(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)", ":  Successfully got FLB_NvServ for znvDomain:  '" + znvDomain + "'");
      }
    } // end if zNVServlet == null

    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "getZNVservlet(HttpServletRequest, HttpServletResponse, String, String, HttpServlet)");

    return zNVServlet;

  } // end of method getZNVservlet()

  /**
   * @param origServletID
   * @param servlet
   * @return always false
   */
  private static boolean isInContextOfApplet(String origServletID, HttpServlet servlet) {
    // Only the calling servlet's class is traced; neither argument affects the value returned.
    boolean bInContextOfApplet = false;

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "isInContextOfApplet(String, HttpServlet)");

    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "isInContextOfApplet(String, HttpServlet)", ":  callingServlet '" + servlet.getClass().toString() + "'" + "  bInContextOfApplet " + bInContextOfApplet);
    }
    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "isInContextOfApplet(String, HttpServlet)");

    return bInContextOfApplet;
  } // end of method isInContextOfApplet()

  /**
   * @param req
   * @param res
   * @param httpStatusCode
   * @param origServletID
   * @param servlet
   * @param errText
   */
  private static void sendErrorToBrowserAndLog(HttpServletRequest req, HttpServletResponse res,
      int httpStatusCode, String origServletID,
      HttpServlet servlet, String errText) {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "sendErrorToBrowserAndLog(HttpServletRequest, HttpServletResponse, int, String, HttpServlet, String)");

    // Escaped to character entities first, so both the applet attributes and the error page carry
    // the escaped text.
    errText = PageBldUtil.charsToEntity(errText);

    // Applet branch: only the status is set, with no error page, and the code and text go into
    // request attributes; res may be null here.
    if (true == isInContextOfApplet(origServletID, servlet)) {
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "sendErrorToBrowserAndLog(HttpServletRequest, HttpServletResponse, int, String, HttpServlet, String)", ":  " + errText + "    In context of an Applet.");
      }

      if (res != null) {
    	addHttpOnly(req, res);
        res.setStatus(httpStatusCode);
      }
      req.setAttribute(HTTP_REQ_STATUS_CODE, new Integer(httpStatusCode));
      req.setAttribute(HTTP_REQ_STATUS_MSG, errText);
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "sendErrorToBrowserAndLog(HttpServletRequest, HttpServletResponse, int, String, HttpServlet, String)", ":" + errText);
      }

    } else {
      try {
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, "sendErrorToBrowserAndLog(HttpServletRequest, HttpServletResponse, int, String, HttpServlet, String)", ":  " + errText + "    In context of a Browser.");
        }
        // The cookie header is rewritten before sendError, since sendError commits the response
        // and later header changes would not reach the browser.
        addHttpOnly(req, res);
        // If the response is already committed, sendError throws IllegalStateException; the catch
        // below only traces it, so calling this after a page has been written does not fail the
        // request.
        res.sendError(httpStatusCode, errText);
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, "sendErrorToBrowserAndLog(HttpServletRequest, HttpServletResponse, int, String, HttpServlet, String)", ":" + errText);
        }

      } catch (Exception exc) {
        trcLogger.exception(8L, CLASSNAME, "sendErrorToBrowserAndLog(HttpServletRequest, HttpServletResponse, int, String, HttpServlet, String)", exc);
        trcLogger.stackTrace(8L, CLASSNAME, "sendErrorToBrowserAndLog(HttpServletRequest, HttpServletResponse, int, String, HttpServlet, String)");
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, "sendErrorToBrowserAndLog(HttpServletRequest, HttpServletResponse, int, String, HttpServlet, String)", ":  Failure on sending error to Browser.  Original failure msg: '" + errText + "'");
        }

      } // end try sending error back to client

    } // end if in the context of an applet

    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "sendErrorToBrowserAndLog(HttpServletRequest, HttpServletResponse, int, String, HttpServlet, String)");

    return;
  } // end of method sendErrorToBrowserAndLog()

  public static void loggedOffFromZNetView(HttpServletRequest req, String znvDomain,
      HttpServlet servlet) {
    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "loggedOffFromZNetView(HttpServletRequest, String, HttpServlet)");

    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "loggedOffF romZNetView(HttpServletRequest, String, HttpServlet)", ":  <><><><><><><><><><><><><><><><><><>");
      trcLogger.trace(16L, CLASSNAME, "loggedOffFromZNetView(HttpServletRequest, String, HttpServlet)", ":  User has logged of z/NetView.  znvDomain:  '" + znvDomain + "'");
    }
    ZNVSecurityInfoForOneNV zNVSecurityInfoForOneNV = null;
    // getSession(false) so that signing off never creates a session.
    HttpSession session = req.getSession(false);
    // Obtain a handle on our HttpSession informational object.
    if (null != session) {
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "loggedOffFromZNetView(HttpServletRequest, String, HttpServlet)", ":  HttpSession id: '" + session.getId() + "'");
      }
      // Under the shared lock only this domain's entry is cleared: the user context is removed and
      // all credentials except the address-allowed flag are dropped, so other domains stay signed
      // on and the address check is not repeated; the web 3270 connection attribute is then
      // removed for any existing session.
      synchronized (ZNV_SEC_SYNC_OBJ) {
        ZNVSecurityInfo zNVSecurityInfo = (ZNVSecurityInfo) session.getAttribute("ZNV_SECURITY");
        if (null != zNVSecurityInfo) {
          // Remove any username/password authentication credentials.
          zNVSecurityInfoForOneNV = (ZNVSecurityInfoForOneNV) zNVSecurityInfo.get(znvDomain);
          if (null != zNVSecurityInfoForOneNV) {
            ReqAttribUtil.removeUserContext(req);
            zNVSecurityInfoForOneNV.removeAllCredentialsExceptIPAddrAllowedToConnect();
          } else {
            if (trcLogger.isLoggable(16L)) {
              trcLogger.trace(16L, CLASSNAME, "loggedOffFromZNetView(HttpServletRequest, String, HttpServlet)", ":  No credentials found for znvDomain:  '" + znvDomain + "'.  " + "Nothing more to do.");
            }

          } // end if ZNVSecurityInfo has an attribute with key = znvDomain
        } else {
          // Should never occur.
          if (trcLogger.isLoggable(16L)) {
            trcLogger.trace(16L, CLASSNAME, "loggedOffFromZNetView(HttpServletRequest, String, HttpServlet)", ":  No ZNVSecurityInfo found in the HttpSession object.  " + "Nothing more to do.");
          }
        } // end if ZNVSecurityInfo != null
      } // synchronized lock
      // Clean up the web 3270 connection object for this session.
      session.removeAttribute(KEY_WEB3270_CONN_IN_SESSION);
    } else {
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "loggedOffFromZNetView(HttpServletRequest, String, HttpServlet)", ":  No HttpSession object.  " + "Nothing more to do.");
      }
    } // end if HttpSession != null
    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "loggedOffFromZNetView(HttpServletRequest, String, HttpServlet)");

    return;
  } // end of method loggedOffFromZNetView(...)

  @Override
  public void init(ServletConfig config) throws ServletException {
    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "init(ServletConfig)");

    // super.init must run first so getServletContext works for the calls below.
    super.init(config);
    UserPersistentInfo.oneTimeInitialization(getServletContext());

    // CHECK_IP_ADDR disables the address comparison only when it is NO, in any case; a missing or
    // other value keeps it on.
    checkIpAddr_ = config.getInitParameter("CHECK_IP_ADDR");

    // configure check for ipAddr here...
    if (null != checkIpAddr_ && checkIpAddr_.equalsIgnoreCase("NO")) {
      bCheckIpAddr_ = false;
    } else {
      bCheckIpAddr_ = true;
    } // end if web deployment parm says to skip ip address check

    // configure if we should ever ignore WAS authenticated userid here...
    ignoreWASuserid_ = config.getInitParameter("IGNORE_WAS_USERID");
      // IGNORE_WAS_USERID is honoured only when it is YES, in any case; a missing value sets the
      // flag false, unlike the initial value of true that holds before init runs.
      if (null != ignoreWASuserid_ && ignoreWASuserid_.equalsIgnoreCase("YES") ) {
          bIgnoreWASuserid_ = true;
      } else {
          bIgnoreWASuserid_ = false;
      } // end if web deployment parm says to always ignore authenticated WAS userid

      realmName_ = this.getServletContext().getInitParameter("realm-name");
      // A missing realm-name context parameter falls back to the fixed default name.
      if (null == realmName_) {
        realmName_ = "NetView for z/OS";
        if (trcLogger.isLoggable(16L))
          trcLogger.trace(16L, CLASSNAME, "init(ServletConfig)", ":  web.xml <context-param> init parm 'realm-name' was not found.  Using default of '" + realmName_ + "'");
      }
      
      if (trcLogger.isLoggable(16L))
         trcLogger.trace(16L, CLASSNAME, "init(ServletConfig)", ":  checkIpAddr_ '" + checkIpAddr_ + "'  bCheckIpAddr_ '" + bCheckIpAddr_ + "'  ignoreWASuserid_ '" + ignoreWASuserid_ + "'  bIgnoreWASuserid_ '" + bIgnoreWASuserid_ + "'  realmName_ '" + realmName_ + "'");

    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "init(ServletConfig)");

    return;
  } // end of method init()

  /**
   * Handles a POST request from the client.
   * 
   * @param req request object containing information provided by the client
   * @param res response object used to return information to the client
   */
  public void doPost(HttpServletRequest req,
      HttpServletResponse res) throws ServletException, IOException {

    // Posted logon forms and GET sign-off links take the same path.
    doGet(req, res);

    return;
  } // end of method doPost()

  /**
   * Handles a GET request from the client.
   * 
   * @param req request object containing information provided by the client
   * @param res response object used to return information to the client
   */
  public void doGet(HttpServletRequest req,
      HttpServletResponse res) throws ServletException, IOException {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, RASdoGet);

    // Must precede the first getParameter call, or form fields would be decoded with the
    // container's default encoding.
    req.setCharacterEncoding("UTF-8");

    // Rewrites the session cookie only if a Set-Cookie header is already present at this point.
    addHttpOnly(req, res);
    
    FLB_NvServ zNVServlet = null;
    boolean suppressRedirectFlag = true;
    // Form data values
    String username = req.getParameter(PARM_USERNAME);
    String password = req.getParameter(PARM_PASSWORD);
    String origServletID = req.getParameter(PARM_ORIG_SERVLET_ID);
    String origServletMiscData = req.getParameter(PARM_ORIG_SERVLET_MISC_DATA);
    String continuationServletPath = req.getParameter(PARM_CONT_SERV_PATH);
    String queryString = req.getParameter(PARM_QUERY_STRING);
    String znvDomain = req.getParameter(PARM_ZNV_DOMAIN_IN_JSP);
    String suppressUA = req.getParameter(PARM_SUPRESS_UA);
    String seccmd = req.getParameter("seccmd");
    String domain = req.getParameter("domain");
    
    // A request flagged by hasMaliciousContent gets a 400 before anything else is done with it.
    if (PageBldUtil.hasMaliciousContent(req)) {
        sendErrorToBrowserAndLog(req,
                res,
                HttpServletResponse.SC_BAD_REQUEST,
                origServletID,
                this,
                "Invalid URL."
                 );
        return;
    }
    
    // If the Referer value does not match the request URL, then send 400 error
    // Ignore a missing Referer. 
    String contextPath = req.getContextPath();
    // The following substring indices are such that it just contains the scheme://host:port of the request URL
    int contextIndex = req.getRequestURL().toString().indexOf(contextPath);
    String requestUrlBase = req.getRequestURL().substring(0, contextIndex + contextPath.length()).trim();
    String referer = req.getHeader("Referer");
    if (referer != null && !referer.startsWith(requestUrlBase)) {
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, RASdoGet, ": the malicious Referer is " + referer);
      }
      sendErrorToBrowserAndLog(req,
                               res,
                               HttpServletResponse.SC_BAD_REQUEST,
                               origServletID,
                               this,
                               "A potential CSRF attack.");
      return;
    }
    // The sign-off domain comes from the domain parameter, not the znvDomain form field, and is
    // made non-null before validation.
    if (null == domain) {
    	if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, RASdoGet,
                        ":  domain is null.");
      }
      domain = ""; 
    }
   
   // A domain that fails DomainNameValidator is replaced by an empty string, so the sign-off path
   // below works only with a validated name or an empty one.
   if (! new DomainNameValidator().validate(domain)) {

      if (domain.length() > 5)
                domain = domain.substring(5);
      
      // invalid domain.
      if (trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  The domain in the URL is invalid.");
      }
      ResourceBundleHelper.getNLS(req.getLocale(), 
                                  MsgResBundle.class.getName(), 
                                  "CNM1209E", 
                                  domain);
      domain = "";
    }
    
    // Only the length reaches the trace, never the password itself.
    String passwordLength=null;
    if (null != password) {
      passwordLength = String.valueOf(password.length());
    } else {
      passwordLength = "null";
    }
    // Dump some debugging info
    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  ++++++++++++++++++++++++++");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  Attributes from FORM data:");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":     username                 '" + username + "'");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":     password length          '" + passwordLength + "'");

      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":     origServletID            '" + origServletID + "'");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":     origServletMiscData      '" + origServletMiscData + "'");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":     continuationServletPath  '" + continuationServletPath + "'");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":     queryString              '" + queryString + "'");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":     znvDomain                '" + znvDomain + "'");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":     seccmd                   '" + seccmd + "'");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":     domain                   '" + domain + "'");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":     suppressUA               '" + suppressUA + "'");

      // Don't write a password from the query string to the trace
      String traceQueryString = req.getQueryString();
      // Any query string containing password= is hidden completely in the trace.
      if (traceQueryString != null && traceQueryString.toLowerCase().indexOf("password=") != -1) {
        traceQueryString = "********";
      }
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":   req.getRequestURI()        '" + req.getRequestURI() + "'");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":   req.getPathInfo()          '" + req.getPathInfo() + "'");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":   req.getQueryString()       '" + traceQueryString + "'");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":   req.getRemoteAddr()        '" + req.getRemoteAddr() + "'");
      trcLogger.trace(16L, CLASSNAME, RASdoGet, ":   req.getUserPrincipal()     '" + req.getUserPrincipal() + "'");

      dumpHttpHeaders(req);
    } // end if we're in DEBUG trace level

    // Handle an explicit sign-off request.
    if (null != seccmd && seccmd.equalsIgnoreCase("signoff")) {
       // Internal keys are upper case, so the sign-off domain is upper-cased before the entry is
       // fetched.
       String strUpperCaseDomain = domain.toUpperCase(); // Internally domains are capitalized
       ZNVSecurityInfoForOneNV zNVSecurityInfoForThisOneNV = getZNVSecurityInfoForOneNV(
           req, strUpperCaseDomain, this);
       // When the container authenticated the user, the browser is redirected to the container's
       // form-logout URL with an exit page of ../ plus the lower-cased domain, ../dom1/ for DOM1,
       // so the container ends its own logon too; otherwise the sign-off page is shown.
       if (zNVSecurityInfoForThisOneNV != null && true == zNVSecurityInfoForThisOneNV.isWASprovidingAuthentication()) {
         String  authType = req.getAuthType();
         if (authType.equals("FORM")) {
         }
         if (trcLogger.isLoggable(16L)) {
            trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  Currently using WAS authentication. " + " The authorization type is " + authType + ".");
         }
         try {
            String redircetUrlLogout = "ibm_security_logout?logoutExitPage=../" + strUpperCaseDomain.toLowerCase() +"/" ;            
            res.sendRedirect(redircetUrlLogout);
            if (trcLogger.isLoggable(16L)) {
               trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  Currently using WAS authentication. "
                     + " Force browser to tell WAS to logoff.  res.sendRedirect(" + redircetUrlLogout +")");
            }
         } catch (IOException exc) {
            trcLogger.exception(8L, CLASSNAME, RASdoGet, exc);
            trcLogger.stackTrace(8L, CLASSNAME, RASdoGet);
            if (trcLogger.isLoggable(16L)) {
               trcLogger.trace(16L, CLASSNAME, RASdoGet, ": " + exc);
            } // end if in trace mode
            // Redirect failures are traced and rethrown, which also skips the credential clearing
            // below.
            throw exc;
         } catch (IllegalStateException exc) {
            trcLogger.exception(8L, CLASSNAME, RASdoGet, exc);
            trcLogger.stackTrace(8L, CLASSNAME, RASdoGet);
            if (trcLogger.isLoggable(16L)) {
               trcLogger.trace(16L, CLASSNAME, RASdoGet, ": " + exc);
            } // end if in trace mode
            throw exc;
         }   
         
      } else {
         presentSignoffJsp(req, res, zNVSecurityInfoForThisOneNV, origServletID, strUpperCaseDomain, this,
             suppressRedirectFlag);
      }

      // Runs after either response and clears this domain's stored credentials.
      loggedOffFromZNetView(req, strUpperCaseDomain, this);
    } else {
      // Not a sign-off request, so do a normal authentication and authorization.

      // Do we have username / password form data?
      if (null == username) {
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  username is null ");
        }
      } // end if username is null
      if (null == password) {
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  password is null ");
        }
      } // end if password is null
      if (null == origServletID) {
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  origServletID is null ");
        }
      }
      if (null == continuationServletPath) {
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, RASdoGet,
                          ":  continuationServletPath is null ");
        }
      }
      if (null == queryString) {
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  queryString is null ");
        }
      }

      // Empty strings stand in for missing domain and suppressUA values because later steps call
      // string methods on them.
      if (null == znvDomain) {
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  znvDomain is null.");
        }

        znvDomain = "";
      } // end if znvDomain is null

      if (null == suppressUA) {
        suppressUA = "";
      } // end if suppressUA is null

      boolean haveMandatoryRequestData = false; // fail safe
      boolean expectRedirectToLogonJsp = true;
      // After these assignments haveMandatoryRequestData is true and expectRedirectToLogonJsp
      // false; only the configuration check below can set the latter to true.
      haveMandatoryRequestData = true;
      expectRedirectToLogonJsp = false;
      String errorMsg = null;
      
      // Fetched before validation so the session and its entry exist; the entry receives the
      // credentials once authentication succeeds.
      ZNVSecurityInfoForOneNV zNVSecurityInfoForThisOneNV = getZNVSecurityInfoForOneNV(req,
          znvDomain, this);
      // Validate the configuration of the FLB_NvServ for this domain
      String hostParmStr  = null;
      String znvDomainParmStr    = null;
      String portParmStr = null;
      
      // The domain servlet's init parameters are checked on each logon post. Each failing check
      // overwrites errorMsg, so only the last failing one is reported, in the order domain name,
      // host, port, keys, receive timeout: a bad port together with missing keys shows CNM1260E.
      // Without a registered domain servlet nothing is checked here, and authenticateUserAtZNV's
      // lookup later sends the 404.
      FLB_NvServ domainServlet = (FLB_NvServ)getServletContext().getAttribute("FLB_NvServ:" + znvDomain);  
      if (domainServlet != null) {
   	    ServletConfig servletConfig = domainServlet.getServletConfig();
   	     znvDomainParmStr  = servletConfig.getInitParameter("ZNV_DOMAIN");        	  
   		 hostParmStr  = servletConfig.getInitParameter("HOST");
   		 String reciveTimeoutStr = servletConfig.getInitParameter("RCVTIMEOUT");
   		 portParmStr = servletConfig.getInitParameter("PORT");
   		 String inkey = servletConfig.getInitParameter("INKEY");
   		 String outkey = servletConfig.getInitParameter("OUTKEY");
   		 
   			 if ( znvDomainParmStr == null || znvDomainParmStr == "" || znvDomainParmStr.length() > IValidatorConstants.MAX_DOMAIN_LENGTH ) {  // domain id is not valid
   				errorMsg =  ResourceBundleHelper.getNLS(req.getLocale(),
   	   				        MsgResBundle.class.getName(),
   	   				        "CNM1209E",
   	   				        znvDomain);
   			 }
   			 if ( hostParmStr != null && hostParmStr != "" ) {
   				try {
   	   				// The host name is resolved on each post; an unknown host gives CNM1215E.
   	   				InetAddress addr = InetAddress.getByName(hostParmStr);
   	   				if (trcLogger.isLoggable(16L)) {
   	   					trcLogger.trace(16L,
   	   							        CLASSNAME,
   	   							        RASdoGet,
   	   							        ": Successfully got an InetAddress object for hostname, it's IP address = " + addr.getHostAddress());
   	   				}
   	   			} catch (UnknownHostException uhe) {
   	   				errorMsg =  ResourceBundleHelper.getNLS(req.getLocale(),
	   	   				        MsgResBundle.class.getName(),
	   	   				        "CNM1215E",
	   	   				        hostParmStr);
   	   			} 
   			 } else {
   				errorMsg =  ResourceBundleHelper.getNLS(req.getLocale(),
   	   				        MsgResBundle.class.getName(),
   	   				         "CNM1216E",
   	   				         hostParmStr);
   	   		 }
   			 try {
   	   		 // PORT must parse as an integer between MIN_PORT_NUMBER and MAX_PORT_NUMBER; out of
   	   		 // range gives CNM1225E, and a missing or non-numeric value gives CNM1214E.
   	   		 if ( portParmStr != null  && portParmStr != ""  ) {
   	   				int intValue = Integer.parseInt(portParmStr);
   	        		if (intValue < IValidatorConstants.MIN_PORT_NUMBER || intValue > IValidatorConstants.MAX_PORT_NUMBER ) {
   	        			errorMsg = ResourceBundleHelper.getNLS(
	                              req.getLocale(),
	                              MsgResBundle.class.getName(),
	                              "CNM1225E",
	                              "PORT",
	                              Integer.valueOf(IValidatorConstants.MIN_PORT_NUMBER).toString(),
	                              Integer.valueOf(IValidatorConstants.MAX_PORT_NUMBER).toString());
   	        		}
   	   		 } else {
   	   		    errorMsg =  ResourceBundleHelper.getNLS(req.getLocale(),
   	   			        MsgResBundle.class.getName(),
   	   			        "CNM1214E",
   	   			        hostParmStr,
   	   			        portParmStr);
   	   		 }
   	   		} catch (NumberFormatException e) {
   	   			errorMsg =  ResourceBundleHelper.getNLS(req.getLocale(),
	   			        MsgResBundle.class.getName(),
	   			        "CNM1214E",
	   			        hostParmStr,
	   			        portParmStr);
   	   		}
   			 
   			// INKEY and OUTKEY must both be present, must be both default or neither, and both
   			// disabled or neither: inkey default with outkey abc, or inkey disabled with outkey
   			// default, both give CNM1260E.
   			if ( ( inkey == null || inkey == "" ) || (outkey == null || outkey == "" ) ) { //missing input/output key values
   				errorMsg =  ResourceBundleHelper.getNLS(req.getLocale(),
	   				        MsgResBundle.class.getName(),
	   				        "CNM1260E");
   			} else if ( ( inkey.equals("default") && !outkey.equals("default") ) ||
   			   			( !inkey.equals("default") && outkey.equals("default") ) ) {   //  one key is default and other is not
   				errorMsg =  ResourceBundleHelper.getNLS(req.getLocale(),
	   				    MsgResBundle.class.getName(),
	   				    "CNM1260E");
   			} else if ( ( inkey.equals("disabled") && !outkey.equals("disabled") ) ||
   			   		  ( !inkey.equals("disabled") && outkey.equals("disabled") ) ) {  // make sure that if one key is disable, the other must be disbaled
   				errorMsg =  ResourceBundleHelper.getNLS(req.getLocale(),
	   				    MsgResBundle.class.getName(),
	   				    "CNM1260E");
   			}
   			
   			try {
	  	   		 // RCVTIMEOUT must parse as an integer of at least 0; parseInt throws
	  	   		 // NumberFormatException on a missing value too, so that case gives CNM1232E like
	  	   		 // a non-numeric one.
	  	   		 int tempValue = Integer.parseInt(reciveTimeoutStr);
	  	       		if (tempValue < 0 ) {
	  	       			errorMsg =   ResourceBundleHelper.getNLS(req.getLocale(),
	  	       					 	 MsgResBundle.class.getName(),
	  	       					 	 "CNM1272E",
	  	       					 	 Integer.valueOf(0).toString(),
	  	       					 	 "RCVTIMEOUT");
	  	       		}
   	   		 } catch (NumberFormatException e) {
   	   			errorMsg =  ResourceBundleHelper.getNLS(req.getLocale(),
	   			        MsgResBundle.class.getName(),
	   			        "CNM1232E",
	   			        reciveTimeoutStr);
   	   		 }
   	
   			 // Any configuration message makes the logon page return with it instead of contacting
   			 // the back end.
   			 expectRedirectToLogonJsp = (errorMsg != null) ? true : false;
       }
    
      // The username must be non-null, free of flagged content and between MIN_OPID_LENGTH and
      // MAX_OPID_LENGTH characters long; otherwise the form returns with CNM1204E. The username
      // passed back is empty, so no stored failure count changes in this case.
      if (null == username || PageBldUtil.hasMaliciousContent(username) || username.length()<IValidatorConstants.MIN_OPID_LENGTH || username.length()>IValidatorConstants.MAX_OPID_LENGTH ) {
    	if (trcLogger.isLoggable(16L)) {
			  trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  Username length is bad, " + 
			  " present logon page again");
 		}
    	GenResBundle.getNLS(req.getLocale(), "SIGN_ON_USER_NAME");
    	errorMsg =  ResourceBundleHelper.getNLS(req.getLocale(),
        					        MsgResBundle.class.getName(),
        					        "CNM1204E");
    	 presentLogonJsp(req,
    			  res,
    			  this, // this servlet instance
    			  origServletID,
    			  origServletMiscData,
    			  continuationServletPath,
    			  queryString,
    			  znvDomain,
    			  getSecurityServletURL(req),
    			  "",
    			  errorMsg,
    			  "",
    			  suppressUA,
    			  suppressRedirectFlag);
      } else if ( null == password || password.length()<1 || password.length()>100 ) {
    	  // The password must be 1 to 100 characters. This time the username is passed, so
    	  // presentLogonJsp counts a failure: a user with a stored count of 4 who posts an empty
    	  // password reaches 5 and is redirected away from the form.
    	  if (trcLogger.isLoggable(16L)) {
		    trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  Password or password phrase length is bad, " + 
		    " present logon page again");
 		  }
    	  GenResBundle.getNLS(req.getLocale(), "SIGN_ON_PASSWORD");
    	  errorMsg =  ResourceBundleHelper.getNLS(req.getLocale(),
      					        MsgResBundle.class.getName(),
      					        "CNM1204E");
    	  presentLogonJsp(req,
    			   res,
    			   this, // this servlet instance
    			   origServletID,
    			   origServletMiscData,
    			   continuationServletPath,
    			   queryString,
    			   znvDomain,
    			   getSecurityServletURL(req),
    			   "",
    			   errorMsg,
    			   username,
    			   suppressUA,
    			   suppressRedirectFlag);
      } else if (expectRedirectToLogonJsp == true) {
        // The domain configuration is bad, present the logon page with the error
	    presentLogonJsp(req,
   			  res,
   			  this, // this servlet instance
   			  origServletID,
   			  origServletMiscData,
   			  continuationServletPath,
   			  queryString,
   			  znvDomain,
   			  getSecurityServletURL(req),
   			  "",
   			  errorMsg,
   			  username,
   			  suppressUA,
   			  suppressRedirectFlag);		
      } else if (true == haveMandatoryRequestData) {

        // Validate this username and password
        if (true == authenticateUserAtZNV(req, res, username, password, origServletID, origServletMiscData, continuationServletPath, queryString, znvDomain, suppressUA)) {
          // The stored credentials and the authenticated flag are what isAuthenticated finds on
          // later requests. When authentication fails, authenticateUserAtZNV has already written
          // the logon page or an error and nothing more is done here.
          zNVSecurityInfoForThisOneNV.setUsernamePassword(username, password);
          zNVSecurityInfoForThisOneNV.setUsernamePwAuthenticated(true);

          // Now check if user is authorized
          if (true == isAuthorized(req, res, origServletID, origServletMiscData, znvDomain, this)) {
            // Success condition.  User is authenticated and allowed to use the z/NetView!
            // Send a Redirect back to the original URL, which must be a path on this server.
            if (!isServerRelativePath(continuationServletPath)) {
              if (trcLogger.isLoggable(16L)) {
                trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  continuationServletPath '" + continuationServletPath
                    + "' is not a path on this server.  Use the domain's start page.");
              }
              // Only a path that starts with a single slash on this server is followed; anything
              // else, such as a full URL or //host/x, is replaced by the domain's start page,
              // /app/dom1 for context /app and domain DOM1.
              continuationServletPath = req.getContextPath() + "/" + znvDomain.toLowerCase();
            } // end if continuation path is not on this server
            String continuationServletPathWithQueryStr  = res.encodeRedirectURL(continuationServletPath);
            // If the encoded URL has anything ahead of the path, make it relative.
            if (continuationServletPathWithQueryStr.indexOf(continuationServletPath) > 0)
            {
              if (trcLogger.isLoggable(16L)) {
                trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  continuationServletPathWithQryStr '" +
                    continuationServletPathWithQueryStr + "' has stuff ahead of continuationServletPath '"
                    + continuationServletPath + "'");
              }
              continuationServletPathWithQueryStr =  "../../.." + continuationServletPathWithQueryStr.substring(continuationServletPathWithQueryStr.indexOf(continuationServletPath));
             
            } // end if the encoded URL has stuff ahead of the path
            
            // The queryString form field is appended after a question mark exactly as it was
            // posted.
            if ( null != queryString  && queryString.length()> 0) {
              continuationServletPathWithQueryStr += "?" + queryString;
            } // end if query string

            if (trcLogger.isLoggable(16L)) {
              trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  Username '" + username + "' is authorized.  Pass control back to original URL '" + continuationServletPathWithQueryStr + "'");
            }

            try {
            	res.sendRedirect(continuationServletPathWithQueryStr );
            } catch (IOException exc) {

              trcLogger.exception(8L, CLASSNAME, RASdoGet, exc);
              trcLogger.stackTrace(8L, CLASSNAME, RASdoGet);

              if (trcLogger.isLoggable(16L)) {
                trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  url: '" + continuationServletPathWithQueryStr + "'" + "  origServletID: '" + origServletID + "'" + "  origServletMiscData: '" + origServletMiscData + "'" + "  znvDomain: '" + znvDomain + "'");
              }
              // Redirect failures are traced and rethrown so the container reports them.
              throw exc;

            } catch (IllegalStateException exc) {

              trcLogger.exception(8L, CLASSNAME, RASdoGet, exc);
              trcLogger.stackTrace(8L, CLASSNAME, RASdoGet);
              if (trcLogger.isLoggable(16L)) {
                trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  url: '" + continuationServletPathWithQueryStr + "'" + "  origServletID: '" + origServletID + "'" + "  origServletMiscData: '" + origServletMiscData + "'" + "  znvDomain: '" + znvDomain + "'");
              }
              throw exc;

            } // end trying to redirect back to original servlet


          } // end if isAuthorized()
        } // end if user is authenticated

      } // end if we have mandatory request data
    } // end if this is a sign-off request

    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, RASdoGet);

    return;
  } // end of method doGet()

  private static void presentLogonJsp(HttpServletRequest req, HttpServletResponse res,
      HttpServlet requestingServlet,
      String origServletID, String origServletMiscData,
      String continuationServletPath, String queryString,
      String znvDomain, String action,
      String informationMsg, String errorMsg, String username,
      String suppressUA,
      boolean rethrowExceptions) throws ServletException,
      IOException {
    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)");
    
    boolean exceedLimit = false;
    int badCount = 0;
    UserSettings profile = null;

    // The failure count is read only when both username and domain are given; otherwise profile
    // stays null and no count is stored.
    if (username != null && username != "" && znvDomain != null && znvDomain != ""){
       profile = UserSettings.getUserSettings(username, znvDomain);
       synchronized (profile) {
          badCount = profile.getInt(BAD_ATTEMPTS);
       }    
    }
    // A stored value of -1 is taken to mean no failures yet.
    if (badCount == -1 )
       badCount = 0;
    
    // Showing the form with any non-empty information or error message counts as one failed
    // attempt, whatever the cause, and the new count is written back when a profile exists.
    if ((informationMsg != null && informationMsg.length() > 0) || (errorMsg != null && errorMsg.length() > 0)){
       badCount ++; 	
    	if (profile != null ) {
          synchronized (profile) {
             profile.setInt(BAD_ATTEMPTS, badCount);
          }
    	}
        if (trcLogger.isLoggable(16L)) {
        	trcLogger.trace(16L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", ":  Present signon.  A bad logon attempt has occured for user: '" + username + ", this his/her unsuccessful attempt #" + badCount + "'");
        }
     }
    // A count above MAX_ATTEMPTS, for example a stored 4 plus this failure, makes this request
    // redirect away instead of showing the form.
    if (badCount > MAX_ATTEMPTS) {
		exceedLimit = true;
	}
     

    String encodedAction;
    
      // Encode the form action URL
      encodedAction = res.encodeURL(action);
      addHttpOnly(req, res);
      // Dump some debugging info
      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", ":  Present signon.  action: '" + encodedAction + "'");
        trcLogger.trace(16L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", ":             req.getRequestURI(): '" + req.getRequestURI() + "'");
        trcLogger.trace(16L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", ":                   origServletID: '" + origServletID + "'");
        trcLogger.trace(16L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", ":             origServletMiscData: '" + origServletMiscData + "'");
        trcLogger.trace(16L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", ":         continuationServletPath: '" + continuationServletPath + "'");
        trcLogger.trace(16L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", ":                     queryString: '" + queryString + "'");
        trcLogger.trace(16L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", ":                       znvDomain: '" + znvDomain + "'");
        trcLogger.trace(16L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", ":                  informationMsg: '" + informationMsg + "'");
        trcLogger.trace(16L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", ":                        errorMsg: '" + errorMsg + "'");
        trcLogger.trace(16L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", ":                      suppressUA: '" + suppressUA + "'");
        trcLogger.trace(16L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", ":                        username: '" + username + "'");
     }
    // An empty suppressUA is derived from the request URI's slash-separated segments, empty ones
    // skipped: /app/dom1 (2) and /app/dom1/x (3) leave it empty, while /app/dom1/x/ (3 with a
    // trailing slash) and /app/dom1/x/y (4) set it to true. suppressUA must not be null.
    if (suppressUA.length() == 0){
       String fullURI = req.getRequestURI().trim();
       StringTokenizer st = new StringTokenizer(fullURI, "/");
       if (st.countTokens() > 2){
         if (st.countTokens() == 3 ) {
            if (fullURI.endsWith("/")) suppressUA = "true";    
         } else {
            suppressUA = "true";
         }
       }
    }
    // Domain validation runs after counting, so an invalid domain replaces errorMsg with CNM1209E
    // and empties the domain but adds no failure.
    if (! new DomainNameValidator().validate(znvDomain)) {

      if (znvDomain.length() > 5)
                znvDomain = znvDomain.substring(5);
      
      // invalid domain.
      if (trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  The domain in the URL is invalid.");
      }
      errorMsg = ResourceBundleHelper.getNLS(req.getLocale(), 
                                                    MsgResBundle.class.getName(), 
                                                    "CNM1209E", 
                                                    znvDomain);
      znvDomain = "";
    }
    
    // With no domain the form continues to the reset URL, so the next post starts with a sign-off.
    if (znvDomain.equals("")){
       continuationServletPath = getResetURL(req);
    }
    
    // The page reads its fields from this bean, passed as a request attribute under
    // ZNVSecurityLogonBean.ATTRIBUTE_NAME.
    ZNVSecurityLogonBean bean = new ZNVSecurityLogonBean();
    bean.setOrigServletID(PageBldUtil.charsToUnicode(origServletID));
    bean.setOrigServletMiscData(origServletMiscData);
    bean.setContinuationServletPath(PageBldUtil.charsToUnicode(continuationServletPath));
    bean.setQueryString(PageBldUtil.charsToUnicode(queryString));
    bean.setUserNameValue(username);
    bean.setContextRoot(req.getContextPath());
    bean.setSuppressUA(PageBldUtil.charsToUnicode(suppressUA));
    bean.setZnvDomain(PageBldUtil.charsToUnicode(znvDomain));
    bean.setLeadInSentence(GenResBundle.getNLS(req.getLocale(), "SIGN_ON_LEAD_IN_SENTENCE",znvDomain));
    bean.setDetailedSentence(GenResBundle.getNLS(req.getLocale(), "SIGN_ON_SENTENCE"));
    bean.setAction(encodedAction);
    bean.setInformationMsg(informationMsg);
    bean.setErrorMsgNo(null);
    bean.setErrorMsgText(null);
    bean.setErrorMsg(errorMsg);
    req.setAttribute(ZNVSecurityLogonBean.ATTRIBUTE_NAME, bean);

   
    RequestDispatcher requester = req.getRequestDispatcher(LOGON_JSP);
    
    try {
      // Over the limit the browser is redirected to a fixed external page and the bean goes
      // unused; otherwise the form page is forwarded.
      if ( exceedLimit){
    	  res.sendRedirect("http://www.vendor.example");
    	  if (trcLogger.isLoggable(16L)) {
              trcLogger.trace(16L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", ":  Present signon.  A bad logon attempt has occured for user: '" + username + ", for the fifth time, he is kicked out.'");
          }    
      } else if (null != requester) {

        requester.forward(req, res);
      } else {
        // Without a dispatcher the failure is only logged and nothing is written to the response.
        requestingServlet.log(RASpresentLogonJsp + "  req.getRequestDispatcher( " + LOGON_JSP + " ) returned null");
      } // end trying to present the logon page
    } catch (IOException exc) {
      trcLogger.exception(8L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", exc);
      trcLogger.stackTrace(8L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)");
      if (trcLogger.isLoggable(16L)) {
			trcLogger.trace(
				16L,
				CLASSNAME,
				"presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)",
				":  url: '" + LOGON_JSP + "'" + "  origServletID: '" + origServletID + "'" + "  origServletMiscData: '" + origServletMiscData + "'" + "  znvDomain: '" + znvDomain + "'");
		}

		// Forward errors are swallowed unless the caller asked for them to be rethrown.
		if (true == rethrowExceptions) {
        // Rethrow the exception so that the servlet container can format
        // and return an exception message to the browser.
        throw exc;
      }

    } catch (ServletException exc) {
      trcLogger.exception(8L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)", exc);
      trcLogger.stackTrace(8L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)");
      if (trcLogger.isLoggable(16L)) {
			trcLogger.trace(
				16L,
				CLASSNAME,
				"presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)",
				":  url: '" + LOGON_JSP + "'" + "  origServletID: '" + origServletID + "'" + "  origServletMiscData: '" + origServletMiscData + "'" + "  znvDomain: '" + znvDomain + "'");
		}
		if (true == rethrowExceptions) {
        // Rethrow the exception so that the servlet container can format
        // and return an exception message to the browser.
        throw exc;
      }

    } // end try trying to present logon screen

    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "presentLogonJsp(HttpServletRequest, HttpServletResponse, HttpServlet, String, String, String, String, String, String, String, String, String, String, boolean)");

    return;
  } // end of method presentLogonJsp()

  /**
   * @param req
   * @param res
   * @param zNVSecurityInfoForThisOneNV
   * @param origServletID
   * @param strUpperCaseDomain
   * @param servlet
   * @param rethrowExceptions
   * @throws ServletException
   * @throws IOException
   */
  private static void presentSignoffJsp(HttpServletRequest req, HttpServletResponse res,
      ZNVSecurityInfoForOneNV zNVSecurityInfoForThisOneNV,
      String origServletID,
      String strUpperCaseDomain, HttpServlet servlet,
      boolean rethrowExceptions) throws ServletException,
      IOException {

    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "presentSignoffJsp(HttpServletRequest, HttpServletResponse, ZNVSecurityInfoForOneNV, String, String, HttpServlet, boolean)");
    // Rewrites the session cookie before the page is forwarded.
    addHttpOnly(req, res);

    String username = "";
    if (null != zNVSecurityInfoForThisOneNV) {
      // The username stored for this domain is placed in the form; with no entry it stays empty.
      username = zNVSecurityInfoForThisOneNV.getUsername();
    } // end if username exists
    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "presentSignoffJsp(HttpServletRequest, HttpServletResponse, ZNVSecurityInfoForOneNV, String, String, HttpServlet, boolean)", ":  Signoff userName '" + username + "' from znvDomain '" + strUpperCaseDomain + "'");
    }
    
    ZNVSecurityLogonBean bean = new ZNVSecurityLogonBean();
    if (null == origServletID || origServletID.length() == 0) {
      // A missing ID becomes ZNV_PASSTHRU, one of the IDs isAuthorized accepts, so a logon posted
      // from this page passes that check.
      origServletID = "ZNV_PASSTHRU";
    } // end if origServletID is null
    String errorMsg = null;
    // An invalid domain yields CNM1209E and an empty domain, which selects the reset URL below.
    if (! new DomainNameValidator().validate(strUpperCaseDomain)) {

      if (strUpperCaseDomain.length() > 5)
    	  strUpperCaseDomain = strUpperCaseDomain.substring(5);
      
      // invalid domain.
      if (trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L, CLASSNAME, RASdoGet, ":  The domain in the URL is invalid.");
      }
      errorMsg = ResourceBundleHelper.getNLS(req.getLocale(), 
                                                    MsgResBundle.class.getName(), 
                                                    "CNM1209E", 
                                                    strUpperCaseDomain);
      strUpperCaseDomain = "";
    }

    // The continuation is the domain's start page plus any path info: context /app, domain DOM1
    // and path info /x give /app/dom1/x.
    String continuationServletPathWithQueryStr = req.getContextPath() + "/" + strUpperCaseDomain.toLowerCase();
    if (strUpperCaseDomain.equals("")){
    	continuationServletPathWithQueryStr = getResetURL(req);
    }else {
    	if (null != req.getPathInfo()){
    	   continuationServletPathWithQueryStr = continuationServletPathWithQueryStr.concat(req.getPathInfo());
    	}
    }
    
    bean.setOrigServletID(PageBldUtil.charsToUnicode(origServletID));
    bean.setContinuationServletPath(PageBldUtil.charsToUnicode(continuationServletPathWithQueryStr));
    bean.setUserNameValue(username);
    bean.setContextRoot(req.getContextPath());
    bean.setZnvDomain(PageBldUtil.charsToUnicode(strUpperCaseDomain));
    bean.setLeadInSentence(GenResBundle.getNLS(req.getLocale(), "SIGN_ON_LEAD_IN_SENTENCE",strUpperCaseDomain));
    bean.setDetailedSentence(GenResBundle.getNLS(req.getLocale(), "SIGN_BACK_ON_SENTENCE"));
    bean.setAction(getSecurityServletURL(req));
    bean.setErrorMsgNo(null);
    bean.setErrorMsgText(null);
    bean.setErrorMsg(errorMsg);

    String cmds;
    String origserv;
    
      // When the request carries DSICMDS or CMDCONS, its query string is kept for the form minus
      // the leading sign-off part: for seccmd=signoff&domain=DOM1&DSICMDS=LIST the prefix
      // seccmd=signoff&domain=DOM1 and its ampersand are dropped, leaving DSICMDS=LIST. With both
      // present, the CMDCONS branch runs second and sets the same value.
      cmds = req.getParameter("DSICMDS");
    
    if (cmds != null && !cmds.equals("")) {
			
			String querystring = "";
			querystring = req.getQueryString();
			String loginPage = getSignoffURL(req, strUpperCaseDomain);
			String loginPageQueryStr = loginPage.substring(loginPage.indexOf("?") + 1);
			if (querystring.startsWith(loginPageQueryStr + "&")) 
				querystring = querystring.substring(loginPageQueryStr.length()+1);				
			bean.setQueryString(PageBldUtil.charsToUnicode(querystring));
			if (trcLogger.isLoggable(16L)) {
				trcLogger.trace(16L, CLASSNAME,
                        "presentSignoffJsp(HttpServletRequest, HttpServletResponse, ZNVSecurityInfoForOneNV, String, String, HttpServlet, boolean)",
                        ": The web app is being launchded with the following command ==> " + cmds);	
			}			
		}
      
      origserv = req.getParameter("CMDCONS");
      if (origserv != null && !origserv.equals("")) {
			
			String querystring = "";
			querystring = req.getQueryString();
			String loginPage = getSignoffURL(req, strUpperCaseDomain);
			String loginPageQueryStr = loginPage.substring(loginPage.indexOf("?") + 1);
			if (querystring.startsWith(loginPageQueryStr + "&")) 
				querystring = querystring.substring(loginPageQueryStr.length()+1);				
			bean.setQueryString(PageBldUtil.charsToUnicode(querystring));
			if (trcLogger.isLoggable(16L)) {
				trcLogger.trace(16L, CLASSNAME,
                        "presentSignoffJsp(HttpServletRequest, HttpServletResponse, ZNVSecurityInfoForOneNV, String, String, HttpServlet, boolean)",
                        ": The web app is being launchded with the following web task HMID and parms ==> " + origserv);	
			}			
		}

   
    // The dispatcher comes from the servlet context here, for the same absolute page path.
    RequestDispatcher requester = servlet.getServletContext().getRequestDispatcher(LOGON_JSP);
    
    req.setAttribute(ZNVSecurityLogonBean.ATTRIBUTE_NAME, bean);

    
    try {
      
      if (null != requester) {

        requester.forward(req, res);
      } else {
        servlet.log(RASpresentSignoffJsp + "  req.getRequestDispatcher( " + LOGON_JSP + " ) returned null");
      } // end trying to present the logon page
    } catch (IOException exc) {
      trcLogger.exception(8L, CLASSNAME, "presentSignoffJsp(HttpServletRequest, HttpServletResponse, ZNVSecurityInfoForOneNV, String, String, HttpServlet, boolean)", exc);
      trcLogger.stackTrace(8L, CLASSNAME, "presentSignoffJsp(HttpServletRequest, HttpServletResponse, ZNVSecurityInfoForOneNV, String, String, HttpServlet, boolean)");

      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "presentSignoffJsp(HttpServletRequest, HttpServletResponse, ZNVSecurityInfoForOneNV, String, String, HttpServlet, boolean)", ":  url: '" + LOGON_JSP + "'" + "  origServletID: '" + origServletID + "'" + "  znvDomain: '" + strUpperCaseDomain + "'");
      } // end if trace mode
      // Forward errors are rethrown whatever rethrowExceptions says, and the credential clearing
      // below is then skipped.
      throw exc;
    } catch (ServletException exc) {
      trcLogger.exception(8L, CLASSNAME, "presentSignoffJsp(HttpServletRequest, HttpServletResponse, ZNVSecurityInfoForOneNV, String, String, HttpServlet, boolean)", exc);
      trcLogger.stackTrace(8L, CLASSNAME, "presentSignoffJsp(HttpServletRequest, HttpServletResponse, ZNVSecurityInfoForOneNV, String, String, HttpServlet, boolean)");

      if (trcLogger.isLoggable(16L)) {
        trcLogger.trace(16L, CLASSNAME, "presentSignoffJsp(HttpServletRequest, HttpServletResponse, ZNVSecurityInfoForOneNV, String, String, HttpServlet, boolean)", ":  url: '" + LOGON_JSP + "'" + "  origServletID: '" + origServletID + "'" + "  znvDomain: '" + strUpperCaseDomain + "'");
      } // end if trace mode
      throw exc;
    } // end try trying to present logon screen

    // Important!
    if (null != zNVSecurityInfoForThisOneNV) {
      // Reached only after a forward that returned normally; this domain's credentials are dropped
      // except the address-allowed flag.
      zNVSecurityInfoForThisOneNV.removeAllCredentialsExceptIPAddrAllowedToConnect();
    } // Delete any username / password authorization data
    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "presentSignoffJsp(HttpServletRequest, HttpServletResponse, ZNVSecurityInfoForOneNV, String, String, HttpServlet, boolean)");

    return;
  } // end of method presentSignoffJsp()

  private boolean authenticateUserAtZNV(HttpServletRequest req, HttpServletResponse res,
      String username, String password,
      String origServletID, String origServletMiscData,
      String continuationServletPath, String queryString,
      String znvDomain, String suppressUA) throws ServletException {
    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "authenticateUserAtZNV(HttpServletRequest, HttpServletResponse, String, String, String, String, String, String, String, String)");

    boolean bIsAuthenticated = false;
    FLB_NvServ zNVServlet = null;
    
    if (trcLogger.isLoggable(16L)) {
      // Only the password length is traced.
      trcLogger.trace(16L, CLASSNAME, "authenticateUserAtZNV(HttpServletRequest, HttpServletResponse, String, String, String, String, String, String, String, String)", ":  Validate at z/NV username '" + username + "' and password length '" + password.length() + "'");
    }

    zNVServlet = getZNVservlet(req, res, znvDomain, origServletID, this);
    if (null != zNVServlet) {
      StringBuffer bufErrMsg = new StringBuffer("");

      // The remote address is sent along with the username and password.
      NetviewBufferedReader nvBufRdr = zNVServlet.secCheckUseridPassword(bufErrMsg,
          username, password,
          req.getRemoteAddr());

      if (bufErrMsg.length() == 0) {
        if (null != nvBufRdr) {
          int iLineCount = 0;
          String line = "";
          String securityKey = "";

          // Got a buffered reader for the response from z/NetView
          try {
            while (null != (line = nvBufRdr.readLine())) {
              iLineCount++;
              if (trcLogger.isLoggable(16L)) {
                trcLogger.trace(16L, CLASSNAME, "authenticateUserAtZNV(HttpServletRequest, HttpServletResponse, String, String, String, String, String, String, String, String)", ":  cmd resp " + iLineCount + ":  '" + line + "'");
              }

              // Only the first line is parsed; later lines are only traced.
              if (1 == iLineCount) {
                if (line.length() >= 4) {
                  securityKey = line.substring(0, 4);
                  if (securityKey.equals("0000")) {
                    // Success, username and password is authenticated
                    bIsAuthenticated = true;
                  } else {
                    // A first line not starting 0000 is a failure. Its first four characters are
                    // parsed as a number: if that works and the line has six or more characters,
                    // respText is the text from the sixth on and errorMsg stays empty unless it
                    // starts DSI0 or DSI4, which gives CNM1204E; a shorter line gives CNM1204E; a
                    // non-number gives CNM1260E. So 0008 XYZ shows the form with no message and
                    // adds no failure.
                    String errorMsg = "";
                    boolean bBadResponseReturned = false;
                    String respText; // response text following the return code
                    Integer retCode;
                    try {
                      retCode = Integer.valueOf(securityKey);
                      if (trcLogger.isLoggable(16L)) {
                        trcLogger.trace(16L, CLASSNAME, "authenticateUserAtZNV(HttpServletRequest, HttpServletResponse, String, String, String, String, String, String, String, String)", ": The line represents a return code, RC = " + retCode);
                      }
                      if (line.length() >= 6) {
                        bBadResponseReturned = false;
                        respText = line.substring(5);
                      } else {
                        bBadResponseReturned = true;
                        respText = line; // The whole string
                      } // if enough message text returned
                    } catch (NumberFormatException exc) {
                      trcLogger.exception(8L, CLASSNAME, "authenticateUserAtZNV(HttpServletRequest, HttpServletResponse, String, String, String, String, String, String, String, String)", exc);
                      trcLogger.stackTrace(8L, CLASSNAME, "authenticateUserAtZNV(HttpServletRequest, HttpServletResponse, String, String, String, String, String, String, String, String)");
                      bBadResponseReturned = true;
                      respText = line; // The whole string
                      errorMsg =
                          ResourceBundleHelper.getNLS(
                              req.getLocale(),
                              MsgResBundle.class.getName(),
                              "CNM1260E");
                     
                    }
                    if (bBadResponseReturned) {
                      if (errorMsg == null || errorMsg == "") {
                        errorMsg =
                            ResourceBundleHelper.getNLS(
                                req.getLocale(),
                                MsgResBundle.class.getName(),
                                "CNM1204E");
                      } // invalid username / password
                    } // if errMsg needs something

                    if (respText.startsWith("DSI0") || respText.startsWith("DSI4") ) {    
		    			errorMsg =  ResourceBundleHelper.getNLS(req.getLocale(),
		    				        MsgResBundle.class.getName(),
		    				        "CNM1204E");
                    } // special case of invalid username / password
                    
                    // Failure, username and password is invalid
                    if (trcLogger.isLoggable(16L)) {
                      trcLogger.trace(16L, CLASSNAME, "authenticateUserAtZNV(HttpServletRequest, HttpServletResponse, String, String, String, String, String, String, String, String)", ":  Username or password is invalid, present the logon page again." + "  Resp from zNV: '" + line + "'");
                    } // end if we failed because of an invalid username / password

                    // Called with rethrow on, so a ServletException from the forward leaves this
                    // method, while an IOException is caught below and answered with a 404.
                    presentLogonJsp(req, res, // Request and Response objects
                        this, // Requesting servlet (for logging)
                        origServletID, origServletMiscData, continuationServletPath, queryString, znvDomain,
                        getSecurityServletURL(req), "", errorMsg, username,
                        suppressUA, true);
                  }
                } else {

                  // A first line shorter than four characters shows the form with CNM1260E.
                  String errorMsg =
                      ResourceBundleHelper.getNLS(
                          req.getLocale(),
                          MsgResBundle.class.getName(),
                          "CNM1260E");
                  presentLogonJsp(req, res, // Request and Response objects
                      this, // Requesting servlet (for logging)
                      origServletID, origServletMiscData, continuationServletPath, queryString, znvDomain, getSecurityServletURL(req), "", errorMsg, username, suppressUA, true);

                } // end if line is long enough
              } // end if 1st line of response
            } // end while we've got another line to read

          } catch (IOException exc) {
            trcLogger.exception(8L, CLASSNAME, "authenticateUserAtZNV(HttpServletRequest, HttpServletResponse, String, String, String, String, String, String, String, String)", exc);
            trcLogger.stackTrace(8L, CLASSNAME, "authenticateUserAtZNV(HttpServletRequest, HttpServletResponse, String, String, String, String, String, String, String, String)");

            sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND, origServletID, this, RASauthenticateUserAtZNV + "  Exception on BufferReader.readLin()." + "  origServletID: " + origServletID + "  znvDomain: " + znvDomain + "  exc: " + exc);
          } // end try getting response from BufferedReader
        } else {
          // Big problem!
          sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND, origServletID, this, RASauthenticateUserAtZNV + "  Buffered reader is null." + "  origServletID: " + origServletID + "  znvDomain: " + znvDomain);
        } // end if bufReader is null

      } else {
        // bad
        if (trcLogger.isLoggable(16L)) {
          trcLogger.trace(16L, CLASSNAME, "authenticateUserAtZNV(HttpServletRequest, HttpServletResponse, String, String, String, String, String, String, String, String)", ":  Failure while trying to authenticate this user," + " while calling FLB_NvServ.secCheckUseridPassword()");
        } // end if trace message
        // A failed call reports its error text as a 404.
        sendErrorToBrowserAndLog(req, res, HttpServletResponse.SC_NOT_FOUND, origServletID, this, bufErrMsg.toString());
      } // end if bufErrMsg.length() == 0
    } // end if zNVServlet != null

    if (trcLogger.isLoggable(16L)) {
      trcLogger.trace(16L, CLASSNAME, "authenticateUserAtZNV(HttpServletRequest, HttpServletResponse, String, String, String, String, String, String, String, String)", ":  Done.  Final return code:  " + bIsAuthenticated);
    }
    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "authenticateUserAtZNV(HttpServletRequest, HttpServletResponse, String, String, String, String, String, String, String, String)");

    return bIsAuthenticated;

  } // end of method authenticateUserAtZNV()

  /**
   * Tells whether the given path is an absolute path on this server, without scheme or host.
   */
  private static boolean isServerRelativePath(String path) {
    if (null == path || !path.startsWith("/") || path.startsWith("//") || path.startsWith("/\\")) {
      return false;
    }
    for (int i = 0; i < path.length(); i++) {
      char c = path.charAt(i);
      // Any control character, below 0x20 or DEL, rejects the path, so no line break reaches the
      // redirect URL.
      if (c < 0x20 || c == 0x7f) {
        return false;
      }
    }
    return true;
  } // end of method isServerRelativePath()

  public static void dumpHttpHeaders(HttpServletRequest req) {
    if (trcLogger.isLoggable(4L))
      trcLogger.entry(4L, CLASSNAME, "dumpHttpHeaders(HttpServletRequest)");

    // Dump the HTTP headers.
    Enumeration enumer = null;
    String key = null;
    String value = null;
    if (trcLogger.isLoggable(16L)) {
      // Headers are read only when detailed tracing is on.
      enumer = req.getHeaderNames();
      if (true == enumer.hasMoreElements()) {
        trcLogger.trace(16L, CLASSNAME, "dumpHttpHeaders(HttpServletRequest)", ":  HTTP headers:");
        while (true == enumer.hasMoreElements()) {
          key = (String) enumer.nextElement();
          value = req.getHeader(key);
          // Same masking as in isSecureToZNV: a value is hidden only when both &password= and
          // &performanceData= appear in it; otherwise the header is traced as received.
          if(value!=null&&value.indexOf("&password=")!=-1&&value.indexOf("&performanceData=")!=-1)
          	trcLogger.trace(16L, CLASSNAME, "dumpHttpHeaders(HttpServletRequest)", ":    "
                      + key + " '" + value.substring(0, value.indexOf("&password=") + 10 ) + "********" + value.substring(value.indexOf("&performanceData=")) + "'");
          else	
          trcLogger.trace(16L, CLASSNAME, "dumpHttpHeaders(HttpServletRequest)", ":    "
              + key + " '" + req.getHeader(key) + "'");
        } // end while we have more HTTP headers to read
      } else {
        trcLogger.trace(16L, CLASSNAME, "dumpHttpHeaders(HttpServletRequest)", ":  No HTTP headers." + "  This is kinda wierd.");
      } // end if enumerator has more elements
    } // end if we're tracing in DEBUG mode

    if (trcLogger.isLoggable(4L))
      trcLogger.exit(4L, CLASSNAME, "dumpHttpHeaders(HttpServletRequest)");

    return;
  } // end of method dumpHttpHeaders()

	/**
	 * If a session cookie is being set, rewrite it so that it always carries
	 * "; HttpOnly", plus "; secure" on a secure connection.
	 */
  private static void addHttpOnly( HttpServletRequest req, HttpServletResponse res ) {
    
    // Acts only when a Set-Cookie header is already present on the response; otherwise nothing
    // changes.
    if (res.containsHeader("SET-COOKIE")) {
    	// getSession() creates a session if none exists, so the rebuilt cookie names a session the
    	// container knows.
    	String sessionID  = req.getSession().getId();
    	String contextPath = req.getContextPath();
    	String secure =  "";
    	if (req.isSecure()){
    		secure = "; secure";
    	}
    	// setHeader replaces every Set-Cookie value set so far with one JSESSIONID cookie built
    	// from the current session: for session ABC and context /app over HTTPS the header becomes
    	// JSESSIONID=ABC; path=/app; HttpOnly; secure. The value passes through
    	// PageBldUtil.removeCRLF first.
    	res.setHeader("SET-COOKIE",
    			PageBldUtil.removeCRLF("JSESSIONID="
				+ sessionID
				+ "; path="
				+ contextPath
				+ "; HttpOnly"
				+ secure));
    		
    		
    }
   }

	
} // end of class ZNVSecurity
