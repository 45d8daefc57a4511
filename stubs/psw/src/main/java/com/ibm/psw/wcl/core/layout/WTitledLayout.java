package com.ibm.psw.wcl.core.layout;

import com.ibm.psw.wcl.core.WContainer;

/**
 * Stand-in for a console component library that can't be had: a layout under a title line; its
 * components render one after the other.
 */
public class WTitledLayout extends WContainer {
}
