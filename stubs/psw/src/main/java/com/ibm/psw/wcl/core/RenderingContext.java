package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.renderer.output.DocumentFactory;
import com.ibm.psw.wcl.core.skin.Skin;
import com.ibm.psw.wcl.core.trigger.TriggerFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for a console component library that can't be had: the request a page is rendered
 * for, with the skin, the trigger URLs (back to the request's own URI) and the document factory.
 */
public class RenderingContext extends AContext {
    private final Skin skin_ = new Skin();
    private final TriggerFactory triggerFactory_;

    public RenderingContext(HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
        triggerFactory_ = new TriggerFactory(request.getRequestURI());
    }

    public Skin getSkin() {
        return skin_;
    }

    public TriggerFactory getTriggerFactory() {
        return triggerFactory_;
    }

    public DocumentFactory getDocumentFactory() {
        return new DocumentFactory();
    }

    public String getParameter(String name) {
        return getRequest().getParameter(name);
    }

    /** Names are used as they are: pages are not embedded in portlets here. */
    public String encodeName(String name) {
        return name;
    }

    public boolean isJSR168PortletAPI() {
        return false;
    }
}
