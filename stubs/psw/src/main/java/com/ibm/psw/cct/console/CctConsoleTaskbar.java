package com.ibm.psw.cct.console;

import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.mediator.WccMediator;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.Locale;

/**
 * Stand-in for a console component library that can't be had: the console's bar of open tasks;
 * the selected button is the task on the canvas.
 */
public class CctConsoleTaskbar {
    private final WccMediator mediator_;
    private final Locale locale_;

    public CctConsoleTaskbar(WccMediator mediator, Locale locale) {
        mediator_ = mediator;
        locale_ = locale;
    }

    /** The button of the current task, or null when no task is open. */
    public WButton getSelectedButton() {
        IWccContext current = mediator_.getCanvas().getContext();
        if (!(current instanceof CctTaskContext)) {
            return null;
        }
        CctTaskContext task = (CctTaskContext) current;
        return new WButton(task.getTaskInfo().getID(), task.getTaskInfo().getText(locale_));
    }
}
