package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WForm;

import java.util.Properties;

/**
 * Stand-in for a console component library that can't be had: a link. Unless it is given a URL,
 * it points back at the page with its trigger, and followed it fires its command listeners.
 */
public class WHyperlink extends WComponent {
    private String text_ = "";
    private String url_ = null;
    private String onClick_ = null;
    private String commandName_ = null;
    private Properties triggerParms_ = new Properties();

    public WHyperlink() {
    }

    public WHyperlink(ICommandListener listener, String text) {
        addCommandListener(listener);
        text_ = text;
    }

    public String getText() { return text_; }
    public void setText(String text) { text_ = text; }
    public void setURL(String url) { url_ = url; }
    public void setOnClick(String onClick) { onClick_ = onClick; }
    public void setTriggerParameters(Properties parms) { triggerParms_ = parms; }
    /** The command name the listeners get, when it is not the link's name. */
    public void setCommandName(String commandName) { commandName_ = commandName; }

    @Override
    protected String getCommandName() {
        return commandName_ != null ? commandName_ : getName();
    }

    /** The name of the form the link sits in, or null. */
    public String getFormName() {
        WForm form = findWForm(this);
        return form == null ? null : form.getName();
    }

    /** The form the component sits in, or null. */
    public static WForm findWForm(WComponent comp) {
        WComponent c = comp.getParent();
        while (c != null && !(c instanceof WForm)) {
            c = c.getParent();
        }
        return (WForm) c;
    }

    @Override
    protected String renderContent(RenderingContext context) {
        String href = url_;
        if (href == null) {
            Properties parms = new Properties();
            parms.putAll(triggerParms_);
            parms.put(TRIGGER_PARM, getName());
            href = context.getTriggerFactory().createTriggerURL(parms);
        }
        StringBuilder sb = new StringBuilder("<a href=\"").append(escape(href)).append('"');
        if (onClick_ != null) {
            sb.append(" onclick=\"").append(escape(onClick_)).append('"');
        }
        return sb.append(attributes("lnk1")).append('>').append(escape(text_)).append("</a>").toString();
    }
}
