/*
 * Supplies the English text for the FLCP agent's log lines, login and configuration screens, help
 * output, properties-file comments and numbered messages, as a standard Java ListResourceBundle.
 * Each public String constant is a lookup key whose value equals its own name, so callers can pass
 * either the constant or the literal ID, as FLCP_CommandIssue does with "FLCP036E", "FLCP038E" and
 * "FLCP041E" through FLCP_MessagesUtil.getStringLog. CONTENTS pairs every key with its text, and
 * getContents hands that table to ResourceBundle, which builds its lookup from it. Adding a
 * message takes both a constant and a matching CONTENTS row, since only CONTENTS rows can be found
 * by key.
 */
package com.syrerio.nv390.flcp.common;

import java.util.ListResourceBundle;

/**
 * List of the resources for use within the FLCP code
 */

public class FLCPMessageResources_en extends ListResourceBundle{

    /**
     * This constant has no row in CONTENTS, so it cannot be fetched from the bundle by key.
     */
    public static final String COPYRIGHT = "****************************************************************************** " +
                                            "Example Vendor Confidential - OCO Source Materials " +
                                            "5697-NV6 (C) Copyright Example Vendor 2009, 2011 " +
                                            "The source code for this program is not published or otherwise divested " +
                                            "of its trade secrets, irrespective of what has been deposited with the " +
                                            "U.S. Copyright Office. " +
                                            "******************************************************************************";

    /**
     * Class name constant for RAS
     */
    public static final String CLASS_NAME = "com.syrerio.nv390.flcp.common.FLCPMessageResources_en";

    /**
     * Log Header Message
     */
    public static final String logHdr = "logHdr";

    /**
     * Command being issued
     */
    public static final String issuecmd = "issuecmd";

    /**
     * Format of stand message to send
     */
    public static final String message = "message";

    /**
     * Login Screen resources
     */
    public static final String loginTitle = "loginTitle";
    /**
     * Keys for the login screen, whose CONTENTS values supply the title, the field labels and the
     * two connection-mode choices.
     */
    public static final String hostTitle = "hostTitle";
    public static final String userTitle = "userTitle";
    public static final String pwTitle = "pwTitle";
    /**
     * OK and saveButton are separate keys that both map to the text "OK", so either button's label
     * can change without touching the other.
     */
    public static final String OK = "OK";
    public static final String cancel = "cancel";
    /**
     * The Secure and Unsecure choices correspond to the TRUE and FALSE values that the PROP004
     * text describes for the secure host connection setting.
     */
    public static final String secure = "secure";
    public static final String unsecure = "unsecure";

    /**
     * Properties Window
     */
    public static final String windowTitle = "windowTitle";
    /**
     * Keys for the configuration window; each one is a label for a setting that a PROP entry below
     * also explains in the properties file.
     */
    public static final String cmdPortLabel = "cmdPortLabel";
    /**
     * The label text reads "Command Time"; the matching PROP003 text gives the value in seconds.
     */
    public static final String cmdTimeoutLabel = "cmdTimeoutLabel";
    public static final String secureHostLabel = "secureHostLabel";
    public static final String serverPrivLabel = "serverPrivLabel";
    /**
     * Label for the key file password; the file itself is labelled by serverPrivLabel, and PROP007
     * ties the two together.
     */
    public static final String serverKeyPW = "serverKeyPW";
    public static final String dbConnLabel = "dbConnLabel";
    public static final String alertConnLabel = "alertConnLabel";
    public static final String dbUserNameLabel = "dbUserNameLabel";
    public static final String alertUserNameLabel = "alertUserNameLabel";
    /**
     * Passwords entered under this label and alertPasswordLabel are the ones that PROP011 and
     * PROP013 say should be set in the properties window rather than edited by hand.
     */
    public static final String dbPasswordLabel = "dbPasswordLabel";
    public static final String alertPasswordLabel = "alertPasswordLabel";
    public static final String dbPortLabel = "dbPortLabel";
    public static final String alertPortLabel = "alertPortLabel";
    public static final String dbTypeLabel = "dbTypeLabel";
    public static final String saveButton = "saveButton";
    public static final String reloadButton = "reloadButton";
    public static final String defaultsButton = "defaultsButton";
    /**
     * Required and Optional are separate keys so the window can tag each field with one or the
     * other.
     */
    public static final String Required = "Required";
    public static final String Optional = "Optional";
    /**
     * These four database type names appear in the same order as the numeric codes in the PROP014
     * text, so DB2 is 0, Oracle 1, MySQL 2 and IDS 3.
     */
    public static final String DB2 = "DB2";
    public static final String Oracle = "Oracle";
    public static final String mysql = "mysql";
    public static final String IDS = "IDS";

    /**
     * Messages
     * FLCPXXXX[IEWT] - Description of Messages
     */

    /**
     * Help String
     */
    public static final String STARTHELP = "STARTHELP";

    /**
     * Properties file entries
     */
    public static final String PROP001 = "PROP001";
    /**
     * PROP values are comment text for the properties file: every line, including those after each
     * embedded "\n", begins with "#", the properties comment marker, so the text is read back as
     * comments and never as settings.
     */
    public static final String PROP002 = "PROP002";
    /**
     * The 10 second default in the PROP003 text matches FLCP_CommandIssue: if command_timeout does
     * not parse, it logs FLCP036E, uses 10, and multiplies by 100 to get 1000 waits of 10 ms,
     * about 10 seconds.
     */
    public static final String PROP003 = "PROP003";
    public static final String PROP004 = "PROP004";
    /**
     * PROP005 adds no setting of its own; its text only qualifies the secure key file entries that
     * follow it.
     */
    public static final String PROP005 = "PROP005";
    public static final String PROP006 = "PROP006";
    public static final String PROP007 = "PROP007";
    public static final String PROP008 = "PROP008";
    public static final String PROP009 = "PROP009";
    public static final String PROP010 = "PROP010";
    public static final String PROP011 = "PROP011";
    public static final String PROP012 = "PROP012";
    public static final String PROP013 = "PROP013";
    /**
     * The code list in the PROP014 text (0 to 3) must stay in step with the order of the database
     * type keys above it.
     */
    public static final String PROP014 = "PROP014";
    public static final String PROP015 = "PROP015";
    public static final String PROP016 = "PROP016";


    /**
     * Errors
     */

    public static final String FLCP003E = "FLCP003E";
    /**
     * For these error keys the value text begins with the same ID as the key, so a logged line can
     * be traced back to its key.
     */
    public static final String FLCP004E = "FLCP004E";
    public static final String FLCP005E = "FLCP005E";
    public static final String FLCP006E = "FLCP006E";
    public static final String FLCP007E = "FLCP007E";
    /**
     * FLCP007E through FLCP010E split each database failure into a log-on case (user ID and
     * password) and a connect case (server name and port), once for the alert database and once
     * for the topology database.
     */
    public static final String FLCP008E = "FLCP008E";
    public static final String FLCP009E = "FLCP009E";
    public static final String FLCP010E = "FLCP010E";
    public static final String FLCP011E = "FLCP011E";
    public static final String FLCP012E = "FLCP012E";
    /**
     * FLCP013E takes two arguments; with 2 and 5 the text reads "Retrying connection to database;
     * Attempt 2 of 5".
     */
    public static final String FLCP013E = "FLCP013E";
    public static final String FLCP014E = "FLCP014E";

    /**
     * Informational
     */
    public static final String FLCP030I = "FLCP030I";
    /**
     * FLCP030I is a bare "{0}" wrapper, so the caller supplies the whole message text after the
     * ID.
     */
    public static final String FLCP031I = "FLCP031I";
    /**
     * FLCP032I takes two arguments, {0} for the connection and {1} for the remote host.
     */
    public static final String FLCP032I = "FLCP032I";
    public static final String FLCP033I = "FLCP033I";


    /**
     * Focused on command issuance
     */
    public static final String FLCP035E = "FLCP035E";
    /**
     * FLCP036E is what FLCP_CommandIssue logs, with "command_timeout" as {0}, when that property
     * does not parse as an integer.
     */
    public static final String FLCP036E = "FLCP036E";
    public static final String FLCP037E = "FLCP037E";
    /**
     * FLCP038E is used when starting the process throws; FLCP_CommandIssue puts the logged text
     * into the command output and keeps the exception for getOutput to rethrow.
     */
    public static final String FLCP038E = "FLCP038E";
    public static final String FLCP039E = "FLCP039E";
    public static final String FLCP040E = "FLCP040E";
    /**
     * FLCP041E is added to the gathered output when getOutput gives up waiting, and that combined
     * text becomes the message of the FLCP_Exception it throws.
     */
    public static final String FLCP041E = "FLCP041E";
    public static final String FLCP042E = "FLCP042E";
    /**
     * FLCP043E takes the host as {0} and the port as {1}.
     */
    public static final String FLCP043E = "FLCP043E";

    /**
     * Message Errors
     */
    public static final String FLCP047E = "FLCP047E";
    public static final String FLCP048I = "FLCP048I";


    /**
     * Focus on FLCPLog("Log File");
     */
    public static final String FLCP061E = "FLCP061E";


    /**
     * Common Errors that can be returned from Common Code
     */
    public static final String FLCP065E = "FLCP065E";
    /**
     * FLCP065E and FLCP066E take no arguments, so callers pass none.
     */
    public static final String FLCP066E = "FLCP066E";

    /**
     * Properties Configuration
     */
    public static final String FLCP071E = "FLCP071E";
    /**
     * Unlike the other numbered entries, the values for FLCP071E and FLCP074E do not begin with
     * their own ID, so logs show them without the ID prefix.
     */
    public static final String FLCP074E = "FLCP074E";

    /**
     * FLCP_TLSServer
     */
    public static final String FLCP076E = "FLCP076E";
    /**
     * FLCP076E and FLCP077E cover the two stages of setting up the secure server: building the SSL
     * context and then creating the socket.
     */
    public static final String FLCP077E = "FLCP077E";

    /**
     * Encryption/Decryption Handlers
     */
    public static final String FLCP079E = "FLCP079E";
    /**
     * FLCP080E asks for the password to be entered again, since a stored value that cannot be
     * decrypted cannot be reused.
     */
    public static final String FLCP080E = "FLCP080E";
    public static final String FLCP081E = "FLCP081E";
    /**
     * FLCP082E covers the key store files named in the properties file, which PROP006 and PROP007
     * describe.
     */
    public static final String FLCP082E = "FLCP082E";



    /**
     * Each row is a {key, value} pair. ListResourceBundle throws NullPointerException while
     * building its lookup if any key or value here is null. Numbered slots such as {0} and {1} are
     * filled by argument index in MessageFormat style, and the blocks of rows follow the same
     * groups as the key constants above.
     */
    private static final Object[][] CONTENTS = {
        {logHdr,                    "The MultiSystem Manager agent message log is starting."},

        {issuecmd,                  "Issuing command:"},
        {message,                   "{0} "},

        {loginTitle,                "Tivoli Management Environment"},
        {hostTitle,                 "Host Machine:"},
        {userTitle,                 "Login As:"},
        {pwTitle,                   "Password:"},
        {OK,                        "OK"},
        {cancel,                    "Cancel"},
        {secure,                    "Secure"},
        {unsecure,                  "Unsecure"},

        {windowTitle,               "MultiSystem Manager Configuration"},
        {cmdPortLabel,              "Command Server Port"},
        {cmdTimeoutLabel,           "Command Time"},
        {secureHostLabel,           "Secure Host Connection"},
        {serverPrivLabel,           "Secure Host Server Private File"},
        {serverKeyPW,               "Secure Host Server Private File Password"},
        {dbConnLabel,               "NCIM Database Host"},
        {alertConnLabel,            "Alert Database Host"},
        {dbUserNameLabel,           "NCIM Database User ID"},
        {alertUserNameLabel,        "Alert Database User ID"},
        {dbPasswordLabel,           "NCIM Database Password"},
        {alertPasswordLabel,        "Alert Database Password"},
        {dbPortLabel,               "NCIM Database Port"},
        {alertPortLabel,            "Alert Database Port"},
        {dbTypeLabel,               "NCIM Database Type"},
        {saveButton,                "OK"},
        {reloadButton,              "Reload From File"},
        {defaultsButton,            "Load Defaults"},
        {Required,                  "Required"},
        {Optional,                  "Optional"},
        {DB2,                       "DB2"},
        {Oracle,                    "Oracle"},
        {mysql,                     "MySQL"},
        {IDS,                       "IDS"},

        /**
         * Help String
         */
        {STARTHELP,                 "\nThe FLCP_startAgent command starts the agent that listens for commands " +
                                    "\nsent by the NetView for z/OS program, which enables topology data to be " +
                                    "\ntransferred from IBM Tivoli Network Manager to the NetView for z/OS program." +
                                    " \n " +
                                    "\nFLCP_startAgent has the following options: " +
                                    "\n "+
                                    "\n-C -Configure \tOpens the configuration window when the agent starts. " +
                                    "\n\t\tUse the configuration window to set options for the agent, " +
                                    "\n\t\tincluding the user IDs and passwords that are used to connect " +
                                    "\n\t\tto the Network Connectivity and Inventory Model (NCIM) and " +
                                    "\n\t\talert databases. " +
                                    "\n "+
                                    "\n-H -Help \tDisplays this help."},



        {PROP001,                   "# This properties file can be edited from the FLCP Agent by " +
                                    "\n# using the '-configure' parameter when starting the agent. " +
                                    "\n# It is recommended that this method be used to edit this file."},
        {PROP002,                   "# This is the port that the agent will listen on for commands."},
        {PROP003,                   "# This specifies in seconds how long to wait for a native command to complete " +
                                    "\n# before timing out. If this value is not specified, a default value of 10 seconds " +
                                    "\n# is used."},
        {PROP004,                   "# You can specify if the connection is secure (TLS/SSL connection) " +
                                    "\n# or unsecure (Socket). TRUE uses secure and FALSE uses unsecure."},
        {PROP005,                   "# (Only if SECURE_HOST_CONNECTION is TRUE)"},
        {PROP006,                   "# This specifies the name of the JKS file (generated by ikeyman) " +
                                    "\n# that has the server private key."},
        {PROP007,                   "# This is the password to access the JKS file specified in the " +
                                    "\n# SECURE_HOST_SERVER_PRIV property."},
        {PROP008,                   "# This is the database connection URL for the Network Connectivity and Inventory Model (NCIM) database."},
        {PROP009,                   "# This is the host name for the alert database."},
        {PROP010,                   "# This is the database connection user name."},
        {PROP011,                   "# This is the database connection password. " +
                                    "\n# The password should be specified in the properties window."},
        {PROP012,                   "# This is the alert database connection user name."},
        {PROP013,                   "# This is the alert database connection password. " +
                                    "\n# The password should be specified in the properties window."},
        {PROP014,                   "# This is the type of the Network Connectivity and Inventory Model (NCIM) database. " +
                                    "\n# 0 = DB2 " +
                                    "\n# 1 = Oracle " +
                                    "\n# 2 = MySQL " +
                                    "\n# 3 = IDS"},
        {PROP015,                   "# This is the Network Connectivity and Inventory Model (NCIM) database connection port number."},
        {PROP016,                   "# This is the alert database connection port number."},


        /**
         * Errors
         */
        {FLCP003E,                  "FLCP003E The agent received an unknown command."},
        {FLCP004E,                  "FLCP004E The agent cannot load the database driver for {0}."},
        {FLCP005E,                  "FLCP005E The agent encountered an error while connecting to the topology database. The error is: " +
                                    "\n {0}."},
        {FLCP006E,                  "FLCP006E The agent encountered an error while connecting to the alert database. The error is: " +
                                    "\n {0}."},
        {FLCP007E,                  "FLCP007E The agent cannot log on to the alert database. Validate the user ID and password."},
        {FLCP008E,                  "FLCP008E The agent cannot connect to the alert database. Validate the server name and port."},
        {FLCP009E,                  "FLCP009E The agent cannot log on to the topology database. Validate the user ID and password."},
        {FLCP010E,                  "FLCP010E The agent cannot connect to the topology database. Validate the server name and port."},
        {FLCP011E,                  "FLCP011E The system needs to be restarted for the configuration changes to take effect."},
        {FLCP012E,                  "FLCP012E The agent configuration panel cannot be displayed on this console."},
        {FLCP013E,                  "FLCP013E Retrying connection to database; Attempt {0} of {1} "},
        {FLCP014E,                  "FLCP014E Unable to update the database due to lock conflict"},
        /**
         * Informational Messages
         */
        {FLCP030I,                  "FLCP030I {0} "},
        {FLCP031I,                  "FLCP031I The agent is listening for connections on port {0}."},
        {FLCP032I,                  "FLCP032I The agent accepted connection {0} from host {1}."},
        {FLCP033I,                  "FLCP033I The MultiSystem Manager agent is stopping."},

        /**
         * Focused on command issuance
         */
        {FLCP035E,                  "FLCP035E The Java environment cannot be established."},
        {FLCP036E,                  "FLCP036E The following fields have incorrect values: \"{0}\" "},
        {FLCP037E,                  "FLCP037E The agent cannot access the {0} file."},
        {FLCP038E,                  "FLCP038E An error occurred when the agent issued the \"{0}\" command."},
        {FLCP039E,                  "FLCP039E The agent cannot resolve the \"{0}\" environment variable."},
        {FLCP040E,                  "FLCP040E The agent cannot resolve host name \"{0}\" "},
        {FLCP041E,                  "FLCP041E The \"{0}\" command timed out."},
        {FLCP042E,                  "FLCP042E An unexpected internal error occurred."},
        {FLCP043E,                  "FLCP043E The client cannot connect to the agent on host {0}. Ensure that the agent is active " +
                                    "and is listening on port {1}."},

        /**
         * Message Errors
         */
        {FLCP047E,                  "FLCP047E Parameters for the GETTOPO request are incorrect."},
        {FLCP048I,                  "FLCP048I Requested entity {0} was not found in the database."},

        /**
         * Focus on FLCPLog("Log File");
         */
        {FLCP061E,                  "FLCP061E The agent cannot create the common log directory: {0}"},

        /**
         * Common Errors that can be returned from Common Code
         */
        {FLCP065E,                  "FLCP065E The command parameters are not valid."},
        {FLCP066E,                  "FLCP066E The command returned an unknown error."},

        /**
         * Properties Configuration
         */
        {FLCP071E,                  "An error occurred while values were being loaded. The FLCP_Agent.properties file cannot be found."},
        {FLCP074E,                  "An error occurred while the properties file was being saved."},

        /**
         * FLCP_TLSserver
         */
        {FLCP076E,                  "FLCP076E An error occurred when SSL Context was being created."},
        {FLCP077E,                  "FLCP077E An error occurred when the socket was being created."},

        /**
         * Encryption/Decryption Handlers
         */
        {FLCP079E,                  "FLCP079E An unknown error occurred while attempting to encrypt the database password for saving."},
        {FLCP080E,                  "FLCP080E Password decryption has failed. Specify the password again in the properties window."},
        {FLCP081E,                  "FLCP081E Encryption or decryption cipher failed to initialize."},
        {FLCP082E,                  "FLCP082E An error occurred while loading the Java Keystore (JKS) files for the secure connection. " +
                                    "\nEnsure that the JKS files that are defined in the properties file are in the correct directory " +
                                    "and are valid."}
    };


    /**
     * ListResourceBundle calls this when it builds its lookup table. It returns the shared static
     * array itself, so any change a caller makes to its rows alters the text that later lookups
     * see.
     */
    public Object[][] getContents(){

        return CONTENTS;
    }

}
