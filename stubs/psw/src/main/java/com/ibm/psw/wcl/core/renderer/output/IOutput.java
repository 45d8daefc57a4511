package com.ibm.psw.wcl.core.renderer.output;

/**
 * Stand-in for a console component library that can't be had: a component's rendered markup and
 * what it puts into the page head.
 */
public interface IOutput {
    String getContent();

    String getHead();
}
