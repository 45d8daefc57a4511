package com.syrerio.nv390.util;

import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.CommandInfo;
import com.syrerio.nv390.nls.MsgResBundle;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
public class MessageInfoUtil {

	static final String COPYRIGHT = "IBM Confidential - OCO Source Materials\n"
			+ "5697-ENV (C) Copyright IBM Corp. 2002, 2005\n"
			+ "The source code for this program is not published or otherwise\n"
			+ "divested of its trade secrets, irrespective of what has been\n"
			+ "deposited with the U.S. Copyright Office.";

	static final String CLASSNAME = MessageInfoUtil.class.getName();

	private MessageInfoUtil() {
	}

	/**
	 * Get a WCL MessageInfo object from the given message text.
	 * 
	 * @param msg
	 *            Message text to obtain a MsgInfo object for.
	 * @return MessageInfo object for the message.
	 */
	public static MessageInfo getMsgInfo(Locale locale, String msg,
			Object[] params, CommandInfo[] actions) {

		String messageID = null, messageText = null;

		int msgType = -1;
		// msg must not be null. Text before the first space is the message ID and the rest is the
		// literal text, so "ABC123E Disk full" gives ID "ABC123E" and text "Disk full".
		msg = msg.trim();
		int index = msg.indexOf(" ");

		// A space wasn't found - must have only send the Message ID
		if (index < 0) {

			// A lone token is used as a key into MsgResBundle and formatted with params. The other
			// branch ignores params.
			messageID = msg;
			msgType = getMsgType(messageID);

			// Need to convert the bundle group ID to the message text
			messageText = ResourceBundleHelper.format(locale, MsgResBundle.class.getName(), msg, params);

		} else {

			messageID = msg.substring(0, index).trim();
			msgType = getMsgType(messageID);

			messageText = msg.substring(index).trim();

		}

		return new MessageInfo(locale, messageText, null, messageID, msgType,
				0, null, actions, true);

	} // getMsgInfo

	/**
	 * Get a WCL MessageInfo object from the given message text.
	 * 
	 * @param msg
	 *            Message text to obtain a MsgInfo object for.
	 * @return MessageInfo object for the message.
	 */
	public static MessageInfo getMsgInfo(AContext context, String msg) {
		Locale locale = ((HttpServletRequest) context.getRequest()).getLocale();
		// The locale comes from the HTTP request, and no params or actions are passed.
		return getMsgInfo(locale, msg, null, null);
	}

	/**
	 * Determine the message type from the last character of a message ID.
	 * 
	 * @param messageId
	 *            Message ID to examine.
	 * @return The WCL message type.
	 */
	public static int getMsgType(String messageId) {
		int ret = 1;

		if (messageId.endsWith("E"))
			ret = 1;
		if (messageId.endsWith("I"))
			ret = 3;
		if (messageId.endsWith("A"))
			ret = 2;
		if (messageId.endsWith("W"))
			ret = 2;

		return ret;

	} // getMsgType

} // MessageInfoUtil
