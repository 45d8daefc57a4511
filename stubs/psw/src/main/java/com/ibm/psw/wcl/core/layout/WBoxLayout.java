package com.ibm.psw.wcl.core.layout;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a console component library that can't be had: lays its components out in a
 * column (vertical, the default) or a row, as an HTML table.
 */
public class WBoxLayout extends WContainer {
    private boolean horizontal_ = false;
    private int gap_ = 0;
    private String width_ = null;
    private final Map<WComponent, String> alignments_ = new HashMap<>();

    public WBoxLayout() {
    }

    public WBoxLayout(String orientation) {
        horizontal_ = "horizontal".equalsIgnoreCase(orientation);
    }

    public void setVertical() { horizontal_ = false; }
    public void setHorizontal() { horizontal_ = true; }
    public void setGap(int gap) { gap_ = gap; }
    public void setWidth(String width) { width_ = width; }

    public void setAlignment(WComponent comp, String alignment) {
        alignments_.put(comp, alignment);
    }

    @Override
    protected String layout(RenderingContext context, List<IOutput> outputs) {
        StringBuilder sb = new StringBuilder("<table cellspacing=\"").append(gap_).append("\" cellpadding=\"0\"");
        if (width_ != null) {
            sb.append(" width=\"").append(escape(width_)).append('"');
        }
        sb.append(attributes("lyt")).append('>');
        if (horizontal_) {
            sb.append("<tr>");
        }
        for (int i = 0; i < outputs.size(); i++) {
            String align = alignments_.get(getComponents().get(i));
            sb.append(horizontal_ ? "<td" : "<tr><td");
            if (align != null) {
                sb.append(" align=\"").append(escape(align)).append('"');
            }
            sb.append('>').append(outputs.get(i).getContent()).append(horizontal_ ? "</td>" : "</td></tr>");
        }
        if (horizontal_) {
            sb.append("</tr>");
        }
        return sb.append("</table>").toString();
    }
}
