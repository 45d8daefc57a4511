package com.ibm.psw.wcl.skins.base;

import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * Stand-in for a console component library that can't be had: the style info of text entry
 * fields (style class te1).
 */
public class BaseTextEntryStyleInfo extends AStyleInfo {
}
