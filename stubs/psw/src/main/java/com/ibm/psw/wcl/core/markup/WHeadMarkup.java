package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

/**
 * Stand-in for a console component library that can't be had: markup written into the page head
 * as it is.
 */
public class WHeadMarkup extends WComponent {
    private String markup_ = "";

    public void setMarkup(String markup, RendererInfo info) {
        markup_ = markup;
    }

    @Override
    protected String renderHead(RenderingContext context) {
        return markup_;
    }
}
