package com.ibm.psw.cct.config;

/**
 * Stand-in for a console component library that can't be had: the browser window a task opens
 * in (its features are not used: a task opens in a plain window of that name).
 */
public class CctWindowInfo {
    private String windowName_;

    public String getWindowName() { return windowName_; }
    public void setWindowName(String name) { windowName_ = name; }
    public void addFeature(CctWindowFeature feature) { }
}
