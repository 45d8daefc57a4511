package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.resource.IResource;

/**
 * Stand-in for a console component library that can't be had: an image; without a source its
 * alternative text shows.
 */
public class WImage extends WComponent {
    private String src_ = null;
    private String altText_ = "";

    public WImage() {
    }

    public WImage(String src) {
        src_ = src;
    }

    public void setAltText(String altText) { altText_ = altText; }

    public void setResource(IResource resource) {
        src_ = resource == null ? null : resource.getURL();
    }

    @Override
    protected String renderContent(RenderingContext context) {
        if (src_ == null) {
            return "<span" + attributes("img") + ">" + escape(altText_) + "</span>";
        }
        return "<img src=\"" + escape(src_) + "\" alt=\"" + escape(altText_) + "\"" + attributes("img") + ">";
    }
}
