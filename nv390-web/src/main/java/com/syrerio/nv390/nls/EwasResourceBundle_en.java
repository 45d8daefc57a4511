/*
 * English variant of the usage, option help, port and timeout labels, and error texts. Its table
 * repeats the base bundle row for row, so English output equals the fallback.
 */
package com.syrerio.nv390.nls;

import com.syrerio.nv390.util.ResourceBundleHelper;

import java.util.ListResourceBundle;
import java.util.Locale;

public class EwasResourceBundle_en extends ListResourceBundle { 

	
    /**
     * Holds the base-class name, not this class's own name, so getLocalizedString here passes the
     * helper the same family name as the base class does.
     */
    private static final String CLASS_NAME = EwasResourceBundle.class.getName();
    
    public EwasResourceBundle_en() {}

    public Object[][] getContents() { return contents; }    

    /**
     * Package-private, so other classes in this package can read the rows directly. Keys must stay
     * equal to the constants below.
     */
    static final Object[][] contents = {
    	
        {"BOBCAT_DOWN", "Cannot open SOAP connection to IBM WebSphere(R) Application Server Express."},
        {"WAIT", "Sending command to embedded version of IBM WebSphere Application Server - Express; please wait."},
        {"USAGE", "Usage:"},
        {"OPTION", "option"},
        {"OPTIONS", "options:"},
        {"PORTS", "\nCurrent Port Settings: "},
        {"HELP", "Show this list"},
        {"SHOW", "Show current port and session timeout values for IBM WebSphere(R) Application Server Express"},
        {"TIMEOUT", "Session Timeout Value(minutes)"},
        {"TIMEOUT_HELP", "minutes    - session timeout value, in minutes"},
        {"TIMEOUTRANGE", "valid range 2 - 2147483647 : default = "},
        {"SYNTAX", "\nSyntax error!!\n"},
        {"BAD_PORTDEF", "Error parsing the default \"portdef.props\" file."}

    };
        
    public final static String BOBCAT_DOWN = "BOBCAT_DOWN";
    public final static String WAIT = "WAIT";
    public final static String USAGE = "USAGE";
    public final static String OPTION = "OPTION";
    public final static String OPTIONS = "OPTIONS";
    public final static String PORTS = "PORTS";
    public final static String HELP = "HELP";
    public final static String SHOW = "SHOW";
    public final static String TIMEOUT = "TIMEOUT";
    public final static String TIMEOUT_HELP = "TIMEOUT_HELP";
    public final static String TIMEOUTRANGE = "TIMEOUTRANGE";    
    public final static String SYNTAX = "SYNTAX";
    public final static String BAD_PORTDEF = "BAD_PORTDEF";
    
    
    //helper method to get localized msg from the EwasResourceBundle family in the default locale.
    public String getLocalizedString(String key) {
		// The locale handed to the helper is the JVM default, not en, so calling this on the
		// English instance does not force English output.
		return ResourceBundleHelper.getString(Locale.getDefault(), CLASS_NAME, key);
    }
}
