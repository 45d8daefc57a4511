package com.ibm.psw.wcc.context;

/**
 * Stand-in for a console component library that can't be had: the properties of a task in the
 * console, e.g. "IWccCanvasProperties.CANVAS_TASK_URL".
 */
public interface IWccContext {
    String CANVAS_TASK_URL = "IWccCanvasProperties.CANVAS_TASK_URL";
    String CANVAS_TASK_UA_URL = "IWccCanvasProperties.CANVAS_TASK_UA_URL";

    Object get(String key);
}
