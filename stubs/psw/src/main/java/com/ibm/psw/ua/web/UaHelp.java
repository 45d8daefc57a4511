package com.ibm.psw.ua.web;

import javax.help.HelpSet;

/**
 * Stand-in for a console component library that can't be had: the help shown beside a page: its
 * help set, the current help ID and the URL of its help page. The page follows the help ID: a
 * new ID takes the page of that name in the folder (and with the extension) of the URL last set.
 */
public class UaHelp {
    private final HelpSet helpSet_;
    private boolean uaVisible_ = false;
    private String currentHelpID_ = null;
    private String currentHelpUrl_ = null;
    private String httpPrefix_ = null;

    public UaHelp(HelpSet helpSet) {
        helpSet_ = helpSet;
    }

    public HelpSet getHelpSet() { return helpSet_; }
    public boolean isUaVisible() { return uaVisible_; }
    public void setUaVisible(boolean visible) { uaVisible_ = visible; }
    public String getCurrentHelpID() { return currentHelpID_; }
    public void setCurrentHelpID(String id) {
        currentHelpID_ = id;
        if (currentHelpUrl_ != null) {
            int slash = currentHelpUrl_.lastIndexOf('/');
            int dot = currentHelpUrl_.lastIndexOf('.');
            currentHelpUrl_ = currentHelpUrl_.substring(0, slash + 1) + (id == null ? "" : id)
                + (dot > slash ? currentHelpUrl_.substring(dot) : "");
        }
    }
    public String getCurrentHelpUrl() { return currentHelpUrl_; }
    public void setCurrentHelpUrl(String url) { currentHelpUrl_ = url; }
    public String getHttpPrefix() { return httpPrefix_; }
    public void setHttpPrefix(String prefix) { httpPrefix_ = prefix; }
}
