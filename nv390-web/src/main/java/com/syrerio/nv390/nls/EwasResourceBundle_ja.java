/*
 * Japanese variant of the usage, option help, port and timeout labels, and error texts, selected
 * by ResourceBundle lookup for ja locales. The texts are Unicode escapes around ASCII parts such
 * as SOAP, portdef.props and the numeric timeout range.
 */
package com.syrerio.nv390.nls;

import com.syrerio.nv390.util.ResourceBundleHelper;

import java.util.ListResourceBundle;
import java.util.Locale;

public class EwasResourceBundle_ja extends ListResourceBundle { 

	
    /**
     * Like the English variant, this keeps the family's base name, so getLocalizedString behaves
     * the same whichever bundle class it is called on.
     */
    private static final String CLASS_NAME = EwasResourceBundle.class.getName();
    
    public EwasResourceBundle_ja() {}

    public Object[][] getContents() { return contents; }    

    /**
     * The leading newline in PORTS and the newlines around SYNTAX match the base texts, so the
     * printed layout is the same in both languages. TIMEOUTRANGE still ends just after "= " so the
     * default value can follow it.
     */
    static final Object[][] contents = {
    	
        {"BOBCAT_DOWN", "IBM WebSphere(R) Application Server Express \u3068\u306e SOAP \u63a5\u7d9a\u3092\u958b\u304f\u3053\u3068\u304c\u3067\u304d\u307e\u305b\u3093\u3002"},
        {"WAIT", "\u7d44\u307f\u8fbc\u307f\u30d0\u30fc\u30b8\u30e7\u30f3\u306e IBM WebSphere Application Server - Express \u306b\u30b3\u30de\u30f3\u30c9\u3092\u9001\u4fe1\u3057\u3066\u3044\u307e\u3059\u3002\u304a\u5f85\u3061\u304f\u3060\u3055\u3044\u3002"},
        {"USAGE", "\u4f7f\u7528\u6cd5:"},
        {"OPTION", "\u30aa\u30d7\u30b7\u30e7\u30f3"},
        {"OPTIONS", "option:"},
        {"PORTS", "\n\u73fe\u5728\u306e\u30dd\u30fc\u30c8\u8a2d\u5b9a: "},
        {"HELP", "\u3053\u306e\u30ea\u30b9\u30c8\u3092\u8868\u793a"},
        {"SHOW", "IBM WebSphere(R) Application Server Express \u306e\u73fe\u5728\u306e\u30dd\u30fc\u30c8\u304a\u3088\u3073\u30bb\u30c3\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u306e\u5024\u3092\u8868\u793a\u3057\u307e\u3059\u3002"},
        {"TIMEOUT", "\u30bb\u30c3\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u5024 (\u5206)"},
        {"TIMEOUT_HELP", "\u5206    - \u30bb\u30c3\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u5024 (\u5206\u5358\u4f4d)"},
        {"TIMEOUTRANGE", "\u6709\u52b9\u306a\u7bc4\u56f2 2 - 2147483647 : \u30c7\u30d5\u30a9\u30eb\u30c8 = "},
        {"SYNTAX", "\n\u69cb\u6587\u30a8\u30e9\u30fc\u3067\u3059\u3002\n"},
        {"BAD_PORTDEF", "\u30c7\u30d5\u30a9\u30eb\u30c8\u306e \"portdef.props\" \u30d5\u30a1\u30a4\u30eb\u306e\u69cb\u6587\u89e3\u6790\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"}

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
		// The locale argument is Locale.getDefault() at call time, so this class's ja suffix does
		// not choose the language of the result.
		return ResourceBundleHelper.getString(Locale.getDefault(), CLASS_NAME, key);
    }
}
