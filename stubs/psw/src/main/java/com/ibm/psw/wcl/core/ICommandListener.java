package com.ibm.psw.wcl.core;

import java.util.EventListener;

/**
 * Stand-in for a console component library that can't be had: told when a component's trigger
 * fires.
 */
public interface ICommandListener extends EventListener {
    void commandPerformed(CommandEvent event);
}
