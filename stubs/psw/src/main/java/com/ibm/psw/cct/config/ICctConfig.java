package com.ibm.psw.cct.config;

import java.util.List;

/**
 * Stand-in for a console component library that can't be had: the console's configuration: its
 * tasks, their navigation (the portfolio) and the banner.
 */
public interface ICctConfig {
    String getBannerURL();
    List<ICctTaskInfo> getTasks();
    CctNavigationImpl getPortfolioNavigation();
}
