package com.ibm.psw.ua.web;

import javax.help.HelpSet;

/**
 * Stand-in for a console component library that can't be had: the help shown beside a page: the
 * current help ID and the URL of its help page. The page follows the help ID: a
 * new ID takes the page of that name in the folder (and with the extension) of the URL last set;
 * a null ID names no page, so the page stays.
 */
public class UaHelp {
    private boolean uaVisible_ = false;
    private String currentHelpUrl_ = null;

    public UaHelp(HelpSet helpSet) {
    }

    public boolean isUaVisible() { return uaVisible_; }
    public void setUaVisible(boolean visible) { uaVisible_ = visible; }
    public void setCurrentHelpID(String id) {
        if (currentHelpUrl_ != null && id != null) {
            int slash = currentHelpUrl_.lastIndexOf('/');
            int dot = currentHelpUrl_.lastIndexOf('.');
            currentHelpUrl_ = currentHelpUrl_.substring(0, slash + 1) + id
                + (dot > slash ? currentHelpUrl_.substring(dot) : "");
        }
    }
    public String getCurrentHelpUrl() { return currentHelpUrl_; }
    public void setCurrentHelpUrl(String url) { currentHelpUrl_ = url; }
    /** The prefix of help URLs: the help page's URL is used as it is set. */
    public void setHttpPrefix(String prefix) { }
}
