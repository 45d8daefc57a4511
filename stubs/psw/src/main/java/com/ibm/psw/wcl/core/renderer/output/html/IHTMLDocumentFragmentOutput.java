package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.renderer.output.IOutput;

import org.w3c.dom.Node;

/**
 * Stand-in for a console component library that can't be had: output that can be put into the
 * DOM a renderer is building.
 */
public interface IHTMLDocumentFragmentOutput extends IOutput {
    /** Appends the content markup to parent. */
    void appendContentFragment(Node parent);

    /** Appends the head markup to parent. */
    void appendHeadFragment(Node parent);
}
