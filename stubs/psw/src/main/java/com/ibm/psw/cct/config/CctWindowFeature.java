package com.ibm.psw.cct.config;

/**
 * Stand-in for a console component library that can't be had: one feature of a task's browser
 * window (as window.open takes them, e.g. resizable=yes).
 */
public class CctWindowFeature {
    public CctWindowFeature(String name, String value) {
    }
}
