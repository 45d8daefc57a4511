package com.ibm.ras;

/**
 * Stand-in for a tracing library that can't be had: the marker interface of message event types.
 */
public interface RASIMessageEvent {
    long TYPE_INFO = 1L;
    long TYPE_WARNING = 2L;
    long TYPE_ERROR = 4L;
}
