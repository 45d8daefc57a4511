package com.syrerio.nv390.util;

/**
 * The build level of the web application's user interface, shown on the welcome page and in the
 * user context.
 */
public final class UIBuildLevel {
    private static final String BUILD_LEVEL = "NV390-WEB 1.0";

    private UIBuildLevel() {}

    public static String getUIBuildLevel() {
        return BUILD_LEVEL;
    }
}
