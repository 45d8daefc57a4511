package com.ibm.psw.cct.config;

/**
 * Stand-in for a console component library that can't be had: the portfolio's navigation tree.
 */
public class CctNavigationImpl {
    private CctNavigationBaseImpl root_;

    public CctNavigationBaseImpl getNavigationRoot() { return root_; }
    public void setNavigationRoot(CctNavigationBaseImpl root) { root_ = root; }
}
