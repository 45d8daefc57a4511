package com.syrerio.netview.ras;

import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;

import java.util.Hashtable;

/**
 * Hands out one trace logger per RAS group (NVWServlets, NVWSecurity, NVWUtil ...). The trace
 * level of a group comes from the system property nvw.trace.GROUP, else nvw.trace, else EVENT.
 * The levels are hierarchical: NONE, EVENT (errors), ENTRY_EXIT, DEBUG, ALL.
 */
public final class RasUtil {
    private static final Hashtable loggers = new Hashtable();

    private RasUtil() {}

    public static synchronized RASTraceLogger getLogger(String group) {
        RASTraceLogger logger = (RASTraceLogger) loggers.get(group);
        if (logger == null) {
            String level = System.getProperty("nvw.trace." + group, System.getProperty("nvw.trace", "EVENT"));
            logger = new RASTraceLogger("com.syrerio.netview.ras." + group, levelMask(level));
            loggers.put(group, logger);
        }
        return logger;
    }

    /** The event type mask that a trace level name enables. */
    static long levelMask(String level) {
        switch (level.trim().toUpperCase()) {
            case "NONE": return 0L;
            case "ENTRY_EXIT": return RASITraceEvent.TYPE_ERROR_EXC | RASITraceEvent.TYPE_ENTRY_EXIT;
            case "DEBUG": return RASITraceEvent.TYPE_ERROR_EXC | RASITraceEvent.TYPE_ENTRY_EXIT | RASITraceEvent.TYPE_MISC_DATA;
            case "ALL": return -1L;
            default: return RASITraceEvent.TYPE_ERROR_EXC;
        }
    }
}
