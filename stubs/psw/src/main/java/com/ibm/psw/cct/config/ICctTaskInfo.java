package com.ibm.psw.cct.config;

import java.util.Locale;

/**
 * Stand-in for a console component library that can't be had: a task of the console's
 * configuration.
 */
public interface ICctTaskInfo {
    String getID();
    String getTaskURL();
    String getTaskHelpURL();
    /** Whether the console opens with this task. */
    boolean isWelcomeTask();
    /** The task's label in the locale. */
    String getText(Locale locale);
}
