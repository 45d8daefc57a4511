package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for a console component library that can't be had: the base of all components. A
 * component renders itself as plain HTML; one with command listeners fires them when a request
 * names it in the trigger parameter "wh" (see WclFacade).
 */
public class WComponent {
    /** The request parameter naming the component whose trigger fired. */
    public static final String TRIGGER_PARM = "wh";
    private static final AtomicLong COUNTER = new AtomicLong();

    private String name_ = "wcl" + COUNTER.incrementAndGet();
    private String id_ = null;
    private boolean visible_ = true;
    private AStyleInfo styleInfo_ = null;
    private WComponent parent_ = null;
    private final Map<String, String> attributes_ = new LinkedHashMap<>();
    private final List<ICommandListener> listeners_ = new ArrayList<>();

    public String getName() { return name_; }
    public void setName(String name) { name_ = name; }
    public void setID(String id) { id_ = id; }
    public boolean isVisible() { return visible_; }
    public void setVisible(boolean visible) { visible_ = visible; }
    public AStyleInfo getStyleInfo() { return styleInfo_; }
    public void setStyleInfo(AStyleInfo styleInfo) { styleInfo_ = styleInfo; }
    public WComponent getParent() { return parent_; }
    public void setParent(WComponent parent) { parent_ = parent; }

    public void setAttribute(String name, String value) {
        attributes_.put(name, value);
    }

    /** A name unique to this component, e.g. for the parameters its renderer adds. */
    public String makeUnique(String name) {
        return getName() + "_" + name;
    }

    public void addCommandListener(ICommandListener listener) {
        listeners_.add(listener);
    }

    /** The command name the listeners get; the component's name unless a subclass says else. */
    protected String getCommandName() {
        return getName();
    }

    /** Fires the command listeners. */
    public void fireCommand(TriggerContext context) {
        fireCommand(new CommandEvent(this, getCommandName(), context));
    }

    protected void fireCommand(CommandEvent event) {
        for (ICommandListener l : new ArrayList<>(listeners_)) {
            l.commandPerformed(event);
        }
    }

    /** This component, or the one below it, with the given name. */
    public WComponent findComponentByName(String name) {
        return name.equals(name_) ? this : null;
    }

    public WComponent findComponentById(String id) {
        return id.equals(id_) ? this : null;
    }

    public void destroy() {
        listeners_.clear();
    }

    public IOutput getOutput(RenderingContext context) throws RendererException {
        if (!visible_) {
            return new HTMLOutput("", "");
        }
        return new HTMLOutput(renderContent(context), renderHead(context));
    }

    /** The component's markup. */
    protected String renderContent(RenderingContext context) throws RendererException {
        return "";
    }

    /** What the component puts into the page head. */
    protected String renderHead(RenderingContext context) throws RendererException {
        return "";
    }

    /** The id, style and other attributes of the component's element, for the given style class. */
    protected String attributes(String styleClass) {
        StringBuilder sb = new StringBuilder();
        if (id_ != null) {
            sb.append(" id=\"").append(escape(id_)).append('"');
        }
        if (styleInfo_ != null) {
            String style = styleInfo_.getStyle(styleClass);
            if (style.length() > 0) {
                sb.append(" style=\"").append(escape(style)).append('"');
            }
        }
        for (Map.Entry<String, String> a : attributes_.entrySet()) {
            if (a.getValue() != null) {
                sb.append(' ').append(a.getKey()).append("=\"").append(escape(a.getValue())).append('"');
            }
        }
        return sb.toString();
    }

    /** Text made safe for HTML content and attribute values. */
    public static String escape(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
