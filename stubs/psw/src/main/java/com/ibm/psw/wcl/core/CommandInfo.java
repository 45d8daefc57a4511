package com.ibm.psw.wcl.core;

/**
 * Stand-in for a console component library that can't be had: a command a message offers as a
 * button. The application makes none, so a message here has no command buttons.
 */
public class CommandInfo {
}
