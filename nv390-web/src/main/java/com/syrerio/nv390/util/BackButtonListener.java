package com.syrerio.nv390.util;

import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcc.mediator.WccMediator;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;
import com.syrerio.nv390.webacc.servlets.TaskNavManager;
import com.syrerio.nv390.webacc.servlets.TaskNavigationObject;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This class listens for the event of the WButton. It processes changes done to the page so the back button
 * functionality of the browser works as expected.
 */
public class BackButtonListener implements ICommandListener, ISessionConstants, RASITraceEvent {

	static final String COPYRIGHT = "Examplesoft Confidential - OCO Source Materials\n"
			+ "5697-ENV (C) Copyright Examplesoft Corp. 2002, 2005\n"
			+ "The source code for this program is not published or otherwise\n"
			+ "divested of its trade secrets, irrespective of what has been\n"
			+ "deposited with the U.S. Copyright Office.";

	static final String CLASSNAME = BackButtonListener.class.getName();

	public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWUtil");

	private static final String RAScommandPerformed = "commandPerformed(CommandEvent)";

	/**
	 * This is the method that gets called when the event occurs. We add the session variable of the current page
	 * to the list of pages to clean.
	 * 
	 * @param ce The CommandEvent object for the event that just occurred.
	 */
	public void commandPerformed(CommandEvent ce) {

		String methodName = RAScommandPerformed;
		if (trcLogger.isLoggable(4L))
			trcLogger.entry(4L, CLASSNAME, methodName);

		TriggerContext tc = ce.getTriggerContext();
		HttpServletRequest request = (HttpServletRequest) tc.getRequest();
		// getSession(false) never creates a session. The code expects an existing session that
		// already holds the mediator, the navigation object for this task and the pages-to-clean
		// list.
		HttpSession session = request.getSession(false);

		WccMediator mediator = (WccMediator) session
				.getAttribute("SESSVAR_MEDIATOR");

		//Get the name of the task jsp for the current task in the canvas
		WccCanvas canvas = mediator.getCanvas();
		// The task URL keys both the navigation object's session attribute and the name of the
		// page session variable queued for cleanup.
		String taskURL = canvas.getTaskURL();

		if (trcLogger.isLoggable(16L))
            trcLogger.trace(16L, CLASSNAME, methodName, ": Called back button listener for task ID ==> " + taskURL);

		//Retrieve the navigation object for this task from the session
		TaskNavigationObject tno = (TaskNavigationObject) session
				.getAttribute("SESSVAR_TASK_NAV_OBJ" + taskURL);

		//Retrieve the history Vector from this object
		Vector history = tno.getHistory();

		// This is read before removeCurrentPage, so the page queued for cleanup is the one being
		// left.
		String currentPageName =  (String) history.lastElement();

		//If the size is 1, we can't remove the current page from the history list, cause there is only
		//one page for this task in the list of History (Vector). We'll always leave it on the first page. 
		int size = history.size() - 1;
		// With one page left (size 0), nothing is removed or queued, the canvas is not marked
		// dirty and the exit trace is skipped. With three pages, size is 2 and the last page is
		// dropped.
		if (size == 0) {
			return;
		}

		//History.size is not 0, so we can remove the current page from the History list.
		tno.removeCurrentPage();

		// What gets queued is the name of a session variable, not the page object.
		String sessionVarToClean = TaskNavManager.createPageSessVar(taskURL,
				currentPageName);

		//Retrieve the list of pages to clean from the session.
		Vector pageList = (Vector) session
				.getAttribute("SESSVAR_PAGES_TO_CLEAN");

		//Add this page to the list
		pageList.addElement(sessionVarToClean);

		//Put the list back in the session.
		session.setAttribute("SESSVAR_PAGES_TO_CLEAN", pageList);

		//Mark the canvas as dirty.
		canvas.setDirty(true);
		
		// Reached only when a page was removed and queued.
		if (trcLogger.isLoggable(4L))
        	trcLogger.exit(4L, CLASSNAME, methodName);

	}

}
