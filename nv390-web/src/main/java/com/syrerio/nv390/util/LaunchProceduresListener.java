package com.syrerio.nv390.util;

import com.ibm.psw.cct.config.CctTaskInfoImpl;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcc.mediator.WccMediator;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;

import javax.servlet.http.HttpSession;

/**
 * Launches the task held in the HTTP session through the mediator held in that same session.
 */
public class LaunchProceduresListener implements ICommandListener,
		ISessionConstants, RASITraceEvent {

	static final String COPYRIGHT = "IBM Confidential - OCO Source Materials\n"
			+ "5697-ENV (C) Copyright IBM Corp. 2002, 2005\n"
			+ "The source code for this program is not published or otherwise\n"
			+ "divested of its trade secrets, irrespective of what has been\n"
			+ "deposited with the U.S. Copyright Office.";

	static final String CLASSNAME = LaunchProceduresListener.class.getName();
	public static final RASTraceLogger trcLogger = RasUtil
			.getLogger("NVWUtil");

	private static final String RAScommandPerformed = "commandPerformed(CommandEvent)";

	// ================================================================
	// COMMAND PERFORMED
	//
	// Purpose: Command Performed event
	//
	// Logic: Get context.
	//        Get the task to run and the mediator from the session.
	//        Launch the task through the mediator.
	//
	// ================================================================
	public void commandPerformed(CommandEvent event) {

		if (trcLogger.isLoggable(4L)) {
			trcLogger.entry(4L, CLASSNAME,
					RAScommandPerformed);
		}

		TriggerContext context = event.getTriggerContext();
		// The task and the mediator must already be in the session under the attribute names read
		// below. A missing mediator throws NullPointerException. The task context takes its locale
		// from the trigger context, not from the session.
		HttpSession session = (HttpSession) context.getSession();

		// Access the procedure to run.
		CctTaskInfoImpl entryPt = (CctTaskInfoImpl) session
				.getAttribute("SESSVAR_RUNBOOK_TASK");

		// Access the mediator to do the work
		WccMediator mediator = (WccMediator) session
				.getAttribute("SESSVAR_MEDIATOR");

		// Do the work
		mediator.launchTask(new CctTaskContext(entryPt, context.getLocale()));

		// This exit trace is skipped if launchTask throws, so an entry trace with no matching exit
		// marks a failed launch.
		if (trcLogger.isLoggable(4L)) {
			trcLogger.exit(4L, CLASSNAME,
					RAScommandPerformed);
		}

	} // commandPerformed

} // LaunchProceduresListener
