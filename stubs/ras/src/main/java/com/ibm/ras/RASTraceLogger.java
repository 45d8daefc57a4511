package com.ibm.ras;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for a tracing library that can't be had: a trace logger that writes what it is given
 * to a java.util.logging log, for the event types its mask lets through.
 */
public class RASTraceLogger implements RASITraceEvent {
    private final Logger log;
    private final long mask;

    public RASTraceLogger(String name, long mask) {
        this.log = Logger.getLogger(name);
        this.mask = mask;
    }

    /** True when every bit of the given event type is enabled. */
    public boolean isLoggable(long type) {
        return (mask & type) == type && type != 0;
    }

    public void entry(long type, Object source, String method) {
        write(type, source, method, "Entry");
    }

    public void exit(long type, Object source, String method) {
        write(type, source, method, "Exit");
    }

    public void trace(long type, Object source, String method, String text) {
        write(type, source, method, text);
    }

    public void exception(long type, Object source, String method, Throwable exc) {
        if (isLoggable(type)) {
            StringWriter sw = new StringWriter();
            exc.printStackTrace(new PrintWriter(sw));
            write(type, source, method, sw.toString());
        }
    }

    /** Writes the stack of the calling thread. */
    public void stackTrace(long type, Object source, String method) {
        if (isLoggable(type)) {
            StringBuilder sb = new StringBuilder("Stack trace:");
            for (StackTraceElement e : new Throwable().getStackTrace()) {
                sb.append("\n   at ").append(e);
            }
            write(type, source, method, sb.toString());
        }
    }

    private void write(long type, Object source, String method, String text) {
        if (isLoggable(type)) {
            String cls = source instanceof String ? (String) source : source.getClass().getName();
            log.log((type & TYPE_ERROR_EXC) != 0 ? Level.WARNING : Level.INFO,
                    cls + " " + method + " " + text);
        }
    }
}
