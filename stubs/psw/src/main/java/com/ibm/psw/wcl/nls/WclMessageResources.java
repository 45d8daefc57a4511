package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Stand-in for a console component library that can't be had: the texts of its message box.
 */
public class WclMessageResources extends ListResourceBundle {
    private static final Object[][] CONTENTS = {
        {"ERROR_ALT_TEXT", "Error"},
        {"WARNING_ALT_TEXT", "Warning"},
        {"INFO_ALT_TEXT", "Information"},
        {"UNKNOWN_ALT_TEXT", "Message"},
        {"CLOSE_TEXT", "Close"},
    };

    protected Object[][] getContents() {
        return CONTENTS;
    }
}
