package com.ibm.psw.ua.web;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.frame.WFrame;
import com.ibm.psw.wcl.core.trigger.IFrameReloadManager;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Stand-in for a console component library that can't be had: the help frame: the current help
 * page (in an iframe) and a link closing the help.
 */
public class UaHelpView extends WFrame {
    private UaHelp uaHelp_;
    private final Locale locale_;
    private String closeButtonUrl_ = null;

    public UaHelpView(UaHelp uaHelp, IFrameReloadManager manager, Locale locale) {
        super(null);
        uaHelp_ = uaHelp;
        locale_ = locale;
    }

    public void setUaHelp(UaHelp uaHelp) { uaHelp_ = uaHelp; }

    /** The URL the close link goes to; the target frame is the page itself here. */
    public void setCloseButtonUrl(String url, String target) {
        closeButtonUrl_ = url;
    }

    @Override
    protected String renderFrameContent(RenderingContext context) {
        if (uaHelp_ == null || !uaHelp_.isUaVisible()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (closeButtonUrl_ != null) {
            sb.append("<a href=\"").append(escape(closeButtonUrl_)).append("\">")
              .append(escape(ResourceBundle.getBundle("com.ibm.psw.wcl.nls.WclMessageResources", locale_).getString("CLOSE_TEXT")))
              .append("</a><br>");
        }
        return sb.append("<iframe name=\"uaHelpView\" width=\"100%\" height=\"500\" src=\"")
                 .append(escape(uaHelp_.getCurrentHelpUrl())).append("\"></iframe>").toString();
    }
}
