package com.ibm.psw.wcl.core.renderer.output.html;

import org.w3c.dom.Node;

/**
 * Stand-in for a console component library that can't be had: markup a component rendered.
 */
public class HTMLOutput implements IHTMLDocumentFragmentOutput {
    private final String content_;
    private final String head_;

    public HTMLOutput(String content, String head) {
        content_ = content;
        head_ = head;
    }

    public String getContent() { return content_; }
    public String getHead() { return head_; }

    public void appendContentFragment(Node parent) {
        parent.appendChild(HTMLDocumentFragmentWrapper.markupNode(parent.getOwnerDocument(), content_));
    }

    public void appendHeadFragment(Node parent) {
        parent.appendChild(HTMLDocumentFragmentWrapper.markupNode(parent.getOwnerDocument(), head_));
    }
}
