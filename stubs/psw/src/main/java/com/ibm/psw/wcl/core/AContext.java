package com.ibm.psw.wcl.core;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Stand-in for a console component library that can't be had: the request a component works in.
 */
public abstract class AContext {
    private final HttpServletRequest request_;

    protected AContext(HttpServletRequest request, HttpServletResponse response) {
        request_ = request;
    }

    public HttpServletRequest getRequest() {
        return request_;
    }

    public HttpSession getSession() {
        return request_.getSession();
    }

    public HttpSession getSession(boolean create) {
        return request_.getSession(create);
    }

    public Locale getLocale() {
        return request_.getLocale();
    }
}
