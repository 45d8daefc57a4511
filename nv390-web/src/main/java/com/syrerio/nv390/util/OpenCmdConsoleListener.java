/*
 * Handles a WCL command event by passing its trigger context to PageBldUtil.launchCommand, wrapped
 * in entry and exit trace records at level 4 when that level is loggable.
 */
package com.syrerio.nv390.util;

import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;

public class OpenCmdConsoleListener implements ICommandListener, RASITraceEvent {

    static final String COPYRIGHT = "IBM Confidential - OCO Source Materials\n"
        + "5697-ENV (C) Copyright IBM Corp. 2002, 2005\n"
        + "The source code for this program is not published or otherwise\n"
        + "divested of its trade secrets, irrespective of what has been\n"
        + "deposited with the U.S. Copyright Office.";

    static final String CLASSNAME = OpenCmdConsoleListener.class.getName();
    /**
     * Static, so every instance writes to the same NVWUtil logger.
     */
    public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWUtil");

    private static final String RAScommandPerformed = "commandPerformed(CommandEvent)";

    // ================================================================
    // COMMAND PERFORMED
    // 
    // Purpose: Command Performed listener.
    //
    // Assumptions: None.
    //
    // Logic: Call utility to launch the appropriate command dialog.
    //
    // ================================================================
    public void commandPerformed(CommandEvent event) {

        // The isLoggable check skips the trace call when level 4 is off; entry and exit use the
        // same method string so the records pair up.
        if (trcLogger.isLoggable(4L)) {
            trcLogger.entry(4L, CLASSNAME, RAScommandPerformed);
        }

        // All the work is delegated and nothing comes back; an exception from launchCommand skips
        // the exit trace.
        PageBldUtil.launchCommand(event.getTriggerContext());

        if (trcLogger.isLoggable(4L)) {
            trcLogger.exit(4L, CLASSNAME, RAScommandPerformed);
        }

    } //commandPerformed

} //OpenCmdConsoleListener
