package com.ibm.psw.wcl.core.renderer;

/**
 * Stand-in for a console component library that can't be had: the markup kind a piece of markup
 * is written for. Only HTML is rendered here.
 */
public class RendererInfo {
    public static final RendererInfo HTML_ALL = new RendererInfo();
}
