package com.ibm.psw.wcc.portfolio;

/**
 * Stand-in for a console component library that can't be had: the console's portfolio (its task
 * navigation), over a model of its tasks.
 */
public class WccPortfolio {
    private final Object model_;

    public WccPortfolio(Object model) {
        model_ = model;
    }

    public Object getModel() {
        return model_;
    }
}
