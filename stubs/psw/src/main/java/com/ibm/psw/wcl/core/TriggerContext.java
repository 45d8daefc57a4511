package com.ibm.psw.wcl.core;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for a console component library that can't be had: the request that fired a
 * component's trigger (a link followed, a button pressed or a form submitted).
 */
public class TriggerContext extends AContext {
    public TriggerContext(HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
    }
}
