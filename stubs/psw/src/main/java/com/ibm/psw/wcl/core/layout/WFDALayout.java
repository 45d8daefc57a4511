package com.ibm.psw.wcl.core.layout;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.util.List;

/**
 * Stand-in for a console component library that can't be had: a layout with the field
 * description area (FDA) beside its content, showing the default description unless hidden.
 */
public class WFDALayout extends WContainer {
    private boolean fdaHidden_ = false;
    private String defaultDescription_ = null;

    public boolean isFDAHidden() { return fdaHidden_; }
    public void setFDAHidden(boolean hidden) { fdaHidden_ = hidden; }
    public String getDefaultDescription() { return defaultDescription_; }
    public void setDefaultDescription(String description) { defaultDescription_ = description; }

    @Override
    protected String layout(RenderingContext context, List<IOutput> outputs) {
        StringBuilder sb = new StringBuilder("<table width=\"100%\"").append(attributes("fda"))
            .append("><tr><td valign=\"top\">");
        for (IOutput out : outputs) {
            sb.append(out.getContent());
        }
        sb.append("</td>");
        if (!fdaHidden_) {
            sb.append("<td class=\"fda\" valign=\"top\" width=\"25%\">")
              .append(escape(defaultDescription_)).append("</td>");
        }
        return sb.append("</tr></table>").toString();
    }
}
