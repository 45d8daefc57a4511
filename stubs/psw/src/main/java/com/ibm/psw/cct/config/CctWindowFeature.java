package com.ibm.psw.cct.config;

/**
 * Stand-in for a console component library that can't be had: one feature of a task's browser
 * window (as window.open takes them, e.g. resizable=yes).
 */
public class CctWindowFeature {
    private final String name_;
    private final String value_;

    public CctWindowFeature(String name, String value) {
        name_ = name;
        value_ = value;
    }

    public String getName() { return name_; }
    public String getValue() { return value_; }
}
