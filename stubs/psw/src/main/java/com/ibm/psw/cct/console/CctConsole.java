package com.ibm.psw.cct.console;

import com.ibm.psw.cct.config.CctNavigationBaseImpl;
import com.ibm.psw.cct.config.CctNavigationNodeImpl;
import com.ibm.psw.cct.config.CctTaskInfoImpl;
import com.ibm.psw.cct.config.ICctConfig;
import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcc.mediator.WccMediator;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for a console component library that can't be had: a console made from its
 * configuration, with its task bar. It renders as one page: the banner (the configured banner
 * URL in a frame), the portfolio (headers, and tasks as links to their URLs), the help links of
 * the task on the canvas, then the components added to it (the work area).
 */
public class CctConsole extends WPage {
    private final ICctConfig config_;
    private final WccMediator mediator_;
    private final Locale locale_;
    private final CctConsoleTaskbar taskbar_;

    public CctConsole(ICctConfig config, WccMediator mediator, Locale locale) {
        config_ = config;
        mediator_ = mediator;
        locale_ = locale;
        taskbar_ = new CctConsoleTaskbar(mediator, locale);
    }

    public CctConsoleTaskbar getConsoleTaskbar() {
        return taskbar_;
    }

    @Override
    protected String layout(RenderingContext context, List<IOutput> outputs) {
        StringBuilder sb = new StringBuilder("<iframe class=\"banner\" width=\"100%\" height=\"60\" src=\"")
            .append(escape(config_.getBannerURL())).append("\"></iframe><table width=\"100%\"><tr>")
            .append("<td class=\"portfolio\" valign=\"top\" width=\"20%\"><ul>");
        for (CctNavigationNodeImpl node : config_.getPortfolioNavigation().getNavigationRoot().getChildNodes()) {
            sb.append("<li>").append(node.getTask().getTaskURL() == null ? escape(node.getTask().getText(locale_)) : link(node.getTask()));
            if (node.hasChildNodes()) {
                sb.append("<ul>");
                for (CctNavigationNodeImpl task : node.getChildNodes()) {
                    sb.append("<li>").append(link(task.getTask())).append("</li>");
                }
                sb.append("</ul>");
            }
            sb.append("</li>");
        }
        sb.append("</ul></td><td class=\"workarea\" valign=\"top\">");
        if (mediator_.getCanvas().getContext() instanceof CctTaskContext) {
            ICctTaskInfo task = ((CctTaskContext) mediator_.getCanvas().getContext()).getTaskInfo();
            sb.append("<div class=\"taskbar\"><b>").append(escape(task.getText(locale_))).append("</b>");
            if (task.getTaskHelpURL() != null) {
                sb.append(" <a class=\"taskhelp\" href=\"").append(href(task.getTaskHelpURL())).append("\">?</a>");
            }
            if (task instanceof CctTaskInfoImpl && ((CctTaskInfoImpl) task).getFieldLevelHelpURL() != null) {
                sb.append(" <a class=\"fieldhelp\" href=\"")
                  .append(href(((CctTaskInfoImpl) task).getFieldLevelHelpURL())).append("\">i</a>");
            }
            sb.append("</div>");
        }
        for (IOutput out : outputs) {
            sb.append(out.getContent());
        }
        return sb.append("</td></tr></table>").toString();
    }

    /** A task as a link to its URL, in a window of its own when it has one. */
    private String link(ICctTaskInfo task) {
        String target = task instanceof CctTaskInfoImpl && ((CctTaskInfoImpl) task).getWindowInfo() != null
            ? " target=\"" + escape(((CctTaskInfoImpl) task).getWindowInfo().getWindowName()) + "\"" : "";
        return "<a href=\"" + href(task.getTaskURL()) + "\"" + target + ">" + escape(task.getText(locale_)) + "</a>";
    }

    private static String href(String url) {
        return escape(url.replace(" ", "%20"));
    }
}
