package com.ibm.psw.cct.context;

import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.wcc.context.IWccContext;

import java.util.Locale;

/**
 * Stand-in for a console component library that can't be had: a configured task as the console
 * opens it; its URL and help URL are its canvas properties.
 */
public class CctTaskContext implements IWccContext {
    private final ICctTaskInfo taskInfo_;

    public CctTaskContext(ICctTaskInfo taskInfo, Locale locale) {
        taskInfo_ = taskInfo;
    }

    public ICctTaskInfo getTaskInfo() { return taskInfo_; }

    public Object get(String key) {
        if (CANVAS_TASK_URL.equals(key)) {
            return taskInfo_.getTaskURL();
        }
        if (CANVAS_TASK_UA_URL.equals(key)) {
            return taskInfo_.getTaskHelpURL();
        }
        return null;
    }
}
