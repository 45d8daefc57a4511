package com.ibm.psw.wcl.core.resource;

/**
 * Stand-in for a console component library that can't be had: a resource (an image) a page
 * points at.
 */
public interface IResource {
    String getURL();
}
