package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.renderer.RendererException;

/**
 * Stand-in for a console component library that can't be had: a page. Its output is its body
 * markup, with its title and on-load script as head markup; WclFacade writes the whole document.
 */
public class WPage extends WContainer {
    private String title_ = null;
    private String onLoad_ = null;

    public String getTitle() { return title_; }
    public void setTitle(String title) { title_ = title; }
    public String getOnLoad() { return onLoad_; }
    public void setOnLoad(String onLoad) { onLoad_ = onLoad; }

    @Override
    protected String renderHead(RenderingContext context) throws RendererException {
        StringBuilder sb = new StringBuilder();
        if (title_ != null) {
            sb.append("<title>").append(escape(title_)).append("</title>");
        }
        sb.append(onLoadScript(onLoad_));
        return sb.toString();
    }

    /** A script running the given on-load code once the document has loaded. */
    public static String onLoadScript(String onLoad) {
        if (onLoad == null || onLoad.isEmpty()) {
            return "";
        }
        return "<script>window.addEventListener('load',function(){try{" + onLoad + "}catch(e){}});</script>";
    }
}
