package com.ibm.psw.cct.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a console component library that can't be had: the browser window a task opens
 * in, with its features.
 */
public class CctWindowInfo {
    private String windowName_;
    private final List<CctWindowFeature> features_ = new ArrayList<>();

    public String getWindowName() { return windowName_; }
    public void setWindowName(String name) { windowName_ = name; }
    public List<CctWindowFeature> getFeatures() { return features_; }
    public void addFeature(CctWindowFeature feature) { features_.add(feature); }
}
