package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.trigger.IFrameReloadManager;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for a console component library that can't be had: one session's entry to the
 * components. It fires the trigger a request names (parameter "wh", a form's own trigger in
 * "wf") and writes a page as an HTML document.
 */
public class WclFacade {
    /** The request parameter that a form's own submit carries. */
    public static final String FORM_TRIGGER_PARM = "wf";
    private final IFrameReloadManager frameReloadManager_ = new IFrameReloadManager() { };

    public IFrameReloadManager getFrameReloadManager(RenderingContext context) {
        return frameReloadManager_;
    }

    /**
     * Fires the listeners of the component below root that the request names.
     * @return false when the request names none
     */
    public boolean handleTrigger(HttpServletRequest req, HttpServletResponse res, WComponent root) {
        String name = req.getParameter(WComponent.TRIGGER_PARM);
        if (name == null) {
            name = req.getParameter(FORM_TRIGGER_PARM);
        }
        WComponent comp = (name == null) ? null : root.findComponentByName(name);
        if (comp == null) {
            return false;
        }
        comp.fireCommand(new TriggerContext(req, res));
        return true;
    }

    /** Writes the page as a whole HTML document. */
    public void render(HttpServletRequest req, HttpServletResponse res, WPage page)
            throws IOException, RendererException {
        IOutput out = page.getOutput(new RenderingContext(req, res));
        res.setContentType("text/html; charset=UTF-8");
        PrintWriter w = res.getWriter();
        w.print("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\">");
        w.print(out.getHead());
        w.print("</head><body>");
        w.print(out.getContent());
        w.print("</body></html>\n");
        w.flush();
    }
}
