package com.ibm.psw.wcl.core.skin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a console component library that can't be had: the style info of each kind of
 * component, for one rendering.
 */
public class Skin {
    private final Map<Class<?>, AStyleInfo> styleInfos_ = new HashMap<>();

    public AStyleInfo getStyleInfo(Class<?> componentClass) {
        return styleInfos_.computeIfAbsent(componentClass, c -> new AStyleInfo() { });
    }
}
