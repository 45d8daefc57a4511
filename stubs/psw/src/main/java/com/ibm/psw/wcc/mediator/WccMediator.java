package com.ibm.psw.wcc.mediator;

import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.mediator.event.IWccEventHandler;
import com.ibm.psw.wcc.mediator.event.WccEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a console component library that can't be had: opens and closes the console's
 * tasks on its canvas and tells the event handlers.
 */
public class WccMediator {
    private final WccCanvas canvas_ = new WccCanvas();
    private final List<IWccContext> openTasks_ = new ArrayList<>();
    private final List<IWccEventHandler> handlers_ = new ArrayList<>();

    public WccCanvas getCanvas() {
        return canvas_;
    }

    public void addEventHandler(IWccEventHandler handler) {
        handlers_.add(handler);
    }

    /** Makes the task the canvas's current one, opening it when it is not open. */
    public void launchTask(IWccContext context) {
        if (!openTasks_.contains(context)) {
            openTasks_.add(context);
        }
        canvas_.setContext(context);
        canvas_.setDirty(true);
    }

    /** Closes the task (TASK_CLOSED_EVENT); the canvas goes to the last task still open. */
    public void closeTask(IWccContext context) {
        openTasks_.remove(context);
        fireEvent(new WccEvent(WccEvent.TASK_CLOSED_EVENT, context));
        if (canvas_.getContext() == context) {
            canvas_.setContext(openTasks_.isEmpty() ? null : openTasks_.get(openTasks_.size() - 1));
        }
        canvas_.setDirty(true);
    }

    public void fireEvent(WccEvent event) {
        for (IWccEventHandler h : new ArrayList<>(handlers_)) {
            if (h.handleEvent(event)) {
                break;
            }
        }
    }
}
