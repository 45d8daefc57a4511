package com.ibm.psw.cct.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a console component library that can't be had: a console configuration built in
 * code.
 */
public class CctConfigImpl implements ICctConfig {
    private String bannerURL_;
    private final List<ICctTaskInfo> tasks_ = new ArrayList<>();
    private CctNavigationImpl navigation_;

    /** The console's ID and version: nothing here reads them. */
    public void setID(String id) { }
    public void setVersion(String version) { }
    public String getBannerURL() { return bannerURL_; }
    public void setBannerURL(String bannerURL) { bannerURL_ = bannerURL; }
    public List<ICctTaskInfo> getTasks() { return tasks_; }
    public void addTask(ICctTaskInfo task) { tasks_.add(task); }
    public void removeTask(ICctTaskInfo task) { tasks_.remove(task); }
    public CctNavigationImpl getPortfolioNavigation() { return navigation_; }
    public void setPortfolioNavigation(CctNavigationImpl navigation) { navigation_ = navigation; }
}
