package com.ibm.psw.wcl.core.skin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a console component library that can't be had: the CSS properties of one style
 * class.
 */
public class StyleDescriptor {
    private final String name_;
    private final Map<String, String> properties_ = new LinkedHashMap<>();

    public StyleDescriptor(String name) {
        name_ = name;
    }

    public String getName() { return name_; }
    public Map<String, String> getProperties() { return properties_; }
}
