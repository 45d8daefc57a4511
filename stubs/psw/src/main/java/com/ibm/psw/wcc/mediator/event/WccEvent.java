package com.ibm.psw.wcc.mediator.event;

import com.ibm.psw.wcc.context.IWccContext;

/**
 * Stand-in for a console component library that can't be had: something that happened to a task
 * (e.g. TASK_CLOSED_EVENT).
 */
public class WccEvent {
    public static final String TASK_CLOSED_EVENT = "TASK_CLOSED_EVENT";
    private final String eventName_;
    private final IWccContext context_;

    public WccEvent(String eventName, IWccContext context) {
        eventName_ = eventName;
        context_ = context;
    }

    public String getEventName() { return eventName_; }
    public IWccContext getContext() { return context_; }
}
