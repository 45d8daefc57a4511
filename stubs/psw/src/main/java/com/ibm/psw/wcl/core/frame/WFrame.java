package com.ibm.psw.wcl.core.frame;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLOutput;

/**
 * Stand-in for a console component library that can't be had: a frame showing a page. The page
 * renders inline, in a block of the frame's id, and its triggers are found through the frame.
 */
public class WFrame extends WComponent {
    private WPage page_;
    private boolean borderShown_ = false;
    private String onLoad_ = null;

    public WFrame(WPage page) {
        page_ = page;
    }

    public void setPage(WPage page) { page_ = page; }
    public void setBorderShown(boolean shown) { borderShown_ = shown; }
    public void setOnLoad(String onLoad) { onLoad_ = onLoad; }

    @Override
    public WComponent findComponentByName(String name) {
        WComponent found = super.findComponentByName(name);
        return (found == null && page_ != null) ? page_.findComponentByName(name) : found;
    }

    @Override
    public IOutput getOutput(RenderingContext context) throws RendererException {
        if (!isVisible()) {
            return new HTMLOutput("", "");
        }
        IOutput inner = page_ == null ? new HTMLOutput("", "") : page_.getOutput(context);
        String style = borderShown_ ? " style=\"border:1px solid #999\"" : "";
        return new HTMLOutput("<div" + attributes("frm") + style + ">" + inner.getContent() + renderFrameContent(context) + "</div>",
                              inner.getHead() + WPage.onLoadScript(onLoad_));
    }

    /** What a frame shows besides its page. */
    protected String renderFrameContent(RenderingContext context) throws RendererException {
        return "";
    }
}
