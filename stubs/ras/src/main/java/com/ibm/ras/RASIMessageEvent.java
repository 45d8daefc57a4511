package com.ibm.ras;

/**
 * Stand-in for a tracing library that can't be had: the marker interface of message event types.
 */
public interface RASIMessageEvent {
}
