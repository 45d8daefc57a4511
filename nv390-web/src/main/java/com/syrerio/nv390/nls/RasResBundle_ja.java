package com.syrerio.nv390.nls;

import com.syrerio.nv390.util.ResourceBundleHelper;

import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * ja locale resource bundle for JRas.
 */

public class RasResBundle_ja extends ListResourceBundle
{
   // Bundle name passed to ResourceBundleHelper for lookups.
   private static final String CLASSNAME = RasResBundle.class.getName();

   /**
    * Bundle name.
    */
   public static final String BUNDLENAME = "com.syrerio.netview.ras.JRasNLS";

   /**
	* Event.
	*/
   public static final String EVENT = "EVENT";
   /**
	* Entry & Exit.
	*/
   public static final String ENTRY_EXIT = "ENTRY_EXIT";
   /**
	* Debug.
	*/
   public static final String DEBUG = "DEBUG";
   /**
	* All.
	*/
   public static final String ALL = "ALL";
   /**
	* None.
	*/
   public static final String NONE = "NONE";
   /**
	* Other.
	*/
   public static final String OTHER = "OTHER";
   /**
	* "Group Name" - Group name field title .
	*/
   public static final String CN_LOG_GROUP = "CN_LOG_GROUP";
   /**
	* "Trace Level" - Trace level field title.
	*/
   public static final String CN_LOG_LEVEL = "CN_LOG_LEVEL";
   /**
	* "Modify Ras Trace Levels" - Trace Modification Title
	*/
   public static final String TITLE = "TITLE";
   /**
	* "Modify the trace level for each component by first selecting rows in the table and then clicking the Set Trace Levels button to select a trace level. These levels are hierarchical (that is, enabling Entry & Exit also enables Event, enabling Debug also enables Entry & Exit and Event, and enabling All enables Debug, Entry & Exit and Event). New trace levels will take effect immediately."
	*/
   public static final String DESCRIPTION = "DESCRIPTION";
   /*
	* "Modify Ras Trace Levels" "Modify Trace Levels". Used for browser window title.
	*/
   public static final String BROWSER_TITLE_RAS = "BROWSER_TITLE_RAS";
   /**
    * Covered by the browser-title comment above, together with BROWSER_TITLE_RAS.
    */
   public static final String BROWSER_TITLE_TRACE = "BROWSER_TITLE_TRACE";
   /**
	* "Set Trace Levels" - Action label for menu button.
	*/
   public static final String TRACE_MBUTTON_LABEL = "TRACE_MBUTTON_LABEL";
   /**
	* "Ras" - Hyperlink title for Ras tracing
	*/
   public static final String TRACE_RAS_HYPERLINK = "TRACE_RAS_HYPERLINK";
   /**
	* "Log4j" - Hyperlink title for Log4j tracing
	*/
   public static final String TRACE_LOG4J_HYPERLINK = "TRACE_LOG4J_HYPERLINK";
   
   // Japanese contents.
   private static final Object[][] contents_ =
   {
	  {EVENT, "\u30a4\u30d9\u30f3\u30c8"},
	  {ENTRY_EXIT,"\u5165\u308a\u53e3 & \u51fa\u53e3"},
	  {DEBUG, "\u30c7\u30d0\u30c3\u30b0"},
	  {ALL, "\u3059\u3079\u3066"},
	  {NONE, "\u306a\u3057"},
	  {OTHER, "\u305d\u306e\u4ed6 (Other)"},
	  {CN_LOG_GROUP,"\u30b0\u30eb\u30fc\u30d7\u540d"},
	  {CN_LOG_LEVEL,"\u30c8\u30ec\u30fc\u30b9\u30fb\u30ec\u30d9\u30eb"},
	  {TITLE,"RAS \u30c8\u30ec\u30fc\u30b9\u30fb\u30ec\u30d9\u30eb\u306e\u5909\u66f4"},
	  {DESCRIPTION,"\u6700\u521d\u306b\u30c6\u30fc\u30d6\u30eb\u306e\u884c\u3092\u9078\u629e\u3057\u3001\u6b21\u306b\u300c\u30c8\u30ec\u30fc\u30b9\u30fb\u30ec\u30d9\u30eb\u306e\u8a2d\u5b9a\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u30c8\u30ec\u30fc\u30b9\u30fb\u30ec\u30d9\u30eb\u3092\u9078\u629e\u3059\u308b\u3053\u3068\u3067\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u3054\u3068\u306b\u30c8\u30ec\u30fc\u30b9\u30fb\u30ec\u30d9\u30eb\u3092\u5909\u66f4\u3057\u307e\u3059\u3002 \u3053\u308c\u3089\u306e\u30ec\u30d9\u30eb\u306f\u968e\u5c64\u306b\u306a\u3063\u3066\u3044\u307e\u3059 (\u3064\u307e\u308a\u3001\u300c\u5165\u308a\u53e3 & \u51fa\u53e3\u300d\u3092\u4f7f\u7528\u53ef\u80fd\u306b\u3059\u308b\u3068\u300c\u30a4\u30d9\u30f3\u30c8\u300d\u3082\u4f7f\u7528\u53ef\u80fd\u306b\u306a\u308a\u3001\u300c\u30c7\u30d0\u30c3\u30b0\u300d\u3092\u4f7f\u7528\u53ef\u80fd\u306b\u3059\u308b\u3068\u300c\u5165\u308a\u53e3 & \u51fa\u53e3\u300d\u3068\u300c\u30a4\u30d9\u30f3\u30c8\u300d\u3082\u4f7f\u7528\u53ef\u80fd\u306b\u306a\u308a\u3001\u300c\u3059\u3079\u3066\u300d\u3092\u4f7f\u7528\u53ef\u80fd\u306b\u3059\u308b\u3068\u300c\u30c7\u30d0\u30c3\u30b0\u300d\u3001\u300c\u5165\u308a\u53e3 & \u51fa\u53e3\u300d\u3001\u304a\u3088\u3073\u300c\u30a4\u30d9\u30f3\u30c8\u300d\u304c\u4f7f\u7528\u53ef\u80fd\u306b\u306a\u308a\u307e\u3059)\u3002 \u65b0\u3057\u3044\u30c8\u30ec\u30fc\u30b9\u30fb\u30ec\u30d9\u30eb\u306f\u3001\u5373\u6642\u306b\u6709\u52b9\u306b\u306a\u308a\u307e\u3059\u3002"},
	  {BROWSER_TITLE_RAS,"RAS \u30c8\u30ec\u30fc\u30b9\u30fb\u30ec\u30d9\u30eb\u306e\u5909\u66f4"},
	  {BROWSER_TITLE_TRACE,"\u30c8\u30ec\u30fc\u30b9\u30fb\u30ec\u30d9\u30eb\u306e\u5909\u66f4"},
	  {TRACE_MBUTTON_LABEL,"\u30c8\u30ec\u30fc\u30b9\u30fb\u30ec\u30d9\u30eb\u306e\u8a2d\u5b9a"},	  
	  {TRACE_RAS_HYPERLINK,"RAS"},
	  {TRACE_LOG4J_HYPERLINK,"Log4j"}  
   };

   /**
    * Kept public and parameterless so ResourceBundle.getBundle can instantiate this class for a
    * Japanese locale.
    */
   public RasResBundle_ja()
   {
   }

   public Object[][] getContents()
   {
	  // The shared array is returned as is. ListResourceBundle throws NullPointerException on a
	  // null key or text, and a repeated key keeps the later row.
	  return contents_;
   }

   // Convenience methods so you don't have to create an Object array.
   public static String getNLS(Locale locale, String key)
   {
	  // CLASSNAME is RasResBundle's name even in this class. Calling RasResBundle_ja.getNLS does
	  // not by itself select Japanese text; the locale argument decides which bundle answers. With
	  // no arguments, null is passed in place of an array.
	  return ResourceBundleHelper.format(locale, CLASSNAME, key, null);
   }

   // Convenience methods so you don't have to create an Object array.
   public static String getNLS(Locale locale, String key, String arg1)
   {
	  // arg1 is element 0 of the array. In every overload argN lands at index N-1, and arguments
	  // must already be Strings.
	  Object[] args = {arg1};
	  return ResourceBundleHelper.format(locale, CLASSNAME, key, args);
   }

   // Convenience methods so you don't have to create an Object array.
   public static String getNLS(Locale locale,
							   String key,
							   String arg1,
							   String arg2)
   {
	  // A null argument still fills its slot, so the positions of the arguments after it do not
	  // shift.
	  Object[] args = {arg1, arg2};
	  return ResourceBundleHelper.format(locale, CLASSNAME, key, args);
   }

   // Convenience methods so you don't have to create an Object array.
   public static String getNLS(Locale locale,
							   String key,
							   String arg1,
							   String arg2,
							   String arg3)
   {
	  Object[] args = {arg1, arg2, arg3};
	  return ResourceBundleHelper.format(locale, CLASSNAME, key, args);
   }

   // Convenience methods so you don't have to create an Object array.
   public static String getNLS(Locale locale,
							   String key,
							   String arg1,
							   String arg2,
							   String arg3,
							   String arg4)
   {
	  Object[] args = {arg1, arg2, arg3, arg4};
	  return ResourceBundleHelper.format(locale, CLASSNAME, key, args);
   }

   // Convenience methods so you don't have to create an Object array.
   public static String getNLS(Locale locale,
							   String key,
							   String arg1,
							   String arg2,
							   String arg3,
							   String arg4,
							   String arg5)
   {
	  Object[] args = {arg1, arg2, arg3, arg4, arg5};
	  return ResourceBundleHelper.format(locale, CLASSNAME, key, args);
   }

   // Convenience methods so you don't have to create an Object array.
   public static String getNLS(Locale locale,
							   String key,
							   String arg1,
							   String arg2,
							   String arg3,
							   String arg4,
							   String arg5,
							   String arg6)
   {
	  Object[] args = {arg1, arg2, arg3, arg4, arg5, arg6};
	  return ResourceBundleHelper.format(locale, CLASSNAME, key, args);
   }

   // Convenience methods so you don't have to create an Object array.
   public static String getNLS(Locale locale,
							   String key,
							   String arg1,
							   String arg2,
							   String arg3,
							   String arg4,
							   String arg5,
							   String arg6,
							   String arg7)
   {
	  Object[] args = {arg1, arg2, arg3, arg4, arg5, arg6, arg7};
	  return ResourceBundleHelper.format(locale, CLASSNAME, key, args);
   }

   // Convenience methods so you don't have to create an Object array.
   public static String getNLS(Locale locale,
							   String key,
							   String arg1,
							   String arg2,
							   String arg3,
							   String arg4,
							   String arg5,
							   String arg6,
							   String arg7,
							   String arg8)
   {
	  Object[] args = {arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
	  return ResourceBundleHelper.format(locale, CLASSNAME, key, args);
   }

   // Convenience methods so you don't have to create an Object array.
   public static String getNLS(Locale locale,
							   String key,
							   String arg1,
							   String arg2,
							   String arg3,
							   String arg4,
							   String arg5,
							   String arg6,
							   String arg7,
							   String arg8,
							   String arg9)
   {
	  // Nine is the limit of these overloads. Longer argument lists must build their own array and
	  // call ResourceBundleHelper.format directly.
	  Object[] args = {arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
	  return ResourceBundleHelper.format(locale, CLASSNAME, key, args);
   }
}
