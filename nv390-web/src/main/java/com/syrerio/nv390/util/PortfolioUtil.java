package com.syrerio.nv390.util;

import com.ibm.psw.cct.config.CctConfigImpl;
import com.ibm.psw.cct.config.CctNavigationBaseImpl;
import com.ibm.psw.cct.config.CctNavigationImpl;
import com.ibm.psw.cct.config.CctNavigationNodeImpl;
import com.ibm.psw.cct.config.CctTaskInfoImpl;
import com.ibm.psw.cct.config.CctWindowFeature;
import com.ibm.psw.cct.config.CctWindowInfo;
import com.ibm.psw.cct.config.ICctConfig;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.netview.ras.ZNVVerRelMod;
import com.syrerio.nv390.nls.GenResBundle;
import com.syrerio.nv390.webacc.portfoliomisc.IPortfoliomiscConstants;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;
import com.syrerio.nv390.webacc.servlets.UserContext;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * PortfolioUtil.java
 *
 * Implement the portfolio tasks for display in the navigation area
 */
public class PortfolioUtil implements ISessionConstants,
                                      IUserConstants,
                                      IPortfoliomiscConstants,
                                      RASITraceEvent {

   public static final String COPYRIGHT =
         "IBM Confidential - OCO Source Materials\n" +
         "5697-ENV (C) Copyright IBM Corp. 2002, 2005\n" +
         "The source code for this program is not published or otherwise\n" +
         "divested of its trade secrets, irrespective of what has been\n" +
         "deposited with the U.S. Copyright Office.";

   // Class constants
   public static final String CLASSNAME =
      com.syrerio.nv390.util.PortfolioUtil.class.getName();
   public static final RASTraceLogger trcLogger =
      RasUtil.getLogger("NVWUtil");

   // Local constants
   private static final String RASgetAllPortfolioInfo =
      "getAllPortfolioInfo(HttpServletRequest)";
   private static final String RAScreateConsoleConfig =
      "createConsoleConfig(HttpServletRequest)";

   // Prevent instantiation
   private PortfolioUtil() {}

   /////////////////////////////////////////////////////////////////////////////
   // Get the portfolio information from the server
   ////////////////////////////////////////////////////////////////////////////
   private static Vector getAllPortfolioInfo(HttpServletRequest request) {
      if(trcLogger.isLoggable(4L)){
         trcLogger.entry(4L, CLASSNAME, RASgetAllPortfolioInfo);
      }

      // Set up local variables
      HttpSession session = request.getSession();
      // The session must already hold the UserContext under this key, because it is dereferenced
      // without a check.
      UserContext userContext = (UserContext) session.getAttribute("SESSVAR_USERCONTEXT");
      String userid = userContext.getUsername();
      // Stays null when the host answered with messages. createConsoleConfig treats null as the
      // error case and builds an error task instead of the portfolio.
      Vector portfolioVector = null;
      Vector messagesFromVector = new Vector();
      Vector rowVector = new Vector();
      Vector otherVector = new Vector();

      // Get the  data
      TableParserData tpd =
         TableParser.getParseData(request,
                                  "FKXEGTPF",
                                  "portentries",
                                  "entry",
                                  PORTFOLIO_COLTAGS,
                                  PORTFOLIO_OTHERTAGS,
                                  3);

      // Strip out datas
      rowVector = tpd.getTableRows();
      otherVector = tpd.getOtherData();
      messagesFromVector = tpd.getMessages();

      // If response to an error, don't divulge any of the portfolio information
      if (messagesFromVector == null || messagesFromVector.size() == 0)
      {
         // Process each host line
         portfolioVector = new Vector();
         if(rowVector.size() > 0)
         {
            for(int i = 0; i < rowVector.size(); i++)
            {
               // Each row must be a String[]; any other element type fails the cast.
               PortfolioTaskInfo aPortfolioTaskInfo =
                  new PortfolioTaskInfo((String[])rowVector.elementAt(i));
               if(trcLogger.isLoggable(16L)){
                    trcLogger.trace(16L, CLASSNAME,
                                    RASgetAllPortfolioInfo, ": Add this item to the portfolio - \n" +
                                     aPortfolioTaskInfo.toOutputString(request.getLocale()));
               }
               portfolioVector.addElement(aPortfolioTaskInfo);
            }
         }

         // If there were no portfolio entries found flag it
         if (portfolioVector.size() == 0 && trcLogger.isLoggable(16L))
            trcLogger.trace(16L, CLASSNAME,
                            RASgetAllPortfolioInfo, ": No Portfolio Entries found.");

         // Reset some of the preferences in the session variables
         session.setAttribute("SESSVAR_CEI_SERVER", null);
         // These session values are reset on every load without messages, so settings from an
         // earlier load do not carry over. After an error response they keep their previous
         // values.
         session.setAttribute("SESSVAR_PREF_OVERRIDE", "NO");
         session.setAttribute("SESSVAR_TAMS_ENDPOINT", null);
         session.setAttribute("SESSVAR_TAMS_REMOTE_AGENT", null);

         // Retrieve the the Extended Data
         if (otherVector.size() == 0)
         {
            // No Extended Data
            if(trcLogger.isLoggable(16L))
            {
                trcLogger.trace(16L,
                                CLASSNAME, RASgetAllPortfolioInfo,
                                ": No other data found in CNMSTWBM, use default values.");
            }
            // A null runbook URL means createConsoleConfig records no runbook task.
            session.setAttribute("SESSVAR_RUNBOOK_URL", null);
            session.setAttribute("SESSVAR_NV_GMT_OFFSET", DEFAULT_GMT_OFFSET);
            // Without extended data nobody is a reserve user, so reserved tasks are hidden from
            // everyone.
            userContext.setReserveUser(false);
         }
         else
         {
            // Extended data exists; the 1st and 2nd values are not used
            String ceiServer =  (String) otherVector.elementAt(OTHERTAG_INDEX0);
            // The extended values are read by position, 0 through 6. The host data must supply at
            // least seven of them or elementAt throws ArrayIndexOutOfBoundsException.
            String prefOverride = (String) otherVector.elementAt(OTHERTAG_INDEX1);

            // Check the 3rd value: launch procedures URL
            String argURL =  (String) otherVector.elementAt(OTHERTAG_INDEX2);
            if (argURL==null || argURL.equals(""))
            {
               if(trcLogger.isLoggable(16L))
               {
                    trcLogger.trace(16L,
                                    CLASSNAME, RASgetAllPortfolioInfo,
                                    ": A URL for external procedures has not been specified.");
               }
               session.setAttribute("SESSVAR_RUNBOOK_URL", null);
            }
            else
            {
               session.setAttribute("SESSVAR_RUNBOOK_URL", argURL);
            }

            // Check the 4th value:  host GMT offset
            String argZOffset = (String) otherVector.elementAt(OTHERTAG_INDEX3);
            if (argZOffset == null || argZOffset.equals(""))
            {
               // No host offset, use the default offset
               if(trcLogger.isLoggable(16L))
               {
                    trcLogger.trace(16L,
                                    CLASSNAME, RASgetAllPortfolioInfo,
                                    ": No host GMT offset has been specified, use default.");
               }
               session.setAttribute("SESSVAR_NV_GMT_OFFSET", DEFAULT_GMT_OFFSET);
            }
            else
            {
               // A value such as "-5" or "5.5" is stored as a Double (-5.0, 5.5). Any text Double
               // cannot parse falls back to DEFAULT_GMT_OFFSET.
               try
               {
                  // A valid offset string, convert and set
                  session.setAttribute("SESSVAR_NV_GMT_OFFSET", (new Double(argZOffset)));
               }
               catch (NumberFormatException nfe)
               {
                  // The offset is invalid so use the default offset
                  session.setAttribute("SESSVAR_NV_GMT_OFFSET", DEFAULT_GMT_OFFSET);
               }
            }

            // The 5th and 6th values are not used
            String tamsEndpoint = (String) otherVector.elementAt(OTHERTAG_INDEX4);
            String tamsRemoteAgent = (String) otherVector.elementAt(OTHERTAG_INDEX5);

            // Check the 7th - List of users with reserve access
            String argList = (String) otherVector.elementAt(OTHERTAG_INDEX6);
            // A missing or empty list likewise makes the current user a non-reserve user.
            if (argList == null || argList.equals(""))
            {
               if(trcLogger.isLoggable(16L))
               {
                    trcLogger.trace(16L,
                                    CLASSNAME, RASgetAllPortfolioInfo,
                                    ": A list or users with reserve authority has not been specified, default to false.");
               }
               // No list, set to false
               userContext.setReserveUser(false);
            }
            else
            {
               // Check if for the current user
               String tmpStr = argList.toUpperCase().trim();
               // Spaces and semicolons both act as separators. For example, "ann; bob,carl"
               // becomes "ANN; BOB,CARL", then "ANN,,BOB,CARL", then ["ANN", "", "BOB", "CARL"].
               // Empty entries from doubled separators never equal a non-empty user ID.
               String usersFromStr[] = tmpStr.replace(" ".toCharArray()[0],",".toCharArray()[0]).replace(";".toCharArray()[0],",".toCharArray()[0]).split(",");
               // The list and the user ID are both upper-cased, so matching ignores case but is
               // otherwise exact: "BOB2" does not match "BOB".
               Vector usersFromVec = new Vector();
               for (int i = 0; i< usersFromStr.length; i++)
               {
                  usersFromVec.addElement(usersFromStr[i]);
               }
               // If this user is one of the reserve users
               if(usersFromVec.contains(userid.toUpperCase()))
               {
                  // Found the user
                  userContext.setReserveUser(true);
               }
               else
               {
                  // User not in the list, set to false
                  userContext.setReserveUser(false);
               }
            }

            // These traces run only when extended data was present.
            if(trcLogger.isLoggable(16L))
            {
               trcLogger.trace(16L,
                               CLASSNAME, RASgetAllPortfolioInfo,
                               ": The launch procedures URL value from the host = " + argURL);
               trcLogger.trace(16L,
                               CLASSNAME, RASgetAllPortfolioInfo,
                               ": The z/NV host GMT offset value from the host = " + argZOffset);
               trcLogger.trace(16L,
                               CLASSNAME, RASgetAllPortfolioInfo,
                               ": The list of reserve users value from the host = " + argList);
               trcLogger.trace(16L,
                               CLASSNAME, RASgetAllPortfolioInfo,
                               ": The launch procedures URL was set to = " + session.getAttribute("SESSVAR_RUNBOOK_URL"));
               trcLogger.trace(16L,
                               CLASSNAME, RASgetAllPortfolioInfo,
                               ": The z/NV host GMT offset was set to = " + session.getAttribute("SESSVAR_NV_GMT_OFFSET"));
               trcLogger.trace(16L,
                               CLASSNAME, RASgetAllPortfolioInfo,
                               ": The flag as to whether this user has access to reserved tasks value set to = " + userContext.isReserveUser());
            }
         }
      }

      if(trcLogger.isLoggable(4L)){
         trcLogger.exit(4L, CLASSNAME, RASgetAllPortfolioInfo);
      }
     // Returns null after an error response, and an empty Vector when the host sent no rows.
     return portfolioVector;
   } // End of getAllPortfolioInfo method

   ////////////////////////////////////////////////////////////////////////////////////
   // Use the portfolio task info to construct a ConsoleConfig navigation task array
   // and return the created config
   ////////////////////////////////////////////////////////////////////////////////////
   public static ICctConfig
                           createConsoleConfig(HttpServletRequest request){
      if(trcLogger.isLoggable(4L)){
         trcLogger.entry(4L, CLASSNAME, RAScreateConsoleConfig);
      }

      // Local variable
      HttpSession session = request.getSession();
      String cmdUrl, headerText;
      PortfolioTaskInfo aPortfolioTaskInfo;
      CctConfigImpl consoleConfig = new CctConfigImpl();
      CctNavigationImpl navigation = new CctNavigationImpl();
      CctNavigationBaseImpl baseNavRoot = null;
      CctNavigationNodeImpl headerNode, taskNode;
      Vector headerVector = new Vector();
      Hashtable headerHashtable = new Hashtable();
      boolean initFlag = false;

      UserContext userContext = (UserContext) session.getAttribute("SESSVAR_USERCONTEXT");
      // The reset runs before the loop, which then calls setAuthorization for every entry that
      // reaches the task-building branch. Keep this order.
      userContext.getHandlers().resetAuthorization();

      // Basic console configurations
      consoleConfig.setID("zNetView_Console");
      consoleConfig.setVersion(ZNVVerRelMod.getVRMS());
      baseNavRoot = new CctNavigationBaseImpl();
      navigation.setNavigationRoot(baseNavRoot);

      // The urls for servlets and jsps
      String urlServletAdd =
         request.getContextPath() + request.getServletPath() + "/";
      // With the same context path this is "/nv/", the base for appletlaunch entries.
      String urlAppServerAdd =
         request.getContextPath() + "/";

      // Set the banner URL
      consoleConfig.setBannerURL(
         request.getContextPath() + "/banner.jsp");

      // Null means the host returned messages. The portfolio loop is then skipped and an error
      // task replaces the welcome task.
      Vector portfolioVector = getAllPortfolioInfo(request);
      if (portfolioVector != null)
      {
         // Process each task
         for(int i = 0; i < portfolioVector.size(); i++)
         {
            aPortfolioTaskInfo =
               ((PortfolioTaskInfo)portfolioVector.
                         elementAt(i));

            if(trcLogger.isLoggable(16L)){
            trcLogger.trace(16L, CLASSNAME,
                            RAScreateConsoleConfig, ": Node #" + i + " looks like ==> " +
                            aPortfolioTaskInfo.toOutputString(null));
            }

            // This will be the header node
            headerNode = new CctNavigationNodeImpl();
            headerText = aPortfolioTaskInfo.getHdrTxt();

            // There is only one header node for each header region or name
            // Check if a header node has been created for this task
            if(!(headerVector.contains(headerText)))
            {
               headerVector.addElement(headerText);

               CctTaskInfoImpl aTaskInfo = new CctTaskInfoImpl();

               aTaskInfo.setBundleName(
                  GenResBundle.CLASSNAME);
               aTaskInfo.setTextKey(headerText);
               aTaskInfo.setID(headerText);
               aTaskInfo.addAuthorizedRoleName(new String());

               consoleConfig.addTask(aTaskInfo);
               headerNode = new CctNavigationNodeImpl(aTaskInfo);

               // Add the new node to the navigation root for the portfolio
               navigation.getNavigationRoot().addChildNode(headerNode);

               // Added new nodes keyed on the header text
               headerHashtable.put(headerText, headerNode);
            }
            else
            {
               // There is already a header node, so add the new node to that header
               headerNode =
                  (CctNavigationNodeImpl)headerHashtable.get(headerText);

            }

            // Create a new task for each URL
            CctTaskInfoImpl aTaskInfo = new CctTaskInfoImpl();
            boolean isHost = false;

            // The prefix checks are case-sensitive and run in this order, and "http" also covers
            // "https". A "?" command such as "?cmd=list" becomes "/nv/serv/?cmd=list" with the
            // example servlet base below.
            if (aPortfolioTaskInfo.getCmdUrl().startsWith("appletlaunch"))
            {
               // Path already in cmdUrl
               cmdUrl = urlAppServerAdd + aPortfolioTaskInfo.getCmdUrl();
            }
            else
            if (aPortfolioTaskInfo.getCmdUrl().startsWith("http") ||
               aPortfolioTaskInfo.getCmdUrl().startsWith("mailto") ||
               aPortfolioTaskInfo.getCmdUrl().startsWith("ftp"))
            {
               // Http address
               cmdUrl = aPortfolioTaskInfo.getCmdUrl();
            }
            else
            if(aPortfolioTaskInfo.getCmdUrl().startsWith("?") ||
               aPortfolioTaskInfo.getCmdUrl().startsWith("/?"))
            {
               // command for host
               cmdUrl = urlServletAdd + aPortfolioTaskInfo.getCmdUrl();
            }
            else
            {
               // Any other url is not added to the portfolio
               cmdUrl = urlServletAdd + aPortfolioTaskInfo.getCmdUrl();
               // isHost marks entries left out of the portfolio. Their URL is built but never
               // used.
               isHost = true;
            }
            // Only entries with a recognized prefix reach here. They get an authorization, help
            // URLs and a task.
            if (!isHost) {

               // Piece together the command
               userContext.getHandlers().setAuthorization(aPortfolioTaskInfo.getCmdUrl());
               aTaskInfo.setTaskURL(cmdUrl);
               aTaskInfo.setTaskHelpURL(cmdUrl + "?toggleHelp=true");
               aTaskInfo.setFieldLevelHelpURL(cmdUrl + "?toggleFDA=true");
               aTaskInfo.setBundleName("com.syrerio.nv390.nls.GenResBundle");
               aTaskInfo.setTextKey(aPortfolioTaskInfo.getCmdTxt());
               // The ID is the raw command URL without any servlet or context prefix. The runbook
               // comparison below uses the same raw value.
               aTaskInfo.setID(aPortfolioTaskInfo.getCmdUrl());

               aTaskInfo.addAuthorizedRoleName(new String(""));

               // Only the first initial page becomes the welcome task
               if(aPortfolioTaskInfo.isInitPage() && initFlag == false &&
                  (!aPortfolioTaskInfo.isReserved() || userContext.isReserveUser()))
               {
                    initFlag = true;
                    aTaskInfo.setWelcomeTask(true);
               }

               // Only http-prefixed and appletlaunch entries open in a separate 640 by 640 window.
               // mailto, ftp and "?" commands get no window info.
               if(aPortfolioTaskInfo.getCmdUrl().startsWith("http")  ||
                  aPortfolioTaskInfo.getCmdUrl().toLowerCase().startsWith(
                           "appletlaunch".toLowerCase()))
               {
                    // Set the window info for all command starting with
                    // http or appletlaunch
                    CctWindowInfo wInfo = new CctWindowInfo();
                    wInfo.setWindowName("_blank");
                    wInfo.addFeature(new CctWindowFeature("location", "0"));
                    wInfo.addFeature(new CctWindowFeature("independent", "yes"));
                    wInfo.addFeature(new CctWindowFeature("resizable", "yes"));
                    wInfo.addFeature(new CctWindowFeature("toolbar", "yes"));
                    wInfo.addFeature(new CctWindowFeature("menubar", "yes"));
                    wInfo.addFeature(new CctWindowFeature("outerHeight", "640"));
                    wInfo.addFeature(new CctWindowFeature("outerWidth", "640"));
                    wInfo.addFeature(new CctWindowFeature("scrollbars", "yes"));
                    aTaskInfo.setWindowInfo(wInfo);

                    String runbookUrlFromSession = null;
                    runbookUrlFromSession = (String) session.getAttribute("SESSVAR_RUNBOOK_URL");
                    // The runbook task is recorded only when the host's runbook URL equals the raw
                    // command URL exactly and that URL starts with http or appletlaunch. A null
                    // session value never matches.
                    if (aPortfolioTaskInfo.getCmdUrl().equals(runbookUrlFromSession))
                    {
                        // Keep the "runbook" task in the session
                        session.setAttribute("SESSVAR_RUNBOOK_TASK", aTaskInfo);
                    }
               }

               // Equivalent to !isReserved() || isReserveUser(). Reserved tasks are added only for
               // reserve users, and skipping one can leave its header empty.
               if (!aPortfolioTaskInfo.isReserved() ||
               (aPortfolioTaskInfo.isReserved() && userContext.isReserveUser()))
               {
                // Add the task info to the console config then add the task node to the header node
                consoleConfig.addTask(aTaskInfo);
                taskNode = new CctNavigationNodeImpl(aTaskInfo);
                headerNode.addChildNode(taskNode);
               }
            }
         } // End of outer for loop

         // Remove all headers with no nodes at the ending of the portfolio
         Enumeration headerEnum = headerHashtable.elements();
         while(headerEnum.hasMoreElements()) {
            headerNode = (CctNavigationNodeImpl)headerEnum.nextElement();
            if((headerNode != null) && (!(headerNode.hasChildNodes()))){
                navigation.getNavigationRoot().removeChildNode(headerNode);
                consoleConfig.removeTask(headerNode.getTask());
            }
         }
      }
      // End of portfolio task array building
      // Create a task for the welcome (or error) page and a task for the IBM web site
      // If the initFlag is false at this point, the welcome task is the initial task
      String target="";
      String goHost = "";
      CctTaskInfoImpl aTaskInfo = new CctTaskInfoImpl();
      CctTaskInfoImpl externalNavBar = new CctTaskInfoImpl();
      // The welcome task and the external link task are filled in only when the portfolio loaded.
      if (portfolioVector != null) {
         target = PageBldUtil.getDomainURL(request) + "welcome";
         aTaskInfo.setTaskHelpURL(target + "?toggleHelp=true");
         aTaskInfo.setBundleName(GenResBundle.CLASSNAME);
         aTaskInfo.setTextKey("TB_WELCOME");
         aTaskInfo.setID("welcome");

         goHost = "http://www.ibm.com";
         externalNavBar.setTaskURL(goHost);
         externalNavBar.setBundleName(GenResBundle.CLASSNAME);
         externalNavBar.setTextKey("www.ibm.com");
         externalNavBar.setID("www.ibm.com");
         externalNavBar.addAuthorizedRoleName(new String(""));
      } else {
         // The error target is the domain URL followed by "errorpg?message=CNM1271E".
         target = PageBldUtil.getDomainURL(request) +
                       "errorpg" + "?" +
                       "message" + "=" + "CNM1271E";
         aTaskInfo.setTaskHelpURL(target + "?toggleHelp=true");
         aTaskInfo.setBundleName(GenResBundle.CLASSNAME);
         aTaskInfo.setTextKey("TB_ERROR");
         aTaskInfo.setID("error");
      }
      // initFlag is still false after an error response, or when no added entry was an init page.
      // The welcome or error task then becomes the welcome task.
      if(initFlag == false)
      {
         aTaskInfo.setWelcomeTask(true);
         if(trcLogger.isLoggable(16L))
            trcLogger.trace(16L, CLASSNAME,
                            RAScreateConsoleConfig, ": The welcome page is the initial task.");
      }
      aTaskInfo.setTaskURL(target);
      aTaskInfo.addAuthorizedRoleName(new String(""));
      consoleConfig.addTask(aTaskInfo);
      consoleConfig.addTask(externalNavBar);

      // Add the welcome task info to the console config then add to the navigation root for the portfolio
      headerNode = new CctNavigationNodeImpl(aTaskInfo);
      navigation.getNavigationRoot().addChildNode(headerNode);
      headerNode = new CctNavigationNodeImpl(externalNavBar);
      navigation.getNavigationRoot().addChildNode(headerNode);

      //  Attach the portfolio navigation info to the config
      consoleConfig.setPortfolioNavigation(navigation);


      if(trcLogger.isLoggable(4L)){
         trcLogger.exit(4L, CLASSNAME, RAScreateConsoleConfig);
      }

      return consoleConfig;
   } // End of createConsoleConfig method
} // End of Portfolio class
