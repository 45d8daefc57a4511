package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

/**
 * Stand-in for a console component library that can't be had: a submit button. Pressed, it fires
 * its command listeners; outside a form it brings a small form of its own.
 */
public class WButton extends WComponent {
    private String text_ = "";
    private String fdaTitle_ = null;
    private String fdaText_ = null;
    private int tabIndex_ = 0;

    public WButton() {
    }

    public WButton(String name, String text) {
        setName(name);
        text_ = text;
    }

    public String getText() { return text_; }
    public void setText(String text) { text_ = text; }
    public void setFDATitle(String title) { fdaTitle_ = title; }
    public void setFDAText(String text) { fdaText_ = text; }
    public void setTabIndex(int tabIndex) { tabIndex_ = tabIndex; }

    /** The field description: its title and its text. */
    public void setFDA(String title, String text) {
        fdaTitle_ = title;
        fdaText_ = text;
    }

    @Override
    protected String renderContent(RenderingContext context) {
        StringBuilder sb = new StringBuilder("<button type=\"submit\" name=\"").append(TRIGGER_PARM)
            .append("\" value=\"").append(escape(getName())).append('"');
        if (tabIndex_ > 0) {
            sb.append(" tabindex=\"").append(tabIndex_).append('"');
        }
        if (fdaText_ != null) {
            sb.append(" title=\"").append(escape(fdaTitle_ == null ? fdaText_ : fdaTitle_ + ": " + fdaText_)).append('"');
        }
        sb.append(attributes("b1")).append('>').append(escape(text_)).append("</button>");
        if (WHyperlink.findWForm(this) == null) {
            return "<form method=\"post\" action=\"" + escape(context.getTriggerFactory().getBaseURL()) + "\">" + sb + "</form>";
        }
        return sb.toString();
    }
}
