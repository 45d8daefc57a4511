/*
 * Holds per-session z/NV security data. The object is itself a raw Hashtable, so entries go in
 * through the inherited put, while the browser IP address sits in a separate field.
 * compareBrowserIPAddr checks a later address against the stored one, and the static dumpMe looks
 * the object up in the current HttpSession under ZNV_INFO_KEY and traces it.
 */
package com.syrerio.nv390.webacc.security;

import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ZNVSecurityInfo extends Hashtable implements RASITraceEvent
{
   public static final String COPYRIGHT = "Acme Systems Confidential - OCO Source Materials\n5697-ENV (C) Copyright Acme Systems 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office." ;
   public static final String CLASSNAME = ZNVSecurityInfo.class.getName() ;
   public static final RASTraceLogger trcLogger = RasUtil.getLogger ( "NVWSecurity" ) ;

   public static final String ZNV_INFO_KEY = "ZNV_SECURITY" ;

   private static final String RAScompareBrowserIPAddr = "compareBrowserIPAddr" ;
   private static final String RASdumpMe = ":dumpMe" ;

   /**
    * Starts as an empty string rather than null, so compareBrowserIPAddr can call equals on it
    * before any set.
    */
   private String browserIPAddr_ = "" ;

   public void  setBrowserIPAddr( String browserIPAddr )
   {
      browserIPAddr_ = browserIPAddr ;
   }

   public String getBrowserIPAddr()
   {
      return browserIPAddr_ ;
   }

   public boolean compareBrowserIPAddr ( String possibleBrowserIPAddr )
   {
      // Exact, case-sensitive string match; a null argument gives false.
      boolean ret = browserIPAddr_.equals( possibleBrowserIPAddr ) ;
      if ( trcLogger.isLoggable ( 16L ) )
      {
         trcLogger.trace ( 16L, CLASSNAME, RAScompareBrowserIPAddr, "  compare stored IP address '"+browserIPAddr_+"' with new '"+possibleBrowserIPAddr+"'.  Are they equal?  '"+ret+"'" ) ;
      }
      return ret ;
   }

   public static void dumpMe ( HttpServletRequest req )
   {
      // getSession(false) keeps the dump from creating a session as a side effect.
      HttpSession s = req.getSession( false ) ;

      if ( null == s )
      {
         if ( trcLogger.isLoggable ( 16L ) )
         {
            trcLogger.trace ( 16L, CLASSNAME, RASdumpMe, ":  No z/NV security information exists because there isn't an HttpSession object yet" ) ;
         }
      }
      else
      {
         // An attribute of another type stored under this key would throw ClassCastException here.
         ZNVSecurityInfo znvInfo = (ZNVSecurityInfo) s.getAttribute( ZNV_INFO_KEY ) ;

         if ( null == znvInfo )
         {
            if ( trcLogger.isLoggable ( 16L ) )
            {
               trcLogger.trace ( 16L, CLASSNAME, RASdumpMe, ":  No z/NV security information exists in HttpSession object" ) ;
            }
         }
         else
         {
            if ( trcLogger.isLoggable ( 16L ) )
            {
               // Hashtable.toString lists only the table entries, so the IP address field is
               // printed separately.
               trcLogger.trace ( 16L, CLASSNAME, RASdumpMe, "  browserIPAddr_='"+znvInfo.getBrowserIPAddr()+"'  "+znvInfo.toString() ) ;
            }
         }
      }
   }
}
