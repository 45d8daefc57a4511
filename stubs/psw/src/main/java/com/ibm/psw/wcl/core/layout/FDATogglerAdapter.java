package com.ibm.psw.wcl.core.layout;

import com.ibm.psw.wcl.core.RenderingContext;

/**
 * Stand-in for a console component library that can't be had: tells the browser that the field
 * description area was shown or hidden. The area is rendered with the page here, so the next
 * rendering shows the change and there is nothing more to tell.
 */
public class FDATogglerAdapter {
    public void fireToggleUpdate(RenderingContext context, boolean hidden) {
    }
}
