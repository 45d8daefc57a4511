package com.ibm.psw.wcc.canvas;

import com.ibm.psw.wcc.context.IWccContext;

/**
 * Stand-in for a console component library that can't be had: the console's work area, showing
 * the current task; dirty when it must be drawn again.
 */
public class WccCanvas {
    private IWccContext context_ = null;
    private boolean dirty_ = false;

    public IWccContext getContext() { return context_; }
    public void setContext(IWccContext context) { context_ = context; }
    public boolean isDirty() { return dirty_; }
    public void setDirty(boolean dirty) { dirty_ = dirty; }

    /** The URL of the current task, or null when none is open. */
    public String getTaskURL() {
        return context_ == null ? null : (String) context_.get(IWccContext.CANVAS_TASK_URL);
    }
}
