package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a console component library that can't be had: a component holding others, which
 * render one after the other inside it.
 */
public class WContainer extends WComponent {
    private final List<WComponent> children_ = new ArrayList<>();

    /** Adds the component at the end; one already here moves there. */
    public void add(WComponent comp) {
        children_.remove(comp);
        children_.add(comp);
        comp.setParent(this);
    }

    public void remove(WComponent comp) {
        if (children_.remove(comp)) {
            comp.setParent(null);
        }
    }

    public List<WComponent> getComponents() {
        return children_;
    }

    @Override
    public WComponent findComponentByName(String name) {
        WComponent found = super.findComponentByName(name);
        for (int i = 0; found == null && i < children_.size(); i++) {
            found = children_.get(i).findComponentByName(name);
        }
        return found;
    }

    @Override
    public WComponent findComponentById(String id) {
        WComponent found = super.findComponentById(id);
        for (int i = 0; found == null && i < children_.size(); i++) {
            found = children_.get(i).findComponentById(id);
        }
        return found;
    }

    @Override
    public IOutput getOutput(RenderingContext context) throws RendererException {
        if (!isVisible()) {
            return new HTMLOutput("", "");
        }
        List<IOutput> outputs = new ArrayList<>();
        StringBuilder head = new StringBuilder(renderHead(context));
        for (WComponent c : children_) {
            IOutput out = c.getOutput(context);
            outputs.add(out);
            head.append(out.getHead());
        }
        return new HTMLOutput(layout(context, outputs), head.toString());
    }

    /** Puts the children's markup together; one after the other in a div by default. */
    protected String layout(RenderingContext context, List<IOutput> outputs) throws RendererException {
        StringBuilder sb = new StringBuilder("<div").append(attributes("lyt")).append('>');
        for (IOutput out : outputs) {
            sb.append(out.getContent());
        }
        return sb.append("</div>").toString();
    }
}
