/*
 * Turns a message box's queued messages into HTML, one centred table per group of messages, inside
 * a single span. The render method copies the messages into a Vector and calls getNextMessages
 * repeatedly, which removes and returns a group each time until the Vector is empty. Each table
 * row holds a type icon cell and a text cell with every message's ID, text and buttons, plus an
 * optional close link. The close link and the hidden input at the top of the span are given the
 * same computed name, so closing reports the group's unique IDs through that field. Child
 * components such as hyperlinks and buttons render themselves into the shared fragment wrapper,
 * adding both content and head markup.
 */
package com.syrerio.nv390.renderers;

import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.renderers.message.html.HTMLMessageBoxRenderer;

import java.awt.ComponentOrientation;
import java.util.Iterator;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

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
 * Extension of
 * com.ibm.psw.wcl.renderers.message.html.HTMLMessageBoxRenderer.
 */
public class HTMLEMessageBoxRenderer extends HTMLMessageBoxRenderer {

    /**
     * Renders a WMessageBox
     * 
     * @param renderingContext
     *            com.ibm.psw.wcl.core.RenderingContext object holding
     *            context information for the render.
     * @param obj
     *            WMessageBox object to be rendered.
     * @return IOutput object containing the markup for the message box.
     * @exception com.ibm.psw.wcl.core.renderer.RendererException
     */

    public IOutput render(RenderingContext renderingContext, Object obj)
            throws RendererException {
        // Stays null when the box has no messages, so callers get null rather than an empty output
        // in that case.
        IOutput returnValue = null;
        try {
            // A wrong object type fails here and is turned into a RendererException by the catch
            // block at the end.
            WMessageBox messageBox = (WMessageBox) obj;
            if (messageBox.hasMessages()) {
                // The wrapper builds separate content and head fragments; child components append
                // head markup to it as they render.
                HTMLDocumentFragmentWrapper dfw = renderingContext
                        .getDocumentFactory()
                        .createHTMLDocumentFragmentWrapper();
                HTMLElement spanElement = dfw.createSPANElement();

                // Check if an anchor has been passed in through the context
                String anchorTagName = renderingContext
                        .getParameter("wclAnchorHash");
                // The anchor is named after the context parameter and holds only an empty text
                // node, so it marks a position without showing any text.
                if (anchorTagName != null) {
                    HTMLAnchorElement anchorElement = dfw.createAElement();

                    anchorElement.setName(anchorTagName);
                    anchorElement.appendChild(dfw.createTextNode(""));
                    spanElement.appendChild(anchorElement);
                }

                // create the message box hidden field
                HTMLInputElement closeHiddenElm = dfw.createINPUTElement();
                // The hidden field's name is left as is under the JSR 168 portlet API and encoded
                // by the context otherwise; the same rule is repeated for the close link's
                // parameter names further down.
                closeHiddenElm
                        .setName(renderingContext.isJSR168PortletAPI() ? messageBox
                                .makeUnique("wclMessageClosed") :
                                    renderingContext
                                .encodeName(messageBox
                                        .makeUnique("wclMessageClosed")));
                closeHiddenElm.setAttribute("type", "hidden");

                spanElement.appendChild(closeHiddenElm);

                // The messages are copied into a Vector because getNextMessages removes entries
                // from it as it builds each group.
                Vector allMessages = new Vector();
                Iterator messages = messageBox.getMessages();
                while (messages.hasNext()) {
                    allMessages.add(messages.next());
                }
                // Each call on a non-empty Vector removes at least its first message, so the loop
                // ends once every message has been placed in a group.
                Vector messageBunch = getNextMessages(allMessages);
                while (messageBunch.size() > 0) {
                    // check if there are results in the message bunch
                    if (messageBunch.size() > 0) {
                        // get the type of the first message in message bunch
                        int messageType = ((MessageInfo) messageBunch.elementAt(0)).getMsgType();
                        // create and add a line break element to the span
                        HTMLBRElement breakElement = dfw.createBRElement();
                        spanElement.appendChild(breakElement);

                        // create table layout for message box
                        HTMLTableElement tableElement = dfw.createTABLEElement();
                        // The table is styled with the mb2 class on top of these fixed layout
                        // attributes.
                        tableElement.setBorder("0");
                        tableElement.setCellSpacing("1");
                        tableElement.setCellPadding("0");
                        tableElement.setAlign("CENTER");
                        // add message box styles to the table
                        renderCssStyles(renderingContext, messageBox,
                            tableElement, "mb2");

                        HTMLTableRowElement trElement = dfw.createTRElement();
                        trElement.setVAlign("TOP");
                        
                        HTMLTableCellElement imageCell = dfw.createTDElement();
                        imageCell.setVAlign("TOP");
                        imageCell.setWidth("50");
                        imageCell.setAlign("CENTER");

                        HTMLImageElement imgElement = dfw.createIMGElement();

                        // check if we're in an RTL context
                        ComponentOrientation compOrientation = getComponentOrientation(renderingContext, messageBox);
                        // Left-to-right is assumed when the orientation is null or anything other
                        // than RIGHT_TO_LEFT.
                        boolean isRTL = compOrientation != null && compOrientation.equals(ComponentOrientation.RIGHT_TO_LEFT) ? true : false;

                        // The alt text for the icon and the close link's label both come from this
                        // bundle, looked up in the rendering locale.
                        ResourceBundle bundle = ResourceBundle.getBundle(
                                    "com.ibm.psw.wcl.nls.WclMessageResources", 
                                    renderingContext.getLocale());                      
                        String src = null;
                        String width = null;
                        String height = null;
                        // The icon follows the first message's type only: 1 is error, 2 is
                        // warning, 3 is information, and any other value gets the blank image. The
                        // other messages in a group share that type, because getNextMessages
                        // groups by type and gives a response message a group of its own.
                        if (messageType == 1) {
                            // Error Icon
                            if (bundle != null)
                                    imgElement.setAlt(bundle
                                                    .getString("ERROR_ALT_TEXT"));
                            src = getImageValue(renderingContext, messageBox, "IMG_MESSAGE_ERROR");
                            width = getImageWidth(renderingContext, messageBox, "IMG_MESSAGE_ERROR");
                            height = getImageHeight(renderingContext, messageBox, "IMG_MESSAGE_ERROR");
                        } else if (messageType == 2) {
                            // Warning Icon
                            if (bundle != null)
                                imgElement.setAlt(bundle.getString("WARNING_ALT_TEXT"));
                            src = getImageValue(renderingContext, messageBox, "IMG_MESSAGE_WARNING");
                            width = getImageWidth(renderingContext, messageBox, "IMG_MESSAGE_WARNING");
                            height = getImageHeight(renderingContext, messageBox, "IMG_MESSAGE_WARNING");
                        } else if (messageType == 3) {
                            // Info Icon
                            if (bundle != null)
                                   imgElement.setAlt(bundle.getString("INFO_ALT_TEXT"));
                            // check if we're in an RTL context
                            if (isRTL) {
                                src = getImageValue(renderingContext, messageBox, "IMG_MESSAGE_INFORMATION_RTL");
                                width = getImageWidth(renderingContext, messageBox, "IMG_MESSAGE_INFORMATION_RTL");
                                height = getImageHeight(renderingContext, messageBox, "IMG_MESSAGE_INFORMATION_RTL");
                            } 
                            // This runs both for left-to-right pages and when the right-to-left
                            // information image resolves to null.
                            if (src == null) {
                                // get the LTR Info Icon
                                src = getImageValue(renderingContext, messageBox, "IMG_MESSAGE_INFORMATION");
                                width = getImageWidth(renderingContext, messageBox, "IMG_MESSAGE_INFORMATION");
                                height = getImageHeight(renderingContext, messageBox, "IMG_MESSAGE_INFORMATION");
                            }                           
                        } else {
                            if (bundle != null) {
                                imgElement.setAlt(bundle
                                        .getString("UNKNOWN_ALT_TEXT"));
                            }
                            // Only the source is set for the blank image; width and height stay
                            // null when they are passed to the image element below.
                            src = getImageValue(renderingContext, messageBox, "IMG_BLANK");
                        }
                        imgElement.setSrc(src);
                        imgElement.setWidth(width);
                        imgElement.setHeight(height);
                        imageCell.appendChild(imgElement);
                        // The direction is applied to the table only after the icon has been
                        // chosen; it does not depend on the isRTL flag computed above.
                        renderDirection(renderingContext, messageBox, tableElement);
                        HTMLTableCellElement textCell = dfw.createTDElement();
                        textCell.setVAlign("TOP");
                        // The text cell takes the remaining width next to the image cell, which is
                        // fixed at 50.
                        textCell.setWidth("*");
                        // In right-to-left mode the icon cell uses the mb4 class and the text is
                        // right-aligned; otherwise it uses mb3 and the text is left-aligned.
                        if (isRTL) {                    
                            // add message box icon styles
                            renderCssStyles(renderingContext, messageBox,
                                imageCell, "mb4");

                            textCell.setAlign("RIGHT");
                            trElement.setAlign("RIGHT");
                        } else {
                            // add message box icon styles
                            renderCssStyles(renderingContext, messageBox,
                                imageCell, "mb3");

                            textCell.setAlign("LEFT");
                            trElement.setAlign("LEFT");
                        }

                        // The image cell is added first; the text cell is added only after its
                        // messages and close link have been filled in.
                        trElement.appendChild(imageCell);
                        
                        // This flag is overwritten for each message, so it ends up holding the
                        // last message's response flag. A response always forms a single-message
                        // group, so the flag is true only for that group.
                        boolean hasResponse = false;
                        // create and set up trigger parameter object
                        Properties triggerParams = new Properties();
                        StringBuffer uniqueIdBuffer = new StringBuffer("");
                        for (Iterator i = messageBunch.iterator(); i.hasNext(); ) {
                            MessageInfo mesgInfo = (MessageInfo) i.next();
                            hasResponse = mesgInfo.isResponse();
                            // The group's unique IDs are joined with asterisks, for example IDs a,
                            // b and c give "a*b*c". This string is what the close link sends back.
                            if (uniqueIdBuffer.toString().equals(""))
                                uniqueIdBuffer.append(mesgInfo.getUniqueID());
                            else
                                uniqueIdBuffer.append("*" + mesgInfo.getUniqueID());
                            
                            HTMLParagraphElement pElement = dfw.createPElement();

                            // Message ID
                            // Check if Message ID requires a link
                            HTMLElement idLink = dfw.createSPANElement();
                            // A component registered under the message ID must be a WHyperlink;
                            // when there is one, the ID is rendered as that link instead of as
                            // plain text.
                            WHyperlink msgButton = (WHyperlink) messageBox
                                    .getMessageBoxComponent(mesgInfo.getMsgID());
                            if (msgButton != null) {
                                // An ID link script, when present, becomes the link's onClick
                                // before the link renders into the idLink span. Its head markup
                                // then goes to the shared head fragment.
                                if (mesgInfo.getIDLinkScript() != null) {
                                    msgButton
                                            .setOnClick(mesgInfo
                                                    .getIDLinkScript());
                                }
                                ((IHTMLDocumentFragmentOutput) msgButton
                                        .getOutput(renderingContext))
                                        .appendContentFragment(idLink);
                                ((IHTMLDocumentFragmentOutput) msgButton
                                        .getOutput(renderingContext))
                                        .appendHeadFragment(dfw
                                                .getHeadFragment());
                            } else {
                                // A null or empty message ID leaves the ID span empty, although
                                // the span and the line break after it are still added.
                                if (mesgInfo.getMsgID() != null
                                        && mesgInfo.getMsgID().length() > 0)
                                    idLink
                                            .appendChild(dfw
                                                    .createTextNode(mesgInfo
                                                            .getMsgID()));
                            }
                            pElement.appendChild(idLink);
                            pElement.appendChild(dfw.createBRElement());

                            // add message box text styles
                            renderCssStyles(renderingContext, messageBox,
                                idLink, "mb5");

                            // The paragraph joins the text cell before its text and buttons are
                            // appended, so the cell holds one paragraph per message, in group
                            // order.
                            textCell.appendChild(pElement);

                            // Message Text
                            HTMLElement messageText = dfw.createSPANElement();

                            // add the message box text styles
                            renderCssStyles(renderingContext, messageBox,
                                messageText, "mb1");

                            // The message text goes through createMarkupTextNode, while the
                            // message ID above uses createTextNode.
                            messageText.appendChild(dfw
                                    .createMarkupTextNode(mesgInfo.getMsgText()));

                            // add markup to the paragraph element
                            pElement.appendChild(messageText);
                            // The two breaks separate the message text from the button row that
                            // follows.
                            pElement.appendChild(dfw.createBRElement());
                            pElement.appendChild(dfw.createBRElement());

                            // add button styling
                            StyleDescriptor b1StyleDescriptor = null;
                            StyleDescriptor b2StyleDescriptor = null;
                            // The box's b1 and b2 style descriptors are added to the skin's
                            // WButton style info only when all three are non-null. This step
                            // repeats for every message in the group.
                            AStyleInfo styleInfo = getStyleInfo(renderingContext, messageBox);
                            if (styleInfo != null) {
                                b1StyleDescriptor = styleInfo.getStyleDescriptor("b1");
                                b2StyleDescriptor = styleInfo.getStyleDescriptor("b2");
                            }
                            AStyleInfo aStyleInfo = renderingContext.getSkin().getStyleInfo(WButton.class);
                            if (aStyleInfo != null && b1StyleDescriptor != null && b2StyleDescriptor != null) {
                                aStyleInfo.addStyleDescriptor(b1StyleDescriptor);
                                aStyleInfo.addStyleDescriptor(b2StyleDescriptor);
                            }
                            // Message Buttons
                            if (mesgInfo.getButtonNames() != null) {
                                // Every button name must resolve to a WButton component of the
                                // box. Each button renders into the paragraph with the merged
                                // WButton style info.
                                for (int j = 0; j < mesgInfo.getButtonNames().length; j++) {
                                    WButton statusButton = (WButton) messageBox
                                         .getMessageBoxComponent(mesgInfo.getButtonNames()[j]);
                                    statusButton.setStyleInfo(aStyleInfo);
                                    ((IHTMLDocumentFragmentOutput) statusButton
                                        .getOutput(renderingContext))
                                            .appendContentFragment(pElement);
                                    ((IHTMLDocumentFragmentOutput) statusButton
                                        .getOutput(renderingContext))
                                            .appendHeadFragment(dfw.getHeadFragment());
                                    // Three non-breaking spaces follow each button, including the
                                    // last one.
                                    pElement.appendChild(dfw.createMarkupTextNode("&nbsp;"));
                                    pElement.appendChild(dfw.createMarkupTextNode("&nbsp;"));
                                    pElement.appendChild(dfw.createMarkupTextNode("&nbsp;"));
                                }
                            }
                        }

                        HTMLElement closeMsg = dfw.createSPANElement();

                        // The close link is left out for response groups and whenever the box
                        // hides its close link; the empty closeMsg span is then never attached.
                        if (hasResponse || !messageBox.isCloseLinkVisible()) {
                            // This section should not be rendered
                        } else {
                            // Close Message

                            // add close link styles
                            renderCssStyles(renderingContext, messageBox,
                                closeMsg, "mb1");

                            // The close link is a WHyperlink component registered under the box's
                            // unique "closeLink" name.
                            WHyperlink closeMsgLink = (WHyperlink) messageBox
                                    .getMessageBoxComponent(messageBox
                                            .makeUnique("closeLink"));

                            if (bundle != null)
                                closeMsgLink.setText(bundle
                                        .getString("CLOSE_TEXT"));

                            // Focus and blur handlers are set only when the helpers return
                            // non-null strings.
                            String fdaString = getFDAOnFocus(renderingContext,
                                messageBox, "WMessageBoxCloseMsg");
                            if (fdaString != null) {
                                closeMsgLink.setAttribute("onFocus", fdaString);
                            }
                            fdaString = getFDAOnBlur(renderingContext,
                                messageBox);
                            if (fdaString != null) {
                                closeMsgLink.setAttribute("onBlur", fdaString);
                            }                   
                            
                            // A link with a form name closes through a form submission built by
                            // hand. Without one, it relies on trigger parameters in the branch
                            // below.
                            if (closeMsgLink.getFormName() != null) {
                                String formName = renderingContext.encodeName(closeMsgLink.getFormName());
                                // A script element is added to the head only when
                                // getJavaScriptText returns a non-empty string, which this class's
                                // own version never does. It is registered as reusable under one
                                // key.
                                String jsr = getJavaScriptText();
                                if (jsr != null && jsr.length() > 0) {
                                    HTMLScriptElement script = dfw.createSCRIPTElement();
                                    script.setLang("javascript");
                                    script.setText(jsr);
                                    dfw.appendToHeadFragment(script);
                                    dfw.makeElementReusable(script, "WMessageBoxScript");
                                }
                                
                                // The parameter names follow the same JSR 168 rule as the hidden
                                // field, so the message-closed name matches the field added at the
                                // top of the span.
                                String whUnique = renderingContext.isJSR168PortletAPI() ? "wh"
                                        : renderingContext.encodeName("wh");
                                String messageClosedUnique = renderingContext.isJSR168PortletAPI() ? messageBox
                                        .makeUnique("wclMessageClosed")
                                        : renderingContext.encodeName(messageBox
                                                .makeUnique("wclMessageClosed"));

                                // The trigger maps the wh parameter to the close link's name and
                                // the hidden field's name to the joined unique IDs.
                                Properties triggerParms = new Properties();
                                triggerParms.put(whUnique, closeMsgLink
                                        .getName());
                                triggerParms.put(messageClosedUnique, uniqueIdBuffer.toString());
                                // The URL comes from the form that encloses the close link, so the
                                // link must sit inside a form whenever it has a form name.
                                closeMsgLink.setURL(
                                        WHyperlink.findWForm(closeMsgLink).getFormActionURL(
                                            renderingContext.getTriggerFactory(),
                                            triggerParms));
                                // The values are placed verbatim inside single quotes. For
                                // example, link cl, IDs "a*b", form f, wh and closed name x give:
                                // return msgAct('cl','a*b','f','wh','x');
                                StringBuilder action =  new StringBuilder();
                                action.append("return msgAct(").append("'").append(closeMsgLink.getName()).append("'");
                                  action.append(",");
                                  action.append("'").append(uniqueIdBuffer.toString()).append("'");
                                  action.append(",");
                                  action.append("'").append(formName).append("'");
                                  action.append(",");
                                  action.append("'").append(whUnique).append("'");
                                  action.append(",");
                                  action.append("'").append(messageClosedUnique).append("'");
                                  action.append(");");
                                closeMsgLink.setOnClick(action.toString());
                            }
                            else {
                                // Without a form, the joined IDs are passed under the hidden
                                // field's name as the link's trigger parameters.
                                triggerParams.put(renderingContext.isJSR168PortletAPI() ? messageBox
                                    .makeUnique("wclMessageClosed") :
                                        renderingContext
                                    .encodeName(messageBox
                                            .makeUnique("wclMessageClosed")),
                                           uniqueIdBuffer.toString());
                                closeMsgLink.setTriggerParameters(triggerParams);
                            }

                            ((IHTMLDocumentFragmentOutput) closeMsgLink
                                .getOutput(renderingContext))
                                .appendContentFragment(closeMsg);
                            ((IHTMLDocumentFragmentOutput) closeMsgLink
                                .getOutput(renderingContext))
                                .appendHeadFragment(dfw.getHeadFragment());
                            // The close link appears below the last message's paragraph in the
                            // text cell.
                            textCell.appendChild(closeMsg);
                        }
                        // The text cell is attached only now, after its paragraphs and optional
                        // close link, so it follows the image cell in the row.
                        trElement.appendChild(textCell);
                        tableElement.appendChild(trElement);
                        spanElement.appendChild(tableElement);
                        // Two breaks follow each table; together with the break added before each
                        // table, they separate consecutive groups.
                        spanElement.appendChild(dfw.createBRElement());
                        spanElement.appendChild(dfw.createBRElement());
                        // get the next group of messages
                        messageBunch = getNextMessages(allMessages);
                    }
                    // add spanElement to the document fragment wrapper content fragment
                    dfw.appendToContentFragment(spanElement);
                }
                // The output is created once, after every group has been rendered into the
                // wrapper.
                returnValue = dfw.createOutput(renderingContext);
            }
        } catch (ClassCastException e) {
            // A ClassCastException raised anywhere in the try block, including the casts of
            // components and messages, is reported as a wrong render object.
            throw new RendererException(
                    "HTMLEMessageBoxRenderer: render(): Render object is not a WMessageBox.");
        }

        return returnValue;

    }


    /**
     * Returns the next bunch of messages from the message supplied to this
     * rendering cycle. A bunch of messages has the same message type and only
     * one response message.
     * 
     * @param allMessages
     *            Vector holding all of the message or errors
     * @return Vector
     */

    private Vector getNextMessages(Vector allMessages) {
        // An empty input yields an empty group, and that is what stops the render loop.
        Vector messageBunch = new Vector();
        if (allMessages.size() > 0) {
            // The loop walks a clone so that messages can be removed from the caller's Vector
            // without disturbing this iteration.
            Vector msgVector = (Vector) allMessages.clone();
            // get the type of the first message
            int msgType = ((MessageInfo) msgVector.elementAt(0)).getMsgType();
            // cycle through the message info objects and check the messages for
            // types
            for (Iterator i = msgVector.iterator(); i.hasNext(); ) {
                MessageInfo mesgInfo = (MessageInfo) i.next();
                // compare message type and response to check boundary
                int thisMsgType = mesgInfo.getMsgType();
                boolean isResponse = mesgInfo.isResponse();
                // A response met after non-response messages ends the group and stays in the
                // Vector, so it becomes the next group by itself.
                if (isResponse && messageBunch.size() > 0) {
                    return messageBunch;
                } else if (isResponse && messageBunch.size() == 0) {
                    // A response at the head of the scan forms a group alone. For example, error
                    // A, response R, error C give the groups [A], [R] and [C].
                    messageBunch.add(mesgInfo);
                    allMessages.remove(mesgInfo);
                    return messageBunch;
                } else {
                    // Messages of other types are skipped but left in the Vector, so matching
                    // types are gathered even when they are not adjacent. For example, error A,
                    // warning B, error C give the groups [A, C] and [B].
                    if (msgType == thisMsgType && !isResponse) {
                        messageBunch.add(mesgInfo);
                        allMessages.remove(mesgInfo);
                    }
                }
            }
        }
        return messageBunch;
    }
    
    /**
     * An empty string means render adds no script element to the head; an override returning
     * non-empty text gets it added to the head for forms with a close link.
     */
    public String getJavaScriptText() {
        return "";
    }


}
