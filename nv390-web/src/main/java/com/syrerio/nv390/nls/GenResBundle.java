package com.syrerio.nv390.nls;

import com.syrerio.nv390.util.ResourceBundleHelper;

import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * This class is used for general resource bundle entries. 
 */
public class GenResBundle extends ListResourceBundle
{
    /**
     * Not a row of contents, so it can never be looked up as a bundle key.
     */
    public static final String COPYRIGHT =
        "IBM Confidential - OCO Source Materials\n" +
        "5697-ENV (C) Copyright IBM Corp. 2002, 2005\n" +
        "The source code for this program is not published or otherwise\n" +
        "divested of its trade secrets, irrespective of what has been\n" +
        "deposited with the U.S. Copyright Office.";

    /**
     * Every getNLS lookup passes this as the bundle base name, so it must stay this class's fully
     * qualified name. Under the ResourceBundle naming convention (base name plus locale suffix),
     * GenResBundle_en is the English variant of this name. Renaming or moving this class breaks
     * that pairing.
     */
    public static final String CLASSNAME = com.syrerio.nv390.nls.GenResBundle.class.getName();



    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String SIGN_ON_TITLE = "SIGN_ON_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String SIGN_ON_MAINFRAME_TITLE = "SIGN_ON_MAINFRAME_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String SIGN_ON_LEAD_IN_SENTENCE = "SIGN_ON_LEAD_IN_SENTENCE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String SIGN_ON_DOMAIN = "SIGN_ON_DOMAIN";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String SIGN_ON_USER_NAME = "SIGN_ON_USER_NAME";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String SIGN_ON_PASSWORD = "SIGN_ON_PASSWORD";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String SIGN_OFF_MESSAGE = "SIGN_OFF_MESSAGE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String SIGN_OFF_MESSAGE_NO_OPER = "SIGN_OFF_MESSAGE_NO_OPER";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String LOG_OFF_MESSAGE = "LOG_OFF_MESSAGE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String LOG_OFF_MESSAGE_NO_OPER = "LOG_OFF_MESSAGE_NO_OPER";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String REQUIRED_FIELD_ALT = "REQUIRED_FIELD_ALT";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String ERR_MSG_IMAGE_ALT = "ERR_MSG_IMAGE_ALT";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String INF_MSG_IMAGE_ALT = "INF_MSG_IMAGE_ALT";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String WELCOME_TO_NETVIEW = "WELCOME_TO_NETVIEW";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String SIGN_ON_SENTENCE = "SIGN_ON_SENTENCE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String SIGN_BACK_ON_SENTENCE = "SIGN_BACK_ON_SENTENCE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String WEBSPERE_AUTH_FAILED_MSG = "WEBSPERE_AUTH_FAILED_MSG";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String CPO_TITLE = "CPO_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String CPO_FRAME1_TITLE = "CPO_FRAME1_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String CPO_FRAME2_TITLE = "CPO_FRAME2_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String BPO_TITLE = "BPO_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String BPO_FRAME1_NAME = "BPO_FRAME1_NAME";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String BPO_FRAME2_NAME = "BPO_FRAME2_NAME";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String HAF_TITLE = "HAF_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String HAF_FRAME1_NAME = "HAF_FRAME1_NAME";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String TB_TITLE = "TB_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String TB_HOMEPAGE = "TB_HOMEPAGE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String TB_ABOUT = "TB_ABOUT";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String TB_WELCOME = "TB_WELCOME";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String TB_ERROR = "TB_ERROR";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String TB_USERPREF = "TB_USERPREF";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String TB_LOGOFF = "TB_LOGOFF";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String TB_SIGNOFF = "TB_SIGNOFF";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String TB_OPERATOR = "TB_OPERATOR";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String TB_DOMAIN = "TB_DOMAIN";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String BANNER_ALT1 = "BANNER_ALT1";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String BANNER_ALT2 = "BANNER_ALT2";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String BANNER_TITLE = "BANNER_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String WELCOME_ALT = "WELCOME_ALT";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String WELCOME_TITLE = "WELCOME_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String WELCOME_TEXT = "WELCOME_TEXT";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String WAF_TITLE = "WAF_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String WAF_FRAME1_TITLE = "WAF_FRAME1_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String WAF_FRAME2_TITLE = "WAF_FRAME2_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String WAT_TITLE = "WAT_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String WAT_HELP_IMAGE = "WAT_HELP_IMAGE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String GEN_HELP_IMAGE = "GEN_HELP_IMAGE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String GEN_WORK_AREA_TITLE = "GEN_WORK_AREA_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String PORTFOLIO_HEADER = "PORTFOLIO_HEADER";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String PFS_TITLE = "PFS_TITLE";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String PFS_FRAME1_NAME = "PFS_FRAME1_NAME";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String PFS_FRAME2_NAME = "PFS_FRAME2_NAME";


    /**
     * This constant value MUST MATCH a key value below.
     */
    public static final String PROGRESS_BAR = "PROGRESS_BAR";


    /**
     * Each row holds a key and its text. When ListResourceBundle first reads this table, a null
     * key or null value throws NullPointerException. If a key appears twice, the later row wins.
     * Every key constant above needs a row here; otherwise getString on this bundle throws
     * MissingResourceException for it. Texts with {0} and {1} are patterns whose arguments are
     * numbered in that index order. SIGN_ON_LEAD_IN_SENTENCE takes one argument, and the SIGN_OFF
     * and LOG_OFF messages take two.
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
     * Returns the static table itself, not a copy. ListResourceBundle reads it once to build its
     * lookup map, so a bundle that is already loaded does not see later changes to the array.
     */
    public Object[][] getContents()
    {
      return contents;
    }


    /**
     * Some convenience methods
     */
    public static String getNLS( final Locale loc, final String key ) {
      // Passes null as the argument array, so use this form only for texts without placeholders.
      // For SIGN_OFF_MESSAGE and the like, pick the overload whose argument count matches the
      // pattern.
      return ResourceBundleHelper.format( loc, CLASSNAME, key, null );
    }

    /**
     * arg1 becomes element 0 of the array and so stands for {0}, as in SIGN_ON_LEAD_IN_SENTENCE.
     */
    public static String getNLS( final Locale loc, final String key, final String arg1 ) {
      final Object arg[] = { arg1 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    /**
     * Shape of the SIGN_OFF and LOG_OFF messages: arg1 is element 0 for {0}, and arg2 is element 1
     * for {1}. For example, arg1 "OPER1" and arg2 "CNM01" fill the two places in "{0} signed off
     * {1} Tivoli NetView for z/OS".
     */
    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2 ) {
      final Object arg[] = { arg1, arg2 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    /**
     * This and the following overloads put their strings into the array in order, with argN at
     * index N-1, and make the same format call. No text in this table refers beyond {1}, so
     * arguments past the second are not used by any current entry.
     */
    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3 ) {
      final Object arg[] = { arg1, arg2, arg3 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3, final String arg4 ) {
      final Object arg[] = { arg1, arg2, arg3, arg4 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5 ) {
      final Object arg[] = { arg1, arg2, arg3, arg4, arg5 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5, final String arg6 ) {
      final Object arg[] = { arg1, arg2, arg3, arg4, arg5, arg6 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5, final String arg6, final String arg7 ) {
      final Object arg[] = { arg1, arg2, arg3, arg4, arg5, arg6, arg7 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5, final String arg6, final String arg7, final String arg8 ) {
      final Object arg[] = { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }

    /**
     * Nine is the largest count offered here. A pattern that refers to {9} or higher has no
     * overload in this class.
     */
    public static String getNLS( final Locale loc, final String key, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5, final String arg6, final String arg7, final String arg8, final String arg9 ) {
      final Object arg[] = { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9 };
      return ResourceBundleHelper.format( loc, CLASSNAME, key, arg );
    }
}
