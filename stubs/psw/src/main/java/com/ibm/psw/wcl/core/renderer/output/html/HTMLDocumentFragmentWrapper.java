package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.util.HashSet;
import java.util.Set;

import org.apache.html.dom.HTMLDocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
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
 * renderer builds its markup in, written out as HTML (lower-case tags) by createOutput. The HTML
 * elements are those of the XML parser's HTML document (org.apache.html.dom).
 */
public class HTMLDocumentFragmentWrapper {
    private static final String MARKUP = "wcl.markup";
    private static final Set<String> EMPTY_TAGS = Set.of("br", "img", "input");
    private final HTMLDocumentImpl doc_ = new HTMLDocumentImpl();
    private final DocumentFragment content_;
    private final DocumentFragment head_;
    private final Set<String> reusable_ = new HashSet<>();

    public HTMLDocumentFragmentWrapper() {
        content_ = doc_.createDocumentFragment();
        head_ = doc_.createDocumentFragment();
    }

    public HTMLElement createSPANElement() { return element("span"); }
    public HTMLAnchorElement createAElement() { return element("a"); }
    public HTMLInputElement createINPUTElement() { return element("input"); }
    public HTMLBRElement createBRElement() { return element("br"); }
    public HTMLTableElement createTABLEElement() { return element("table"); }
    public HTMLTableRowElement createTRElement() { return element("tr"); }
    public HTMLTableCellElement createTDElement() { return element("td"); }
    public HTMLImageElement createIMGElement() { return element("img"); }
    public HTMLParagraphElement createPElement() { return element("p"); }
    public HTMLScriptElement createSCRIPTElement() { return element("script"); }

    @SuppressWarnings("unchecked")
    private <T extends HTMLElement> T element(String tag) {
        return (T) doc_.createElement(tag);
    }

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
        content_.appendChild(node);
    }

    /** Appends to the head; an element made reusable under a name goes there only once. */
    public void appendToHeadFragment(Node node) {
        head_.appendChild(node);
    }

    public void makeElementReusable(Node node, String name) {
        if (!reusable_.add(name)) {
            if (node.getParentNode() != null) {
                node.getParentNode().removeChild(node);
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
                    || (node.getParentNode() != null && "script".equalsIgnoreCase(node.getParentNode().getNodeName()));
            sb.append(raw ? node.getNodeValue() : com.ibm.psw.wcl.core.WComponent.escape(node.getNodeValue()));
            return;
        }
        boolean element = node.getNodeType() == Node.ELEMENT_NODE;
        String tag = node.getNodeName().toLowerCase();
        if (element) {
            sb.append('<').append(tag);
            NamedNodeMap attrs = node.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Node a = attrs.item(i);
                sb.append(' ').append(a.getNodeName()).append("=\"")
                  .append(com.ibm.psw.wcl.core.WComponent.escape(a.getNodeValue())).append('"');
            }
            sb.append('>');
            if (EMPTY_TAGS.contains(tag)) {
                return;
            }
        }
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            write(c, sb);
        }
        if (element) {
            sb.append("</").append(tag).append('>');
        }
    }
}
