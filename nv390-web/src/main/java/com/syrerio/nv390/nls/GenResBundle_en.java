/*
 * Supplies the English text for the general web-page strings as a ListResourceBundle whose keys
 * are the same constant strings declared in GenResBundle. Under the standard ResourceBundle naming
 * rule, the _en suffix makes this class the English member of the GenResBundle family, so its
 * entries stand in for the base ones when English is resolved. The static getNLS overloads pack up
 * to nine string arguments into an array and pass them, with the locale, key and base family name,
 * to ResourceBundleHelper.format.
 */
package com.syrerio.nv390.nls;

import com.syrerio.nv390.util.ResourceBundleHelper;

import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * This class is used for general resource bundle entries. 
 */
public class GenResBundle_en extends ListResourceBundle
{
    public static final String COPYRIGHT =
        "IBM Confidential - OCO Source Materials\n" +
        "5697-ENV (C) Copyright IBM Corp. 2002, 2005\n" +
        "The source code for this program is not published or otherwise\n" +
        "divested of its trade secrets, irrespective of what has been\n" +
        "deposited with the U.S. Copyright Office.";

    /**
     * Holds GenResBundle's class name, not this class's. Both classes therefore hand the same
     * family name to ResourceBundleHelper.format, and the Locale argument alone picks the language
     * variant.
     */
    public static final String CLASSNAME = com.syrerio.nv390.nls.GenResBundle.class.getName();



    /**
     * Each key constant here copies the matching GenResBundle constant instead of repeating the
     * literal. This keeps the two key sets equal, which an entry must satisfy to stand in for the
     * base one. The values are compile-time constants, so they are inlined wherever they are used.
     */
    public static final String SIGN_ON_TITLE = GenResBundle.SIGN_ON_TITLE;


    public static final String SIGN_ON_MAINFRAME_TITLE = GenResBundle.SIGN_ON_MAINFRAME_TITLE;


    /**
     * The English text for this key has one {0} marker, so callers pass a single argument through
     * the one-argument getNLS overload.
     */
    public static final String SIGN_ON_LEAD_IN_SENTENCE = GenResBundle.SIGN_ON_LEAD_IN_SENTENCE;


    public static final String SIGN_ON_DOMAIN = GenResBundle.SIGN_ON_DOMAIN;


    public static final String SIGN_ON_USER_NAME = GenResBundle.SIGN_ON_USER_NAME;


    public static final String SIGN_ON_PASSWORD = GenResBundle.SIGN_ON_PASSWORD;


    /**
     * This key and the three log-off keys below each take two markers, {0} and {1}, so they fit
     * the two-argument getNLS overload.
     */
    public static final String SIGN_OFF_MESSAGE = GenResBundle.SIGN_OFF_MESSAGE;


    public static final String SIGN_OFF_MESSAGE_NO_OPER = GenResBundle.SIGN_OFF_MESSAGE_NO_OPER;


    public static final String LOG_OFF_MESSAGE = GenResBundle.LOG_OFF_MESSAGE;


    public static final String LOG_OFF_MESSAGE_NO_OPER = GenResBundle.LOG_OFF_MESSAGE_NO_OPER;


    public static final String REQUIRED_FIELD_ALT = GenResBundle.REQUIRED_FIELD_ALT;


    public static final String ERR_MSG_IMAGE_ALT = GenResBundle.ERR_MSG_IMAGE_ALT;


    public static final String INF_MSG_IMAGE_ALT = GenResBundle.INF_MSG_IMAGE_ALT;


    public static final String WELCOME_TO_NETVIEW = GenResBundle.WELCOME_TO_NETVIEW;


    /**
     * Both this key and SIGN_BACK_ON_SENTENCE below map to the same English sentence, but they
     * stay separate keys so another language variant can word them differently.
     */
    public static final String SIGN_ON_SENTENCE = GenResBundle.SIGN_ON_SENTENCE;


    public static final String SIGN_BACK_ON_SENTENCE = GenResBundle.SIGN_BACK_ON_SENTENCE;


    /**
     * The key keeps this spelling. Any caller looking it up must use the constant, not a corrected
     * literal.
     */
    public static final String WEBSPERE_AUTH_FAILED_MSG = GenResBundle.WEBSPERE_AUTH_FAILED_MSG;


    public static final String CPO_TITLE = GenResBundle.CPO_TITLE;


    public static final String CPO_FRAME1_TITLE = GenResBundle.CPO_FRAME1_TITLE;


    public static final String CPO_FRAME2_TITLE = GenResBundle.CPO_FRAME2_TITLE;


    public static final String BPO_TITLE = GenResBundle.BPO_TITLE;


    public static final String BPO_FRAME1_NAME = GenResBundle.BPO_FRAME1_NAME;


    public static final String BPO_FRAME2_NAME = GenResBundle.BPO_FRAME2_NAME;


    public static final String HAF_TITLE = GenResBundle.HAF_TITLE;


    public static final String HAF_FRAME1_NAME = GenResBundle.HAF_FRAME1_NAME;


    public static final String TB_TITLE = GenResBundle.TB_TITLE;


    public static final String TB_HOMEPAGE = GenResBundle.TB_HOMEPAGE;


    public static final String TB_ABOUT = GenResBundle.TB_ABOUT;


    public static final String TB_WELCOME = GenResBundle.TB_WELCOME;


    public static final String TB_ERROR = GenResBundle.TB_ERROR;


    public static final String TB_USERPREF = GenResBundle.TB_USERPREF;


    public static final String TB_LOGOFF = GenResBundle.TB_LOGOFF;


    public static final String TB_SIGNOFF = GenResBundle.TB_SIGNOFF;


    public static final String TB_OPERATOR = GenResBundle.TB_OPERATOR;


    public static final String TB_DOMAIN = GenResBundle.TB_DOMAIN;


    public static final String BANNER_ALT1 = GenResBundle.BANNER_ALT1;


    public static final String BANNER_ALT2 = GenResBundle.BANNER_ALT2;


    public static final String BANNER_TITLE = GenResBundle.BANNER_TITLE;


    public static final String WELCOME_ALT = GenResBundle.WELCOME_ALT;


    public static final String WELCOME_TITLE = GenResBundle.WELCOME_TITLE;


    public static final String WELCOME_TEXT = GenResBundle.WELCOME_TEXT;


    public static final String WAF_TITLE = GenResBundle.WAF_TITLE;


    public static final String WAF_FRAME1_TITLE = GenResBundle.WAF_FRAME1_TITLE;


    public static final String WAF_FRAME2_TITLE = GenResBundle.WAF_FRAME2_TITLE;


    public static final String WAT_TITLE = GenResBundle.WAT_TITLE;


    public static final String WAT_HELP_IMAGE = GenResBundle.WAT_HELP_IMAGE;


    public static final String GEN_HELP_IMAGE = GenResBundle.GEN_HELP_IMAGE;


    public static final String GEN_WORK_AREA_TITLE = GenResBundle.GEN_WORK_AREA_TITLE;


    public static final String PORTFOLIO_HEADER = GenResBundle.PORTFOLIO_HEADER;


    public static final String PFS_TITLE = GenResBundle.PFS_TITLE;


    public static final String PFS_FRAME1_NAME = GenResBundle.PFS_FRAME1_NAME;


    public static final String PFS_FRAME2_NAME = GenResBundle.PFS_FRAME2_NAME;


    public static final String PROGRESS_BAR = GenResBundle.PROGRESS_BAR;


    /**
     * Each row is a {key, value} pair read by ListResourceBundle. The standard implementation
     * throws NullPointerException when a key or value is null, so every row needs non-null
     * entries. A key missing here falls back to the base bundle's value through the parent chain.
     */
    static final Object contents[][] =
    {
        { SIGN_ON_TITLE, "Tivoli NetView for z/OS" }, 
     { SIGN_ON_MAINFRAME_TITLE, "Sign On" }, 
     { SIGN_ON_LEAD_IN_SENTENCE, "Sign on to {0} Tivoli NetView for z/OS" }, 
     { SIGN_ON_DOMAIN, "Domain" }, 
     { SIGN_ON_USER_NAME, "User Name" }, 
     { SIGN_ON_PASSWORD, "Password" }, 
     { SIGN_OFF_MESSAGE, "{0} signed off {1} Tivoli NetView for z/OS" }, 
     { SIGN_OFF_MESSAGE_NO_OPER, "{0} Signed off {1} Tivoli NetView for z/OS" }, 
     { LOG_OFF_MESSAGE, "{0} logged off {1} Tivoli NetView for z/OS" }, 
     { LOG_OFF_MESSAGE_NO_OPER, "{0} Logged off {1} Tivoli NetView for z/OS" }, 
     { REQUIRED_FIELD_ALT, "Required Field" }, 
     { ERR_MSG_IMAGE_ALT, "Error Message Image" }, 
     { INF_MSG_IMAGE_ALT, "Information Message Image" }, 
     { WELCOME_TO_NETVIEW, "Welcome to IBM Tivoli NetView for z/OS" }, 
     { SIGN_ON_SENTENCE, "Please enter user name and password." }, 
     { SIGN_BACK_ON_SENTENCE, "Please enter user name and password." }, 
     { WEBSPERE_AUTH_FAILED_MSG, "Authentication failed.  The user name or password may have been entered incorrectly or misspelled.  The user name may not exist, the account could have expired or been disabled.  The password may have expired." }, 
     { CPO_TITLE, "NetView for z/OS" }, 
     { CPO_FRAME1_TITLE, "Head Area Frame" }, 
     { CPO_FRAME2_TITLE, "Body Area Frame" }, 
     { BPO_TITLE, "Body Portfolio Frameset" }, 
     { BPO_FRAME1_NAME, "Portfolio Frame" }, 
     { BPO_FRAME2_NAME, "Body Frame" }, 
     { HAF_TITLE, "Head Area Frameset" }, 
     { HAF_FRAME1_NAME, "Banner Frame" }, 
     { TB_TITLE, "Toolbar frame" }, 
     { TB_HOMEPAGE, "Show Welcome Page" }, 
     { TB_ABOUT, "About" }, 
     { TB_WELCOME, "Welcome" }, 
     { TB_ERROR, "Error" }, 
     { TB_USERPREF, "Set User Preferences" }, 
     { TB_LOGOFF, "Log Off" }, 
     { TB_SIGNOFF, "Sign Off" }, 
     { TB_OPERATOR, "Operator:" }, 
     { TB_DOMAIN, "Domain:" }, 
     { BANNER_ALT1, "IBM Tivoli NetView for z/OS" }, 
     { BANNER_ALT2, "IBM" }, 
     { BANNER_TITLE, "Banner" }, 
     { WELCOME_ALT, "Welcome mosaic image, Tivoli Logo, NetView for z/OS and the IBM Logo" }, 
     { WELCOME_TITLE, "Welcome splash panel" }, 
     { WELCOME_TEXT, "Welcome to NetView" }, 
     { WAF_TITLE, "Work Area Frame Set" }, 
     { WAF_FRAME1_TITLE, "Work Area Title Frame" }, 
     { WAF_FRAME2_TITLE, "Work Area Frame" }, 
     { WAT_TITLE, "Work Area Title" }, 
     { WAT_HELP_IMAGE, "Context Sensitive Help Image" }, 
     { GEN_HELP_IMAGE, "Context Sensitive Help" }, 
     { GEN_WORK_AREA_TITLE, "Work Area Title Frame" }, 
     { PORTFOLIO_HEADER, "My Work" }, 
     { PFS_TITLE, "Portfolio Frameset" }, 
     { PFS_FRAME1_NAME, "Portfolio Title Frame" }, 
     { PFS_FRAME2_NAME, "Portfolio Selection Frame" }, 
     { PROGRESS_BAR, "Processing..." }

    };

    /**
     * ListResourceBundle calls this once, when the bundle is first queried, and builds its lookup
     * table from the rows.
     */
    public Object[][] getContents()
    {
      // Returns the shared static array itself, so the same rows back every instance of this
      // class.
      return contents;
    }


    /**
     * Some convenience methods
     */
    public static String getNLS( final Locale loc, final String key ) {
      // Passes null for the argument array, so this form suits keys whose text has no {n} markers,
      // such as TB_ABOUT.
      return ResourceBundleHelper.format( loc, CLASSNAME, key, null );
    }

    /**
     * Each overload below wraps its string arguments in an Object array in parameter order, so
     * arg1 is element 0 and lines up with the {0} marker.
     */
    public static String getNLS( final Locale loc, final String key, final String arg1 ) {
      // For example, SIGN_ON_LEAD_IN_SENTENCE with arg1 "X" builds { "X" }, whose single element
      // matches the text's only marker {0}.
      final Object arg[] = { arg1 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    /**
     * For example, LOG_OFF_MESSAGE with arg1 "A" and arg2 "B" builds { "A", "B" }, putting "A" at
     * {0} and "B" at {1} in "{0} logged off {1} Tivoli NetView for z/OS".
     */
    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2 ) {
      final Object arg[] = { arg1, arg2 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    /**
     * From three arguments upward, no text in this bundle has that many markers. These overloads
     * serve keys whose text is resolved for other locales or supplied elsewhere under the same
     * family name.
     */
    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3 ) {
      final Object arg[] = { arg1, arg2, arg3 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    /**
     * Four arguments go to elements 0 through 3, in the same order as the parameters.
     */
    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3, final String arg4 ) {
      final Object arg[] = { arg1, arg2, arg3, arg4 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    /**
     * Five arguments go to elements 0 through 4.
     */
    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5 ) {
      final Object arg[] = { arg1, arg2, arg3, arg4, arg5 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    /**
     * Six arguments go to elements 0 through 5.
     */
    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5, final String arg6 ) {
      final Object arg[] = { arg1, arg2, arg3, arg4, arg5, arg6 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    /**
     * Seven arguments go to elements 0 through 6.
     */
    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5, final String arg6, final String arg7 ) {
      final Object arg[] = { arg1, arg2, arg3, arg4, arg5, arg6, arg7 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    /**
     * Eight arguments go to elements 0 through 7.
     */
    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5, final String arg6, final String arg7, final String arg8 ) {
      final Object arg[] = { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    /**
     * Nine is the largest fixed arity offered. A caller needing more must build its own Object
     * array and call ResourceBundleHelper.format directly with CLASSNAME.
     */
    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5, final String arg6, final String arg7, final String arg8, final String arg9 ) {
      final Object arg[] = { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }
}
