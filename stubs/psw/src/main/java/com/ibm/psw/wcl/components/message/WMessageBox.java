package com.ibm.psw.wcl.components.message;

import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLOutput;
import com.ibm.psw.wcl.renderers.message.html.HTMLMessageBoxRenderer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for a console component library that can't be had: a box of messages. A message ID
 * is a link when an ID link listener is set; the close link removes the messages shown. It is
 * rendered by the renderer that the resource wcl-renderers.properties names for this class
 * (the application's plug-in).
 */
public class WMessageBox extends WComponent {
    private final List<MessageInfo> messages_ = new ArrayList<>();
    private final Map<String, WComponent> components_ = new HashMap<>();
    private ICommandListener idLinkListener_ = null;

    public WMessageBox() {
        WHyperlink close = new WHyperlink();
        close.setName(makeUnique("closeLink"));
        close.addCommandListener(new ICommandListener() {
            public void commandPerformed(CommandEvent event) {
                closeMessages(event.getTriggerContext().getRequest().getParameter(makeUnique("wclMessageClosed")));
            }
        });
        addComponent(close.getName(), close);
    }

    public void addMessage(MessageInfo message) {
        messages_.add(message);
        addIDLinks();
    }

    public Iterator getMessages() {
        return new ArrayList<>(messages_).iterator();
    }

    public boolean hasMessages() {
        return !messages_.isEmpty();
    }

    public void removeAllMessages() {
        messages_.clear();
    }

    /** Removes the messages with the given unique IDs ("*" between them), all when null. */
    public void closeMessages(String uniqueIDs) {
        if (uniqueIDs == null) {
            messages_.clear();
        } else {
            List<String> ids = Arrays.asList(uniqueIDs.split("\\*"));
            messages_.removeIf(m -> ids.contains(m.getUniqueID()));
        }
    }

    public void setIDLinkListener(ICommandListener listener) {
        idLinkListener_ = listener;
        addIDLinks();
    }

    private void addIDLinks() {
        for (MessageInfo m : messages_) {
            String id = m.getMsgID();
            if (idLinkListener_ != null && m.isIDLinkShown() && id != null && id.length() > 0
                    && !components_.containsKey(id)) {
                WHyperlink link = new WHyperlink(idLinkListener_, id);
                link.setName(makeUnique("id_" + id));
                link.setCommandName(id);
                addComponent(id, link);
            }
        }
    }

    private void addComponent(String key, WComponent comp) {
        comp.setParent(this);
        components_.put(key, comp);
    }

    /** The ID link or close link of the box under that key. */
    public WComponent getMessageBoxComponent(String key) {
        return components_.get(key);
    }

    public boolean isCloseLinkVisible() { return true; }

    @Override
    public WComponent findComponentByName(String name) {
        WComponent found = super.findComponentByName(name);
        for (Iterator<WComponent> it = components_.values().iterator(); found == null && it.hasNext(); ) {
            found = it.next().findComponentByName(name);
        }
        return found;
    }

    @Override
    public void destroy() {
        messages_.clear();
        components_.clear();
        super.destroy();
    }

    @Override
    public IOutput getOutput(RenderingContext context) throws RendererException {
        IOutput out = isVisible() ? renderer().render(context, this) : null;
        return out == null ? new HTMLOutput("", "") : out;
    }

    private static HTMLMessageBoxRenderer renderer() throws RendererException {
        Properties config = new Properties();
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("wcl-renderers.properties")) {
            if (in != null) {
                config.load(in);
            }
            String name = config.getProperty(WMessageBox.class.getName());
            if (name == null) {
                throw new RendererException("No renderer for the message box in wcl-renderers.properties");
            }
            return (HTMLMessageBoxRenderer) Class.forName(name, true, Thread.currentThread().getContextClassLoader())
                .getDeclaredConstructor().newInstance();
        } catch (IOException | ReflectiveOperationException | ClassCastException e) {
            throw new RendererException("No renderer for the message box: " + e);
        }
    }
}
