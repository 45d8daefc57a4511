package com.ibm.psw.cct.console;

import com.ibm.psw.cct.config.ICctConfig;
import com.ibm.psw.wcc.mediator.WccMediator;

import java.util.Locale;

/**
 * Stand-in for a console component library that can't be had: a console made from its
 * configuration, with its task bar.
 */
public class CctConsole {
    private final ICctConfig config_;
    private final CctConsoleTaskbar taskbar_;

    public CctConsole(ICctConfig config, WccMediator mediator, Locale locale) {
        config_ = config;
        taskbar_ = new CctConsoleTaskbar(mediator, locale);
    }

    public ICctConfig getConfig() {
        return config_;
    }

    public CctConsoleTaskbar getConsoleTaskbar() {
        return taskbar_;
    }
}
