package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;

/**
 * Stand-in for a console component library that can't be had: a piece of text.
 */
public class WTextComponent extends WComponent {
    private String text_;

    public WTextComponent(String text) {
        text_ = text;
    }

    public String getText() { return text_; }
    public void setText(String text) { text_ = text; }

    @Override
    protected String renderContent(RenderingContext context) {
        return "<span" + attributes("txt") + ">" + escape(text_) + "</span>";
    }
}
