package com.syrerio.nv390.nls;

import com.syrerio.nv390.util.ResourceBundleHelper;

import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * en locale resource bundle for JRas.
 */

public class RasResBundle_en extends ListResourceBundle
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
    * Shares the browser-title comment above with BROWSER_TITLE_RAS. The English text here is
    * "Modify Trace Levels".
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
   
   // English contents.
   private static final Object[][] contents_ =
   {
	  { EVENT,     "Event"},
	  { ENTRY_EXIT,"Entry & Exit"},
	  { DEBUG,     "Debug"},
	  { ALL,       "All"},
	  { NONE,      "None"},
	  { OTHER,     "Other"},
	  { CN_LOG_GROUP,"Group Name"},
	  { CN_LOG_LEVEL,"Trace Level"},
	  { TITLE,"Modify Ras Trace Levels"},	  
	  { DESCRIPTION, "Modify the trace level for each component by first selecting rows in the table and then clicking the Set Trace Levels button to select a trace level. These levels are hierarchical (that is, enabling Entry & Exit also enables Event, enabling Debug also enables Entry & Exit and Event, and enabling All enables Debug, Entry & Exit and Event). New trace levels will take effect immediately."
},
	  { BROWSER_TITLE_RAS,"Modify Ras Trace Levels"},
	  { BROWSER_TITLE_TRACE,"Modify Trace Levels"},
	  { TRACE_MBUTTON_LABEL,"Set Trace Levels"},
	  { TRACE_RAS_HYPERLINK,"Ras"},
	  { TRACE_LOG4J_HYPERLINK,"Log4j"}  	  
   };

   /**
    * Must stay public with no parameters, because ResourceBundle.getBundle instantiates bundle
    * classes through that constructor.
    */
   public RasResBundle_en()
   {
   }

   /**
    * With an English locale, getBundle picks this class over RasResBundle. Its rows currently
    * match the default bundle one for one. A null key or text makes ListResourceBundle throw
    * NullPointerException, and a repeated key keeps the later row.
    */
   public Object[][] getContents()
   {
	  // The array itself is returned, not a copy. ListResourceBundle reads it once, on the first
	  // lookup.
	  return contents_;
   }

   // Convenience methods so you don't have to create an Object array.
   public static String getNLS(Locale locale, String key)
   {
	  // CLASSNAME names RasResBundle, not this class. RasResBundle_en.getNLS therefore passes
	  // exactly what RasResBundle.getNLS passes, and only the locale argument varies between
	  // calls. With no arguments, null is passed instead of an array.
	  return ResourceBundleHelper.format(locale, CLASSNAME, key, null);
   }

   // Convenience methods so you don't have to create an Object array.
   public static String getNLS(Locale locale, String key, String arg1)
   {
	  // arg1 becomes element 0. The same order holds in every overload, so argN is always at index
	  // N-1.
	  Object[] args = {arg1};
	  return ResourceBundleHelper.format(locale, CLASSNAME, key, args);
   }

   // Convenience methods so you don't have to create an Object array.
   public static String getNLS(Locale locale,
							   String key,
							   String arg1,
							   String arg2)
   {
	  // A null argument still occupies its position, so arg2 stays at index 1 even when arg1 is
	  // null.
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
	  // This nine-argument form is the largest overload. More arguments need a direct
	  // ResourceBundleHelper.format call.
	  Object[] args = {arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
	  return ResourceBundleHelper.format(locale, CLASSNAME, key, args);
   }
}
