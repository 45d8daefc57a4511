package com.ibm.psw.wcl.renderers.message.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

import java.awt.ComponentOrientation;

import org.w3c.dom.Element;

/**
 * Stand-in for a console component library that can't be had: the base of a message box
 * renderer, with the helpers a renderer of its own builds on.
 */
public abstract class HTMLMessageBoxRenderer {

    public abstract IOutput render(RenderingContext context, Object obj) throws RendererException;

    protected AStyleInfo getStyleInfo(RenderingContext context, WComponent comp) {
        return comp.getStyleInfo() != null ? comp.getStyleInfo() : context.getSkin().getStyleInfo(comp.getClass());
    }

    /** Gives the element the style class and its CSS properties. */
    protected void renderCssStyles(RenderingContext context, WComponent comp, Element element, String styleClass) {
        element.setAttribute("class", styleClass);
        String style = getStyleInfo(context, comp).getStyle(styleClass);
        if (style.length() > 0) {
            element.setAttribute("style", style);
        }
    }

    /** Right to left for the languages written so. */
    protected void renderDirection(RenderingContext context, WComponent comp, Element element) {
        if (!getComponentOrientation(context, comp).isLeftToRight()) {
            element.setAttribute("dir", "rtl");
        }
    }

    protected ComponentOrientation getComponentOrientation(RenderingContext context, WComponent comp) {
        return ComponentOrientation.getOrientation(context.getLocale());
    }

    protected String getImageValue(RenderingContext context, WComponent comp, String key) {
        return getStyleInfo(context, comp).getImage(key, 0);
    }

    protected String getImageWidth(RenderingContext context, WComponent comp, String key) {
        return getStyleInfo(context, comp).getImage(key, 1);
    }

    protected String getImageHeight(RenderingContext context, WComponent comp, String key) {
        return getStyleInfo(context, comp).getImage(key, 2);
    }

    /** Scripts that show a field description on focus: the description area is not scripted here. */
    protected String getFDAOnFocus(RenderingContext context, WComponent comp, String key) {
        return null;
    }

    protected String getFDAOnBlur(RenderingContext context, WComponent comp) {
        return null;
    }
}
