package com.ibm.psw.wcl.core.renderer.output;

import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

/**
 * Stand-in for a console component library that can't be had: makes the DOM fragments renderers
 * build their markup in.
 */
public class DocumentFactory {
    public HTMLDocumentFragmentWrapper createHTMLDocumentFragmentWrapper() {
        return new HTMLDocumentFragmentWrapper();
    }
}
