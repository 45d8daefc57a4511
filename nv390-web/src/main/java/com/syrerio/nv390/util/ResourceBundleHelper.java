package com.syrerio.nv390.util;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Helper for retrieving national language strings from resource bundles.
 */
public class ResourceBundleHelper
{
   static final String COPYRIGHT =
         "IBM Confidential - OCO Source Materials\n" +
         "5697-ENV (C) Copyright IBM Corp. 2002, 2005\n" +
         "The source code for this program is not published or otherwise\n" +
         "divested of its trade secrets, irrespective of what has been\n" +
         "deposited with the U.S. Copyright Office.";

   // Class constants
   static String CLASSNAME =
         com.syrerio.nv390.util.ResourceBundleHelper.class.getName();

   /**
    * One cache is shared by all callers and threads, and entries are never removed, so each name
    * and locale pair is loaded once for the life of the class. Hashtable synchronizes each get and
    * put; two threads missing together simply load and store the same bundle twice.
    */
   final static Hashtable bundleTable_ = new Hashtable();

   /**
    * Formats a message string from a the specified national language bundle.  
    * @param locale the locale
    * @param resBundleName the name of the bundle
    * @param key the key to the message
    * @param args list of 0 or more arguments
    */
   public static String format(Locale    locale, 
                               String    resBundleName, 
                               String    key, 
                               Object[]  args) {

      // Get the text message
      String aTextMsg = getString(locale, resBundleName, key);

      // Do String substitution
      if(args != null) {
         // Convert special characters in each argument to entities
         for(int i = 0; i < args.length; i++) {
            // Arguments must be Strings. Each one is replaced in place by its entity-converted
            // form, so the caller's array is changed.
            args[i] = PageBldUtil.charsToEntity((String)args[i]);
         }
      }
      // MessageFormat always parses the text, even with no arguments. Single quotes in bundle text
      // must be doubled: "It''s {0}" with "x" gives "It's x". A lone quote is dropped and the text
      // after it, including any {n}, is taken literally.
      return MessageFormat.format(aTextMsg, args);
   }

   /**
    * Gets a message string from a the specified national language bundle.
    * @param locale the locale
    * @param resBundleName the name of the bundle
    * @param key the key
    */
   public static String getString(final Locale locale, 
                                  final String resBundleName, final String key) {
      String aTextMsg = null;
      // Cache bundles per bundle name and locale
      String bundleKey = (locale == null) ? resBundleName : resBundleName + "_" + locale;
      ResourceBundle resBundle = (ResourceBundle)
                                 bundleTable_.get(bundleKey);
      try {
         // A failed getBundle throws before the put, so a missing bundle is not cached and is
         // looked up again on every call.
         if(null == resBundle){
            // Get the resource bundle for the locale
            resBundle = (locale == null) ? ResourceBundle.getBundle(resBundleName)
               : ResourceBundle.getBundle(resBundleName, locale);
            bundleTable_.put(bundleKey, resBundle);
         }
         // Get the text message
         aTextMsg = resBundle.getString(key);
       } catch (MissingResourceException mre) {
         // A missing bundle and a missing key both yield "?", so callers cannot tell the two
         // apart.
         aTextMsg = "?";
      }
      return aTextMsg;
   }

   /**
    * Gets a 0-parm NLS string from a the specified national language bundle.
    * @param locale the locale
    * @param resBundleName the name of the bundle
    * @param key the key to the message
    */
   public static String getNLS(Locale locale, 
                               String resBundleName, String key) {
      // The zero-argument form still goes through MessageFormat, so the quoting rule applies to
      // plain strings too.
      return format(locale, resBundleName, key, (Object[])null);
   }

   /**
    * Gets a 1-parm NLS string from a the specified national language bundle.
    * @param locale the locale
    * @param bundleName the name of the bundle
    * @param key the key to the message
    * @param arg0 the argument
    */
   public static String getNLS(Locale locale, 
                               String bundleName, String key, 
                               String arg0) {
      // The overloads below differ only in how many String arguments they pack into the array.
      return format(locale, bundleName, key, new Object[]{arg0});
   }

   /**
    * Gets a 2-parm NLS string from a the specified national language bundle.
    * @param locale the locale
    * @param bundleName the name of the bundle
    * @param key the key to the message
    * @param arg0 the argument
    * @param arg1 the argument
    */
   public static String getNLS(Locale locale, 
                               String bundleName, String key, 
                               String arg0, String arg1) {
      return format(locale, bundleName, key, new Object[]{arg0, arg1});
   }

   /**
    * Gets a 3-parm NLS string from a the specified national language bundle.
    * @param locale the locale
    * @param bundleName the name of the bundle
    * @param key the key
    * @param arg0 the argument
    * @param arg1 the argument
    * @param arg2 the argument
    */
   public static String getNLS(Locale locale, 
                               String bundleName, String key, 
                               String arg0, String arg1, String arg2) {
      return format(locale, bundleName, key, new Object[]{arg0, arg1, arg2});
   }

   /**
    * Gets a 4-parm NLS string from a the specified national language bundle.
    * @param locale the locale
    * @param bundleName the name of the bundle
    * @param key the key
    * @param arg0 the argument
    * @param arg1 the argument
    * @param arg2 the argument
    * @param arg3 the argument
    */
   public static String getNLS(Locale locale, 
                               String bundleName, String key, 
                               String arg0, String arg1, String arg2, String arg3) {
      return format(locale, bundleName, key, 
                    new Object[]{arg0, arg1, arg2, arg3});
   }

   /**
    * Gets a 5-parm NLS string from a the specified national language bundle.
    * @param locale the locale
    * @param bundleName the name of the bundle
    * @param key the key
    * @param arg0 the argument
    * @param arg1 the argument
    * @param arg2 the argument
    * @param arg3 the argument
    * @param arg4 the argument
    */
   public static String getNLS(Locale locale, 
                               String         bundleName, String key, 
                               String arg0, String arg1, String arg2, String arg3, String arg4) {
      return format(locale, bundleName, key, 
                    new Object[]{arg0, arg1, arg2, arg3, arg4});
   }

   /**
    * Gets a 6-parm NLS string from a the specified national language bundle.
    * @param locale the locale
    * @param bundleName the name of the bundle
    * @param key the key
    * @param arg0 the argument
    * @param arg1 the argument
    * @param arg2 the argument
    * @param arg3 the argument
    * @param arg4 the argument
    * @param arg5 the argument
    */
   public static String getNLS(Locale locale, 
                               String         bundleName, String key, 
                               String arg0, String arg1, String arg2, String arg3, String arg4, 
                               String arg5) {
      return format(locale, bundleName, key, 
                    new Object[]{arg0, arg1, arg2, arg3, arg4, arg5});
   }

   /**
    * Gets a 7-parm NLS string from a the specified national language bundle.
    * @param locale the locale
    * @param bundleName the name of the bundle
    * @param key the key
    * @param arg0 the argument
    * @param arg1 the argument
    * @param arg2 the argument
    * @param arg3 the argument
    * @param arg4 the argument
    * @param arg5 the argument
    * @param arg6 the argument
    */
   public static String getNLS(Locale locale, 
                               String         bundleName, String key, 
                               String arg0, String arg1, String arg2, String arg3, String arg4, 
                               String arg5, String arg6) {
      return format(locale, bundleName, key, 
                    new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6});
   }

   /**
    * Gets a 8-parm NLS string from a the specified national language bundle.
    * @param locale the locale
    * @param bundleName the name of the bundle
    * @param key the key
    * @param arg0 the argument
    * @param arg1 the argument
    * @param arg2 the argument
    * @param arg3 the argument
    * @param arg4 the argument
    * @param arg5 the argument
    * @param arg6 the argument
    * @param arg7 the argument
    */
   public static String getNLS(Locale locale, 
                               String         bundleName, String key, 
                               String arg0, String arg1, String arg2, String arg3, String arg4, 
                               String arg5, String arg6, String arg7) {
      return format(locale, bundleName, key, 
                    new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7});
   }

   /**
    * Gets a 9-parm NLS string from a the specified national language bundle.
    * @param locale the locale
    * @param bundleName the name of the bundle
    * @param key the key
    * @param arg0 the argument
    * @param arg1 the argument
    * @param arg2 the argument
    * @param arg3 the argument
    * @param arg4 the argument
    * @param arg5 the argument
    * @param arg6 the argument
    * @param arg7 the argument
    * @param arg8 the argument
    */
   public static String getNLS(Locale locale, 
                               String         bundleName, String key, 
                               String arg0, String arg1, String arg2, String arg3, String arg4, 
                               String arg5, String arg6, String arg7, String arg8) {
      return format(locale, bundleName, key, 
                    new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8});
   }
} // End of ResourceBundleHelper class
