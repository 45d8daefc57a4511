package com.ibm.ras;

/**
 * Stand-in for a tracing library that can't be had: the marker interface of trace event types.
 * The type masks the project passes to RASTraceLogger are these.
 */
public interface RASITraceEvent {
    long TYPE_ENTRY_EXIT = 4L;
    long TYPE_ERROR_EXC = 8L;
    long TYPE_MISC_DATA = 16L;
    long TYPE_OBJ_CREATE = 32L;
}
