package com.syrerio.nv390.webacc.servlets;

import com.ibm.psw.wcc.mediator.event.IWccEventHandler;
import com.ibm.psw.wcc.mediator.event.WccEvent;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.util.IUserConstants;

import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.http.HttpSession;

/**
 * <p><code>TaskClosedEventHandler</code> listens for the Navigator
 * task closed event for each task that is opened and closed.
 * Once the event occurs, this listener is responsible for any
 * cleanup that needs to happen when a task is closed.
 *
 **/

public class TaskClosedEventHandler 
    implements IWccEventHandler,ISessionConstants,IUserConstants,RASITraceEvent 
{
   public static final String COPYRIGHT = "Example Systems Confidential - OCO Source Materials\n" + 
   "5697-ENV (C) Copyright Example Systems 2002, 2005\n" +
   "The source code for this program is not published or otherwise\n" +
   "divested of its trade secrets, irrespective of what has been\n" + 
   "deposited with the U.S. Copyright Office."; 
   public static final String CLASSNAME = 
   TaskClosedEventHandler.class.getName();
   public static final RASTraceLogger trcLogger =
   RasUtil.getLogger("NVWServlets"); 
   private HttpSession session_ = null;
   private static final String RASTaskClosedEventHandler = "TaskClosedEventHandler(HttpSession)";
   private static final String RAShandleEvent = "handleEvent(WccEvent)";


   /**
    * <p><code>TaskClosedEventHandler</code> is the constructor that
    * takes an <code>HttpSession</code> object as an input parameter.  
    *
    * @param session a servlet Session object
    *
    **/

   public TaskClosedEventHandler(HttpSession session) {

      if (trcLogger.isLoggable(32L))
      {
	 trcLogger.trace(32L,
	       CLASSNAME, RASTaskClosedEventHandler,
	       ": The constructor.");
      }
      if (trcLogger.isLoggable(4L))
      {
	 trcLogger.entry(4L, 
	       CLASSNAME, RASTaskClosedEventHandler);    
      }
      if (trcLogger.isLoggable(4L))
      {
	 trcLogger.exit(4L,
	       CLASSNAME, RASTaskClosedEventHandler);
      }
      // Every handleEvent call works on this one session.
      this.session_ = session;

      if (trcLogger.isLoggable(4L))
      {
	 trcLogger.exit(4L,
	       CLASSNAME, RASTaskClosedEventHandler);
      }
   }


   /**
    * <p><code>handleEvent</code> gets the task name from
    * the event context and adds the session attributes of
    * the inner pages of that task to the list of pages to clean.
    *
    * @param evt event that should indicate the task name that
    *        was closed.
    *
    * @return <code>boolean</code> always returns false.
    **/

   public boolean handleEvent(WccEvent evt) {

      if (trcLogger.isLoggable(4L))
      {
	 trcLogger.entry(4L, 
	       CLASSNAME, RAShandleEvent);    
      }

      // Always return false so that other listeners can 
      // also process. 
      boolean ret = false;

      // A null event, or any other event name, is ignored and still returns false.
      if (evt != null && evt.getEventName().equals("TASK_CLOSED_EVENT"))
      {
	 // The task URL is read under this literal key; whole, query included, as it keys the
	 // task's objects (TaskNavManager.getPage).
	 String taskName = (String)evt.getContext().get(
	       "IWccCanvasProperties.CANVAS_TASK_URL");
	 if (trcLogger.isLoggable(16L))
	 {
	    trcLogger.trace(16L, 
		  CLASSNAME, RAShandleEvent, 
		  ": The task name to close = " + taskName);
	 }

	 // Get all innerpages associated with the current task
	 // and add them to the list of pages to clean.
	 String prefix = SESSVAR_INNER_PAGE + ":" + taskName;
	 // The loop below only adds names to a Vector. The task's own attribute is removed after the
	 // enumeration finishes, so the session is not changed while its names are being walked.
	 Enumeration attrNames = session_.getAttributeNames();

	 // This Vector must already be in the session if any attribute matches the prefix.
	 Vector pagesToClean = (Vector)session_.getAttribute(SESSVAR_PAGES_TO_CLEAN);		
	 while(attrNames.hasMoreElements())
	 {
	    String attrName = (String)attrNames.nextElement();
	    if (attrName.startsWith(prefix))
	    {
	       pagesToClean.addElement(attrName);
	    }
	    // Stores the same Vector again after its contents were changed in place; this runs once
	    // for every attribute name, matched or not.
	    session_.setAttribute(SESSVAR_PAGES_TO_CLEAN, pagesToClean);
	 }	

	 // Now remove the URL itself
	 session_.removeAttribute(ISessionConstants.SESSVAR_TASK_NAV_OBJ + 
	       taskName);
      }

      if (trcLogger.isLoggable(4L))
      {
	 trcLogger.exit(4L,
	       CLASSNAME, RAShandleEvent);
      }

      return ret;
   }
}
