package com.syrerio.nv390.flcp.common;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 *  
 * Utility class for translating messages into Locale specific text.
 * Uses character based fields embedded in properties files 
 *  
 */
public class FLCP_MessagesUtil
{
	/**  IBM Copyright and Confidential */
	private static final String COPYRIGHT = 
		"IBM Confidential - OCO Source Materials\n" +
		"5697-ENV \u00a9 Copyright IBM Corp. 2009\n" +
		"The source code for this program is not published or otherwise\n" + 
		"divested of its trade secrets, irrespective of what has been\n" +  
		"deposited with the U.S. Copyright Office."; 
		

	/**
	 * A single shared bundle. It is replaced whenever a caller asks for a different locale, so it
	 * always holds the locale of the most recent load.
	 */
	private static java.util.ResourceBundle bundle = null;
	private static String bundleName = 
		"com.syrerio.nv390.flcp.common.FLCPMessageResources";

	/**
	 *  
	 * Gets a String from the message resources with no
	 * substitution arguments using the specified locale.
	 * 
	 * @param key
	 *            The message ID;
	 * @param locale
	 *            The locale for this message;
	 *  
	 */	public static String getString(Locale locale, String key) {
		// The cast routes the call to the array overload, and a null array makes it return the raw
		// pattern.
		return getString(locale, key, (Object[]) null);
	}

	/**
	 *  
	 * Gets a String from the message resources with one
	 * substitution argument using the specified locale.
	 * 
	 * @param key
	 *            The message ID;
	 * @param locale
	 *            The locale for this message;
	 * @param arg1
	 *            The object substitution argument;
	 *  
	 */	
	public static String getString(Locale locale, String key, Object arg1) {
		// A single null argument still becomes a one-element array, so the pattern is formatted.
		return getString(locale, key, new Object[] { arg1 });
	}

	/**
	 *  
	 * Gets a String from the message resources containing
	 * two substitution arguments using the specified locale.
	 * 
	 * @param key
	 *            The message ID;
	 * @param locale
	 *            The locale for this message;
	 * @param arg1
	 *            The first object substitution argument;
	 * @param arg2
	 *            The second object substitution argument;
	 *  
	 */	public static String getString(Locale locale, String key, Object arg1, Object arg2) {
		return getString(locale, key, new Object[] { arg1, arg2 });
	}

	/**
	 *  
	 * Gets a String from the message resources using the
	 * specified locale, key, and substitution arguments. Localization
	 * of the String is based on the locale specified. The substitution
	 * argument is passed to the MessageFormat.format method. 
	 * 
	 * @param key
	 *            The message ID;
	 * @param locale
	 *            The locale for this message;
	 * @param inserts
	 *            The object substitution arguments;
	 *  
	 */	public static String getString(Locale locale, String key, Object[] inserts) {

		String retString = null; 

		// A null locale falls back to the JVM default locale.
		locale = checkLocale(locale);

		String pattern;
		synchronized (FLCP_MessagesUtil.class) {
			checkBundle(locale);

			// An unknown key throws MissingResourceException. If the bundle failed to load, bundle is
			// null here and this call throws NullPointerException.
			pattern = bundle.getString(key); 
		}
			   
		retString = getResults(pattern, inserts );
		
		return retString;
	}

	/**
	 *  
	 * Gets a String from the message resources with no
	 * substitution arguments using the specified locale. 
	 * Writes the message to the log. 
	 * 
	 * @param key
	 *            The message ID;
	 * @param locale
	 *            The locale for this message;
	 *  
	 */	public static String getStringLog(Locale locale, String key) {
		return getStringLog(locale, key, (Object[]) null);
	}

	/**
	 *  
	 * Gets a String from the message resources with one
	 * substitution argument using the specified locale. 
 	 * Writes the message to the log.
	 * 
	 * @param key
	 *            The message ID;
	 * @param locale
	 *            The locale for this message;
	 * @param arg1
	 *            The object substitution argument;
	 *  
	 */	
	public static String getStringLog(Locale locale, String key, Object arg1) {
		return getStringLog(locale, key, new Object[] { arg1 });
	}

	/**
	 *  
	 * Gets a String from the message resources containing
	 * two substitution arguments using the specified locale. 
	 * Writes the message to the log.
	 * 
	 * @param key
	 *            The message ID;
	 * @param locale
	 *            The locale for this message;
	 * @param arg1
	 *            The first object substitution argument;
	 * @param arg2
	 *            The second object substitution argument;
	 *  
	 */	public static String getStringLog(Locale locale, String key, Object arg1, Object arg2) {
		return getStringLog(locale, key, new Object[] { arg1, arg2 });
	}

	/**
	 *  
	 * Gets a String from the message resources using the
	 * specified locale, key, and substitution arguments. Localization
	 * of the String is based on the locale specified. The substitution
	 * argument is passed to the MessageFormat.format method. 
	 * Writes the message to the log.
	 * 
	 * @param key
	 *            The message ID;
	 * @param locale
	 *            The locale for this message;
	 * @param inserts
	 *            The object substitution arguments;
	 *  
	 */	public static String getStringLog(Locale locale, String key, Object[] inserts) {

		String retString = getString(locale, key, inserts);		

		// The log receives the key and the raw inserts, not the formatted text.
		FLCPLog.message("FLCP_MessagesUtil", "getStringLog", key, inserts);
		
		return retString;
	}

	/**
	 * 
	 * Gets a substituted pattern based on constants set up in the resource 
	 * bundle. 
	 * 
	 * @param inString the string to massage 
	 * @param inserts replacement objects 
	 */
	private static String getResults(String inString, Object[]inserts){
		
		String retString = null; 

		// With no inserts the pattern is returned unformatted, so braces and quotes stay as
		// written. With inserts, MessageFormat applies, for example "{0} failed" with {"x"} gives
		// "x failed", and single quotes act as escapes.
		if ((inserts == null) || (inserts.length == 0)) { 
			
			retString = inString;
			
		} else {
			
			retString = MessageFormat.format(inString, inserts);
			
		}
	
		return retString; 
	}

	/**
	 *  
	 * Used internally to dynamically set up the resource bundle.
	 * 
	 * @param locale
	 *            Locale for this instance of the resource bundle.
	 *  
	 */	
	protected synchronized static void checkBundle(Locale locale) {
		
		// The reload test compares against the locale of the bundle actually found. A requested
		// locale with no file of its own falls back to another bundle, so it reloads on every
		// call.
		if (bundle == null || !locale.equals(bundle.getLocale())) 
		{
			try 
			{
				bundle = ResourceBundle.getBundle(bundleName, locale);
			} 
			catch (Exception ex)
			{
				// On failure the bundle is cleared and the error only goes to standard out. The
				// caller then fails on the null bundle.
				bundle = null;

				String exStr = 
					"Failed to obtain bundle with name " + bundleName + 
					"\nException: " + ex.toString();

				System.out.println(exStr);

			}
		}
	}

	/**
	 *  
	 * Used internally to fall back to the default locale when none is given
	 *  
	 */	
	protected static Locale checkLocale(Locale locale) {
		if (locale == null) {
			locale = Locale.getDefault();
		}
		
		return locale;
	}

	/**
	 *  
	 * Used internally to support obtaining a resoure bundle pattern
	 *  
	 */	
	protected static String getPattern(String key) {
		// Requires checkBundle to have run first. Otherwise bundle is null.
		return bundle.getString(key);
	}

	/**
	 *  
	 * Used internally to support obtaining a resoure bundle name
	 *  
	 */	
	protected static String getBundleName() {
		return bundleName;
	}

}
