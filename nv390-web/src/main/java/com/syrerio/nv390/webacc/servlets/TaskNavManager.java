package com.syrerio.nv390.webacc.servlets;

import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcc.mediator.WccMediator;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.psextend.EPage;
import com.syrerio.nv390.util.IUserConstants;
import com.syrerio.nv390.webacc.portfoliomisc.ErrorPage;
import com.syrerio.nv390.webacc.portfoliomisc.ProgressPage;

import java.lang.reflect.Constructor;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * <p>
 * Title:            TaskNavManager
 * </p>
 * <p>
 * Description:      Fetches, creates and displays the inner pages of a task.
 * </p>
 * <p>
 * Detailed Design:  Page objects are cached in the session and the page
 *                   history of each task is kept in a TaskNavigationObject.<br>
 * </p>
 */

public class TaskNavManager implements IUserConstants, ISessionConstants,
                                       RASITraceEvent {
  public static final String COPYRIGHT =
    "Example Corp Confidential - OCO Source Materials\n" +
    "5697-ENV (C) Copyright Example Corp. 2002, 2005\n" +
    "The source code for this program is not published or otherwise\n" +
    "divested of its trade secrets, irrespective of what has been\n" +
    "deposited with the U.S. Copyright Office.";

  public static final String CLASSNAME = TaskNavManager.class.getName();

  public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWServlets");

  // ras key strings
  private static final String RASgetPage         = "getPage(TriggerContext tc, String hmID, Object[] parms)";
  private static final String RAScreatePageSessVar = "createPageSessVar(String taskID, String hmID)";
  private static final String RASgetTaskGui      = "getTaskGui(Class klass, HttpServletRequest req)";
  private static final String RASdisplayPage     = "displayPage(TriggerContext tc, EPage thePage)";
  private static final String RASgetPageById     = "getPageById(HttpServletRequest req, String id)";

/**
 * This method will fetch the page object associated with the specified handler
 * from the session. If no page object has been added to the session, a new one
 * will be created and put into the session. If the user isn't authorized to
 * access the handler a new ErrorPage object will be created who's message will
 * indicate the problem.
 *
 * @param tc - trigger context
 *
 * @param hmID - handler ID
 *
 * @return EPage - the EPage object associated with this ID
 */
private static EPage getPage(TriggerContext tc, String hmID)
{
  // Passes no parameters, so neither the page nor a progress page gets setParms called.
  return getPage(tc, hmID, (Object[])null) ;
}


/**
 * This method will fetch the page object associated with the specified handler
 * from the session. If no page object has been added to the session, a new one
 * will be created and put into the session. If the user isn't authorized to
 * access the handler a new ErrorPage object will be created who's message will
 * indicate the problem.
 *
 * @param tc - trigger context
 *
 * @param hmID - handler ID
 *
 * @param parms - optional parameters for the page
 *
 * @return EPage - the EPage object associated with this ID
 */
public static EPage getPage(TriggerContext tc, String hmID, Object[] parms)
{
  if(trcLogger.isLoggable(4L))
    trcLogger.entry(4L, CLASSNAME, RASgetPage);

  EPage xcrPage = null ;
  EPage pg      = null ;
  HttpServletRequest req  = (HttpServletRequest)tc.getRequest() ;
  // Needs an existing session holding SESSVAR_USERCONTEXT and SESSVAR_MEDIATOR; getSession(false)
  // never creates one.
  HttpSession session     = (HttpSession)tc.getSession(false) ;
  UserContext uc          = (UserContext)session.getAttribute("SESSVAR_USERCONTEXT");

  //*******************************
  // Do some task navigation stuff
  //*******************************
  WccCanvas canvas = ((WccMediator)session.getAttribute("SESSVAR_MEDIATOR")).getCanvas() ;
  // The full task URL, query string included, goes into both the navigation-object key and the
  // page cache key built below.
  String taskURL = canvas.getTaskURL();

  // The navigation object is created only once per task URL and is seeded with the first handler
  // asked for; later pages are added by displayPage, not here.
  if(session.getAttribute("SESSVAR_TASK_NAV_OBJ"+taskURL) == null)
  {
    TaskNavigationObject tno = new TaskNavigationObject(taskURL);
    tno.addPage(hmID);
    session.setAttribute("SESSVAR_TASK_NAV_OBJ"+taskURL, tno);
    if(trcLogger.isLoggable(16L))
      trcLogger.trace(16L, CLASSNAME, RASgetPage, ": tno was null") ;
  }
  if(trcLogger.isLoggable(16L))
    trcLogger.trace(16L, CLASSNAME, RASgetPage,
        "SESSVAR_TASK_NAV_OBJ"+taskURL +": "+
        session.getAttribute("SESSVAR_TASK_NAV_OBJ"+taskURL)) ;
  
  //*******************************
  // Main logic
  //*******************************

  // First, determine if the handler is "available"
  if (uc.getHandlers().isAuthorized(hmID))
  {
    // First, attempt to get the handler from the session
    String sessVarName = createPageSessVar(taskURL,hmID) ;
    // Pages are cached per task and handler, so the same page object, with its state, is reused on
    // later requests in that task.
    xcrPage = (EPage)session.getAttribute(sessVarName) ;

    // If it isn't there, create a new one
    if(xcrPage == null)
    {
      // Create the handler
      xcrPage = getPageById(req, hmID) ;

      //put the page into the session
      session.setAttribute(sessVarName, xcrPage);
    }
    // SESSVAR_FDA_HIDDEN_FLAG must hold a Boolean. Visibility is its inverse and is set on every
    // fetch, so cached pages follow the current flag.
    xcrPage.setFDAVisibility( !((Boolean)session.getAttribute("SESSVAR_FDA_HIDDEN_FLAG")).booleanValue() );
    // At this point, we have an xcr page that can be run. Depending on the needs
    // of the page, show the wait page first
    pg = xcrPage ;
  }
  else // Handler is not available/accessible to the current user
  {
    // Create a "generic" error page
    pg = getTaskGui(ErrorPage.class, req) ;
    // The fixed ID "errorpg" is used for history and cache instead of the refused handler ID.
    pg.setHMID("errorpg") ;


    // Determine the error to report
    String msgIDExists = "CNM1257E";
    String msgIDCannotFind = "CNM1256E";
    String msg = null;

    // A task that exists but is not authorized reports CNM1257E with the user name. An unknown
    // task reports CNM1256E with the text of the selected taskbar button.
    if(uc.getHandlers().doesTaskExist(hmID))
    {
      msg = uc.getUsername();
      ((ErrorPage)pg).setMessage(tc, msgIDExists, msg);
    }
    else
    {
      CctConsole cctconsole = (CctConsole) session.getAttribute( "SESSVAR_CONSOLE" );
      msg = cctconsole.getConsoleTaskbar().getSelectedButton().getText();
      ((ErrorPage)pg).setMessage(tc, msgIDCannotFind, msg);
    }

    // Put the error page in the cache under "our" ID
    String sessVarName = createPageSessVar(taskURL, "errorpg") ;
    // All refused handlers in a task share this one cache entry, so each refusal overwrites it.
    session.setAttribute(sessVarName, pg) ;
  }

  // Now check to see if the handler needs a wait page
  if (uc.getHandlers().needsWaitPage(hmID))
  {
    // Get the wait page first
    EPage procPg = getPage(tc, "progress") ;

    // If parms were sent, need to give them to the wait page
    if(parms != null)
    {
      // The ID is set again before the parms are handed over.
      procPg.setHMID("progress");
      procPg.setParms(parms) ;
    }

    // Set the actual page to be the next page after the current one
    ((ProgressPage)procPg).setNextPage(pg) ;
    // The caller gets the progress page. The real page is reached only through setNextPage and is
    // not refreshed or given the parms here.
    pg = procPg ;
  }
  else
  {
    // Set the parms for this page if there are any
    if(parms != null)
    {
      // Parms replace those of a cached page. Without parms, a cached page keeps whatever it had.
      pg.setParms(parms) ;
    }

    // Refresh the page.
    pg.refresh(tc) ;
  }

  if(trcLogger.isLoggable(4L))
    trcLogger.exit(4L, CLASSNAME, RASgetPage);
  return pg;
}

/**
 * This method will create a session variable name for the parameters passed to
 * this method. This is used by both the displayPage and the getPage methods,
 * so this keeps the encoding of the variable name consistent.
 *
 * @param taskID - the task associated with this page
 *
 * @param hmID - the handler ID associated with this page
 *
 */
public static String createPageSessVar(String taskID, String hmID)
{
  if(trcLogger.isLoggable(4L))
    trcLogger.entry(4L, CLASSNAME, RAScreatePageSessVar);

  // For example, taskID "/t/events" and hmID "alarms" give "SESSVAR_INNER_PAGE:/t/events:alarms".
  String sessVarName = "SESSVAR_INNER_PAGE:" +taskID + ":" + hmID ;

  if(trcLogger.isLoggable(16L))
    trcLogger.trace(16L, CLASSNAME, RAScreatePageSessVar,
                    "pageSessVar: "+sessVarName) ;

  if(trcLogger.isLoggable(4L))
    trcLogger.exit(4L, CLASSNAME, RAScreatePageSessVar);
  return sessVarName ;
}


/**
 * This method will instantiate the EPage subclass requested and return it.
 * Returns null if the page cannot be created.
 *
 * @param klass - java.lang.Class
 * @param req - HttpServletRequest
 */
private static EPage getTaskGui(Class klass, HttpServletRequest req)
{
  if(trcLogger.isLoggable(4L))
    trcLogger.entry(4L, CLASSNAME, RASgetTaskGui);

  Constructor con = null ;
  EPage page = null ;
  Class     theArgArray[] = new Class[1];
  Object    theArgList[] = new Object[1];

  theArgArray[0] = HttpServletRequest.class ;
  theArgList[0]  = req ;

  try
  {
    // getConstructor finds only a public constructor taking exactly one HttpServletRequest.
    con = klass.getConstructor(theArgArray);
    page = (EPage)con.newInstance(theArgList);
  }
  catch(Throwable th)
  {
    th.printStackTrace();
    page = null ;
  }

  if(trcLogger.isLoggable(4L))
    trcLogger.exit(4L, CLASSNAME, RASgetTaskGui);
  return page ;
}

/**
 * This method updates the navigation history of the current task and shows
 * the page in the work area.
 * <p>
 * If the page is already in the history, every page after it is removed from
 * the history and its session variable name is queued in
 * SESSVAR_PAGES_TO_CLEAN. Otherwise the page is added to the history, replacing
 * a progress page that is the last page.
 * </p>
 *
 * @param tc - TriggerContext -- The current trigger context
 * @param thePage - EPage -- A subclass of EPage that provides a custom
 *                  implemenation.
 *
 */
public static void displayPage(TriggerContext tc, EPage thePage)
{
  if(trcLogger.isLoggable(4L))
    trcLogger.entry(4L, CLASSNAME, RASdisplayPage);

  // An existing session holding SESSVAR_WORKAREA_PAGE and SESSVAR_MEDIATOR is required.
  HttpSession session = (HttpSession)tc.getSession(false) ;

  // Pass the xcr object on to workAreaPage and have it display it
  WorkAreaPage wPage = (WorkAreaPage)session.getAttribute("SESSVAR_WORKAREA_PAGE") ;
  
  WccCanvas canvas = ((WccMediator)session.getAttribute("SESSVAR_MEDIATOR")).getCanvas() ;
  String taskURL = canvas.getTaskURL();

  //*****************************
  // Do some task navigation stuff
  //*****************************
  TaskNavigationObject tno = (TaskNavigationObject)session.getAttribute("SESSVAR_TASK_NAV_OBJ"+taskURL);
  // Without a navigation object the history is left alone, but the page is still shown.
  if(tno!=null)
  {
    String hmid = thePage.getHMID();
    // getHistory returns a copy, so v stays fixed while removeCurrentPage shrinks the real
    // history; elementAt(j) reads from the copy.
    Vector v = tno.getHistory();
    int size = v.size()-1;
    // This match is case-sensitive, unlike the duplicate check in TaskNavigationObject.addPage.
    int foundAt = v.indexOf(hmid);
    if(foundAt != -1)
    {
      //Find the pages to get rid of and put the session variable names into a
      //session variable vector called SESSVAR_PAGES_TO_CLEAN.
      Vector pagesToClean = (Vector)session.getAttribute("SESSVAR_PAGES_TO_CLEAN");
      // Example: history [a,b,c,d] and showing b (foundAt 1, size 3) removes d then c, queues
      // their cache keys and leaves [a,b]. Showing the last page removes nothing.
      for(int j=size; j>foundAt; j--)
      {
        String pageName = (String)v.elementAt(j);
        tno.removeCurrentPage();
        String sessVarName = createPageSessVar(taskURL,pageName);
        pagesToClean.addElement(sessVarName);
      }
      session.setAttribute("SESSVAR_PAGES_TO_CLEAN", pagesToClean);
      if(trcLogger.isLoggable(16L))
        trcLogger.trace(16L, CLASSNAME, RASdisplayPage, "SESSVAR_PAGES_TO_CLEAN: "+session.getAttribute("SESSVAR_PAGES_TO_CLEAN")) ;
    }
    else
    {
      // getLastPage throws on an empty history. A trailing progress page is replaced, so at most
      // one is kept and going back never lands on it.
      if(tno.getLastPage().equals("progress"))
      {
        //Take progress page out of the history -- only one progress page per
        //task.
        tno.removeCurrentPage();
      }
      //Add page to the bottom of the stack for later removal.
      tno.addPage(hmid);
    }
    session.setAttribute("SESSVAR_TASK_NAV_OBJ"+taskURL, tno);
    if(trcLogger.isLoggable(16L))
      trcLogger.trace(16L, CLASSNAME, RASdisplayPage, "SESSVAR_TASK_NAV_OBJ"+taskURL+": "+session.getAttribute("SESSVAR_TASK_NAV_OBJ"+taskURL)) ;
  }

  wPage.setInnerPage(tc, thePage);

  canvas.setDirty(true);

  if(trcLogger.isLoggable(4L))
    trcLogger.exit(4L, CLASSNAME, RASdisplayPage);
}

/**
 * This method instantiates the EPage subclass that the FLB_handlerManager
 * associates with this hmID, sets its hmID and returns it.
 *
 * @param req - HttpServletRequest -- servlet request object
 * @param hmID - FLB_handler manager ID
 *
 * @return EPage - The EPage associated with this hmID
 */
public static EPage getPageById(HttpServletRequest req, String hmID)
{
  if(trcLogger.isLoggable(4L))
    trcLogger.entry(4L, CLASSNAME, RASgetPageById) ;

  EPage xcrPage = null ;

  // Determine the class of the xcr page to instantiate
  HttpSession session 	= req.getSession(false) ;
  UserContext uc       	= (UserContext)session.getAttribute("SESSVAR_USERCONTEXT");

  // The handler's class must satisfy getTaskGui's constructor rule; getTaskGui returns null if it
  // cannot build the page.
  xcrPage = getTaskGui(uc.getHandlers().getHandler(hmID), req);
  // Setting the ID here makes the cache key, the history and displayPage all use the same ID.
  xcrPage.setHMID(hmID);

  if(trcLogger.isLoggable(4L))
    trcLogger.exit(4L, CLASSNAME, RASgetPageById);

  // At this point we have a handle to an instance of an xcr page. Send it back
  // to the caller
  return xcrPage ;
}


} // End of class.
