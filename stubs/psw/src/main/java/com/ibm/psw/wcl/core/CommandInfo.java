package com.ibm.psw.wcl.core;

/**
 * Stand-in for a console component library that can't be had: a command a message offers as a
 * button (its name and label).
 */
public class CommandInfo {
    private final String name_;
    private final String text_;

    public CommandInfo(String name, String text) {
        name_ = name;
        text_ = text;
    }

    public String getName() {
        return name_;
    }

    public String getText() {
        return text_;
    }
}
