package com.syrerio.nv390.util;

import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers for reading and building DOM text content. There are no instances; the
 * constructor is private.
 */
public class XMLDomUtil implements RASITraceEvent {
	
	static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials\n5697-ENV (C) Copyright Example Corp. 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office.";
	static String CLASSNAME = com.syrerio.nv390.util.XMLDomUtil.class.getName();
	  public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWUtil");

    private XMLDomUtil()
    {
        super();
    }

    private static final String RASgetTextFromNode = "getTextFromNode";
    /**
     * Same as getTextFromNode(node, true), so the result is trimmed.
     */
    public static String getTextFromNode(final Node node)
    {
        return getTextFromNode(node, true);
    }

    /**
     * Joins only the direct TEXT and CDATA children of node, in document order. Text inside child
     * elements is left out, so for <a>x<b>y</b>z</a> the result is "xz". A null node, or one with
     * no children, gives "".
     */
    public static String getTextFromNode(final Node node, boolean trim)
    {
    	if (trcLogger.isLoggable(4L)) {
    	    trcLogger.entry(4L, CLASSNAME, RASgetTextFromNode);
    	}

        String retVal = "";
        if (null != node)
        {
            NodeList nl = node.getChildNodes();
            if (0 < nl.getLength())
            {
                for (int m = 0; m < nl.getLength(); ++m)
                {
                    if (nl.item(m).getNodeType() == Node.TEXT_NODE || nl.item(m).getNodeType() == Node.CDATA_SECTION_NODE)
                    {
                        retVal = retVal.concat(nl.item(m).getNodeValue());
                    }
                }
            }
            else
            {
            	if (trcLogger.isLoggable(16L))
                trcLogger.trace(16L, CLASSNAME, RASgetTextFromNode, ": There are no child nodes");
            }

            if (null == retVal)
            {
                // Do Nothing
            }
            else
            {
                // Trimming applies to the joined string as a whole, so only its outer whitespace
                // is removed. For " x " + " y " the result is "x   y".
                if (trim)
                    retVal = retVal.trim();
            }
        }


    	if (trcLogger.isLoggable(4L)) {
    	    trcLogger.exit(4L, CLASSNAME, RASgetTextFromNode);
    	}
        
        return retVal;
    }

    private static final String RASbuildTextElement = "buildTextElement";
    ////////////////////////////////////////////////////////////////////////////
    //
    // Method:  buildTextElement()
    //
    // Description:
    //   This method builds an XML element, with the specified name. The
    //   element contains a single text value child.
    //
    // Arguments:
    //   doc - Owning XML document
    //   elementName - Name of the element to create
    //   value - Text value for the child of this element
    //
    // Returns:
    //   Element - New XML element
    //
    ////////////////////////////////////////////////////////////////////////////
    public static Element buildTextElement(Document doc, String elementName,
                                    String value)
    {
    	if (trcLogger.isLoggable(4L)) {
    	    trcLogger.entry(4L, CLASSNAME, RASbuildTextElement);
    	}

        // Stays null if createElement throws a DOMException, and callers get null back. If only
        // adding the text child fails, the element is returned without a child.
        Element result = null;
        try
        {
            result = doc.createElement(elementName);
            buildTextChild(doc, result, value);
        }
        catch (DOMException de)
        {
               trcLogger.exception(8L, CLASSNAME, RASbuildTextElement, de);
               trcLogger.stackTrace(8L, CLASSNAME, RASbuildTextElement);
        }

    	if (trcLogger.isLoggable(4L)) {
    	    trcLogger.exit(4L, CLASSNAME, RASbuildTextElement);
    	}

        return result;
    }

    private static final String RASbuildTextChild = "buildTextChild";
    ////////////////////////////////////////////////////////////////////////////
    //
    // Method:  buildTextChild()
    //
    // Description:
    //   This method creates a text child of the specified element.
    //
    // Arguments:
    //   doc - Owning XML document
    //   parent - Element to contain the text node
    //   value - Contents of text node
    //
    // Returns:  Nothing
    //
    ////////////////////////////////////////////////////////////////////////////
    public static void buildTextChild(Document doc, Element parent,
                               String value)
    {
    	if (trcLogger.isLoggable(4L)) {
    	    trcLogger.entry(4L, CLASSNAME, RASbuildTextChild);
    	}

		// Values holding markup or quote characters go in a CDATA section and everything else in a
		// plain text node. getTextFromNode reads both kinds, so either form round-trips.
		if (XMLDomUtil.needCDATASection(value)) {
			parent.appendChild(doc.createCDATASection(value));
		} else {
			parent.appendChild(doc.createTextNode(value));
		}

    	if (trcLogger.isLoggable(4L)) {
    	    trcLogger.exit(4L, CLASSNAME, RASbuildTextChild);
    	}

    }

	/**
	 * True when toTest contains any of < > & " or '. For example, "a&b" gives true and "ab" gives
	 * false. toTest must not be null, because indexOf on null throws NullPointerException.
	 */
	public static boolean needCDATASection(String toTest) {
		// Check for any of the chars that we know can be a problem in a
		// simple text node.
		boolean answer = false;
		if (toTest.indexOf('<') != -1) {
			answer = true; // Skip other checks; we know we need a CDATA block
		} else if (toTest.indexOf('>') != -1) {
			answer = true; // Skip other checks; we know we need a CDATA block
		} else if (toTest.indexOf('&') != -1) {
			answer = true; // Skip other checks; we know we need a CDATA block
		} else if (toTest.indexOf('"') != -1) {
			answer = true; // Skip other checks; we know we need a CDATA block
		} else if (toTest.indexOf('\'') != -1) {
			answer = true; // Skip other checks; we know we need a CDATA block
		}

		return answer;
	}
}
