package com.ibm.psw.wcl.core.layout;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.util.List;

/**
 * Stand-in for a console component library that can't be had: frames side by side, one column
 * width each ("*" takes the rest). The frames render inline, as cells of one table row.
 */
public class WFramesetLayout extends WContainer {
    private String[] columns_;
    private String frameBorder_ = "0";

    public WFramesetLayout(String[] rows, String[] columns) {
        columns_ = columns;
    }

    public void setColumns(String[] columns) { columns_ = columns; }
    public void setFrameBorder(String frameBorder) { frameBorder_ = frameBorder; }

    @Override
    protected String layout(RenderingContext context, List<IOutput> outputs) {
        StringBuilder sb = new StringBuilder("<table width=\"100%\" border=\"").append(escape(frameBorder_))
            .append('"').append(attributes("frs")).append("><tr>");
        for (int i = 0; i < outputs.size(); i++) {
            String width = i < columns_.length ? columns_[i] : "*";
            sb.append("<td valign=\"top\"");
            if (!"*".equals(width)) {
                sb.append(" width=\"").append(escape(width)).append('"');
            }
            sb.append('>').append(outputs.get(i).getContent()).append("</td>");
        }
        return sb.append("</tr></table>").toString();
    }
}
