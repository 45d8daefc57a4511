package com.syrerio.nv390.util;

import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Comment;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The UserPersistentInfo class provides an interface to the durable information for a specific
 * user and/or operating environment combination.
 * The basic functionality for persistent user information is encoded here in the class together
 * with abstract definitions for getting default preferences. All of the user specific
 * information (accessed as single strings and lists of strings) will fall back to a default
 * setting (as defined for that user/operating environment combination in the preferences file)
 * if the user setting itself has not been explicitly set.
 */
public abstract class UserPersistentInfo implements RASITraceEvent
{

//****************************************************************************************
//
// Member data
//
//****************************************************************************************

   static final String COPYRIGHT =
           "Sample Vendor Confidential - OCO Source Materials\n" +
           "5697-ENV (C) Copyright Sample Vendor 2002, 2005\n" +
           "The source code for this program is not published or otherwise\n" +
           "divested of its trade secrets, irrespective of what has been\n" +
           "deposited with the U.S. Copyright Office.";

   static String CLASSNAME = UserPersistentInfo.class.getName();
   /**
    * This class traces entry and exit at level 4L, detail at 16L, and exceptions and stack traces
    * at 8L.
    */
   public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWUtil");

   // Default values for preferences
   public static String DEFAULT_USER_PREFERENCES_OPER_NAME = "DEFAULTNV";
   public static String DEFAULT_USER_PREFERENCES_NV_DOMAIN = "ALLDOMAINS";

   // Tag names and other strings
   public static String USER_INFO_TAG           = "userPersistentInfo";
   /**
    * These strings are the element names in files already written. A renamed tag no longer matches
    * the elements in existing files, and their values then read as not found.
    */
   public static String SIMPLE_TEXT_TAG         = "simpleText";
   public static String INT_TAG                 = "int";
   public static String RADIO_BUTTON_GROUP_TAG  = "radioButtonGroup";
   public static String RADIO_BUTTON_TAG        = "radioButtonState";
   public static String CHECKBOX_TAG            = "checkbox";
   public static String HISTORY_TAG             = "history";
   public static String TEXT_LIST_TAG           = "textList";
   public static String BOOLEAN_TAG             = "boolean";

   public static String ID_TAG                  = "id";
   public static String VALUE_TAG               = "value";
   public static String STATE_TAG               = "state";
   public static String SELECTED_TAG            = "selected";
   public static String ON_STATE                = "ON";
   public static String OFF_STATE               = "OFF";
   public static String TRUE_STATE              = "TRUE";
   public static String FALSE_STATE             = "FALSE";

   // Constants used by the User Interface logic when choosing a filename
   // For a "user_preferences" file the DEFAULT_USER_PREFERENCES_OPER_NAME is used for the operatorBeingAdministered_
   public static String USER_SETTINGS_SUFFIX    = "_settings.xml";
   public static String USER_PREFERENCES_SUFFIX = "_preferences.xml";
   // Operator being administered and NV domain are separated with this OPERNAME_NVDOMAIN_SEP ("_")
   public static String OPERNAME_NVDOMAIN_SEP   = "_";
   // For history items, numbered items are attached with HIST_NUMBERED_PREFIX ("hist_") + an index value
   public static String HIST_NUMBERED_PREFIX    = "hist_";
   // For textList items, numbered items are attached with LIST_NUMBERED_PREFIX ("list_") + an index value
   public static String LIST_NUMBERED_PREFIX    = "list_";

   // Datestamp comment	
   public static String DATE_PREFIX_IN_CMT      = " Last Update: ";
   /**
    * This is the sentinel that getSimpleTag and getSimpleNumberedList put into the caller's
    * StringBuffer; callers compare the buffer's contents with it.
    */
   public static String ID_NOT_FOUND            = "not found";

   /**
    * The save method writes the whole document to this file; it is set in
    * initializeUserPeristentInfo.
    */
   private File xmlFile_;
   private Document doc_;
   /**
    * This is the document's root element, and every lookup searches below it. It stays null until
    * initializeUserPeristentInfo builds or parses a document.
    */
   private Element outerMostXmlTag_;

   // One time initializations
   protected static File tempDir_ = new File("");
   /**
    * Set only by initializeUserPeristentInfo. While it is true, every getter uses its own defaults
    * instead of getDefaultUserPersistentInfo().
    */
   private boolean bDefaultUserPersistentInfo_ = false;

   // Values that are initialized by the creating class.  These are used to access/create the underlying XML DOM.
   protected String userPersistentInfoName_;
   /**
    * This suffix is appended to userPersistentInfoName_ as it stands, so it must include the
    * extension. A null suffix becomes the text "null".
    */
   protected String fileSuffix_;

//****************************************************************************************
//
// Run-Time Trace Constants
//
//****************************************************************************************

   private static final String RASoneTimeInitialization   = "oneTimeInitialization";

   private static final String RASgetText1                = "getText1";
   private static final String RASgetText2                = "getText2";
   private static final String RASsetText                 = "setText";
   private static final String RASremoveText              = "removeText";

   private static final String RASgetInt1                 = "getInt1";
   private static final String RASgetInt2                 = "getInt2";
   private static final String RASsetInt                  = "setInt";
   private static final String RASremoveInt               = "removeInt";

   private static final String RASgetRadioButtonGroup     = "getRadioButtonGroup";
   private static final String RASsetRadioButtonGroup     = "setRadioButtonGroup";
   private static final String RASremoveRadioButtonGroup  = "removeRadioButtonGroup";

   private static final String RASgetRadioButtonState1    = "getRadioButtonState";
   private static final String RASgetRadioButtonState2    = "getRadioButtonState2";
   private static final String RASsetRadioButtonState     = "setRadioButtonState";
   private static final String RASremoveRadioButtonState  = "removeRadioButtonState";

   private static final String RASgetBoolean1             = "getBoolean1";
   private static final String RASgetBoolean2             = "getBoolean2";
   private static final String RASsetBoolean              = "setBoolean";
   private static final String RASremoveBoolean           = "removeBoolean";

   private static final String RASgetCheckboxState1       = "getCheckboxState1";
   private static final String RASgetCheckboxState2       = "getCheckboxState2";
   private static final String RASsetCheckboxState        = "setCheckboxState";
   private static final String RASremoveCheckboxState     = "removeCheckboxState";

   private static final String RASgetHistory              = "getHistory";
   private static final String RASsetHistory              = "setHistory";
   private static final String RASremoveHistory           = "removeHistory";

   private static final String RASgetTextList             = "getTextList";
   private static final String RASsetTextList             = "setTextList";
   private static final String RASremoveTextList          = "removeTextList";
   
   private static final String RASinitializeOper          = "RASinitializeOper";
   private static final String RASsaveUserPersistentInfoFile = "saveUserPersistentInfoFile";
   private static final String RASinsertTimeStampComment  = "insertTimeStampComment";
   
   private static final String RASgetSimpleTag            = "getSimpleTag";
   private static final String RASsetSimpleTag            = "setSimpleTag";
   private static final String RASremoveSimpleTag         = "removeSimpleTag";

   private static final String RASgetSimpleNumberedList   = "getSimpleNumberedList";
   
   

//****************************************************************************************
//
// Methods that are invoked just once, at the start of this class's lifetime
//
//****************************************************************************************

//****************************************************************************************
//
// Method to do One Time Initialization for this Class
//
//****************************************************************************************

   /**
    * Do any One Time Initialization for this Class.
    * This method should be called (only once) as <code>UserPersistentInfo.
    * oneTimeInitialization(....</code>  The context is used to get the Operating Environment's
    * current temporary directory.
    */
   public static void oneTimeInitialization(ServletContext context)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASoneTimeInitialization);
      }

      // The servlet container supplies this attribute as a File. If it is missing, tempDir_
      // becomes null and initializeUserPeristentInfo throws NullPointerException building the
      // path. tempDir_ is static, so the value is shared by all instances, and only instances
      // initialized after this call use it.
      tempDir_ = (File)context.getAttribute("javax.servlet.context.tempdir");


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASoneTimeInitialization,
                         ": tempDir_ is '" + tempDir_ + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASoneTimeInitialization);
      }

   }



//****************************************************************************************
//
// Methods to get and set Text values
//
//****************************************************************************************

   /**
    * Get the string value for the id passed in.  This method will always return a string.
    * It will return a zero length string if no value is found in the file.
    */
   public String getText(String idToGet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetText1);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetText1,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'");
      }

      String returnValue = "";
      StringBuffer idNotFound = new StringBuffer();

      returnValue = getSimpleTag(SIMPLE_TEXT_TAG, idToGet, VALUE_TAG, idNotFound);

      // The fallback goes to the default instance, whose own flag stops further delegation. The
      // chain ends only at an instance whose bDefaultUserPersistentInfo_ is set. A missing value
      // in both files yields "".
      if((idNotFound.toString().equals(ID_NOT_FOUND)) && (false == bDefaultUserPersistentInfo_))
      {
         // Get the default value for this id, and use that as the return value
         returnValue = getDefaultUserPersistentInfo().getText(idToGet);
      }


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetText1,
                         ": " + userPersistentInfoName_ + "  For id '" + idToGet + "' returnValue '" + returnValue + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetText1);
      }


      return returnValue;
   }


   /**
    * Get the string value for the id passed in.  This method will always return a string.
    * It will return the default value if no value is found in the file.
    */
   public String getText(String idToGet, String defaultValue)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetText2);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetText2,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'  defaultValue '" + defaultValue + "'");
      }


      String returnValue = "";
      StringBuffer idNotFound = new StringBuffer();
      returnValue = getSimpleTag(SIMPLE_TEXT_TAG, idToGet, VALUE_TAG, idNotFound);

      if(idNotFound.toString().equals(ID_NOT_FOUND))
      {
         // In the default instance, the passed defaultValue is the last resort. In any other
         // instance, it is handed on unchanged to the default instance.
         if(false == bDefaultUserPersistentInfo_)
         {
            // Get the default value for this id, and use that as the return value
            returnValue = getDefaultUserPersistentInfo().getText(idToGet, defaultValue);
         }
         else
         {
            // Use the string passed into this method
            returnValue = defaultValue;
         }
      }


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetText2,
                         ": " + userPersistentInfoName_ + "  For id '" + idToGet + "' returnValue '" + returnValue + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetText2);
      }


      return returnValue;
   }


   /**
    * Set the string value for the id passed in.  This method will write the value out to the XML file.
    */
   public void setText(String idToSet, String valueToSet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASsetText);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASsetText,
                         ": " + userPersistentInfoName_ + "  idToSet '" + idToSet + "'  valueToSet '" + valueToSet + "'");
      }


      setSimpleTag(SIMPLE_TEXT_TAG, idToSet, VALUE_TAG, valueToSet);
      // The setter writes to the document first, then saves the whole file.
      saveUserPersistentInfoFile();

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASsetText);
      }


      return;
   }


   /**
    * Remove the string value for the id passed in.
    */
   public void removeText(String idToRemove)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASremoveText);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASremoveText,
                         ": " + userPersistentInfoName_ + "  idToRemove '" + idToRemove + "'");
      }


      removeSimpleTag(SIMPLE_TEXT_TAG, idToRemove);
      // The file is saved even when no element matched, so the time stamp comment changes anyway.
      saveUserPersistentInfoFile();

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASremoveText);
      }


      return;
   }



//****************************************************************************************
//
// Methods to get and set Integer values
//
//****************************************************************************************

   /**
    * Get the integer value for the id passed in.
    * This method will use a default value of -1 to pass back if no value is found.
    */
   public int getInt(String idToGet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetInt1);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetInt1,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'");
      }


      // -1 comes back both for a missing value and for a stored -1; callers cannot tell the two
      // apart.
      int returnValueAsInt = -1;

      // Use the getInt(String, int) method, and use -1 as the default value
      returnValueAsInt = getInt(idToGet, -1);

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetInt1,
                         ": " + userPersistentInfoName_ + "  For id '" + idToGet + "' returnValueAsInt '" + returnValueAsInt + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetInt1);
      }


      return returnValueAsInt;
   }


   /**
    * Get the integer value for the id passed in.
    * This method will use the default value passed in to pass back if no value is found.
    */
   public int getInt(String idToGet, int defaultValue)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetInt2);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetInt2,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'  defaultValue '" + defaultValue + "'");
      }


      int returnValueAsInt = defaultValue;
      StringBuffer idNotFound = new StringBuffer();
      String returnValue = "";
      returnValue = getSimpleTag(INT_TAG, idToGet, VALUE_TAG, idNotFound);

      // Convert the returnValue to an int, if it is longer than a zero length string
      if(returnValue.length() > 0)
      {
         try
         {
            // Integer.valueOf does not trim. "12" gives 12, while " 12" or "1.5" throw and leave
            // defaultValue. A value that fails to parse returns defaultValue without asking the
            // default preferences, unlike a missing value, which does.
            returnValueAsInt = Integer.valueOf(returnValue).intValue();
         }
         catch(Exception exc)
         {
            trcLogger.trace(16L,
                            CLASSNAME,
                            RASgetInt2,
                            ": " + userPersistentInfoName_ + "  Exception thrown for id '" + idToGet + "' returnValue '" + returnValue
                            + "'  exc '" + String.valueOf(exc) + "'.  Default value of '" + returnValueAsInt + "' will be returned.");

            trcLogger.exception(8L,
                                CLASSNAME,
                                RASgetInt2,
                                exc);

            trcLogger.stackTrace(8L,
                                 CLASSNAME,
                                 RASgetInt2);
         }
      } // end if(returnValue.length() > 0)

      // Checked for strings that are not found
      else if(false == bDefaultUserPersistentInfo_)
      {
         // Get the default value for this id, and use that as the return value
         returnValueAsInt = getDefaultUserPersistentInfo().getInt(idToGet, defaultValue);
      }
      else
      {
         // Use the int passed into this method
         returnValueAsInt = defaultValue;
      }


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetInt2,
                         ": " + userPersistentInfoName_ + "  For id '" + idToGet + "' returnValue '" + returnValue + "'"
                         + " returnValueAsInt '" + returnValueAsInt + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetInt2);
      }


      return returnValueAsInt;
   }


   /**
    * Set the int value for the id passed in.  This method will write the value out to the XML file.
    * The value will be written out as an ASCII string.
    */
   public void setInt(String idToSet, int valueToSet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASsetInt);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASsetInt,
                         ": " + userPersistentInfoName_ + "  idToSet '" + idToSet + "'  valueToSet '" + valueToSet + "'");
      }


      // String.valueOf writes plain decimal, for example "-1", which getInt parses back unchanged.
      setSimpleTag(INT_TAG, idToSet, VALUE_TAG, String.valueOf(valueToSet));
      saveUserPersistentInfoFile();

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASsetInt);
      }


      return;
   }


   /**
    * Remove the int value for the id passed in.
    */
   public void removeInt(String idToRemove)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASremoveInt);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASremoveInt,
                         ": " + userPersistentInfoName_ + "  idToRemove '" + idToRemove + "'");
      }


      removeSimpleTag(INT_TAG, idToRemove);
      saveUserPersistentInfoFile();

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASremoveInt);
      }


      return;
   }



//****************************************************************************************
//
// Methods to get and set Radio Button values
//
//****************************************************************************************

   /**
    * Get the Radio Button value for the id passed in.
    * The user information file will contain a <code>"selected"</code> string by default.
    * The <code>"selected"</code> field will be populated with different strings defining
    * only one radio button from the group to be selected from.
    * This method will always return a string.
    * It will return a zero length string if no value is found in the file.
    * @see        #getRadioButtonState(String)
    */
   public String getRadioButtonGroup(String idToGet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetRadioButtonGroup);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetRadioButtonGroup,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'");
      }

      String returnValue = "";
      StringBuffer idNotFound = new StringBuffer();

      returnValue = getSimpleTag(RADIO_BUTTON_GROUP_TAG, idToGet, SELECTED_TAG, idNotFound);

      if((idNotFound.toString().equals(ID_NOT_FOUND)) && (false == bDefaultUserPersistentInfo_))
      {
         // Get the default value for this id, and use that as the return value
         returnValue = getDefaultUserPersistentInfo().getRadioButtonGroup(idToGet);
      }


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetRadioButtonGroup,
                         ": " + userPersistentInfoName_ + "  For id '" + idToGet + "' returnValue '" + returnValue + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetRadioButtonGroup);
      }


      return returnValue;
   }


   /**
    * Set the string value for the radioGroup id and Selected Radio Button id passed in.
    * This method will write these values out to the XML file.
    * The value will be written out as an ASCII string.
    */
   public void setRadioButtonGroup(String idToSet, String selected)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASsetRadioButtonGroup);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASsetRadioButtonGroup,
                         ": " + userPersistentInfoName_ + "  idToSet '" + idToSet + "'  valueToSet '" + selected + "'");
      }

      setSimpleTag(RADIO_BUTTON_GROUP_TAG, idToSet, SELECTED_TAG, selected);
      saveUserPersistentInfoFile();

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASsetRadioButtonGroup);
      }


      return;
   }


   /**
    * Remove the string value for the id passed in.
    */
   public void removeRadioButtonGroup(String idToRemove)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASremoveRadioButtonGroup);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASremoveRadioButtonGroup,
                         ": " + userPersistentInfoName_ + "  idToRemove '" + idToRemove + "'");
      }


      removeSimpleTag(RADIO_BUTTON_GROUP_TAG, idToRemove);
      saveUserPersistentInfoFile();

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASremoveRadioButtonGroup);
      }


      return;
   }


   /**
    * Get the boolean value for a single radio button id passed in.  The value must be saved in the xml file
    * as either an ON or OFF string.  A value of <code>true</code> will be returned if the item was saved
    * with a value of
    * <code>UserPersistentInfo.ON_STATE</code>,
    * and <code>false</code> if the string was saved with a
    * <code>UserPersistentInfo.OFF_STATE</code> value.
    * This method will use a default value of <code>false</code> to pass back if no value is found.
    * @see        #setRadioButtonState(String, boolean)
    */
   public boolean getRadioButtonState(String idToGet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetRadioButtonState1);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetRadioButtonState1,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'");
      }


      // false comes back both for a missing state and for a stored OFF.
      boolean returnValueAsBoolean = false;

      // Use the getRadioButtonState(String, boolean) method, and use false as the default value
      returnValueAsBoolean = getRadioButtonState(idToGet, false);

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetRadioButtonState1,
                         ": " + userPersistentInfoName_ + "  For id '" + idToGet + "' returnValue '" + returnValueAsBoolean + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetRadioButtonState1);
      }


      return returnValueAsBoolean;
   }


   /**
    * Get the boolean value for a single radio button id passed in.  The value must be saved in the xml file
    * as either an ON or OFF string.  A value of <code>true</code> will be returned if the item was saved
    * with a value of
    * <code>UserPersistentInfo.ON_STATE</code>,
    * and <code>false</code> if the string was saved with a
    * <code>UserPersistentInfo.OFF_STATE</code> value.
    * This method will use a default value of <code>defaultValue</code> (passed in) to pass back if
    * no value is found.
    */
   public boolean getRadioButtonState(String idToGet, boolean defaultValue)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetRadioButtonState2);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetRadioButtonState2,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'  defaultValue '" + defaultValue + "'");
      }


      boolean returnValue = defaultValue;
      StringBuffer idNotFound = new StringBuffer();
      String returnAsStr = "";
      returnAsStr = getSimpleTag(RADIO_BUTTON_TAG, idToGet, STATE_TAG, idNotFound);

      // The match is case-sensitive. "on" is neither ON nor OFF, so it is traced and defaultValue
      // is returned without asking the default preferences. An empty value element is handled like
      // a missing one.
      if(returnAsStr.equals(ON_STATE))
      {
         returnValue = true;
      }
      else if(returnAsStr.equals(OFF_STATE))
      {
         returnValue = false;
      }
      else if(returnAsStr.equals(""))
      {
         if(false == bDefaultUserPersistentInfo_)
         {
            // Get the default value for this id, and use that as the return value
            returnValue = getDefaultUserPersistentInfo().getRadioButtonState(idToGet, defaultValue);
         }
         else
         {
            // Use the boolean passed into this method
            returnValue = defaultValue;
         }
      }
      else
      {
         if(trcLogger.isLoggable(16L)) {
            trcLogger.trace(16L,
                            CLASSNAME,
                            RASgetRadioButtonState2,
                            ": " + userPersistentInfoName_ + "  ERROR:  Tag '" + RADIO_BUTTON_TAG + "' "
                            + ID_TAG + " '" + idToGet + "' has a bad value of '" + returnAsStr + "'");
         }
      }


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetRadioButtonState2,
                         ": " + userPersistentInfoName_ + "  For id '" + idToGet + "' returnValue '" + returnValue + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetRadioButtonState2);
      }

      return returnValue;
   }


   /**
    * Set the boolean value for the id passed in.
    * This method will write <code>UserPersistentInfo.ON_STATE</code>
    * tag value out to the XML file if <code>valueToSet</code> is <code>true</code>,
    * otherwise it will write out a
    * <code>UserPersistentInfo.OFF_STATE</code> tag value.
    * @see        #getRadioButtonState(String)
    */
   public void setRadioButtonState(String idToSet, boolean valueToSet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASsetRadioButtonState);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASsetRadioButtonState,
                         ": " + userPersistentInfoName_ + "  idToSet '" + idToSet + "'  valueToSet '" + valueToSet + "'");
      }

      String onOrOff = "";
      if(true == valueToSet)
      {
         onOrOff = ON_STATE;
      }
      else
      {
         onOrOff = OFF_STATE;
      }

      setSimpleTag(RADIO_BUTTON_TAG, idToSet, STATE_TAG, onOrOff);
      saveUserPersistentInfoFile();


      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASsetRadioButtonState);
      }


      return;
   }


   /**
    * Remove the string value for the id passed in.
    */
   public void removeRadioButtonState(String idToRemove)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASremoveRadioButtonState);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASremoveRadioButtonState,
                         ": " + userPersistentInfoName_ + "  idToRemove '" + idToRemove + "'");
      }


      removeSimpleTag(RADIO_BUTTON_TAG, idToRemove);
      saveUserPersistentInfoFile();

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASremoveRadioButtonState);
      }


      return;
   }



//****************************************************************************************
//
// Methods to get and set boolean values
//
//****************************************************************************************

   /**
    * Get the boolean value for the id passed in.  The value must be saved in the xml file
    * as either a TRUE or FALSE string.  A value of <code>true</code> will be returned if the item was saved
    * with a value of
    * <code>UserPersistentInfo.TRUE_STATE</code>,
    * and <code>false</code> if the string was saved with a
    * <code>UserPersistentInfo.FALSE_STATE</code> value.
    * This method will use a default value of <code>false</code> to pass back if no value is found.
    * @see        #setBoolean(String, boolean)
    */
   public boolean getBoolean(String idToGet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetBoolean1);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetBoolean1,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'");
      }


      boolean returnValueAsBoolean = false;

      // Use the getBoolean(String, boolean) method, and use false as the default value
      returnValueAsBoolean = getBoolean(idToGet, false);

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetBoolean1,
                         ": " + userPersistentInfoName_ + "  For id '" + idToGet + "' returnValue '" + returnValueAsBoolean + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetBoolean1);
      }


      return returnValueAsBoolean;
   }


   /**
    * Get the boolean value for the id passed in.  The value must be saved in the xml file
    * as either a TRUE or FALSE string.  A value of <code>true</code> will be returned if the item was saved
    * with a value of
    * <code>UserPersistentInfo.TRUE_STATE</code>,
    * and <code>false</code> if the string was saved with a
    * <code>UserPersistentInfo.FALSE_STATE</code> value.
    * This method will use a default value of <code>defaultValue</code> (passed in) to pass back if no value is found.
    */
   public boolean getBoolean(String idToGet, boolean defaultValue)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetBoolean2);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetBoolean2,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'  defaultValue '" + defaultValue + "'");
      }


      boolean returnValue = defaultValue;
      StringBuffer idNotFound = new StringBuffer();
      String returnAsStr = "";
      returnAsStr = getSimpleTag(BOOLEAN_TAG, idToGet, STATE_TAG, idNotFound);

      // Only the exact strings "TRUE" and "FALSE" are recognised. "true" is traced as a bad value,
      // and defaultValue is returned without asking the default preferences.
      if(returnAsStr.equals(TRUE_STATE))
      {
         returnValue = true;
      }
      else if(returnAsStr.equals(FALSE_STATE))
      {
         returnValue = false;
      }
      else if(returnAsStr.equals(""))
      {
         if(false == bDefaultUserPersistentInfo_)
         {
            // Get the default value for this id, and use that as the return value
            returnValue = getDefaultUserPersistentInfo().getBoolean(idToGet, defaultValue);
         }
         else
         {
            // Use the boolean passed into this method
            returnValue = defaultValue;
         }
      }
      else
      {
         if(trcLogger.isLoggable(16L)) {
            trcLogger.trace(16L,
                            CLASSNAME,
                            RASgetBoolean2,
                            ": " + userPersistentInfoName_ + "  ERROR:  Tag '" + BOOLEAN_TAG + "' "
                            + ID_TAG + " '" + idToGet + "' has a bad value of '" + returnAsStr + "'");
         }
      }


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetBoolean2,
                         ": " + userPersistentInfoName_ + "  For id '" + idToGet + "' returnValue '" + returnValue + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetBoolean2);
      }


      return returnValue;
   }


   /**
    * Set the boolean value for the id passed in.
    * This method will write <code>UserPersistentInfo.TRUE_STATE</code>
    * tag value out to the XML file if <code>valueToSet</code> is <code>true</code>,
    * otherwise it will write out a
    * <code>UserPersistentInfo.FALSE_STATE</code> tag value.
    * @see        #getBoolean(String)
    */
   public void setBoolean(String idToSet, boolean valueToSet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASsetBoolean);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASsetBoolean,
                         ": " + userPersistentInfoName_ + "  idToSet '" + idToSet + "'  valueToSet '" + valueToSet + "'");
      }

      String onOrOff = "";
      if(true == valueToSet)
      {
         onOrOff = TRUE_STATE;
      }
      else
      {
         onOrOff = FALSE_STATE;
      }

      setSimpleTag(BOOLEAN_TAG, idToSet, STATE_TAG, onOrOff);
      saveUserPersistentInfoFile();


      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASsetBoolean);
      }


      return;
   }


   /**
    * Remove the boolean value for the id passed in.
    */
   public void removeBoolean(String idToRemove)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASremoveBoolean);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASremoveBoolean,
                         ": " + userPersistentInfoName_ + "  idToRemove '" + idToRemove + "'");
      }


      removeSimpleTag(BOOLEAN_TAG, idToRemove);
      saveUserPersistentInfoFile();

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASremoveBoolean);
      }


      return;
   }



//****************************************************************************************
//
// Methods to get and set Checkbox values
//
//****************************************************************************************

   /**
    * Get the boolean value for the checkbox id passed in.  The value must be saved in the xml file
    * as either an ON or OFF string.  A value of <code>true</code> will be returned if the item was saved
    * with a value of
    * <code>UserPersistentInfo.ON_STATE</code>,
    * and <code>false</code> if the string was saved with a
    * <code>UserPersistentInfo.OFF_STATE</code> value.
    * This method will use a default value of <code>false</code> to pass back if no value is found.  This method
    * will return the same values as the identical <code>getRadioButtonState</code> method.  It is provided
    * here in order to  seperate the naming of radio buttons and checkboxes to make the user interface programming
    * easier to follow.
    * @see        #setCheckboxState(String, boolean)
    * @see        #getRadioButtonState(String)
    */
   public boolean getCheckboxState(String idToGet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetCheckboxState1);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetCheckboxState1,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'");
      }


      boolean returnValueAsBoolean = false;

      // Use the getCheckboxState(String, boolean) method, and use false as the default value
      returnValueAsBoolean = getCheckboxState(idToGet, false);

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetCheckboxState1,
                         ": " + userPersistentInfoName_ + "  For id '" + idToGet + "' returnValue '" + returnValueAsBoolean + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetCheckboxState1);
      }


      return returnValueAsBoolean;
   }


   /**
    * Get the boolean value for the checkbox id passed in.  The value must be saved in the xml file
    * as either an ON or OFF string.  A value of <code>true</code> will be returned if the item was saved
    * with a value of
    * <code>UserPersistentInfo.ON_STATE</code>,
    * and <code>false</code> if the string was saved with a
    * <code>UserPersistentInfo.OFF_STATE</code> value.
    * This method will use a default value of <code>defaultValue</code> (passed in) to pass back if no value is found.
    * This method will return the same values as the identical <code>getRadioButtonState</code> method.  It is provided
    * here in order to  seperate the naming of radio buttons and checkboxes to make the user interface programming
    * easier to follow.
    * @see        #setCheckboxState(String, boolean)
    * @see        #getRadioButtonState(String, boolean)
    */
   public boolean getCheckboxState(String idToGet, boolean defaultValue)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetCheckboxState2);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetCheckboxState2,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'  defaultValue '" + defaultValue + "'");
      }


      boolean returnValue = defaultValue;
      StringBuffer idNotFound = new StringBuffer();
      String returnAsStr = "";
      returnAsStr = getSimpleTag(CHECKBOX_TAG, idToGet, STATE_TAG, idNotFound);

      // This reads ON and OFF, the same strings as the radio button state, but from checkbox
      // elements. A radio button and a checkbox with the same id do not share a value.
      if(returnAsStr.equals(ON_STATE))
      {
         returnValue = true;
      }
      else if(returnAsStr.equals(OFF_STATE))
      {
         returnValue = false;
      }
      else if(returnAsStr.equals(""))
      {
         if(false == bDefaultUserPersistentInfo_)
         {
            // Get the default value for this id, and use that as the return value
            returnValue = getDefaultUserPersistentInfo().getCheckboxState(idToGet, defaultValue);
         }
         else
         {
            // Use the boolean passed into this method
            returnValue = defaultValue;
         }
      }
      else
      {
         if(trcLogger.isLoggable(16L)) {
            trcLogger.trace(16L,
                            CLASSNAME,
                            RASgetCheckboxState2,
                            ": " + userPersistentInfoName_ + "  ERROR:  Tag '" + CHECKBOX_TAG + "' "
                            + ID_TAG + " '" + idToGet + "' has a bad value of '" + returnAsStr + "'");
         }
      }


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetCheckboxState2,
                         ": " + userPersistentInfoName_ + "  For id '" + idToGet + "' returnValue '" + returnValue + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetCheckboxState2);
      }

      return returnValue;
   }


   /**
    * Set the boolean state value for the checkbox id passed in.
    * This method will write <code>UserPersistentInfo.ON_STATE</code>
    * tag value out to the XML file if <code>valueToSet</code> is <code>true</code>,
    * otherwise it will write out a
    * <code>UserPersistentInfo.OFF_STATE</code> tag value.
    * This method will write  out the same values as the identical <code>setRadioButtonState</code> method.  It
    * is provided here in order to  seperate the naming of radio buttons and checkboxes to make the user interface
    * programming easier to follow.
    * @see        #getCheckboxState(String)
    * @see        #setRadioButtonState(String, boolean)
    */
   public void setCheckboxState(String idToSet, boolean valueToSet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASsetCheckboxState);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASsetCheckboxState,
                         ": " + userPersistentInfoName_ + "  idToSet '" + idToSet + "'  valueToSet '" + valueToSet + "'");
      }

      String onOrOff = "";
      if(true == valueToSet)
      {
         onOrOff = ON_STATE;
      }
      else
      {
         onOrOff = OFF_STATE;
      }

      setSimpleTag(CHECKBOX_TAG, idToSet, STATE_TAG, onOrOff);
      saveUserPersistentInfoFile();


      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASsetCheckboxState);
      }


      return;
   }


   /**
    * Remove the Checkbox's string value for the id passed in.
    */
   public void removeCheckboxState(String idToRemove)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASremoveCheckboxState);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASremoveCheckboxState,
                         ": " + userPersistentInfoName_ + "  idToRemove '" + idToRemove + "'");
      }


      removeSimpleTag(CHECKBOX_TAG, idToRemove);
      saveUserPersistentInfoFile();

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASremoveCheckboxState);
      }


      return;
   }



//****************************************************************************************
//
// Methods to get and set History values
//
//****************************************************************************************

   /**
    * Get the List of text values for the id passed in.  This method will always return a Vector.
    * It will hold a zero length List  if no textFields are saved in the file.
    * The "history" element tag is structured like the "textList" element tag.
    * @see        #setHistory(String, int, String)
    * @see        #setTextList(String, Vector)
    * @see        #getTextList(String)
    */
   public Vector getHistory(String idToGet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetHistory);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetHistory,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'");
      }


      StringBuffer idNotFound = new StringBuffer();
      // History has no fallback to the default preferences. The idNotFound result is not
      // consulted, so a missing history reads as an empty Vector.
      Vector returnValue = getSimpleNumberedList(HISTORY_TAG, idToGet, HIST_NUMBERED_PREFIX, idNotFound);


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetHistory,
                         ": " + userPersistentInfoName_ + "  exiting.  returnValue.size() '" + returnValue.size() + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetHistory);
      }


      return returnValue;
   }


   /**
    * Set the List of text values for the id passed in.  This method will write the values out to the XML file.
    * When history values are set, the value is added to the top of the list, any existing entry with the
    * same value is dropped, and the history is truncated to the numberOfHistItems passed in.
    * Duplicate numbered elements found in the file are removed.
    * The "history" element tag is generated the same way as the "textList" element tag.
    * @see        #getHistory(String)
    * @see        #setTextList(String, Vector)
    * @see        #getTextList(String)
    */
   public void setHistory(String idToSet, int numberOfHistItems, String newHistValueAdded)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASsetHistory);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASsetHistory,
                         ": " + userPersistentInfoName_ + "  idToSet '" + idToSet + "'  numbOfHistItems '" + numberOfHistItems
                         + "'  valueToSet '" + newHistValueAdded + "'");
      }


      // Vector(int) throws IllegalArgumentException for a negative numberOfHistItems, so a
      // negative count fails before the document is changed or saved.
      Vector previousHistoryVector = new Vector(numberOfHistItems);
      String historyValue = "";

      boolean foundTagContaingID  = false;
      Element histTag = null;

      // Loop through all of the history elements
      NodeList histTags = outerMostXmlTag_.getElementsByTagName(HISTORY_TAG);
      // Only the first history element whose first id descendant equals idToSet is used. Later
      // elements with the same id are left as they are. histTag has meaning below only when
      // foundTagContaingID is true.
      for(int numHistTag = 0; numHistTag < histTags.getLength(); numHistTag++)
      {
         histTag = (Element)histTags.item(numHistTag);

         // Look to see if this tag contains a matching idToSet
         NodeList idList = histTag.getElementsByTagName(ID_TAG);
         if(idList.getLength() > 0)
         {
            if(XMLDomUtil.getTextFromNode(idList.item(0)).equals(idToSet))
            {
               // Set the foundTagContaingID flag to true and break out of this loop
               foundTagContaingID = true;
               break;
            }
         }
      } // end of for(all history tags in user settings file)...


      boolean continueHistLoop = true;
      int numOfHistItems = 1;


      // If a history element with our matching id is found, then process the History items
      if(foundTagContaingID == true)
      {
         // Fill a vector with all of the Elements
         // and remove the listelement if it is a duplicate
         // and stop after the requested numberOfHistItems parameter passed in
         while(continueHistLoop == true)
         {
            // The lookup searches all descendants of histTag by exact name, so "hist_1" does not
            // match "hist_10". Numbering must run from 1 without gaps. The loop ends at the first
            // missing number, and items after a gap are neither collected nor removed here.
            NodeList histNumElementList = histTag.getElementsByTagName(HIST_NUMBERED_PREFIX + String.valueOf(numOfHistItems));
            if(histNumElementList.getLength() > 0)
            {
               // Example with numberOfHistItems 3 and hist_1 to hist_5 in the file: hist_1 to
               // hist_3 go into the vector, and hist_4 and hist_5 are removed from the history
               // element. With numberOfHistItems 0, every numbered item is removed and nothing is
               // collected.
               if(numOfHistItems <= numberOfHistItems)
               {
                  // Adding at index numOfHistItems - 1 is always an append. When hist_n is
                  // reached, the vector already holds exactly hist_1 through hist_(n-1). The
                  // vector keeps the DOM elements themselves, not their text, and the write-back
                  // loop below reads the text from them.
                  previousHistoryVector.add(numOfHistItems - 1, (Element)histNumElementList.item(0));
               }
               else
               {
                  // Remove this extra element, which exceeds the numberOfHistItems parameter passed in
                  histTag.removeChild((Element)histNumElementList.item(0));
               }

               // Remove any duplicate numbered elements (the node list is live, so take its length first)
               int numElementsFound = histNumElementList.getLength();
               // The first element with this name is kept. Each pass removes item(1), because the
               // live list shifts down after every removal. Example: three hist_2 elements within
               // the limit give numElementsFound 3, two passes, and one hist_2 left.
               for(int numFollowers = 1; numFollowers < numElementsFound; numFollowers++)
               {
                  if(trcLogger.isLoggable(16L)) {
                     trcLogger.trace(16L,
                                     CLASSNAME,
                                     RASsetHistory,
                                     ": " + userPersistentInfoName_ + "  Tag '" + HISTORY_TAG + "' "
                                     + ID_TAG + " '" + idToSet + "' numbered tag '" + HIST_NUMBERED_PREFIX + numOfHistItems
                                     + "' with value '" + XMLDomUtil.getTextFromNode((Element)histNumElementList.item(1)) + "' is duplicate, and was removed");
                  }

                  // Remove this "following twin" Element
                  histTag.removeChild((Element)histNumElementList.item(1));
               }

               numOfHistItems++;
            }
            else
            {
               // All done...get out of this while loop
               continueHistLoop = false;
            }
         } // end while(continueHistLoop == true)


         // When the matching history element holds no hist_1, the vector is empty, this block is
         // skipped and newHistValueAdded is not written here. Only a history element that is
         // missing altogether gets its first item, in the else branch below.
         if(previousHistoryVector.size() > 0)
         {
            // Now remake room for the newest entry to be added
            // First step through the list and remove the entry if it is a duplicate of the
            // newHistValueAdded parameter passed in.
            for(int listNumber = 0; listNumber < previousHistoryVector.size(); listNumber++)
            {
               historyValue = XMLDomUtil.getTextFromNode((Element)previousHistoryVector.get(listNumber));
               // The comparison is exact and case-sensitive. A matching entry is taken out so the
               // value moves to the top instead of also keeping its old position.
               if(newHistValueAdded.equals(historyValue))
               {
                  // Remove this entry from the vector
                  previousHistoryVector.remove(listNumber);
               }
            }

            // Make room for one more entry if the Vector was filled with up to numberOfHistItems
            if(previousHistoryVector.size() == numberOfHistItems)
            {
               // Then remove the oldest (the last one in the vector)
               previousHistoryVector.remove(previousHistoryVector.size() - 1);
            }

            // Now add the value for the latest history item
            Element firstElementValue = XMLDomUtil.buildTextElement(doc_, HIST_NUMBERED_PREFIX + "1", newHistValueAdded);
            // Example with numberOfHistItems 3: [A, B, C] plus the new value D drops C and becomes
            // [D, A, B]. [A, B, C] plus B first becomes [A, C], then [B, A, C]. The new element is
            // never attached to the document; only its text is copied by the write-back loop
            // below.
            previousHistoryVector.add(0, firstElementValue);
         } // end if(previousHistoryVector.size() > 0)


         // Write the collected history values back as numbered Elements
         for(int listNumber = 0; listNumber <previousHistoryVector.size(); listNumber++)
         {
            // Text is read from the vector's element even when an earlier pass has already
            // replaced that element in the document. A detached element keeps its text, so every
            // value moves down one number. Example: the vector [D, A, B] replaces the old hist_1
            // (A) with D and the old hist_2 (B) with A, then appends hist_3 holding B.
            Element previousValueElem = (Element)previousHistoryVector.get(listNumber);
            Element addHistElement = XMLDomUtil.buildTextElement(doc_, HIST_NUMBERED_PREFIX + String.valueOf(listNumber + 1),
                                                                 XMLDomUtil.getTextFromNode(previousValueElem));

            // See if this numbered Element with this index number already exists
            NodeList children = histTag.getElementsByTagName(HIST_NUMBERED_PREFIX + String.valueOf(listNumber + 1));

            // replaceChild needs the old hist_n to be a direct child of histTag; otherwise it
            // throws DOMException with NOT_FOUND_ERR. Only the first element with this name is
            // replaced.
            if(children.getLength() > 0)
            {
               // A numbered history Element is already there.  Replace it with the new one.
               histTag.replaceChild(addHistElement, (Element)children.item(0));
            }
            else
            {
               // First remove the last text node inside this history element
               NodeList nodesList = histTag.getChildNodes();
               Text previousBlankText = null;

               // The last text or CDATA child of the history element is the one kept in
               // previousBlankText. In files this class writes, that node is the "\n  " that puts
               // the closing history tag on its own line.
               for(int numNode = 0; numNode < nodesList.getLength(); numNode++)
               {
                  if((nodesList.item(numNode).getNodeType() == Node.TEXT_NODE) ||
                     (nodesList.item(numNode).getNodeType() == Node.CDATA_SECTION_NODE))
                  {
                     previousBlankText = (Text)nodesList.item(numNode);
                  }
               }

               // Remove the blank text node if one was found
               if(null != previousBlankText)
               {
                  histTag.removeChild(previousBlankText);
               }

               // Add in the history item, and an additional blank text element
               histTag.appendChild(addHistElement);
               // The item is appended first because insertBefore needs a reference node that is
               // already a child. The result is "\n    <hist_n>...</hist_n>" just before the
               // closing tag.
               histTag.insertBefore(doc_.createTextNode("\n    "), addHistElement);
               // This trailing text is the node the next append removes, so the closing history
               // tag stays after the newest item.
               histTag.appendChild(doc_.createTextNode("\n  "));
            }
         }
      }

      // If a history tag with our id doesn't exist, then add it, and add in the first history element
      else
      {
         // Add in the new history element, the id and history elements, and some new line elements
         Element histElem = doc_.createElement(HISTORY_TAG);
         Element idElem = XMLDomUtil.buildTextElement(doc_, ID_TAG, idToSet);
         // The first item is written here whatever numberOfHistItems is, including 0.
         Element firstElementValue = XMLDomUtil.buildTextElement(doc_, HIST_NUMBERED_PREFIX + "1", newHistValueAdded);

         outerMostXmlTag_.appendChild(histElem);
         // The element is appended before insertBefore uses it as the reference node. The new
         // entry is laid out as "\n\n  <history>\n    <id>idToSet</id>\n
         // <hist_1>value</hist_1>\n  </history>".
         outerMostXmlTag_.insertBefore(doc_.createTextNode("\n\n  "), histElem);

         histElem.appendChild(idElem);
         histElem.appendChild(firstElementValue);
         histElem.appendChild(doc_.createTextNode("\n  "));

         histElem.insertBefore(doc_.createTextNode("\n    "), idElem);
         histElem.insertBefore(doc_.createTextNode("\n    "), firstElementValue);
      }


      // The file is rewritten once, after all history changes are made in the document.
      saveUserPersistentInfoFile();

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASsetHistory,
                         ": " + userPersistentInfoName_ + "  exiting.");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASsetHistory);
      }


      return;
   }


   /**
    * Remove the history value for the id passed in.
    */
   public void removeHistory(String idToRemove)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASremoveHistory);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASremoveHistory,
                         ": " + userPersistentInfoName_ + "  idToRemove '" + idToRemove + "'");
      }


      // History elements carry their id the same way as simple tags, so the whole history element,
      // with all its numbered items, is removed.
      removeSimpleTag(HISTORY_TAG, idToRemove);
      saveUserPersistentInfoFile();

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASremoveHistory);
      }


      return;
   }



//****************************************************************************************
//
// Methods to get and set textList values
//
//****************************************************************************************

   /**
    * Get the List of text values for the id passed in.  This method will always return a Vector.
    * It will hold a zero length List  if no textFields are saved in the file.
    * The "textList" element tag is structured like the "history" element tag.
    * @see        #setHistory(String, int, String)
    * @see        #setTextList(String, Vector)
    * @see        #getHistory(String)
    */
   public Vector getTextList(String idToGet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetTextList);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetTextList,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'");
      }


      StringBuffer idNotFound = new StringBuffer();
      Vector returnValue = getSimpleNumberedList(TEXT_LIST_TAG, idToGet, LIST_NUMBERED_PREFIX, idNotFound);

      // The fallback happens only when no textList element with this id exists. An element that
      // exists but has no list_1 returns an empty Vector and hides the default list.
      if((idNotFound.toString().equals(ID_NOT_FOUND)) && (false == bDefaultUserPersistentInfo_))
      {
         // Get the default value for this id, and use that as the return value
         returnValue = getDefaultUserPersistentInfo().getTextList(idToGet);
      }


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetTextList,
                         ": " + userPersistentInfoName_ + "  exiting.  returnValue.size() '" + returnValue.size() + "'");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetTextList);
      }


      return returnValue;
   }


   /**
    * Set the List of text values for the id passed in.  This method will write the values out to the XML file.
    * The "textList" element tag is a Vector of values that is structured like the "history" element tag.
    * @see        #getHistory(String)
    * @see        #setTextList(String, Vector)
    * @see        #getTextList(String)
    */
   public void setTextList(String idToSet, Vector valueToSet)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASsetTextList);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASsetTextList,
                         ": " + userPersistentInfoName_ + "  idToSet '" + idToSet + "'  valueToSet.size() '" + valueToSet.size() + "'");
      }


      boolean foundTagContaingID  = false;
      Element listElem = null;



      // Loop through all of the list elements
      NodeList listTags = outerMostXmlTag_.getElementsByTagName(TEXT_LIST_TAG);
      for(int numListTag = 0; numListTag < listTags.getLength(); numListTag++)
      {
         listElem = (Element)listTags.item(numListTag);

         // Look to see if this tag contains a matching idToSet
         NodeList idList = listElem.getElementsByTagName(ID_TAG);
         if(idList.getLength() > 0)
         {
            // Only the first textList element whose first id descendant equals idToSet is rebuilt;
            // later ones with the same id stay unchanged.
            if(XMLDomUtil.getTextFromNode(idList.item(0)).equals(idToSet))
            {
               // Set the foundTagContaingID flag to true and break out of this loop
               foundTagContaingID = true;
               break;
            }
         }
      } // end of for(all list tags in user settings file)...



      // If a list element with our matching id is found, then process the list items
      if(foundTagContaingID == true)
      {
         // Remove child nodes until none are left
         NodeList children = listElem.getChildNodes();
         // getChildNodes is live, so removing item(0) until the length is 0 empties the element,
         // including its old id element. The id is rebuilt below so that it comes first again.
         while(children.getLength() > 0)
         {
            listElem.removeChild(children.item(0));
         }
      }
      else // If a list tag with our id doesn't exist, then add it, and add in the first list element
      {
         // Create a new list element
         listElem = doc_.createElement(TEXT_LIST_TAG);
         outerMostXmlTag_.appendChild(listElem);
         // The element must be a child of the root before it can be the reference node for
         // insertBefore. The blank line and two-space indent match the other top-level entries.
         outerMostXmlTag_.insertBefore(doc_.createTextNode("\n\n  "), listElem);
      }


      Element idElem = XMLDomUtil.buildTextElement(doc_, ID_TAG, idToSet);
      listElem.appendChild(idElem);
      listElem.insertBefore(doc_.createTextNode("\n    "), idElem);


      // Now add the value passed in to this method as Element(s)
      for(int listNumber = 0; listNumber < valueToSet.size(); listNumber++)
      {
         String valueFromList = "";
         // A null entry, or one that is not a String, is written as an empty list_n element, so
         // the numbering stays aligned with the Vector indexes. Example: ["a", null, "c"] becomes
         // list_1 "a", list_2 "" and list_3 "c".
         if(null != valueToSet.get(listNumber))
         {
            try
            {
               // An entry that is not a String throws ClassCastException here, which is caught
               // below.
               valueFromList = (String)valueToSet.get(listNumber);
            }
            catch(Exception exc)
            {
               trcLogger.trace(16L,
                               CLASSNAME,
                               RASsetTextList,
                               ": " + userPersistentInfoName_ + "  Exception caught for list Tag '" + TEXT_LIST_TAG + "' id '"
                               + idToSet + "' index '" + listNumber + "'.  Exception is '" + exc + "  "
                               + "A zero length string will be used in it's place.");

               trcLogger.exception(8L,
                                   CLASSNAME,
                                   RASsetTextList,
                                   exc);

               trcLogger.stackTrace(8L,
                                    CLASSNAME,
                                    RASsetTextList);
            }
         }

         // Add in the list item, with a carriage return before its tag
         Element numberedListElem = XMLDomUtil.buildTextElement(doc_, LIST_NUMBERED_PREFIX + String.valueOf(listNumber + 1), valueFromList);
         listElem.appendChild(numberedListElem);
         // Each item follows a newline and four spaces. The text node is inserted after the append
         // because insertBefore needs the item to be a child already.
         listElem.insertBefore(doc_.createTextNode("\n    "), numberedListElem);
      }


      // This closes the element with the closing tag indented two spaces, as in the layout
      // setSimpleTag and setHistory write.
      listElem.appendChild(doc_.createTextNode("\n  "));

      saveUserPersistentInfoFile();


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASsetTextList,
                         ": " + userPersistentInfoName_ + "  exiting.");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASsetTextList);
      }


      return;
   }


   /**
    * Remove all text values for the textList id passed in.
    * @see        #setTextList(String, Vector)
    */
   public void removeTextList(String idToRemove)
   {
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASremoveTextList);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASremoveTextList,
                         ": " + userPersistentInfoName_ + "  idToRemove '" + idToRemove + "'");
      }


      // The whole textList element goes, so a later getTextList falls back to the default
      // preferences list.
      removeSimpleTag(TEXT_LIST_TAG, idToRemove);
      saveUserPersistentInfoFile();

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASremoveTextList);
      }


      return;
   }



//****************************************************************************************
//
// Internal/Hidden methods
//
//****************************************************************************************

//****************************************************************************************
//
// initialize the Operating Environment specific Instance variables
//
//****************************************************************************************

   /**
    * Create and Initialize all of the Operating Environment specific data structures.  The xml file
    * in the temporary directory is parsed if it exists, otherwise it is created with an empty root element.
    */
   protected void initializeUserPeristentInfo()
   {

      // Invoke RAS entry recording
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASinitializeOper);
      }

      // startsWith means any name beginning with "DEFAULTNV" marks this instance as the default
      // preferences. Its getters then end at this file instead of asking
      // getDefaultUserPersistentInfo(). userPersistentInfoName_ must be set before this call; a
      // null name throws NullPointerException here.
      if(userPersistentInfoName_.startsWith(DEFAULT_USER_PREFERENCES_OPER_NAME))
      {
         // This is the UserPersistentInfo for the default preferences information
         bDefaultUserPersistentInfo_ = true;
      }

      // Create a file handle for the xml file
      String fqOperFileAsStr = tempDir_.getAbsolutePath() + File.separator + userPersistentInfoName_ + fileSuffix_;
      // Example: a temp directory "/tmp/app", the name "DEFAULTNV_ALLDOMAINS" and the suffix
      // "_preferences.xml" give "/tmp/app/DEFAULTNV_ALLDOMAINS_preferences.xml". Before
      // oneTimeInitialization runs, tempDir_ is new File(""), whose absolute path is the JVM
      // working directory.
      xmlFile_ = new File(fqOperFileAsStr);

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASinitializeOper,
                         ": " + " fqOperFileAsStr is '" + fqOperFileAsStr + "'");
      }

      try
      {

         // Create and set the java Document and root tag for the user and operator specific values...if the
         // user/operator file exists, then parse it to get this information, otherwise create all that will
         // be saved

         // See if a file was found for this operator/domain combination.
         if(true == xmlFile_.exists())
         {
            // FileReader reads with the platform default charset, which is the same charset the
            // FileWriter in saveUserPersistentInfoFile writes with.
            BufferedReader bufReader = new BufferedReader(new FileReader(xmlFile_));
            InputSource inSource = new InputSource(bufReader);

            try
            {
               // A parser that does not recognise the doctype feature makes setFeature throw
               // ParserConfigurationException, which is caught below. That failure, like a SAX or
               // I/O failure, is only logged. doc_ and outerMostXmlTag_ then keep their earlier
               // values, and when there are none an empty document is built below.
               DocumentBuilderFactory docFact  = DocumentBuilderFactory.newInstance();
               // Refuse DOCTYPE declarations so that no external entities are resolved
               docFact.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

               // Set the doc_ and outerMostXmlTag_ by parsing the existing xml file
               DocumentBuilder operDocBuilder  = docFact.newDocumentBuilder();
               doc_ = operDocBuilder.parse(inSource);
               outerMostXmlTag_ = doc_.getDocumentElement();

               // Preformat this file for proper xml and text spacing...then the only invocation of
               // setting carriage returns needs to add them before an element, instead of after it
               NodeList nodesToModify = outerMostXmlTag_.getChildNodes();

               // Every direct text or CDATA child of the root is overwritten, whatever it held.
               // Example: children [text, simpleText, text, history, text] end up as "\n\n  ",
               // "\n\n  " and "\n\n". When the last child is an element, no node gets the plain
               // "\n\n".
               for(int numNode = 0; numNode < nodesToModify.getLength(); numNode++)
               {
                  if((nodesToModify.item(numNode).getNodeType() == Node.TEXT_NODE) ||
                     (nodesToModify.item(numNode).getNodeType() == Node.CDATA_SECTION_NODE))
                  {
                     try
                     {
                        if((numNode + 1) == nodesToModify.getLength())
                        {
                           // This is the last node of the root element, add the appropriate cr's
                           nodesToModify.item(numNode).setNodeValue("\n\n");
                        }
                        else
                        {
                           // Add a carriage return to this text node
                           nodesToModify.item(numNode).setNodeValue("\n\n  ");
                        }
                     }

                     catch(DOMException dome)
                     {
                        trcLogger.trace(16L,
                                        CLASSNAME,
                                        RASinitializeOper,
                                        ": " + " dome '" + dome + "'");

                        trcLogger.exception(8L,
                                            CLASSNAME,
                                            RASinitializeOper,
                                            dome);

                        trcLogger.stackTrace(8L,
                                             CLASSNAME,
                                             RASinitializeOper);
                     }
                  }
               }
            }

            catch(ParserConfigurationException pce)
            {
               trcLogger.trace(16L,
                               CLASSNAME,
                               RASinitializeOper,
                               ": " + " pce is '" + pce + "'");

               trcLogger.exception(8L,
                                   CLASSNAME,
                                   RASinitializeOper,
                                   pce);

               trcLogger.stackTrace(8L,
                                    CLASSNAME,
                                    RASinitializeOper);
            }

            catch(SAXException saxe)
            {
               trcLogger.trace(16L,
                               CLASSNAME,
                               RASinitializeOper,
                               ": " + " saxe is '" + saxe + "'");

               trcLogger.exception(8L,
                                   CLASSNAME,
                                   RASinitializeOper,
                                   saxe);

               trcLogger.stackTrace(8L,
                                    CLASSNAME,
                                    RASinitializeOper);
            }

            catch(IOException ioe)
            {
               trcLogger.trace(16L,
                               CLASSNAME,
                               RASinitializeOper,
                               ": " + " ioe is '" + ioe + "'");

               trcLogger.exception(8L,
                                   CLASSNAME,
                                   RASinitializeOper,
                                   ioe);

               trcLogger.stackTrace(8L,
                                    CLASSNAME,
                                    RASinitializeOper);
            }

            finally
            {
               bufReader.close();
            }

            // Use an empty document when the existing file could not be loaded
            if(null == outerMostXmlTag_)
            {
               try
               {
                  createEmptyDocument();
               }
               catch(ParserConfigurationException pcexc)
               {
                  trcLogger.exception(8L,
                                      CLASSNAME,
                                      RASinitializeOper,
                                      pcexc);
               }
            }
         }
         else
         {
            // Create the missing file
            boolean newFileCreated = xmlFile_.createNewFile();

            // createNewFile returns false when the file already exists. That result is only
            // traced, and the empty document is built and saved either way.
            if(trcLogger.isLoggable(16L)) {
               trcLogger.trace(16L,
                               CLASSNAME,
                               RASinitializeOper,
                               ": " + "Result of creating a new file instance ==> " + newFileCreated);
            }


            try
            {
               createEmptyDocument();

               // Write out the nodes that have been added
               saveUserPersistentInfoFile();
            }

            catch(ParserConfigurationException pcexc)
            {
               trcLogger.trace(16L,
                               CLASSNAME,
                               RASinitializeOper,
                               ": " + " pcexc is '" + pcexc + "'");

               trcLogger.exception(8L,
                                   CLASSNAME,
                                   RASinitializeOper,
                                   pcexc);

               trcLogger.stackTrace(8L,
                                    CLASSNAME,
                                    RASinitializeOper);
            }
         }
      }

      catch(IOException ioexc)
      {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASinitializeOper,
                         ": " + " ioexc is '" + ioexc + "'");

         trcLogger.exception(8L,
                             CLASSNAME,
                             RASinitializeOper,
                             ioexc);

         trcLogger.stackTrace(8L,
                              CLASSNAME,
                              RASinitializeOper);
      }

      // Invoke RAS exit recording
      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASinitializeOper);
      }


      return;
   }



//****************************************************************************************
//
// Methods to write out the xml file
//
//****************************************************************************************

   /**
    * Sets doc_ to a new document holding only the root tag USER_INFO_TAG. The root must be in
    * doc_ before saving, because insertTimeStampComment inserts its comment before
    * outerMostXmlTag_ in doc_.
    */
   private void createEmptyDocument() throws ParserConfigurationException
   {
      doc_ = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      outerMostXmlTag_ = doc_.createElement(USER_INFO_TAG);
      doc_.appendChild(outerMostXmlTag_);
   }

   /**
    * Write out the document as an xml file, using its absolute path name, after updating its
    * time stamp comment.
    */
   private void saveUserPersistentInfoFile()
   {

      // Invoke RAS entry recording
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASsaveUserPersistentInfoFile);
      }


      try
      {

         // Update a comment with a date/time stamp
         insertTimeStampComment();

         // Every public setter and remover ends with this save, so each call rewrites the whole
         // file. Ten setter calls mean ten full writes.
         Transformer trTransform = TransformerFactory.newInstance().newTransformer();
         // With no declaration, the saved file starts with the time stamp comment followed by the
         // root element.
         trTransform.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
         trTransform.setOutputProperty(OutputKeys.INDENT, "yes");
         trTransform.setOutputProperty(OutputKeys.METHOD, "xml");
         // The transformer writes characters to a Writer, so the bytes on disk use FileWriter's
         // platform default charset. With the declaration omitted, this ENCODING value is not
         // written into the file.
         trTransform.setOutputProperty(OutputKeys.ENCODING, "ISO-10646-UCS-2");

         DOMSource dmsSource = new DOMSource(doc_);

         // Save off the xml document to the same filename and location it was read from
         FileWriter fwFileWriter = new FileWriter(xmlFile_.getAbsolutePath(), false);
         // FileWriter opened with append false empties the file at once, so the file ends up
         // holding only what transform() writes. A PrintWriter built on a Writer adds no buffer of
         // its own, so closing the FileWriter below flushes the output.
         PrintWriter pwPrintWriter = new PrintWriter(fwFileWriter);

         // Print out Document to the PrintWriter and close the FileWriter
         try
         {
            trTransform.transform(dmsSource, new StreamResult(pwPrintWriter));
         }
         finally
         {
            fwFileWriter.close();
            pwPrintWriter.close();
         }
      }

      catch(TransformerException tfe)
      {
         // Write failures are only logged. The in-memory document keeps the change, and the caller
         // is not told. A DOMException from insertTimeStampComment is not caught here and reaches
         // the caller.
         trcLogger.exception(8L,
                             CLASSNAME,
                             RASsaveUserPersistentInfoFile,
                             tfe);

         trcLogger.stackTrace(8L,
                              CLASSNAME,
                              RASsaveUserPersistentInfoFile);
      }

      catch(IOException ioexc)
      {
         trcLogger.exception(8L,
                             CLASSNAME,
                             RASsaveUserPersistentInfoFile,
                             ioexc);

         trcLogger.stackTrace(8L,
                              CLASSNAME,
                              RASsaveUserPersistentInfoFile);
      }


      // Invoke RAS exit recording
      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASsaveUserPersistentInfoFile);
      }


      return;
   }


   /**
    * Add or update a time stamp xml comment to reflect the last time this xml file was modified.
    */
   private void insertTimeStampComment()
   {
      // Invoke RAS entry recording
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASinsertTimeStampComment);
      }


      // See if there is already a prior date/time stamp that needs to be removed
      NodeList childNodes = doc_.getChildNodes();
      // Only comments at document level are examined; comments inside the root are left alone. A
      // match needs the leading space of DATE_PREFIX_IN_CMT.
      for(int childNode = 0; childNode < childNodes.getLength(); childNode++)
      {
         if(childNodes.item(childNode).getNodeType() == Node.COMMENT_NODE)
         {
            Comment childCommentNode = (Comment)childNodes.item(childNode);
            if(childCommentNode.getData().startsWith(DATE_PREFIX_IN_CMT))
            {
               doc_.removeChild(childCommentNode);
            }
         }
      }


      // Write out Comment with updated date/time stamp
      Date currentDate = new Date(System.currentTimeMillis());

      // SimpleDateFormat(String) uses the default locale and time zone. The stamp is a four-digit
      // year, month and day joined by dots, the literal "at", a 24-hour time and the zone name.
      SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss z");
      StringBuffer sbTimeStamp = simpleFormat.format(currentDate, new StringBuffer(), new FieldPosition(0));

      // The trailing space keeps the stamp apart from the closing "-->".
      Comment timeStampComment = doc_.createComment(DATE_PREFIX_IN_CMT + sbTimeStamp + " ");
      // insertBefore needs outerMostXmlTag_ to be a child of doc_, or it throws DOMException. The
      // comment always lands just before the root element.
      doc_.insertBefore(timeStampComment, outerMostXmlTag_);


      // Invoke RAS exit recording
      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASinsertTimeStampComment);
      }


      return;
   }




//****************************************************************************************
//
// Methods used internally for all of the Small tags within an operator file
//
//****************************************************************************************

   /**
    * Get the Value string associated with the ID passed in this operator elements list.
    * The operator file is searched for an element of the tag name with a <code>child id</code>
    * set to the idDesired passed. For example, if the input string idDesired
    * were <code>"AlarmRange History"</code>, then first the <code>"AlarmRange History"</code>
    * <code>id</code> element should be found in the XML file, and then the textual string value held in a
    * value element. If the value is found, then the child value text for that tag element is
    * returned in the method's String return value, otherwise ID_NOT_FOUND is placed in the
    * StringBuffer idNotFound.
    *
    * <br>tagName is just the name of the tag containing the id, and value elements.
    * <br>idDesired is the name associated with the id element's data
    * <br>childTagName is the name of the value tag element
    * <br>idNotFound is set to ID_NOT_FOUND if no value was found, and left unchanged otherwise
    * Returns the text String value found for this elements id or, if it was not found, an empty String.
    */
   private String getSimpleTag(String tagName, String idDesired, String childTagName, StringBuffer idNotFound)
   {

      // Invoke RAS entry recording
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetSimpleTag);
      }


      String returnValueAsStr = "";
      boolean valueFound = false;
      NodeList foundSimpleElements = outerMostXmlTag_.getElementsByTagName(tagName);

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetSimpleTag,
                         ": " + userPersistentInfoName_ + "  Found " + foundSimpleElements.getLength() + " '" + tagName + "' XML tags.");
      }

      // Iterate through the simpletag items
      for(int numSimple = 0; numSimple < foundSimpleElements.getLength(); numSimple++)
      {
         // Look to see if this element tag contains a child tagName, and it matches what we are interested in
         Element foundElement = (Element)foundSimpleElements.item(numSimple);
         NodeList idList = foundElement.getElementsByTagName(ID_TAG);
         if(idList.getLength() > 0)
         {
            // getElementsByTagName searches all descendants, so the id compared is the first id
            // element anywhere inside this element, in document order. Matching is exact and
            // case-sensitive.
            if((XMLDomUtil.getTextFromNode(idList.item(0))).equals(idDesired))
            {
               // Retrieve the value text for the matching id
               NodeList foundValueParents = foundElement.getElementsByTagName(childTagName);
               // When the id matches but the element has no childTagName descendant, valueFound
               // stays false and ID_NOT_FOUND is reported. The loop still stops, so a later
               // element with the same id is not tried.
               if(foundValueParents.getLength() > 0)
               {
                  // An empty value element counts as found. "" is returned and idNotFound is left
                  // untouched, so getText returns "" rather than the default preference. getInt
                  // and the ON/OFF and TRUE/FALSE getters instead test for "" and fall back to the
                  // default preferences.
                  returnValueAsStr = XMLDomUtil.getTextFromNode(foundValueParents.item(0));
                  valueFound = true;
               }

               // There may be more than one id element which matchs (if an element was hand edited), but taking the first one found should suffice
               break;
            }
         }
      } // next numSimple

      if(!valueFound)
      {
         // The buffer is written only when nothing was found. Callers pass a fresh, empty
         // StringBuffer and compare it with ID_NOT_FOUND; a buffer that already held ID_NOT_FOUND
         // would still read as not found after a successful lookup.
         idNotFound.setLength(0);
         idNotFound.append(ID_NOT_FOUND);
      }


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         "getSimpleTag",
                         ": " + userPersistentInfoName_ + "  For '" + tagName + "' " + ID_TAG + " '" + idDesired + "'.  "
                         + "Return '" + returnValueAsStr + "'  (idNotFound: '" + idNotFound + "')");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetSimpleTag);
      }


      // Return the found string or an empty string
      return returnValueAsStr;
   }


   /**
    * Create or modify the element of tagName passed in with the given idDesired to have the
    * value passed in.
    *
    * <br>tagName is just the name of the tag containing the id, and value elements.
    * <br>idDesired is the name associated with the id element's data
    * <br>childTagName is the name of the value tag element
    * <br>valueToSet is the string value for the child tag
    */
   private void setSimpleTag(String tagName, String idDesired, String childTagName, String valueToSet)
   {

      // Invoke RAS entry recording
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASsetSimpleTag);
      }


      boolean idFound = false;
      NodeList foundSimpleElements = outerMostXmlTag_.getElementsByTagName(tagName);

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASsetSimpleTag,
                         ": " + userPersistentInfoName_ + "  Found " + foundSimpleElements.getLength() + " '" + tagName + "' XML tags.");
      }

      // Iterate through the simpleText items
      for(int numSimple = 0; numSimple < foundSimpleElements.getLength(); numSimple++)
      {
         // Look to see if this element tag contains a child tagName, and it matches what we are interested in
         Element foundElement = (Element)foundSimpleElements.item(numSimple);
         NodeList idList = foundElement.getElementsByTagName(ID_TAG);
         if(idList.getLength() > 0)
         {
            // Only the first element whose first id descendant matches is updated; later elements
            // with the same id keep their old values.
            if((XMLDomUtil.getTextFromNode(idList.item(0))).equals(idDesired))
            {
               idFound = true;

               // Set the value text for the matching id and stop looking
               NodeList foundValueParents = foundElement.getElementsByTagName(childTagName);
               if(foundValueParents.getLength() > 0)
               {
                  // Only the first child of the value element is examined. A text or CDATA first
                  // child has its content replaced in place. Any other first child, or none at
                  // all, makes the value go through XMLDomUtil.buildTextChild instead.
                  Node firstChildNode = foundValueParents.item(0).getFirstChild();
                  if(null != firstChildNode)
                  {
                     if((firstChildNode.getNodeType() == Node.TEXT_NODE) ||
                        (firstChildNode.getNodeType() == Node.CDATA_SECTION_NODE))
                     {
                        // There may be more than one id element which matchs (if an element was hand edited), but taking the first one found should suffice
                        firstChildNode.setNodeValue(valueToSet);
                     }
                     else
                     {
                        // Add the value as a text node to this foundValueParent
                        XMLDomUtil.buildTextChild(doc_, (Element)foundValueParents.item(0), valueToSet);
                     }
                  }
                  else
                  {
                     XMLDomUtil.buildTextChild(doc_, (Element)foundValueParents.item(0), valueToSet);
                  }
               }
               else
               {
                  // Add in the missing value tag
                  foundElement.appendChild(XMLDomUtil.buildTextElement(doc_, childTagName, valueToSet));
               }

               break;
            }
         }
      } // next numSimple


      // If the idDesired was not found, then add it along with the value passed in,
      // like this:
      //
      //  <likeTag>
      //    <id>getSimpleTest1</id>
      //    <parsedValue>Contents1</parsedValue>
      //  </likeTag>
      if(false == idFound)
      {
         Element simpleTag = doc_.createElement(tagName);

         Element idElement = XMLDomUtil.buildTextElement(doc_, ID_TAG, idDesired);
         Element valueElement = XMLDomUtil.buildTextElement(doc_, childTagName, valueToSet);

         // Add the new element to the outerMostXmlTag_.
         outerMostXmlTag_.appendChild(simpleTag);
         // The element is appended before insertBefore because the reference node must already be
         // a child of the root. Each new entry starts after a blank line and a two-space indent.
         outerMostXmlTag_.insertBefore(doc_.createTextNode("\n\n  "), simpleTag);

         // Add the id and value elements and extra stamps for carriage returns
         simpleTag.appendChild(idElement);
         simpleTag.appendChild(valueElement);
         simpleTag.appendChild(doc_.createTextNode("\n  "));

         // The newline and four-space text nodes go in after both children exist, giving each of
         // id and value its own indented line.
         simpleTag.insertBefore(doc_.createTextNode("\n    "), idElement);
         simpleTag.insertBefore(doc_.createTextNode("\n    "), valueElement);
      }


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASsetSimpleTag,
                         ": " + userPersistentInfoName_ + "  exiting.");
      }


      // Invoke RAS exit recording
      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASsetSimpleTag);
      }


      return;
   }


   /**
    * Remove the simple tag of tagName passed in with the given idDesired passed in.
    *
    * <br>tagName is just the name of the tag containing the id, and value elements.
    * <br>idDesired is the name associated with the id element's data
    */
   private void removeSimpleTag(String tagName, String idDesired)
   {

      // Invoke RAS entry recording
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASremoveSimpleTag);
      }


      boolean idFound = false;
      NodeList foundSimpleElements = outerMostXmlTag_.getElementsByTagName(tagName);

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASremoveSimpleTag,
                         ": " + userPersistentInfoName_ + "  Found " + foundSimpleElements.getLength() + " '" + tagName + "' XML tags.");
      }



      // Iterate through the simpleText items
      for(int numSimple = 0; numSimple < foundSimpleElements.getLength(); numSimple++)
      {
         // Look to see if this element tag contains a child tagName, and it matches what we are interested in
         Element foundElement = (Element)foundSimpleElements.item(numSimple);
         NodeList idList = foundElement.getElementsByTagName(ID_TAG);
         if(idList.getLength() > 0)
         {
            if((XMLDomUtil.getTextFromNode(idList.item(0))).equals(idDesired))
            {
               // removeChild on the root needs the matching element to be a direct child of the
               // root. getElementsByTagName also finds nested elements, and removing one of those
               // throws DOMException with NOT_FOUND_ERR. The whitespace text before the removed
               // element stays in the document.
               idFound = true;

               // Remove this entry from the outerMostXmlTag_ element
               outerMostXmlTag_.removeChild(foundElement);

               // There may be more than one id element which matches (if an element was hand edited), but removing the first one found should suffice
               break;
            }
         }
      } // next numSimple



      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASremoveSimpleTag,
                         ": " + userPersistentInfoName_ + "  exiting.");
      }


      // Invoke RAS exit recording
      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASremoveSimpleTag);
      }


      return;
   }



   /**
    * Get a Vector of simple values from a set of numbered XML tags.   If the id was not found,
    * then the idNotFound Stringbuffer returns ID_NOT_FOUND, otherwise it is left unchanged.
    */
   private Vector getSimpleNumberedList(String elemTag, String idToGet, String numPrefix, StringBuffer idNotFound)
   {
      // Invoke RAS entry recording
      if(trcLogger.isLoggable(4L)) {
         trcLogger.entry(4L,
                         CLASSNAME,
                         RASgetSimpleNumberedList);
      }

      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetSimpleNumberedList,
                         ": " + userPersistentInfoName_ + "  idToGet '" + idToGet + "'");
      }


      // 10 is only the starting capacity; the Vector grows as items are added.
      Vector returnValueVector = new Vector(10);
      boolean idFound = false;

      // Loop through all of the list elements
      NodeList listTags = outerMostXmlTag_.getElementsByTagName(elemTag);
      // This loop does not stop at the first matching element. Each match inserts its items from
      // index 0, ahead of those collected earlier. Example: list_1=A and list_2=B in one element,
      // plus list_1=C in a second element with the same id, give [C, A, B].
      for(int numListTag = 0; numListTag < listTags.getLength(); numListTag++)
      {
         Element listTag = (Element)listTags.item(numListTag);

         // Look to see if this tag contains a matching idToGet
         NodeList idList = listTag.getElementsByTagName(ID_TAG);
         if(idList.getLength() > 0)
         {
            if(XMLDomUtil.getTextFromNode(idList.item(0)).equals(idToGet))
            {
               // Use this list tag as this tag has the id desired
               idFound = true;

               // Put all of the numbered list elements in a vector
               boolean continueListLoop = true;
               int numOfListItems = 1;
               while(continueListLoop == true)
               {
                  // The match is by exact name, and items must be numbered from 1 without gaps.
                  // Reading stops at the first missing number, so list_1, list_2 and list_4 give
                  // two entries.
                  NodeList listElementList = listTag.getElementsByTagName(numPrefix + String.valueOf(numOfListItems));
                  if(listElementList.getLength() > 0)
                  {
                     returnValueVector.add(numOfListItems - 1, XMLDomUtil.getTextFromNode((Element)listElementList.item(0)));
                     numOfListItems++;
                  }
                  else
                  {
                     // All done...get out of this while loop
                     continueListLoop = false;
                  }
               } // end while(continueListLoop == true)
            } // end if(id matches)
         } // end if(idList.getLength() > 0)
      } // end for(all list tags)


      if(!idFound)
      {
         idNotFound.setLength(0);
         idNotFound.append(ID_NOT_FOUND);
      }


      if(trcLogger.isLoggable(16L)) {
         trcLogger.trace(16L,
                         CLASSNAME,
                         RASgetSimpleNumberedList,
                         ": " + userPersistentInfoName_ + "  exiting.  returnValueVector.size() '" + returnValueVector.size() + "'  "
                         + "(idNotFound: '" + idNotFound + "')");
      }

      if(trcLogger.isLoggable(4L)) {
         trcLogger.exit(4L,
                        CLASSNAME,
                        RASgetSimpleNumberedList);
      }


      return returnValueVector;
   }


   //
   // Abstract method definitions for accessing getDefaultUserPersistentInfo
   //
   protected abstract UserPersistentInfo getDefaultUserPersistentInfo();

}
