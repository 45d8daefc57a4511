package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

/**
 * Stand-in for a console component library that can't be had: markup written into the page as
 * it is.
 */
public class WContentMarkup extends WComponent {
    private String markup_ = "";

    public void setMarkup(String markup, RendererInfo info) {
        markup_ = markup;
    }

    @Override
    protected String renderContent(RenderingContext context) {
        return markup_;
    }
}
