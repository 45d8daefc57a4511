/*
 * Decides whether a command from a given host may run by looking it up in an XML command
 * definition file. The constructor parses that file into a DOM held in myXMLDoc. getCommand then
 * walks the CommandTable/Command elements: isCommand matches the command text against each Key,
 * and getText reads the Host and Action elements. findInTable and findNextInTable are the element
 * walkers the other methods build on. The first returns the first child element with a given name,
 * and the second returns the next sibling with that name. Any parse failure in the constructor
 * becomes an FLCP_Exception, so a constructed instance always holds a parsed document.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCPMessageResources;
import com.syrerio.nv390.flcp.common.FLCP_Constants;
import com.syrerio.nv390.flcp.common.FLCP_Exception;
import com.syrerio.nv390.flcp.common.FLCP_MessagesUtil;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class FLCP_CommandAction {

	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials\n" + "5697-ENV © Copyright Acme Ltd. 2009\n"
			+ "The source code for this program is not published or otherwise\n" + "divested of its trade secrets, irrespective of what has been\n"
			+ "deposited with the U.S. Copyright Office.";

	public static final String className = FLCP_CommandAction.class.getName();

	/**
	 * Parsed command definition document, set only by the constructor and read by getCommand.
	 */
	private Document myXMLDoc;

	FLCP_CommandAction() throws FLCP_Exception {

		String methodName = "FLCP_CommandAction";
		FLCPLog.entry(className, methodName);

		myXMLDoc = null;

		try {
			DocumentBuilderFactory myFactory = DocumentBuilderFactory.newInstance();
			myFactory.setValidating(false);
			// do not resolve external entities from the command definition file
			myFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			myFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			DocumentBuilder myBuilder = myFactory.newDocumentBuilder();

			// The file name is fetched from FLCP_Constants on every construction, so a new
			// instance reads the file as it currently stands.
			myXMLDoc = myBuilder.parse(FLCP_Constants.getCommandDefFile());

			myBuilder = null;
			myFactory = null;

		} catch (Exception e) {
			// The message is printed, the exception is logged, and the same text is thrown, so a
			// caller can hand it back as its reply.
			String msgString = FLCP_MessagesUtil.getStringLog(null, "FLCP037E", FLCP_Constants.getCommandDefFile());
			System.out.println(msgString);
			FLCPLog.exception("FLCP_CommandAction", "FLCP_CommandAction", e);
			throw new FLCP_Exception(msgString, false);
		}
	}

	/**
	 * Command-line check of one rule: args[0] is the host name and args[1] the command, so fewer
	 * than two arguments throws ArrayIndexOutOfBoundsException, and the result is not printed.
	 */
	public static void main(String[] args) {

		try {
			FLCPMessageResources myResources = new FLCPMessageResources();
			FLCPLog myLog = new FLCPLog();
			FLCP_CommandAction myAct = new FLCP_CommandAction();

			myAct.getCommand(args[1], args[0]);

		} catch (FLCP_Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Scans only the direct children of inNode, skipping non-element nodes, and returns the first
	 * element whose name equals key exactly and case-sensitively; returns null for a null inNode
	 * or when nothing matches.
	 */
	public Node findInTable(Node inNode, String key) {
		Object[] rasEntry = { inNode, key };
		String methodName = "findInTable";
		FLCPLog.entry(className, methodName, rasEntry);

		Node returnNode = null;

		if (null != inNode) {
			Node child = inNode.getFirstChild();
			while (null == returnNode && null != child) {
				if (child.getNodeType() == Node.ELEMENT_NODE) {
					String name = child.getNodeName();
					if (key.equals(name)) {
						returnNode = child;
					} else {
						child = child.getNextSibling();
					}
				} else {
					child = child.getNextSibling();
				}

			}
		}

		FLCPLog.exit(className, methodName, returnNode);

		return returnNode;

	}

	/**
	 * Continues a findInTable scan from the next sibling of child, so repeated calls visit every
	 * same-named element in document order; child itself must not be null.
	 */
	public Node findNextInTable(Node child, String key) {
		Object[] rasEntry = { child, key };

		String methodName = "findNextInTable";
		FLCPLog.entry(className, methodName, rasEntry);

		Node returnNode = null;
		String name;

		child = child.getNextSibling();

		while (null == returnNode && null != child) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				name = child.getNodeName();
				if (key.equals(name)) {
					returnNode = child;
				} else {
					child = child.getNextSibling();
				}
			} else {
				child = child.getNextSibling();
			}

		}
		FLCPLog.exit(className, methodName, returnNode);
		return returnNode;

	}

	/**
	 * True when inCommand starts with the text of a text child of Key, ignoring case; for example
	 * Key 'asis flcpdrv' matches 'ASIS FLCPDRV -n all', while a command shorter than the key never
	 * matches.
	 */
	boolean isCommand(Node myNode, String inCommand) {
		Object[] rasEntry = { myNode, inCommand };
		String methodName = "isCommand";
		FLCPLog.entry(className, methodName, rasEntry);
		boolean rc = false;
		String value;

		Node tempNode = findInTable(myNode, "Key");
		if (null != tempNode) {
			Node child = tempNode.getFirstChild();
			while (null != child && false == rc) {
				value = child.getNodeValue();
				if (child.getNodeType() == Node.TEXT_NODE) {
					rc = inCommand.regionMatches(true, 0, value, 0, value.length());
				}
				child = child.getNextSibling();
			}
		}

		FLCPLog.exit(className, methodName, new Boolean(rc));
		return rc;
	}

	/**
	 * Returns the raw value of the first text child, whitespace included, or null when the node is
	 * null or has no text child.
	 */
	String getText(Node myNode) {
		String methodName = "getText";
		FLCPLog.entry(className, methodName, myNode);
		String value;
		String returnString = null;

		if (null != myNode) {
			Node child = myNode.getFirstChild();
			while (null != child && null == returnString) {
				value = child.getNodeValue();
				if (child.getNodeType() == Node.TEXT_NODE) {
					returnString = value;
				}
				child = child.getNextSibling();
			}
		}
		FLCPLog.exit(className, methodName, returnString);

		return returnString;
	}

	// returns 1 = accept, 2 = deny, 3 = internal
	public int getCommand(String commandString, String hostName) {
		String methodName = "getCommand";
		FLCPLog.entry(className, methodName, commandString);

		boolean match = false;

		// Starts as DENY, so a command with no matching entry, or whose Action text is none of the
		// three words, is refused.
		int retType = FLCP_Constants.DENY;

		Node tempNode = findInTable(myXMLDoc, "CommandTable");

		if (null != tempNode) {
			Node cmdNode = findInTable(tempNode, "Command");

			// Stops at the first Command whose Key and Host list both match; later entries for the
			// same command are not consulted.
			while (null != cmdNode && !match) {

				match = isCommand(cmdNode, commandString);

				if (match) {
					Node hostNode = findInTable(cmdNode, "Host");

					String thisHost = getText(hostNode);

					// A Command with no Host element keeps match true and so applies to every
					// host; otherwise match is reset and only a host equal to hostName, ignoring
					// case, sets it again.
					if (null != thisHost) {
						match = false;
					}

					while (null != thisHost && !match) {
						if (thisHost.equalsIgnoreCase(hostName)) {
							match = true;
						}

						// hostNode is not null here because thisHost was read from it, so
						// findNextInTable can step on from it.
						hostNode = findNextInTable(hostNode, "Host");
						thisHost = getText(hostNode);

					}

					if (match) {
						Node actNode = findInTable(cmdNode, "Action");
						String actString = getText(actNode);

						if (actString.equalsIgnoreCase("ACCEPT")) {
							retType = FLCP_Constants.ACCEPT;
						} else {
							if (actString.equalsIgnoreCase("INTERNAL")) {
								retType = FLCP_Constants.INTERNAL;
							} else {
								if (actString.equalsIgnoreCase("DENY")) {
									retType = FLCP_Constants.DENY;
								}
							}
						}

					}
				}
				// Runs after a match too, but the loop condition then ends the walk.
				cmdNode = findNextInTable(cmdNode, "Command");

			}
		}

		FLCPLog.exit(className, methodName);
		return retType;
	}

}
