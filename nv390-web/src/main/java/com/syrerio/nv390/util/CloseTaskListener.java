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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This command event listener is used by a WButton, when it gets clicked, the currently 
 * active link in the canvas gets closed. This means that this application tells its mediator
 * that the currently active link is done with the work it needed to do and can be closed. The
 * links become inactive so they can be cleaned up and removed from the session at the end of the
 * request. 
 *
 */
public class CloseTaskListener implements ICommandListener, ISessionConstants, RASITraceEvent {

    static final String COPYRIGHT =
            "Examplesoft Confidential - OCO Source Materials\n" +
            "5697-ENV (C) Copyright Examplesoft Corp. 2002, 2005\n" +
            "The source code for this program is not published or otherwise\n" +
            "divested of its trade secrets, irrespective of what has been\n" +
            "deposited with the U.S. Copyright Office.";

    static final String CLASSNAME = CloseTaskListener.class.getName();

    /**
     * All util listeners log through the "NVWUtil" logger. Each isLoggable guard skips the trace
     * call when that level is off.
     */
    public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWUtil");

    private static final String RASCloseTaskListener = "CloseTaskListener()";
    private static final String RAScommandPerformed = "commandPerformed(CommandEvent)";

    /**
     * The constructor only traces. The level 32 message is written before the entry trace.
     */
    public CloseTaskListener() {

        if (trcLogger.isLoggable(32L))
            trcLogger.trace(32L, CLASSNAME, RASCloseTaskListener, ": The constructor.");

        if (trcLogger.isLoggable(4L))
            trcLogger.entry(4L, CLASSNAME, RASCloseTaskListener);

        if (trcLogger.isLoggable(4L))
            trcLogger.exit(4L, CLASSNAME, RASCloseTaskListener);
    }

    /**
     * Closes the task active in the canvas and marks the canvas dirty so it is redrawn. Needs an
     * existing session holding SESSVAR_MEDIATOR, because getSession(false) does not create one.
     */
    public void commandPerformed(CommandEvent ce) {

        String methodName = RAScommandPerformed;
        if (trcLogger.isLoggable(4L))
            trcLogger.entry(4L, CLASSNAME, methodName);

        TriggerContext tc = ce.getTriggerContext();
        HttpServletRequest request = (HttpServletRequest)tc.getRequest();
        HttpSession session = request.getSession(false);

        //Get the mediator object.
        WccMediator mediator = (WccMediator) session.getAttribute("SESSVAR_MEDIATOR");
        // The canvas context identifies the task to close, so it is read from the canvas before
        // closeTask runs.
        WccCanvas canvas = mediator.getCanvas();

        //Tell the mediator to close the active task in the canvas (which is my
        //currently active link)
        mediator.closeTask(canvas.getContext());

        //Mark the canvas as dirty so it gets redrawn.
        mediator.getCanvas().setDirty(true);

        if (trcLogger.isLoggable(4L))
            trcLogger.exit(4L, CLASSNAME, methodName);
    }
}
