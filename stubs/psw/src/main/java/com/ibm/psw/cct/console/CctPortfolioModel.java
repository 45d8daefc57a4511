package com.ibm.psw.cct.console;

import com.ibm.psw.cct.config.ICctConfig;
import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcc.context.IWccContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for a console component library that can't be had: the portfolio's tasks, one task
 * context for each configured task with a URL.
 */
public class CctPortfolioModel {
    private final List<IWccContext> contexts_ = new ArrayList<>();

    public CctPortfolioModel(ICctConfig config, Locale locale) {
        for (ICctTaskInfo task : config.getTasks()) {
            if (task.getTaskURL() != null) {
                contexts_.add(new CctTaskContext(task, locale));
            }
        }
    }

    public IWccContext[] getAllTaskContexts() {
        return contexts_.toArray(new IWccContext[0]);
    }
}
