package com.ibm.psw.cct.config;

/**
 * Stand-in for a console component library that can't be had: a navigation node standing for a
 * task (a header or an entry of the portfolio).
 */
public class CctNavigationNodeImpl extends CctNavigationBaseImpl {
    private ICctTaskInfo task_;

    public CctNavigationNodeImpl() {
    }

    public CctNavigationNodeImpl(ICctTaskInfo task) {
        task_ = task;
    }

    public ICctTaskInfo getTask() { return task_; }
}
