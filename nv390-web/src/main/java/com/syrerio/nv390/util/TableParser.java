/*
 * Runs one host command as the session's operator and splits its reply into table rows, other
 * values and messages. The request's servlet and user context supply the connection and the
 * credentials. The whole reply is read into memory first and then parsed as XML. A missing
 * connection or a failed read ends with that failure as the only message, and a reply that does
 * not parse becomes trimmed message lines instead of data.
 */
package com.syrerio.nv390.util;

import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.webacc.servlets.FLB_NvServ;
import com.syrerio.nv390.webacc.servlets.UserContext;

import java.io.IOException;
import java.io.StringReader;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Sends a host command through the session's FLB_NvServ, as the signed-on operator, and parses
 * its XML reply into table rows, other data and messages (see TableParserData).
 */
public class TableParser implements RASITraceEvent {
    static final String CLASSNAME = TableParser.class.getName();
    public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWUtil");
    private static final String RASgetParseData = "getParseData";

    private TableParser() {}

    /**
     * @param tableTag  the element holding the rows
     * @param rowTag    the element of one row, below tableTag
     * @param colTags   the elements of a row's columns; a missing one gives null
     * @param otherTags elements anywhere in the reply; a missing one gives ""
     * @param requiredCols how many of the first columns a row must have, else it is left out
     */
    public static TableParserData getParseData(HttpServletRequest request, String cmd,
                                               String tableTag, String rowTag,
                                               String[] colTags, String[] otherTags,
                                               int requiredCols) {
        TableParserData data = new TableParserData();
        StringBuffer errMsg = new StringBuffer();
        StringBuffer reply = new StringBuffer();
        FLB_NvServ servlet = ReqAttribUtil.getServlet(request);
        UserContext uc = ReqAttribUtil.getUserContext(request);
        // Without a servlet or user context no host request is made, and the error text alone is
        // returned below.
        if (servlet == null || uc == null) {
            errMsg.append("No NetView connection in this session for command ").append(cmd);
        } else {
            NetviewBufferedReader rdr = servlet.nvReq(errMsg, uc.getUsername(), uc.getPassword(), cmd);
            try {
                // nvReq returns null with errMsg set on failure, and the null check guards against
                // that; the loop then adds nothing.
                for (String line; rdr != null && (line = rdr.readLine()) != null; ) {
                    reply.append(line).append('\n');
                }
            } catch (IOException e) {
                errMsg.append(e.getMessage());
            } finally {
                if (rdr != null) {
                    try {
                        rdr.close();
                    } catch (Exception e) {
                        if (trcLogger.isLoggable(16L))
                            trcLogger.trace(16L, CLASSNAME, RASgetParseData, ": close after " + cmd + " failed: " + e);
                    }
                }
            }
        }
        // Any failure text wins: lines read before an IOException are dropped and only the message
        // is returned.
        if (errMsg.length() > 0) {
            data.getMessages().addElement(errMsg.toString());
            return data;
        }
        Document doc;
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // With this feature set the parser refuses a reply that has a DOCTYPE declaration, so
            // such a reply takes the message path below like any text that is not XML.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder db = dbf.newDocumentBuilder();
            db.setErrorHandler(new DefaultHandler()); // a reply that is not XML is no error here
            doc = db.parse(new InputSource(new StringReader(reply.toString())));
        } catch (SAXException | IOException | ParserConfigurationException e) {
            // Not XML: the host answered with messages
            if (trcLogger.isLoggable(16L))
                trcLogger.trace(16L, CLASSNAME, RASgetParseData, ": reply to " + cmd + " is not XML: " + e);
            // Each nonblank line becomes one trimmed message; an empty reply fails to parse and so
            // yields a result with all three lists empty.
            for (String line : reply.toString().split("\n")) {
                if (line.trim().length() > 0) {
                    data.getMessages().addElement(line.trim());
                }
            }
            return data;
        }
        Element root = doc.getDocumentElement();
        // Only the first element named tableTag counts, and only its direct children named rowTag
        // are rows.
        NodeList tables = root.getElementsByTagName(tableTag);
        if (tables.getLength() > 0) {
            for (Node n = tables.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(rowTag)) {
                    String[] row = new String[colTags.length];
                    boolean complete = true;
                    for (int i = 0; i < colTags.length; i++) {
                        // getElementsByTagName searches all descendants of the row, so the first
                        // matching element at any depth gives the column's text.
                        NodeList col = ((Element) n).getElementsByTagName(colTags[i]);
                        row[i] = col.getLength() > 0 ? XMLDomUtil.getTextFromNode(col.item(0)) : null;
                        // Columns from index requiredCols on may be missing or empty, but earlier
                        // ones must have text. Example: with colTags {a, b, c} and requiredCols 2,
                        // a row lacking c is kept and a row with an empty b is dropped.
                        complete &= i >= requiredCols || (row[i] != null && row[i].length() > 0);
                    }
                    if (complete) {
                        data.getTableRows().addElement(row);
                    }
                }
            }
        }
        // Other values are added all together or not at all. With otherTags {x, y} and only y in
        // the reply, otherData gets "" and then y's text; with neither tag present, it stays
        // empty.
        boolean anyOther = false;
        String[] others = new String[otherTags.length];
        for (int i = 0; i < otherTags.length; i++) {
            NodeList other = root.getElementsByTagName(otherTags[i]);
            anyOther |= other.getLength() > 0;
            others[i] = other.getLength() > 0 ? XMLDomUtil.getTextFromNode(other.item(0)) : "";
        }
        for (int i = 0; anyOther && i < others.length; i++) {
            data.getOtherData().addElement(others[i]);
        }
        return data;
    }
}
