package com.ibm.psw.wcl.core;

import java.util.EventObject;

/**
 * Stand-in for a console component library that can't be had: a component's trigger fired.
 */
public class CommandEvent extends EventObject {
    private final String commandName_;
    private final transient TriggerContext triggerContext_;

    public CommandEvent(Object source, String commandName, TriggerContext triggerContext) {
        super(source);
        commandName_ = commandName;
        triggerContext_ = triggerContext;
    }

    public String getCommandName() {
        return commandName_;
    }

    public TriggerContext getTriggerContext() {
        return triggerContext_;
    }
}
