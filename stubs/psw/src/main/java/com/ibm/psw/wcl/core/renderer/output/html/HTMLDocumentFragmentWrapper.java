package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLBRElement;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLParagraphElement;
import org.w3c.dom.html.HTMLScriptElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

/**
 * Stand-in for a console component library that can't be had: a content and a head fragment a
 * renderer builds its markup in, written out as HTML by createOutput. The HTML elements are plain
 * DOM elements seen through the org.w3c.dom.html interfaces: a property setter such as setAlign
 * sets the attribute of that name.
 */
public class HTMLDocumentFragmentWrapper {
    private static final String MARKUP = "wcl.markup";
    private static final Set<String> EMPTY_TAGS = Set.of("br", "img", "input");
    private final Document doc_;
    private final DocumentFragment content_;
    private final DocumentFragment head_;
    private final Set<String> reusable_ = new HashSet<>();

    public HTMLDocumentFragmentWrapper() {
        try {
            doc_ = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
        content_ = doc_.createDocumentFragment();
        head_ = doc_.createDocumentFragment();
    }

    public HTMLElement createSPANElement() { return element(HTMLElement.class, "span"); }
    public HTMLAnchorElement createAElement() { return element(HTMLAnchorElement.class, "a"); }
    public HTMLInputElement createINPUTElement() { return element(HTMLInputElement.class, "input"); }
    public HTMLBRElement createBRElement() { return element(HTMLBRElement.class, "br"); }
    public HTMLTableElement createTABLEElement() { return element(HTMLTableElement.class, "table"); }
    public HTMLTableRowElement createTRElement() { return element(HTMLTableRowElement.class, "tr"); }
    public HTMLTableCellElement createTDElement() { return element(HTMLTableCellElement.class, "td"); }
    public HTMLImageElement createIMGElement() { return element(HTMLImageElement.class, "img"); }
    public HTMLParagraphElement createPElement() { return element(HTMLParagraphElement.class, "p"); }
    public HTMLScriptElement createSCRIPTElement() { return element(HTMLScriptElement.class, "script"); }

    public Text createTextNode(String text) {
        return doc_.createTextNode(text);
    }

    /** A node whose text is written as markup, not escaped. */
    public Text createMarkupTextNode(String markup) {
        return markupNode(doc_, markup);
    }

    static Text markupNode(Document doc, String markup) {
        Text t = doc.createTextNode(markup);
        t.setUserData(MARKUP, Boolean.TRUE, null);
        return t;
    }

    public DocumentFragment getHeadFragment() {
        return head_;
    }

    public void appendToContentFragment(Node node) {
        content_.appendChild(unwrap(node));
    }

    /** Appends to the head; an element made reusable under a name goes there only once. */
    public void appendToHeadFragment(Node node) {
        head_.appendChild(unwrap(node));
    }

    public void makeElementReusable(Node node, String name) {
        if (!reusable_.add(name)) {
            Node n = unwrap(node);
            if (n.getParentNode() != null) {
                n.getParentNode().removeChild(n);
            }
        }
    }

    public IOutput createOutput(RenderingContext context) {
        StringBuilder content = new StringBuilder();
        StringBuilder head = new StringBuilder();
        write(content_, content);
        write(head_, head);
        return new HTMLOutput(content.toString(), head.toString());
    }

    private static void write(Node node, StringBuilder sb) {
        if (node.getNodeType() == Node.TEXT_NODE) {
            boolean raw = node.getUserData(MARKUP) != null
                    || (node.getParentNode() != null && "script".equals(node.getParentNode().getNodeName()));
            sb.append(raw ? node.getNodeValue() : com.ibm.psw.wcl.core.WComponent.escape(node.getNodeValue()));
            return;
        }
        boolean element = node.getNodeType() == Node.ELEMENT_NODE;
        if (element) {
            sb.append('<').append(node.getNodeName());
            NamedNodeMap attrs = node.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Node a = attrs.item(i);
                sb.append(' ').append(a.getNodeName()).append("=\"")
                  .append(com.ibm.psw.wcl.core.WComponent.escape(a.getNodeValue())).append('"');
            }
            sb.append('>');
            if (EMPTY_TAGS.contains(node.getNodeName())) {
                return;
            }
        }
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            write(c, sb);
        }
        if (element) {
            sb.append("</").append(node.getNodeName()).append('>');
        }
    }

    private <T> T element(Class<T> type, String tag) {
        Element el = doc_.createElement(tag);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader() == null ? getClass().getClassLoader() : type.getClassLoader(),
                new Class<?>[] {type}, new ElementHandler(el)));
    }

    private static Node unwrap(Object o) {
        if (o != null && Proxy.isProxyClass(o.getClass())
                && Proxy.getInvocationHandler(o) instanceof ElementHandler) {
            return ((ElementHandler) Proxy.getInvocationHandler(o)).el_;
        }
        return (Node) o;
    }

    /** Sends Node and Element calls to the element, and HTML property calls to its attributes. */
    private static final class ElementHandler implements InvocationHandler {
        private final Element el_;

        ElementHandler(Element el) {
            el_ = el;
        }

        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            String name = m.getName();
            if (m.getDeclaringClass() == Object.class) {
                switch (name) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return "<" + el_.getTagName() + ">";
                }
            }
            if (m.getDeclaringClass().isAssignableFrom(Element.class)) {
                Object[] plain = args == null ? null : args.clone();
                for (int i = 0; plain != null && i < plain.length; i++) {
                    if (plain[i] instanceof Node) {
                        plain[i] = unwrap(plain[i]);
                    }
                }
                try {
                    Object result = m.invoke(el_, plain);
                    return (name.equals("appendChild") && args != null) ? args[0] : result;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            if (name.equals("setText")) {
                el_.setTextContent((String) args[0]);
                return null;
            }
            String attr = name.substring(3).toLowerCase();
            if (attr.equals("lang") && el_.getTagName().equals("script")) {
                attr = "language";
            }
            if (name.startsWith("set") && args != null && args.length == 1) {
                if (args[0] != null) {
                    el_.setAttribute(attr, String.valueOf(args[0]));
                }
                return null;
            }
            if (name.startsWith("get") && args == null && m.getReturnType() == String.class) {
                return el_.getAttribute(attr);
            }
            throw new UnsupportedOperationException(name);
        }
    }
}
