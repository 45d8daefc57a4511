/*
 * Supplies the English text for the NetView Web application's numbered messages through the
 * standard java.util.ResourceBundle mechanism. A caller asks ResourceBundle.getBundle for this
 * bundle family with an English locale, then looks up a message ID such as CNM1214E and gets its
 * text back. ListResourceBundle builds that lookup from the array that getContents returns. Each
 * text starts with its own message ID. Numbered placeholders such as {0} are returned unfilled,
 * for whoever formats the text to replace with the call's arguments. The Japanese bundle holds the
 * same keys, so a change of locale swaps only the wording.
 */
package com.syrerio.nv390.nls;

import java.util.ListResourceBundle;

/**
 * The class must stay public with a public no-argument constructor (here the implicit one),
 * because ResourceBundle.getBundle creates it by name through reflection; the _en suffix is what
 * ties it to English locales.
 */
public class MsgResBundle_en extends ListResourceBundle {
	/**
	 * Holds this class's own fully qualified name as a string, so it must be edited by hand if the
	 * class is renamed or moved to another package.
	 */
	public static final String CLASS_NAME = "com.syrerio.nv390.nls.MsgResBundle_en";

	/**
	 * Kept as a plain constant outside CONTENTS, so it is not one of the bundle's keys and cannot
	 * be fetched through getString.
	 */
	public static final String COPYRIGHT =
		"Licensed Materials - Property of Example Ltd. / Sample Software Co. (C) Copyright Example Ltd. 2005, 2010. All Rights Reserved US Government Users Restricted Rights - Use, duplication, or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";

	/**
	 * Every key constant's value equals its own name, so code may use either the constant or the
	 * literal ID; the same names and values appear in the Japanese bundle and must be kept in step
	 * with it.
	 */
	public static final String CNM1200E = "CNM1200E"; // CNM1200E
	public static final String CNM1201E = "CNM1201E"; // CNM1201E
	public static final String CNM1204E = "CNM1204E"; // CNM1204E
	public static final String CNM1209E = "CNM1209E"; // CNM1209E
	public static final String CNM1210E = "CNM1210E"; // CNM1210E
	public static final String CNM1211E = "CNM1211E"; // CNM1211E
	public static final String CNM1212E = "CNM1212E"; // CNM1212E
	public static final String CNM1213E = "CNM1213E"; // CNM1213E
	public static final String CNM1214E = "CNM1214E"; // CNM1214E
	public static final String CNM1215E = "CNM1215E"; // CNM1215E
	public static final String CNM1216E = "CNM1216E"; // CNM1216E
	public static final String CNM1217E = "CNM1217E"; // CNM1217E
	public static final String CNM1218E = "CNM1218E"; // CNM1218E
	public static final String CNM1219E = "CNM1219E"; // CNM1219E
	public static final String CNM1220E = "CNM1220E"; // CNM1220E
	public static final String CNM1225E = "CNM1225E"; // CNM1225E
	public static final String CNM1229E = "CNM1229E"; // CNM1229E
	public static final String CNM1232E = "CNM1232E"; // CNM1232E
	public static final String CNM1234E = "CNM1234E"; // CNM1234E
	public static final String CNM1240E = "CNM1240E"; // CNM1240E
	public static final String CNM1249E = "CNM1249E"; // CNM1249E
	public static final String CNM1250E = "CNM1250E"; // CNM1250E
	public static final String CNM1251E = "CNM1251E"; // CNM1251E
	public static final String CNM1256E = "CNM1256E"; // CNM1256E
	public static final String CNM1257E = "CNM1257E"; // CNM1257E
	public static final String CNM1260E = "CNM1260E"; // CNM1260E
	public static final String CNM1261E = "CNM1261E"; // CNM1261E
	public static final String CNM1262E = "CNM1262E"; // CNM1262E
	public static final String CNM1263E = "CNM1263E"; // CNM1263E
	public static final String CNM1264E = "CNM1264E"; // CNM1264E
	public static final String CNM1265E = "CNM1265E"; // CNM1265E
	public static final String CNM1266E = "CNM1266E"; // CNM1266E
	public static final String CNM1267I = "CNM1267I"; // CNM1267I
	public static final String CNM1271E = "CNM1271E"; // CNM1271E
	public static final String CNM1272E = "CNM1272E"; // CNM1272E
	public static final String CNM1280E = "CNM1280E"; // CNM1280E

	/**
	 * Pairs each key with its message; ListResourceBundle requires every key to be a String, and
	 * order within the array does not affect lookup. Placeholders are positional, so for CNM1225E
	 * with arguments "Port", "1" and "65535" the formatted text becomes "CNM1225E The value in the
	 * Port field must be in the 1 to 65535 range."
	 */
	private static final Object[][] CONTENTS = {
		{CNM1200E, "CNM1200E Security exposure: You are using another user's credentials."},
		{CNM1201E, "CNM1201E The IP address of the browser is not authorized to connect to NetView for z/OS {0}."},
		{CNM1204E, "CNM1204E The user name or password is not valid."},
		{CNM1209E, "CNM1209E Failed to obtain the NetView for z/OS Access Servlet (FLB_NvServ) for the NetView for z/OS domain {0}."},
		{CNM1210E, "CNM1210E No credentials exist to access NetView for z/OS {0}."},
		{CNM1211E, "CNM1211E There is an unrecognized value for parameter {0} that identifies the applet to launch: {1}."},
		{CNM1212E, "CNM1212E Missing parameter {0} that identifies the applet to launch."},
		{CNM1213E, "CNM1213E Missing parameter {0} that identifies the NetView for z/OS domain to perform security checks."},
		{CNM1214E, "CNM1214E {0} refused connection on port {1}."},
		{CNM1215E, "CNM1215E Unable to resolve IP address for {0}."},
		{CNM1216E, "CNM1216E Unable to find the route to {0}."},
		{CNM1217E, "CNM1217E Connect attempt to {0} interrupted."},
		{CNM1218E, "CNM1218E Connection attempt to {0} failed. The exception is {1}."},
		{CNM1219E, "CNM1219E The user is no longer authorized to access NetView for z/OS domain {0}. The NetView for z/OS message received is {1}."},
		{CNM1220E, "CNM1220E The NetView for z/OS release level {0} is incompatible with the NetView Web application access servlet level {1}."},
		{CNM1225E, "CNM1225E The value in the {0} field must be in the {1} to {2} range."},
		{CNM1229E, "CNM1229E Specify a value for required field {0}."},
		{CNM1232E, "CNM1232E The value in the {0} field contains non-numeric characters."},
		{CNM1234E, "CNM1234E Unrecognized data was received from NetView for z/OS."},
		{CNM1240E, "CNM1240E An error occurred while attempting to modify the JRas trace levels."},
		{CNM1249E, "CNM1249E User name {0} is not a valid NetView for z/OS operator ID. Sign on directly to the NetView for z/OS program."},
		{CNM1250E, "CNM1250E The socket connection between the NetView Web application and the NetView for z/OS program is not encrypted. Sign on directly to the NetView for z/OS program."},
		{CNM1251E, "CNM1251E {0} is not authorized to access the NetView for z/OS program from a Web browser."},
		{CNM1256E, "CNM1256E The function {0} is not supported."},
		{CNM1257E, "CNM1257E User {0} is not authorized to access the requested function."},
		{CNM1260E, "CNM1260E There is an encryption key mismatch. Verify that the encryption keys for the NetView Web application servlet match those of the host."},
		{CNM1261E, "CNM1261E The encryption is not valid. Verify that the encryption keys for the 3270 console servlet match those of the operator ID that is logged on."},
		{CNM1262E, "CNM1262E A socket for communicating with the NetView for z/OS program cannot be set up."},
		{CNM1263E, "CNM1263E A socket for sending and receiving data cannot be set up."},
		{CNM1264E, "CNM1264E Data cannot be received from the NetView for z/OS program."},
		{CNM1265E, "CNM1265E Data cannot be sent to the NetView for z/OS program."},
		{CNM1266E, "CNM1266E The requested domain {0} does not match the domain accessed by the 3270 console servlet."},
		{CNM1267I, "CNM1267I The 3270 console session on the NetView Web application has been taken over or logged off."},
		{CNM1271E, "CNM1271E An error occurred processing the CNMSTWBM member received from NetView for z/OS."},
		{CNM1272E, "CNM1272E A numeric value less than {0} is specified for the {1} field."},
		{CNM1280E, "CNM1280E Failed to obtain the NetView for z/OS 3270 Host Access Servlet for the NetView for z/OS domain {0}."}
	};

	/**
	 ** Get the List of name-value pairs
	 **
	 ** <br>Input  : None
	 **
	 ** <br>Output : The message key and text pairs of this bundle
	 **
	 ** <br>NOTE   : See super for exceptions the method may throw.
	 **/
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy; ListResourceBundle reads it when it
		// first needs to resolve a key and answers later lookups from its own table, so message
		// edits belong in CONTENTS.
		return CONTENTS;
	}
}
