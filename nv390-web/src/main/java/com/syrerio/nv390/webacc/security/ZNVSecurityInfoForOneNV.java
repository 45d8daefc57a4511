package com.syrerio.nv390.webacc.security;

import java.util.UUID;

import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;

/**
 * This class is where all of the security information for a single NetView
 * is stored: the logged on zUsername, the encrypted zPassword and the
 * flags describing which checks and authorizations have been done.
 */

public class ZNVSecurityInfoForOneNV implements RASITraceEvent
{
    public static final String COPYRIGHT =
        "Example Corp Confidential - OCO Source Materials\n"
        + "5697-ENV (C) Copyright Example Corp. 2002, 2005\n"
        + "The source code for this program is not published or otherwise\n"
        + "divested of its trade secrets, irrespective of what has been\n"
        + "deposited with the U.S. Copyright Office.";
        public static final String CLASSNAME = ZNVSecurityInfoForOneNV.class.getName();

        public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWSecurity");

        private static final String RASsetUsernamePassword =
            ":setUsernamePassword";

        private static final String RASsetUsername = ":setUsername";
        private static final String RASsetPassword = ":setPassword";
        private static final String RASsetBrowsersIPAddrAllowedToConnect =
            ":setBrowsersIPAddrAllowedToConnect";
        private static final String RASisBrowsersIPAddrAllowedToConnect =
            ":isBrowsersIPAddrAllowedToConnect";
        private static final String RASsetWASprovidingAuthentication =
            ":setWASprovidingAuthentication";
        private static final String RASsetWASuseridIsValidZNVtask =
            ":setWASuseridIsValidZNVtask";
        private static final String RASsetNeedToCheckWebAccess =
            ":setNeedToCheckWebAccess";
        private static final String RASsetUserWebAccessable =
            ":setUserWebAccessable";
        private static final String RASsetUsernamePwAuthenticated =
            ":setUsernamePwAuthenticated";

        private static final String RASsetAttemptedCheckForBrowsersIPAddrAllowedToConnect =
            ":setAttemptedCheckForBrowsersIPAddrAllowedToConnect";
        private static final String RASsetAuthorizedForMIBRead =
            "setAuthorizedForMIBRead(boolean)";
        private static final String RASsetAuthorizedForRTP =
            "setAuthorizedForRTP(boolean)";
        private static final String RASremoveAllCredentials =
            "removeAllCredentials()";
        private static final String RASremoveAllCredentialsExceptIPAddrAllowedToConnect =
            ":removeAllCredentialsExceptIPAddrAllowedToConnect";
        
        private String zUsername_ = "";
        private String zPassword_ = "";
        private boolean bAttemptedWEBACCcheck_ = false;
        private boolean bWEBACCcheck_ = false;
        private boolean bUsernamePwAuthenticated_ = false;
        private boolean bAuthorizedForMIBRead_ = false;
        private boolean bAuthorizedForRTP_ = false;
        private boolean bWASprovidingAuthentication_ = false;
        private boolean bWASuseridIsValidZNVtask_ = false;
        private boolean bNeedToCheckWebAccess_ = false;
        private boolean bUserWebAccessable_ = false;
        
        // Made at random when the class loads, so each run keeps its session-held passwords
        // under its own key.
        private final static String encryptKey_ = UUID.randomUUID().toString();
        
        /**
         * This method saves the zUsername and zPassword in this object
         * The userid will be stored in clear text, and the password
         * will be stored in encrypted form using Cdmf_.java
         * 
         * @param zUsername The zUsername to save in this Object
         * @param zPassword The zPassword to save in this Object
         * 
         */
        public void setUsernamePassword(String zUsername,
            String zPassword)
        {
            if (trcLogger.isLoggable(16L))
            {
                trcLogger.trace(16L,
                    CLASSNAME, RASsetUsernamePassword, "  zUsername: " + 
                    "'" + zUsername + "'" +
                    "  zPassword length: " + "'" + zPassword.length() + "'");
            }

            zUsername_ = zUsername;
            Cdmf_ cdmf = new Cdmf_(ZNVSecurityInfoForOneNV.encryptKey_);
            zPassword_ = cdmf.encode(zPassword);
        }

        /**
         * This method saves the zUsername in this object.
         * 
         * @param zUsername The zUsername to save in this Object
         * 
         */
        public void setUsername(String zUsername)
        {
            if (trcLogger.isLoggable(16L))
            {
                trcLogger.trace(16L,
                    CLASSNAME, RASsetUsername, "  zUsername: " + 
                    "'" + zUsername + "'");
            }

            zUsername_ = zUsername;
        }
        
        /**
         * This method saves the passed in zPassword in this object.
         * 
         * The password will be kept encrypted
         * 
         * @param zPassword String containing the password
         */
        public void setPassword(String zPassword)
        {
            if (trcLogger.isLoggable(16L))
            {
                trcLogger.trace(16L,
                    CLASSNAME, RASsetPassword, "'" + 
                    "  zPassword length: " + "'" + zPassword.length() + "'");
            }
            
            Cdmf_ cdmf = new Cdmf_(ZNVSecurityInfoForOneNV.encryptKey_);
            zPassword_ = cdmf.encode(zPassword);
        }

        /**
         * This method returns the Username that was set using the
         * setUsernamePassword(String zUsername, String zPassword)
         * or setUsername(String zUsername) method.
         * 
         * @return String containing the username
         */
        public String getUsername()
        {
            return zUsername_;
        }
        
        
        /**
         * This method returns the decrypted zPassword that was set using
         * the setUsernamePassword(String zUsername, String zPassword)
         * or setPassword(String zPassword) method.
         * 
         * @return String containing the password
         */
        public String getPassword()
        {
            Cdmf_ cdmf = new Cdmf_(ZNVSecurityInfoForOneNV.encryptKey_);
            return cdmf.decode(zPassword_);
        }

        /**
         * This method sets whether the IP address of the browser trying to
         * connect to the WebAcc Server is allowed to connect.
         * 
         * The result is only reported by isBrowsersIPAddrAllowedToConnect()
         * once setAttemptedCheckForBrowsersIPAddrAllowedToConnect(true)
         * has also been called.
         * 
         * @param bWEBACCcheck boolean that is true is the browser's IP
         * address is OK to connect to the NetView WebAcc server
         */
        public void setBrowsersIPAddrAllowedToConnect(boolean bWEBACCcheck)
        {
            if (trcLogger.isLoggable(16L))
            {
                trcLogger.trace(16L,
                    CLASSNAME, RASsetBrowsersIPAddrAllowedToConnect, "  " +
                    "bWEBACCcheck: " + bWEBACCcheck);
            }

            bWEBACCcheck_ = bWEBACCcheck;
       }
        
        /**
         * The method will be called to determine if the IP address of the
         * browser trying to connect to the NetView WebAcc servlet is
         * allowed.  If this wasn't checked, the default return value is false.
         * 
         * @return boolean indicating if the browser's IP address is allowed
         * to connect
         */
        public boolean isBrowsersIPAddrAllowedToConnect()
        {
            if (true == bAttemptedWEBACCcheck_)
            {
                if (trcLogger.isLoggable(16L))
                {
                    trcLogger.trace(16L,
                        CLASSNAME, RASisBrowsersIPAddrAllowedToConnect,
                        "  Have previously attempted the check.  " +
                        "bWEBACCcheck_: " + bWEBACCcheck_);
                }

                return bWEBACCcheck_;
            }
            else
            {
                if (trcLogger.isLoggable(16L))
                {
                    trcLogger.trace(16L,
                        CLASSNAME, RASisBrowsersIPAddrAllowedToConnect,
                        "  Have NOT previously attempted the check.  Return " +
                        "false");
                }
                return false;
            }
        }

        /**
         * This method sets the flag indicating if WAS provides the
         * authentication rather than WebAcc.
         * 
         * @param bWASprovidingAuthentication boolean indicating if WAS
         * provides the authentication.
         */
        public void setWASprovidingAuthentication(
            boolean bWASprovidingAuthentication)
        {
            if (trcLogger.isLoggable(16L))
            {
                trcLogger.trace(16L,
                    CLASSNAME, RASsetWASprovidingAuthentication, "  " +
                    "bWASprovidingAuthentication: " +
                    bWASprovidingAuthentication);
            }

            bWASprovidingAuthentication_ = bWASprovidingAuthentication;
        }
        
        /**
         * Method that returns if WAS provides the authentication
         * or WEBACC does.
         * 
         * @return boolean indicating if WAS provided the authentication
         */
        public boolean isWASprovidingAuthentication()
        {
            return bWASprovidingAuthentication_;
        }
        
        /**
         * This method sets the flag indicating if the WAS loggedonusername is
         * a ZNV enabled task.
         * 
         * @param bWASuseridIsValidZNVtask boolean indicating state
         * of whether the WAS loggedonusername is a ZNV enabled task
         */
        public void setWASuseridIsValidZNVtask(boolean bWASuseridIsValidZNVtask)
        {
            if (trcLogger.isLoggable(16L))
            {
                trcLogger.trace(16L,
                    CLASSNAME, RASsetWASuseridIsValidZNVtask, "  " +
                    "bWASuseridIsValidZNVtask: " + bWASuseridIsValidZNVtask);
            }
            
            bWASuseridIsValidZNVtask_ = bWASuseridIsValidZNVtask;
        }
        
        /**
         * This method returns if the WAS loggedonusername is a ZNV enabled
         * task.
         * 
         * @return boolean indicating if the WAS userid is a valid ZNV task.
         */
        public boolean isWASuseridAValidZNVtask()
        {
            return bWASuseridIsValidZNVtask_;
        }


        /**
         * This method sets the flag indicating if the web access of the
         * userid needs to be checked.
         * 
         * @param bNeedToCheckWebAccess boolean indicating if the web access
         * needs to be checked.
         */
         public void setNeedToCheckWebAccess(boolean bNeedToCheckWebAccess)
        {
            if (trcLogger.isLoggable(16L))
            {
                trcLogger.trace(16L,
                    CLASSNAME, RASsetNeedToCheckWebAccess,
                    "  bNeedToCheckWebAccess: " + bNeedToCheckWebAccess);
            }

            bNeedToCheckWebAccess_ = bNeedToCheckWebAccess;
        }
        
         /**
          * This method returns if the web access of the userid needs to
          * be checked.
          * 
          * @return boolean indicating if the web access needs to be checked.
          */
         public boolean isNeedToCheckWebAccess()
        {
             return bNeedToCheckWebAccess_;
        }
         
         /**
          * This method indicates if the userid is ZNVWEBACC enabled or not.
          * 
          * @param bUserWebAccessable boolean indicating if the userid is
          * web accessable.
          */
          public void setUserWebAccessable(boolean bUserWebAccessable)
        {
            if (trcLogger.isLoggable(16L))
            {
                trcLogger.trace(16L,
                    CLASSNAME, RASsetUserWebAccessable,
                    "  bUserWebAccessable: " + bUserWebAccessable);
            }

            bUserWebAccessable_ = bUserWebAccessable;
        }
        
          /**
           * This method returns if the userid is ZNVWEBACC enabled or not.
           * 
           * @return boolean indicating if the userid is web accessable.
           */
          public boolean isUserWebAccessable()
         {
              return bUserWebAccessable_;
         }
          
          /**
           * This method sets the flag indicating if the username and
           * password were authenticated against zNV.
           * 
           * @param bUsernamePwAuthenticated boolean that indicates if
           * the the username and password was authenticated against
           * zNV.
           */
          public void setUsernamePwAuthenticated(
              boolean bUsernamePwAuthenticated)
          {
              if (trcLogger.isLoggable(16L))
              {
                  trcLogger.trace(16L,
                      CLASSNAME, RASsetUsernamePwAuthenticated,
                      "  bUsernamePwAuthenticated: " +
                      bUsernamePwAuthenticated);
              }

              bUsernamePwAuthenticated_ = bUsernamePwAuthenticated;
          }
          
          /**
           * This method returns if the username and password were
           * authenticated against zNV.
           * 
           * @return boolean indicating if the username and password were
           * authenticated.
           */
          public boolean isUsernamePwAuthenticated()
         {
              return bUsernamePwAuthenticated_;
         }
          
          /**
           * This method sets the flag indicating if we have already tried
           * the IP address check or not.
           * 
           * @param bAttemptedWEBACCcheck boolean indicating if we have
           * already tried the check or not.
           */
          public void setAttemptedCheckForBrowsersIPAddrAllowedToConnect(
              boolean bAttemptedWEBACCcheck)
          {
              if (trcLogger.isLoggable(16L))
              {
                  trcLogger.trace(16L,
                      CLASSNAME,
                      RASsetAttemptedCheckForBrowsersIPAddrAllowedToConnect,
                      "  bAttempted: " + bAttemptedWEBACCcheck);
              }

              bAttemptedWEBACCcheck_ = bAttemptedWEBACCcheck;
          }
          
          /**
           * This method returns if we have already tried to check the
           * browser's IP address or not.
           * 
           * @return boolean indicating if we have already tried the check
           * or not.  
           */
          public boolean isAttemptedCheckForBrowsersIPAddrAllowedToConnect()
         {
              return bAttemptedWEBACCcheck_;
         }
          
         /**
          * This method sets the Mib Read flag to the passed in value.
          * 
          * @param bAuthorizedForMIBRead Boolean indicating if the userid
          * is a valid NetView MIB reader.
          */
         public void setAuthorizedForMIBRead(boolean bAuthorizedForMIBRead)
        {
            if (trcLogger.isLoggable(16L))
            {
                trcLogger.trace(16L,
                    CLASSNAME, RASsetAuthorizedForMIBRead,
                    "  bAuthorizedForMIBRead: " + bAuthorizedForMIBRead);
            }

            bAuthorizedForMIBRead_ = bAuthorizedForMIBRead;
        }
        
         /**
          * This method returns if this task can do MIB Reads to the zNV.
          * This information is set by setAuthorizedForMIBRead(boolean).
          * 
          * @return boolean indicating if the userid is authorized for
          * MIB Reads
          */
         public boolean isAuthorizedForMIBRead()
        {
             return bAuthorizedForMIBRead_;
        }
         
         /**
          * This method sets the RTP flag to the passed in boolean.
          * 
          * @param bAuthorizedForRTP Boolean indicating if the user is
          * RTP authorized.
          */
         public void setAuthorizedForRTP(boolean bAuthorizedForRTP)
        {
            if (trcLogger.isLoggable(16L))
            {
                trcLogger.trace(16L,
                    CLASSNAME, RASsetAuthorizedForRTP,
                    "  bAuthorizedForRTP: " + bAuthorizedForRTP);
            }

            bAuthorizedForRTP_ = bAuthorizedForRTP;
        }
        
         /**
          * This method returns if the user is RTP authorized.
          * 
          * @return boolean indicating if the user is RTP authorized
          */
         public boolean isAuthorizedForRTP()
        {
             return bAuthorizedForRTP_;
        }

        /**
         * This method will take this object and tell it to remove all of the
         * saved zNV logonname\password and authorization flags, including
         * the state of the browser IP address check.
         */
        
        public void removeAllCredentials()
        {
            if (trcLogger.isLoggable(4L))
            {
                trcLogger.entry(4L,
                    CLASSNAME, RASremoveAllCredentials);
            }
            
            removeAllCredentialsExceptIPAddrAllowedToConnect();
            
            bAttemptedWEBACCcheck_ = false;
            bWEBACCcheck_ = false;
         
            if (trcLogger.isLoggable(4L))
            {
                trcLogger.exit(4L,
                    CLASSNAME, RASremoveAllCredentials);
            }
        }
          
        /**
         * This method will take this object and tell it to remove all of the
         * saved zNV logonname\password and authorization flags.  It won't
         * remove the state of the browser IP address check.
         */
        
        public void removeAllCredentialsExceptIPAddrAllowedToConnect()
        {
            if (trcLogger.isLoggable(4L))
            {
                trcLogger.entry(4L,
                    CLASSNAME,
                    RASremoveAllCredentialsExceptIPAddrAllowedToConnect);
            }
            
            zUsername_ = "";
            zPassword_ = "";
          
            bUsernamePwAuthenticated_ = false;
            bAuthorizedForMIBRead_ = false;
            bAuthorizedForRTP_ = false;
            bWASprovidingAuthentication_ = false;
            bWASuseridIsValidZNVtask_ = false;
            bNeedToCheckWebAccess_ = false;
            bUserWebAccessable_ = false;
            
            if (trcLogger.isLoggable(4L))
            {
                trcLogger.exit(4L,
                    CLASSNAME,
                    RASremoveAllCredentialsExceptIPAddrAllowedToConnect);
            }
        }

      /**
       * This method returns a String description of this object.
       * The password is masked.
       * 
       * @return a String containing the fields in this object
       */
        @Override
        public final String toString()
        {
            String maskedPassword = "";
            
            if ((null != zPassword_) && (zPassword_.length() !=0))
            {
                if (zPassword_.length() <= 8)
                {
                    maskedPassword = "**********".substring(
                        0, zPassword_.length());
                }
                else
                {
                    maskedPassword = "********(length of " +
                        zPassword_.length() + ")";
                }
            }
            
            return CLASSNAME
                + "[zUsername_='"
                + zUsername_
                + "', "
                + "zPassword_='"
                + maskedPassword
                + "', "
                + "bAttemptedWEBACCcheck_='"
                + bAttemptedWEBACCcheck_
                + "', "
                + "bWEBACCcheck_='"
                + bWEBACCcheck_
                + "', "
                + "bUsernamePwAuthenticated_='"
                + bUsernamePwAuthenticated_
                + "', "
                + "bAuthorizedForMIBRead_='"
                + bAuthorizedForMIBRead_
                + "', "
                + "bAuthorizedForRTP_='"
                + bAuthorizedForRTP_
                + "', "
                + "bWASprovidingAuthentication_'"
                + bWASprovidingAuthentication_
                + "', "
                + "bWASuseridIsValidZNVtask_'"
                + bWASuseridIsValidZNVtask_
                + "', "
                + "bNeedToCheckWebAccess_'"
                + bNeedToCheckWebAccess_
                + "', "
                + "bUserWebAccessable_'"
                + bUserWebAccessable_
                + "']";
        }
}
