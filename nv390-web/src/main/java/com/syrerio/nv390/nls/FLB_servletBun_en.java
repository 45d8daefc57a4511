/*
 * English-locale variant of the servlet message table. For an English locale,
 * ResourceBundle.getBundle with the base name com.syrerio.nv390.nls.FLB_servletBun loads this
 * class and gives it the base FLB_servletBun as its parent, so a getString call looks here first
 * and then falls back to the parent for any key not listed. A request for en_US that finds no
 * en_US bundle also settles on this class. Texts with {0} or {1} are positional slots that the
 * caller fills, so a translated line must keep the same indexes.
 */
package com.syrerio.nv390.nls;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the lookup and key listing itself; this subclass only supplies the pairs
 * through getContents. Keys are case-sensitive, so PORTMISSING and portmissing are two separate
 * entries with different texts: the first reports a required parameter as missing, the second
 * names a servlet and a default of 9999. The entries shown here repeat the base bundle's pairs, so
 * a text changed in only one of the two classes gives English users a different message from other
 * locales. The values "Yes " and "No  " carry trailing spaces that pad both to four characters,
 * and trimming them changes their length.
 */
public class FLB_servletBun_en extends ListResourceBundle {

    /**
     * The <code>COPYRIGHT</code> field is a Java String constant referencing
     * the copyright notice for the program.
     */
    public static final String COPYRIGHT = 
      "Acme Confidential - OCO Source Materials\n" +
      "5697-ENV (C) Copyright Acme Corp. 2002, 2005\n" +
      "The source code for this program is not published or otherwise\n" +
      "divested of its trade secrets, irrespective of what has been\n" +
      "deposited with the U.S. Copyright Office.";
    /**
     * Uses FLB_servletBun.class rather than this class, so the value is
     * "com.syrerio.nv390.nls.FLB_servletBun", the same string the base bundle's CLASSNAME holds.
     */
    public static final String CLASSNAME = FLB_servletBun.class.getName();


    /**
     * The <code>contents</code> field is a Java Object array constant
     * containing the key-value pairs of all the constant strings used
     * in code.
     */
    static final Object[][] contents = {
{"JP", "JP"},
{"JPcp", "Cp939"},
{"Engcp","Cp037"},
{"INKEY","INKEY"},
{"OUTKEY","OUTKEY"},
{"HOST","HOST"},
{"PORT","PORT"},
{"ZNV_DOMAIN","ZNV_DOMAIN"},
{"DEBUG","DEBUG"},
{"PROFILE","PROFILE"},
{"HCLOG","HCLOG"},
{"INTCMD","INTCMD"},
{"RCVTIMEOUT","RCVTIMEOUT"},

{"CONNECTERR",             "Unable to connect to {0}"},
{"ENCRYPTERR",             "Encryption key mismatch"},
{"ENCODERR",               "Encoding exception"},
{"INITEXCEPTION",          "Initialization failure.  Exception: {0}"},
{"SENDEXCEPTION",          "Send failure.  Exception: {0}"},
{"RCVEXCEPTION",           "Exception encountered trying to receive response.  Exception: {0}"},
{"REPORTEXCEPTION",        "Couldn't return response with HTTP response code 500."},
{"EOFEXCEPTION",           "EOF exception hit in datastream getline"},
{"DSGETLINEEXCEPTION",     "Exception encountered in datastream getline. Exception: {0}"},
{"DSSTRINGEXCEPTION",      "Exception encountered building string in datastream getline. Exception: {0}"},
{"SRGETLINEEXCEPTION",     "Exception encountered in string reader getline. Exception: {0}"},
{"SOCKETEXCEPTION",        "Exception encountered obtaining socket. Exception: {0}"},
{"STREAMSEXCEPTION",       "Exception encountered obtaining input/output streams. Exception: {0}"},
{"PRIRCVEXCEPTION",        "Exception encountered in private request trying to receive response.  Exception: {0}"},

{"DOMAINMISSING",          "Required ZNV_DOMAIN initialization parameter missing."},
{"HOSTMISSING",            "Required HOST initialization parameter missing."},
{"TIMEOUTMISSING",         "Required RCVTIMEOUT initialization parameter missing."},
{"TIMEOUTNFE",             "A non-numeric value was specified for the required RCVTIMEOUT initialization parameter."},
{"PORTMISSING",            "Required PORT initialization parameter missing."},
{"PORTNFE",                "A non-numeric value was specified for the required PORT initialization parameter."},
{"INKEYMISSING",           "Required INKEY initialization parameter missing."},
{"OUTKEYMISSING",          "Required OUTKEY initialization parameter missing."},
{"error5",                 "Session Timed out"},
{"logwelcome",             "NetView Configuration"},
{"loghead",                "Initialization Parameters"},
{"logsubhead",             "Enter new parameters to override default."},
{"profilelabel",           "User profile Member"},
{"hcloglabel",             "Hard Copy Log"},
{"intcmdlabel",            "Intial Command"},
{"newpwlabel",             "New Password"},
{"pwconfirmlabel",         "Confirm password"},
{"cfgwelcome",             "Configuration"},
{"cfghead",                "Display settings"},
{"cfgsubhead",             "Override console display defaults"},
{"cfgsubhead1",            "Override font defaults"},
{"cfgsubhead2",            "Override keypad hide"},
{"keypadlabelshow",        "Show Keypad"},
{"keypadlabelhide",        "Hide Keypad"},
{"setColorsLabel",         "Set Colors"},
{"colorsLabel",            "Colors"},
{"color1label",            "Color1"},
{"color1label",            "Color1"},
{"color2label",            "Color2"},
{"color3label",            "Color3"},
{"color4label",            "Color4"},
{"color5label",            "Color5"},
{"color6label",            "Color6"},
{"color7label",            "Color7"},
{"color8label",            "Color8"},
{"color9label",            "Background color"},
{"color10label",           "Link Color"},
{"color11label",           "Visited Link"},
{"color12label",           "Input field background color"},
{"fontfamilylabel",        "Font Family"},
{"fontsizelabel",          "Font Size"},
{"fontstylelabel",         "Font Style"},
{"fontsamplelabel",        "Font Sample"},
{"keyyeslabel",            "Yes "},
{"keynolabel",             "No  "},
{"conshead",               "3270 Console"},
{"conssubhead",            "Enter NetView Commands"},
{"cursorlabel",            "Cursor"},
{"rfrshlabel",             "Refresh"},
{"hostnamelabel",          "Host Name"},

{"domainmissing",          "Required ZNV_DOMAIN parameter missing for 3270 application {0}."},
{"servletmissing",         "Servlet {0} could not find access servlet for domain {1}."},
{"inkeyblank",             "INKEY initialization parameter blank for {0} 3270 servlet.  Using default of \"default\""},
{"outkeyblank",            "OUTKEY initialization parameter blank for {0} 3270 servlet.  Using default of \"default\""},
{"portmissing",            "PORT initialization parameter missing for {0} 3270 servlet.  Using default of 9999"},
{"portinvalid",            "Exception parsing PORT parameter for {0} 3270 servlet.  Using default of 9999"},
{"secflunked",             "Servlet {0} failed security check attempting to access domain {1}"}

};


    /**
     * <code>getContents</code> is a method used to return the value of
     * the <code>contents</code> field.
     *
     * @return an <code>Object[][]</code> value
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself, not a copy. ListResourceBundle calls getContents once,
        // on the first lookup or key listing, and copies the pairs into its own map. Later changes
        // to the array's elements are therefore not seen by a bundle that has already loaded. A
        // null key or value in the array makes that first load throw NullPointerException.
        return contents;
    } // getContents 

} // FLB_servletBun_en
