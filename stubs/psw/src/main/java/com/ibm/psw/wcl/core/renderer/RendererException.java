package com.ibm.psw.wcl.core.renderer;

/**
 * Stand-in for a console component library that can't be had: a component could not be rendered.
 */
public class RendererException extends Exception {
    public RendererException(String message) {
        super(message);
    }
}
