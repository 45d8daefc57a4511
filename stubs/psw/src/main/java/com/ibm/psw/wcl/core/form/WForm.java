package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.WclFacade;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.trigger.TriggerFactory;

import java.util.List;
import java.util.Properties;

/**
 * Stand-in for a console component library that can't be had: a form posting back to the page.
 * Submitted without a button, it fires its own command listeners.
 */
public class WForm extends WContainer {

    public String getFormActionURL(TriggerFactory factory, Properties parms) {
        return factory.createTriggerURL(parms);
    }

    @Override
    protected String layout(RenderingContext context, List<IOutput> outputs) throws RendererException {
        StringBuilder sb = new StringBuilder("<form method=\"post\" name=\"").append(escape(getName()))
            .append("\" action=\"").append(escape(context.getTriggerFactory().getBaseURL())).append('"')
            .append(attributes("frm")).append("><input type=\"hidden\" name=\"")
            .append(WclFacade.FORM_TRIGGER_PARM).append("\" value=\"").append(escape(getName())).append("\">");
        for (IOutput out : outputs) {
            sb.append(out.getContent());
        }
        return sb.append("</form>").toString();
    }
}
