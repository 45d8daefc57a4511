package com.ibm.psw.wcc.mediator.event;

/**
 * Stand-in for a console component library that can't be had: told of the console's events.
 * @return true when the event was consumed
 */
public interface IWccEventHandler {
    boolean handleEvent(WccEvent event);
}
