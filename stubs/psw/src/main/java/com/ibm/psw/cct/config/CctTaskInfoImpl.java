package com.ibm.psw.cct.config;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stand-in for a console component library that can't be had: a console task: its URL, help
 * URLs, label (a key of a resource bundle, or the text itself when the bundle has no such key)
 * and window.
 */
public class CctTaskInfoImpl implements ICctTaskInfo {
    private String id_;
    private String taskURL_;
    private String taskHelpURL_;
    private String fieldLevelHelpURL_;
    private String bundleName_;
    private String textKey_;
    private boolean welcomeTask_ = false;
    private CctWindowInfo windowInfo_;

    public String getID() { return id_; }
    public void setID(String id) { id_ = id; }
    public String getTaskURL() { return taskURL_; }
    public void setTaskURL(String url) { taskURL_ = url; }
    public String getTaskHelpURL() { return taskHelpURL_; }
    public void setTaskHelpURL(String url) { taskHelpURL_ = url; }
    public String getFieldLevelHelpURL() { return fieldLevelHelpURL_; }
    public void setFieldLevelHelpURL(String url) { fieldLevelHelpURL_ = url; }
    public void setBundleName(String bundleName) { bundleName_ = bundleName; }
    public void setTextKey(String textKey) { textKey_ = textKey; }
    public boolean isWelcomeTask() { return welcomeTask_; }
    public void setWelcomeTask(boolean welcome) { welcomeTask_ = welcome; }
    public CctWindowInfo getWindowInfo() { return windowInfo_; }
    public void setWindowInfo(CctWindowInfo windowInfo) { windowInfo_ = windowInfo; }
    /** A role allowed to run the task: nothing here checks roles. */
    public void addAuthorizedRoleName(String role) { }

    public String getText(Locale locale) {
        try {
            return ResourceBundle.getBundle(bundleName_, locale).getString(textKey_);
        } catch (MissingResourceException | NullPointerException e) {
            return textKey_;
        }
    }
}
