package com.ibm.psw.ua.web;

import java.net.URL;
import java.util.Locale;

import javax.help.HelpSet;
import javax.help.HelpSetException;

/**
 * Stand-in for a console component library that can't be had: finds a help set by its short name
 * on the class path (name.hs, for the locale), or none.
 */
public class UaHelpService {
    public HelpSet findHelpSet(String name, ClassLoader loader, Locale locale) {
        ClassLoader cl = loader != null ? loader : Thread.currentThread().getContextClassLoader();
        URL url = HelpSet.findHelpSet(cl, name, locale);
        if (url == null) {
            return null;
        }
        try {
            return new HelpSet(cl, url);
        } catch (HelpSetException e) {
            return null;
        }
    }
}
