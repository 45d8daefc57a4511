/*
 * Supplies the agent's user-facing English text as a ListResourceBundle. Each public String
 * constant is a lookup key whose value equals its own name, and the private CONTENTS table pairs
 * each key with its text. The ResourceBundle machinery calls getContents to build its key-to-text
 * lookup, so other code can pass a constant to getString instead of typing a literal key. The
 * texts fall into four groups: dialog labels, a command-line help text, comment blocks for a
 * properties file, and numbered log and error messages, several of which carry indexed
 * placeholders such as {0}.
 */
package com.syrerio.nv390.flcp.common;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates bundle classes through a public no-argument constructor, and
 * the implicit default constructor fills that role here.
 */
public class FLCPMessageResources extends ListResourceBundle{
	/**
	 * This string is not an entry of CONTENTS, so a bundle lookup never returns it.
	 */
	public static final String COPYRIGHT =
			"******************************************************************************" +
			" IBM Confidential - OCO Source Materials" +
			" 5697-NV6 (C) Copyright IBM Corp. 2009, 2011" +
			" The source code for this program is not published or otherwise" +
			" divested of its trade secrets, irrespective of what has been" +
			" deposited with the U.S. Copyright Office." +
			" ******************************************************************************";
	/**
	 * Holds this class's fully qualified name as a literal, which is the base-name form
	 * ResourceBundle.getBundle takes. Moving or renaming the class without editing this string
	 * leaves the two out of step.
	 */
	public static final String CLASS_NAME = "com.syrerio.nv390.flcp.common.FLCPMessageResources";

	/**
	 * ListResourceBundle reads this array the first time it needs a lookup and copies the pairs
	 * into its own map. Every pair must have a non-null key and value, or that load throws
	 * NullPointerException. If a key appears twice, the later text replaces the earlier one.
	 */
	@Override
	public Object[][] getContents() {
		// The shared static array is handed back directly rather than copied, so any write into it
		// would change the table for every later load of the bundle.
		return FLCPMessageResources.CONTENTS;
	}

	/**
	 * Key for the first line written when the message log starts. Like every key in this class,
	 * its value is its own name, so code that uses the constant cannot mistype the table key.
	 */
	public static final String logHdr = "logHdr";

	// common resources
	public static final String issuecmd = "issuecmd";
	/**
	 * The text is only the first argument followed by a space, so the caller's text passes through
	 * unchanged.
	 */
	public static final String message = "message";

	// login dialog resources
	public static final String loginTitle = "loginTitle";
	public static final String hostTitle = "hostTitle";
	public static final String userTitle = "userTitle";
	public static final String pwTitle = "pwTitle";
	/**
	 * This key is separate from saveButton, although both currently display "OK". Editing one
	 * label does not change the other.
	 */
	public static final String OK = "OK";
	public static final String cancel = "cancel";
	/**
	 * Labels for the two connection modes. PROP004 tells the properties-file reader that TRUE
	 * selects the secure mode and FALSE the unsecure one.
	 */
	public static final String secure = "secure";
	public static final String unsecure = "unsecure";

	// configuration properties dialog resources
	public static final String windowTitle = "windowTitle";
	public static final String cmdPortLabel = "cmdPortLabel";
	public static final String cmdTimeoutLabel = "cmdTimeoutLabel";
	public static final String secureHostLabel = "secureHostLabel";
	public static final String serverPrivLabel = "serverPrivLabel";
	public static final String serverKeyPW = "serverKeyPW";
	public static final String dbConnLabel = "dbConnLabel";
	public static final String alertConnLabel = "alertConnLabel";
	public static final String dbUserNameLabel = "dbUserNameLabel";
	public static final String alertUserNameLabel = "alertUserNameLabel";
	public static final String dbPasswordLabel = "dbPasswordLabel";
	public static final String alertPasswordLabel = "alertPasswordLabel";
	public static final String dbPortLabel = "dbPortLabel";
	public static final String alertPortLabel = "alertPortLabel";
	/**
	 * Heads the choice among the four database type names keyed just below.
	 */
	public static final String dbTypeLabel = "dbTypeLabel";
	public static final String saveButton = "saveButton";
	public static final String reloadButton = "reloadButton";
	public static final String defaultsButton = "defaultsButton";
	public static final String Required = "Required";
	public static final String Optional = "Optional";
	/**
	 * The values of these four keys name the database types in the same order that PROP014 numbers
	 * them: 0 for DB2, 1 for Oracle, 2 for MySQL and 3 for IDS. The mysql key displays as MySQL.
	 */
	public static final String DB2 = "DB2";
	public static final String Oracle = "Oracle";
	public static final String mysql = "mysql";
	public static final String IDS = "IDS";
	/**
	 * The help text opens with a newline and aligns option descriptions with tab characters, so
	 * its layout assumes fixed tab stops, as on a console.
	 */
	public static final String STARTHELP = "STARTHELP";

	/**
	 * Each PROP text begins with "#", and every embedded line break is followed by "# ". This
	 * makes each one a block of comment lines in properties-file syntax. A new line added without
	 * the "#" prefix would be read as a property entry rather than a comment.
	 */
	public static final String PROP001 = "PROP001";
	public static final String PROP002 = "PROP002";
	public static final String PROP003 = "PROP003";
	public static final String PROP004 = "PROP004";
	public static final String PROP005 = "PROP005";
	public static final String PROP006 = "PROP006";
	public static final String PROP007 = "PROP007";
	public static final String PROP008 = "PROP008";
	public static final String PROP009 = "PROP009";
	public static final String PROP010 = "PROP010";
	public static final String PROP011 = "PROP011";
	public static final String PROP012 = "PROP012";
	public static final String PROP013 = "PROP013";
	public static final String PROP014 = "PROP014";
	public static final String PROP015 = "PROP015";
	public static final String PROP016 = "PROP016";



	public static final String FLCP003E = "FLCP003E";
	public static final String FLCP004E = "FLCP004E";
	public static final String FLCP005E = "FLCP005E";
	/**
	 * FLCP005E and FLCP006E place the underlying error text, argument {0}, on its own line after
	 * an embedded newline.
	 */
	public static final String FLCP006E = "FLCP006E";
	public static final String FLCP007E = "FLCP007E";
	public static final String FLCP008E = "FLCP008E";
	public static final String FLCP009E = "FLCP009E";
	public static final String FLCP010E = "FLCP010E";
	/**
	 * FLCP013E takes two arguments: {0} is the current attempt and {1} the total. For example,
	 * arguments 2 and 5 read "Attempt 2 of 5".
	 */
	public static final String FLCP011E = "FLCP011E";
	public static final String FLCP012E = "FLCP012E";
	public static final String FLCP013E = "FLCP013E";
	public static final String FLCP014E = "FLCP014E";

	/**
	 * FLCP030I, like the message key, wraps a single caller-supplied text {0}, here preceded by
	 * the ID.
	 */
	public static final String FLCP030I = "FLCP030I";
	/**
	 * FLCP031I takes the listening port as {0}.
	 */
	public static final String FLCP031I = "FLCP031I";
	/**
	 * FLCP032I takes two arguments, in order: the connection as {0} and the remote host as {1}.
	 */
	public static final String FLCP032I = "FLCP032I";
	public static final String FLCP033I = "FLCP033I";

	/**
	 * FLCP036E, FLCP038E, FLCP039E and FLCP040E put their argument inside double quotes, so a
	 * value with leading or trailing spaces stays visible.
	 */
	public static final String FLCP035E = "FLCP035E";
	public static final String FLCP036E = "FLCP036E";
	public static final String FLCP037E = "FLCP037E";
	public static final String FLCP038E = "FLCP038E";
	public static final String FLCP039E = "FLCP039E";
	public static final String FLCP040E = "FLCP040E";
	public static final String FLCP041E = "FLCP041E";
	public static final String FLCP042E = "FLCP042E";
	/**
	 * FLCP043E takes the host as {0} and the port as {1}, in that order.
	 */
	public static final String FLCP043E = "FLCP043E";

	public static final String FLCP047E = "FLCP047E";
	/**
	 * An informational message that reports a requested entity, argument {0}, was not found in the
	 * database.
	 */
	public static final String FLCP048I = "FLCP048I";

	public static final String FLCP061E = "FLCP061E";

	public static final String FLCP065E = "FLCP065E";
	public static final String FLCP066E = "FLCP066E";

	public static final String FLCP071E = "FLCP071E";
	public static final String FLCP074E = "FLCP074E";
	public static final String FLCP076E = "FLCP076E";
	public static final String FLCP077E = "FLCP077E";
	public static final String FLCP079E = "FLCP079E";
	public static final String FLCP080E = "FLCP080E";
	public static final String FLCP081E = "FLCP081E";
	public static final String FLCP082E = "FLCP082E";

	/**
	 * Entry order does not affect lookup, because ListResourceBundle keys its map by the first
	 * element of each pair. The texts store placeholders such as {0} literally, so a message with
	 * arguments reads as intended only after a caller substitutes them.
	 */
	private static final Object[][] CONTENTS = {
		{ logHdr, "The MultiSystem Manager agent message log is starting."  },

		// common resources
		{ issuecmd, "Issuing command:"},
		{ message, "{0} "},

		// login dialog resources
		{ loginTitle, "Tivoli Management Environment"},
		{ hostTitle, "Host Machine:"},
		{ userTitle, "Login As:"},
		{ pwTitle, "Password:"},
		{ OK, "OK"},
		{ cancel, "Cancel"},
		{ secure, "Secure"},
		{ unsecure, "Unsecure"},

		// configuration properties dialog resources
		{ windowTitle, "MultiSystem Manager Configuration"},
		{cmdPortLabel, "Command Server Port"},
		{cmdTimeoutLabel, "Command Time"},
		{secureHostLabel, "Secure Host Connection"},
		{serverPrivLabel, "Secure Host Server Private File"},
		{serverKeyPW, "Secure Host Server Private File Password"},
		{dbConnLabel, "NCIM Database Host"},
		{alertConnLabel, "Alert Database Host"},
		{dbUserNameLabel, "NCIM Database User ID"},
		{alertUserNameLabel, "Alert Database User ID"},
		{dbPasswordLabel, "NCIM Database Password"},
		{alertPasswordLabel, "Alert Database Password"},
		{dbPortLabel, "NCIM Database Port"},
		{alertPortLabel, "Alert Database Port"},
		{dbTypeLabel, "NCIM Database Type"},
		{saveButton, "OK"},
		{reloadButton, "Reload From File"},
		{defaultsButton, "Load Defaults"},
		{Required, "Required"},
		{Optional, "Optional"},
		{DB2, "DB2"},
		{Oracle, "Oracle"},
		{mysql, "MySQL"},
		{IDS, "IDS"},
		{STARTHELP, "\nThe FLCP_startAgent command starts the agent that listens for commands \n" +
                    "sent by the NetView for z/OS program, which enables topology data to be \n" +
                    "transferred from IBM Tivoli Network Manager to the NetView for z/OS program. \n" +
                    " \n" +
                    "FLCP_startAgent has the following options: \n" +
                    " \n" +
                    "-C -Configure \tOpens the configuration window when the agent starts. \n" +
                    "\t\tUse the configuration window to set options for the agent, \n" +
                    "\t\tincluding the user IDs and passwords that are used to connect \n" +
                    "\t\tto the Network Connectivity and Inventory Model (NCIM) and \n" +
                    "\t\talert databases. \n " +
                    "\n-H -Help \tDisplays this help."},

		{PROP001, "# This properties file can be edited from the FLCP Agent by " +
		   "\n# using the \'-configure\' parameter when starting the agent. " +
		   "\n# It is recommended that this method be used to edit this file."},
		{PROP002, "# This is the port that the agent will listen on for commands."},
		{PROP003, "# This specifies in seconds how long to wait for a native command to complete " +
		   "\n# before timing out. If this value is not specified, a default value of 10 seconds " +
		   "\n# is used."},
		{PROP004, "# You can specify if the connection is secure (TLS/SSL connection) " +
		   "\n# or unsecure (Socket). TRUE uses secure and FALSE uses unsecure."},
		{PROP005, "# (Only if SECURE_HOST_CONNECTION is TRUE)"},
		{PROP006, "# This specifies the name of the JKS file (generated by ikeyman) " +
		   "\n# that has the server private key."},
		{PROP007, "# This is the password to access the JKS file specified in the " +
		   "\n# SECURE_HOST_SERVER_PRIV property."},
		{PROP008, "# This is the database connection URL for the Network Connectivity and Inventory Model (NCIM) database."},
		{PROP009, "# This is the host name for the alert database."},
		{PROP010, "# This is the database connection user name."},
		{PROP011, "# This is the database connection password. " +
		   "\n# The password should be specified in the properties window."},
		{PROP012, "# This is the alert database connection user name."},
		{PROP013, "# This is the alert database connection password. " +
		   "\n# The password should be specified in the properties window."},
		{PROP014, "# This is the type of the Network Connectivity and Inventory Model (NCIM) database. " +
		   "\n# 0 = DB2 " +
		   "\n# 1 = Oracle " +
		   "\n# 2 = MySQL " +
		   "\n# 3 = IDS"},
		{PROP015, "# This is the Network Connectivity and Inventory Model (NCIM) database connection port number."},
		{PROP016, "# This is the alert database connection port number."},

		{ FLCP003E, "FLCP003E The agent received an unknown command." },
		{ FLCP004E, "FLCP004E The agent cannot load the database driver for {0}." },
		{ FLCP005E, "FLCP005E The agent encountered an error while connecting to " +
			"the topology database. The error is: \n {0}." },
		{ FLCP006E, "FLCP006E The agent encountered an error while connecting to " +
			"the alert database. The error is: \n {0}."},
		{ FLCP007E, "FLCP007E The agent cannot log on to the alert database. " +
			"Validate the user ID and password." },
		{ FLCP008E, "FLCP008E The agent cannot connect to the alert database. " +
			"Validate the server name and port." },
		{ FLCP009E, "FLCP009E The agent cannot log on to the topology database. " +
			"Validate the user ID and password." },
		{ FLCP010E, "FLCP010E The agent cannot connect to the topology database. " +
			"Validate the server name and port." },
		{ FLCP011E, "FLCP011E The system needs to be restarted for the " +
			"configuration changes to take effect." },
		{ FLCP012E, "FLCP012E The agent configuration panel cannot be displayed on this console." },
		{ FLCP013E, "FLCP013E Retrying connection to database; Attempt {0} of {1} "
			 },
		{ FLCP014E, "FLCP014E Unable to update the database due to lock conflict" },
		{ FLCP030I, "FLCP030I {0} " },
		{ FLCP031I, "FLCP031I The agent is listening for connections on port {0}." },
		{ FLCP032I, "FLCP032I The agent accepted connection {0} from host {1}." },
		{ FLCP033I, "FLCP033I The MultiSystem Manager agent is stopping." },
		{ FLCP035E, "FLCP035E The Java environment cannot be established." },
		{ FLCP036E, "FLCP036E The following fields have incorrect " +
			"values: \"{0}\" " },
		{ FLCP037E, "FLCP037E The agent cannot access the {0} file." },
		{ FLCP038E, "FLCP038E An error occurred when the agent issued the " +
			"\"{0}\" command." },
		{ FLCP039E, "FLCP039E The agent cannot resolve the \"{0}\" " +
			"environment variable."},
		{ FLCP040E, "FLCP040E The agent cannot resolve host name " +
			"\"{0}\" " },
		{ FLCP041E, "FLCP041E The \"{0}\" command timed out." },
		{ FLCP042E, "FLCP042E An unexpected internal error occurred." },
		{ FLCP043E, "FLCP043E The client cannot connect to the agent " +
			"on host {0}. Ensure that the agent is active and is listening " +
			"on port {1}." },
		{ FLCP047E, "FLCP047E Parameters for the GETTOPO request are " +
			"incorrect." },
		{ FLCP048I, "FLCP048I Requested entity {0} was not found in the database." },
		{ FLCP061E, "FLCP061E The agent cannot create the common log " +
			"directory: {0}" },

		{ FLCP065E, "FLCP065E The command parameters are not valid." },
		{ FLCP066E, "FLCP066E The command returned an unknown error." },

		{ FLCP071E, "An error occurred while values were being loaded. " +
			"The FLCP_Agent.properties file cannot be found."},
		{ FLCP074E, "An error occurred while the properties file was being saved."},
		{ FLCP076E, "FLCP076E An error occurred when SSL Context was being created." },
		{ FLCP077E, "FLCP077E An error occurred when the socket was being created." },
		{ FLCP079E, "FLCP079E An unknown error occurred while attempting to encrypt " +
			"the database password for saving."},
		{ FLCP080E, "FLCP080E Password decryption has failed. Specify the " +
			"password again in the properties window." },
		{ FLCP081E, "FLCP081E Encryption or decryption cipher failed to initialize." },
		{ FLCP082E, "FLCP082E An error occurred while loading the Java Keystore (JKS) files for the secure connection. " +
			"\nEnsure that the JKS files that are defined in the properties file are in the correct directory and are valid." },
	};
}
