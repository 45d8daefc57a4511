package com.ibm.psw.cct.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a console component library that can't be had: a node of the portfolio's
 * navigation tree, holding child nodes.
 */
public class CctNavigationBaseImpl {
    private final List<CctNavigationNodeImpl> children_ = new ArrayList<>();

    public void addChildNode(CctNavigationNodeImpl node) { children_.add(node); }
    public void removeChildNode(CctNavigationNodeImpl node) { children_.remove(node); }
    public boolean hasChildNodes() { return !children_.isEmpty(); }
    public List<CctNavigationNodeImpl> getChildNodes() { return children_; }
}
