package com.syrerio.nv390.util;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.IValidator;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * SimpleDateFormatValidator is a custom wcl Form Component validator for
 * simple date format strings.
 *
 */
public class SimpleDateFormatValidator implements IValidator, RASITraceEvent {

   static final String COPYRIGHT =
         "IBM Confidential - OCO Source Materials\n" +
         "5697-ENV (C) Copyright IBM Corp. 2002, 2005\n" +
         "The source code for this program is not published or otherwise\n" +
         "divested of its trade secrets, irrespective of what has been\n" +
         "deposited with the U.S. Copyright Office.";

   static final String CLASSNAME =
         com.syrerio.nv390.util.SimpleDateFormatValidator.class.getName();
   public static final RASTraceLogger trcLogger =
         RasUtil.getLogger("NVWUtil");

   private static final String RASvalidate = 
      "validate(TriggerContext,WComponent,Object)";


   /**
    * Performs simple validation on the given object, which must 
    * be a valid simple date format String.  The method actually tries to use  
    * the specified format, and then ensures that no 
    * IllegalArgumentException is thrown.  If no exception is thrown, the format
    * is assumed to be a valid String.
    */

   public boolean validate(TriggerContext context, WComponent theComponent, 
                           Object validationObject){

      // Starts true; only an IllegalArgumentException turns it false.
      boolean valid=true;

      // The object must be a String. Null causes a NullPointerException and any other type a
      // ClassCastException, and neither is caught here.
      try {

         // Try to create a date format using the given format and create a
         // formatted string using the current date.
         SimpleDateFormat format = new SimpleDateFormat((String)validationObject);
         // The constructor already rejects unknown pattern letters, and formatting the current
         // date exercises the pattern once more. "yyyy-MM-dd" passes, while "yyyy-bb" fails
         // because b is not a pattern letter.
         StringBuffer strBuffer = format.format(new Date(), 
                                           new StringBuffer(""), 
                                           new FieldPosition(0));

         // If the try succeeds, then we'll assume that the format is valid
         if (trcLogger.isLoggable(16L)) {
            trcLogger.trace(16L, CLASSNAME, 
                            RASvalidate, ": Valid simple date format, output = "+
                                          strBuffer);
         }

      } catch (IllegalArgumentException e){

         valid=false;

      }

      return valid;    

   }

}
