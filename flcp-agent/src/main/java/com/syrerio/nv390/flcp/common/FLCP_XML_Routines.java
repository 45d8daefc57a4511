package com.syrerio.nv390.flcp.common;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Static DOM helpers. The find methods scan only one level of siblings or children and never
 * descend further.
 */
public class FLCP_XML_Routines {

	
	private static final String COPYRIGHT = 
		"IBM Confidential - OCO Source Materials\n" +          
		"5697-ENV \u00a9 Copyright IBM Corp. 2009\n" +          
		                                                        
		"The source code for this program is not published or otherwise\n" + 
		"divested of its trade secrets, irrespective of what has been\n" +  
		"deposited with the U.S. Copyright Office."; 
		
	// Finds the first child element of inNode named key, one level only. 
	// Use if know the structure and the key to find. 

	public static Node findInTable(Node inNode, String key) {

		Node returnNode = null;

		if (inNode != null) {
			Node child = inNode.getFirstChild();

			while (returnNode == null && child != null) {

				// Check for an element 
				if (child.getNodeType() == Node.ELEMENT_NODE) {

					String name = child.getNodeName();

					// A null key throws NullPointerException, but only once an element child is
					// reached.
					if (key.equals(name)) {
						returnNode = child;

					} else {
						// No match, so look at the next one 
						child = child.getNextSibling();
					}
				} else {
					// Not a data field, so look at the next one 
					child = child.getNextSibling();
				}
			}
		}
		return returnNode;
	} // End of findInTable
	
	// Finds the next sibling element after child named key 
	
	public static Node findNextInTable(Node child, String key) {

		Node returnNode = null;
		// child must be non-null. The search starts after it, so passing the previous result steps
		// through same-named siblings in order.
		child = child.getNextSibling();

		while (returnNode == null && child != null) {

			// Check for an element 
			if (child.getNodeType() == Node.ELEMENT_NODE) {

				String name = child.getNodeName();

				if (key.equals(name)) {
					returnNode = child;

				} else {
					// No match, so look at the next one 
					child = child.getNextSibling();
				}
			} else {
				// Not a data field, so look at the next one 
				child = child.getNextSibling();
			}

		}
		return returnNode;
	} // End of findNextInTable
	
	
	/**
	 * getText 
	 * Given the inKey key, look for the inkey and if it's a text node get the text  
	 * @param myNode
	 * @param inKey - search string
	 */
	public static String getText(Node myNode, String inKey) {
		
		String returnString = null;
		
		Node tempNode = findInTable(myNode, inKey);
		
		if (tempNode != null) {
		
			// Next level is the text, so grab that out and looks at it  
		
		    for (Node child = tempNode.getFirstChild();
             child != null && returnString == null;
             child = child.getNextSibling())
		    {
			    // The first text child is taken and other node types are skipped. Whitespace-only
			    // text counts, so "<a>\n<b/>x</a>" returns "\n". CDATA sections are not TEXT_NODE
			    // and are skipped. An element with no text child gives null.
			    String value = child.getNodeValue();
			    if (child.getNodeType() == Node.TEXT_NODE)
			    {
		
			    	returnString = value;
			    }
		    }
		}
		return returnString;
	}	

	// Prints the node and all its descendants to standard out 
	public static String RecurseTree(Node myNode, String inCommand)
	{
		 String returnString = PrintNodes(myNode,inCommand);

         
	     // PrintNodes always returns null, so every child is visited. The results of the recursive
	     // calls are discarded, and the method returns null.
	     for (Node child = myNode.getFirstChild();
	          child != null && returnString == null;
	          child = child.getNextSibling())
	     {
	    	 RecurseTree(child, "dummy");
	     }
         
		return returnString;
	}
	
	public static String PrintNodes(Node child, String inCommand)
	{
		String returnString = null;
		
	     String key = child.getNodeName();
	     String value = child.getNodeValue();
	     
		
	     // inCommand is not used. Each node prints one line, and elements also print one line per
	     // attribute.
	     switch (child.getNodeType()) {
	         case Node.ELEMENT_NODE:

	        	 System.out.println("Element Key " + key + " Value " + value);
	             NamedNodeMap atts = child.getAttributes();
	             
	             for (int count = 0; count < atts.getLength(); count++) {
	            	 Attr att = (Attr) atts.item(count);
	            	 
	            	 System.out.println("      Attribute: " + att.getName() + " = " + att.getValue());
	             }
	             break;
	        

	         case Node.TEXT_NODE:
	           	 System.out.println("Text node Key " + key + " Value " + value);
	             break;
	             
	         default:
	        	 System.out.println("Key " + key + " Value " + value);

	     }
	     
		return returnString; 
	}
	
	
	/**
	 * Get the value of an attribute of a node 
	 * @param att attribute name 
	 * @param myNode node to look in 
	 * @return the attribute value, or null if not present 
	 */
	public static String getAttribute(String att, Node myNode){
		
		String returnString = null;
		
	    // getAttributes is null for non-element nodes, which yields a null return.
	    NamedNodeMap attMap = myNode.getAttributes();
	     
	    if (attMap != null) {
	      	Node attNode = attMap.getNamedItem(att);
	     
	      	if (attNode!= null) {
	      	   returnString = attNode.getNodeValue();
	      	}
	    }
	    
	    return returnString; 
	}
	
	
} // End of FLCP_XML_Routines class
