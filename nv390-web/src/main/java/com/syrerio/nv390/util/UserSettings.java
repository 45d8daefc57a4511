/*
 * Keeps one settings object for each NetView operator and domain pair. It caches them in a static
 * table, and each object is backed by a settings file; the storage and the typed get, set and
 * remove logic live in the parent class. Callers get an instance through getUserSettings, either
 * from an operator ID and domain or from the UserContext held in the HTTP session, and the table
 * key is the upper-cased operator and domain joined by OPERNAME_NVDOMAIN_SEP. A cached instance is
 * reused only while its file exists on disk; otherwise a new one is built, and the parent's
 * initialization fills it. The reset methods drop a cached entry so that the next lookup builds a
 * fresh one, and every instance accessor passes straight through to the parent.
 */
package com.syrerio.nv390.util;

import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.webacc.servlets.UserContext;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * Instances are created only by getUserSettings through the private constructor, so each key has
 * at most one live object in the static table at a time.
 */
public class UserSettings extends UserPersistentInfo {
	static final String COPYRIGHT =
		"Example Corp Confidential - OCO Source Materials\n5697-ENV (C) Copyright Example Corp. 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office.";

	/**
	 * Passed as the class name on every trace, entry and exit call below.
	 */
	static String CLASSNAME = UserSettings.class.getName();

	//**********************************************************************
	//**                          RAS constants                           **
	//**********************************************************************

	public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWUtil");

	//**********************************************************************
	//**                            Variables                             **
	//**********************************************************************

	//  The next Hashtable is used to hold the "key" on the hashtable
	//  as  "OperId"+OPERNAME_NVDOMAIN_SEP+"NVDomain".
	//  The 'value' on the hashtable is of type UserSettings and it contains
	//  in-memory and on-disk information about a specific NetView operator
	//  on a specific NetView domain.
	private static Hashtable userSettingsHashtable_ = new Hashtable();

	//**********************************************************************
	//**                         RAS strings                              **
	//**********************************************************************

	private static final String RASUserSettings = "UserSettings(String)";
	/**
	 * Method labels handed to the trace logger; RASreset and RASreset2 hold the same text, so
	 * traces from both reset overloads carry one label.
	 */
	private static final String RASuserFileExists = "RASuserFileExists";
	private static final String RASgetUserSettingsStr = "getUserSettings(String)";
	private static final String RASgetUserSettingsReq = "getUserSettings(HttpServletRequest)";
	private static final String RASreset = "reset(HttpServletRequest)";
	private static final String RASreset2 = "reset(HttpServletRequest)";


	/**********************************************************************
	 * Creates an instance of this Class for testing.
	 **********************************************************************/
	public static void main( String[] args ) {
	    // Manual test harness that drives each kind of setting through get, set and get again,
	    // printing every result to standard output.
	    System.out.println( "---Starting UserSettings main..." );
		if (args.length > 0)
		    System.out.println( "-arg[0] '" + args[0] + "'");

	    // Goes through the normal cache lookup, so the key here is "NETOP1", the separator and
	    // "NTVE9" after trimming and upper-casing, and the call needs tempDir_ from the parent.
	    UserSettings oUserSettings = getUserSettings( "netop1", "ntve9" );

		//  If the the first parameter of main is "remove",
		//  then each test also removes the data it has set.
		boolean bRemove = false;
		// Only an exact, case-sensitive first argument of "remove" turns on the removal steps; any
		// other argument is printed and then ignored.
		if (args.length > 0)
            if (args[0].equals("remove"))
		        bRemove = true;

        //***************************************
	    //* Test Text (Simple Text) settings.   *
	    //***************************************
		System.out.println( "------- simpleText test ----------------------------" );
		// The first get shows whatever is stored for "xyz" before this run sets it, so the output
		// makes any earlier stored value visible.
		System.out.println( "-Get 'xyz' simpleText:  '" + oUserSettings.getText("xyz") + "'");
		System.out.println( "-Set 'xyz' simpleText to:  '" + "<123>" + "'");
		oUserSettings.setText("xyz", "<123>");
		System.out.println( "-Get 'xyz' simpleText:  '" + oUserSettings.getText("xyz") + "'");

        if (bRemove)
		{
		    System.out.println( "-Remove 'xyz' simpleText" );
		    oUserSettings.removeText ("xyz");
		    System.out.println( "-Get 'xyz' simpleText:  '" + oUserSettings.getText("xyz") + "'");
		}

		//***************************************
	    //* Test Text (Simple Text) settings.   *
	    //***************************************
		System.out.println( "------- simpleText test ----------------------------" );
		// Stores an empty string to show how a blank value reads back; unlike the other blocks,
		// this one has no removal step even with "remove".
		System.out.println( "-Get 'blank' simpleText:  '" + oUserSettings.getText("blank") + "'");
		System.out.println( "-Set 'blank' simpleText to:  '" + "" + "'");
		oUserSettings.setText("blank", "");
		System.out.println( "-Get 'blank' simpleText:  '" + oUserSettings.getText("blank") + "'");

		//***************************************
	    //* Test radio button settings.         *
	    //***************************************
		System.out.println( "------- radioButtonState test ---------------------" );
		// The radio button is set to false, so the second get prints false whatever the first get
		// showed.
		System.out.println( "-Get 'myradio1' radioButton:  '" + oUserSettings.getRadioButtonState ("myradio1") + "'");
		System.out.println( "-Set 'myradio1' radioButton to:  '" + "off" + "'");
        oUserSettings.setRadioButtonState ("myradio1", false);
		System.out.println( "-Get 'myradio1' radioButton:  '" + oUserSettings.getRadioButtonState ("myradio1") + "'");

        if (bRemove)
		{
		    System.out.println( "-Remove 'myradio1' radioButton" );
		    oUserSettings.removeRadioButtonState ("myradio1");
		    System.out.println( "-Get 'myradio1' radioButton:  '" + oUserSettings.getRadioButtonState ("myradio1") + "'");
		}


		//***************************************
	    //* Test checkbox settings.             *
	    //***************************************
		System.out.println( "------- checkboxState test ------------------------" );
		// Same get, set false, get pattern as the radio button block, but through the checkbox
		// accessors.
		System.out.println( "-Get 'mycheck1' checkbox:  '" + oUserSettings.getCheckboxState ("mycheck1") + "'");
		System.out.println( "-Set 'mycheck1' checkbox to:  '" + "off" + "'");
        oUserSettings.setCheckboxState ("mycheck1", false);
		System.out.println( "-Get 'mycheck1' checkbox:  '" + oUserSettings.getCheckboxState ("mycheck1") + "'");

        if (bRemove)
		{
		    System.out.println( "-Remove 'mycheck1' checkbox" );
		    oUserSettings.removeCheckboxState ("mycheck1");
		    System.out.println( "-Get 'mycheck1' checkbox:  '" + oUserSettings.getCheckboxState ("mycheck1") + "'");
		}


		//********************************************
	    //* Test radio button group string settings. *
	    //********************************************
		System.out.println( "------- radioButtonGroup test ---------------------" );
		// A radio button group stores the name of the chosen button as text, here "big number 1",
		// under the group key.
		System.out.println( "-Get 'myradiog1' radioButtonGroup:  '" + oUserSettings.getRadioButtonGroup ("myradiog1") + "'");
		System.out.println( "-Set 'myradiog1' radioButtonGroup to:  '" + "big number 1" + "'");
        oUserSettings.setRadioButtonGroup ("myradiog1", "big number 1");
		System.out.println( "-Get 'myradiog1' radioButtonGroup:  '" + oUserSettings.getRadioButtonGroup ("myradiog1") + "'");

        if (bRemove)
		{
		    System.out.println( "-Remove 'myradiog1' radioButtonGroup" );
		    oUserSettings.removeRadioButtonGroup ("myradiog1");
		    System.out.println( "-Get 'myradiog1' radioButtonGroup:  '" + oUserSettings.getRadioButtonGroup ("myradiog1") + "'");
		}


		//***************************************
	    //* Test history settings.              *
	    //***************************************
		System.out.println( "------- history test ------------------------------" );
        // History reads come back as a Vector; each item is printed with its index before and
        // after one new selection is added.
        Vector vTempHist = oUserSettings.getHistory ("myhistid");
		System.out.println( "-Get 'myhistid' history:  '" + vTempHist.size() + "' items were found");
        for(int i12=0;i12<vTempHist.size();i12++)
		{
		    System.out.println( "-Get 'myhistid' history:  Item number '" + i12 + "' value '" + vTempHist.get(i12) + "'");
		}

		System.out.println( "-Set 'myhistid' history to:  '" + "big number 1" + "'");
        // Adds "big number 1" as the most recent selection with a maximum history size of 10; this
        // block has no removal step, so the entry stays even when "remove" is given.
        oUserSettings.setHistory ("myhistid", 10, "big number 1");
        vTempHist = oUserSettings.getHistory ("myhistid");
		System.out.println( "-Get 'myhistid' history:  '" + vTempHist.size() + "' items were found");
        for(int i13=0;i13<vTempHist.size();i13++)
		{
		    System.out.println( "-Get 'myhistid' history:  Item number '" + i13 + "' value '" + vTempHist.get(i13) + "'");
		}


		//*****************************************
	    //* Test text list Vector settings.       *
	    //*****************************************
		System.out.println( "------- text list test ----------------------------" );
        // Text lists are read and written as whole Vectors; the key "2 normal entries" is only a
        // label and may contain spaces.
        Vector vTempTextList = oUserSettings.getTextList ("2 normal entries");
		System.out.println( "-Get '2 normal entries' text list:  '" + vTempTextList.size() + "' items were found");
        for(int i13=0;i13<vTempTextList.size();i13++)
		{
		    System.out.println( "-Get '2 normal entries' text list:  Item number '" + i13 + "' value '" + vTempTextList.get(i13) + "'");
		}

		System.out.println( "-Set '2 normal entries' text list:  " + "'one item','two item'" );
	    // Builds the two-entry list in the order that the following get is expected to print,
	    // index 0 then index 1.
	    Vector myNewTextList = new Vector(2);
	    myNewTextList.add(0, "one item");
	    myNewTextList.add(1, "two item");
        oUserSettings.setTextList("2 normal entries", myNewTextList);
        vTempTextList = oUserSettings.getTextList ("2 normal entries");
		System.out.println( "-Get '2 normal entries' text list:  '" + vTempTextList.size() + "' items were found");
        for(int i13=0;i13<vTempTextList.size();i13++)
		{
		    System.out.println( "-Get '2 normal entries' text list:  Item number '" + i13 + "' value '" + vTempTextList.get(i13) + "'");
		}

        if (bRemove)
		{
		    System.out.println( "-Remove '2 normal entries' text list" );
		    oUserSettings.removeTextList ("2 normal entries");
		    // After removal the list is read again, and its size is printed to show what a missing
		    // key reads back as.
		    Vector vTempTextList2 = oUserSettings.getTextList ("2 normal entries");
		    System.out.println( "-Get '2 normal entries' text list:  '" + vTempTextList2.size() + "' items were found");
  		    for(int i14=0;i14<vTempTextList2.size();i14++)
			{
			    System.out.println( "-Get '2 normal entries' text list:  Item number '" + i14 + "' value '" + vTempTextList2.get(i14) + "'");
			}
		}

		//***************************************
	    //* Test int settings.                  *
	    //***************************************
		System.out.println( "------- int test -----------------------------------" );
		// Stores 999 as an int setting; the first get shows what the parent returns for a missing
		// int key.
		System.out.println( "-Get 'myintvalue' int:  '" + oUserSettings.getInt ("myintvalue") + "'");
		System.out.println( "-Set 'myintvalue' int to:  '999'");
        oUserSettings.setInt ("myintvalue", 999);
		System.out.println( "-Get 'myintvalue' int:  '" + oUserSettings.getInt ("myintvalue") + "'");

        if (bRemove)
		{
		    System.out.println( "-Remove 'myintvalue' int" );
		    oUserSettings.removeInt ("myintvalue");
		    System.out.println( "-Get 'myintvalue' int:  '" + oUserSettings.getInt ("myintvalue") + "'");
		}
		//***************************************
	    //* Test boolean settings.                  *
	    //***************************************
		System.out.println( "------- boolean test -----------------------------------" );
		// Same pattern for a boolean setting, set to true.
		System.out.println( "-Get 'myboolvalue' boolean:  '" + oUserSettings.getBoolean ("myboolvalue") + "'");
		System.out.println( "-Set 'myboolvalue' boolean to:  'true'");
        oUserSettings.setBoolean ("myboolvalue", true);
		System.out.println( "-Get 'myboolvalue' boolean:  '" + oUserSettings.getBoolean ("myboolvalue") + "'");

        if (bRemove)
		{
		    System.out.println( "-Remove 'myboolvalue' boolean" );
		    oUserSettings.removeBoolean ("myboolvalue");
		    System.out.println( "-Get 'myboolvalue' boolean:  '" + oUserSettings.getBoolean ("myboolvalue") + "'");
		}

		System.out.println( "---Ending UserSettings main..." );
	}

	/*****************************************************************************
	*   Constructor.
	*****************************************************************************/
	private UserSettings ( String operIdDomain ) {
        // Both parent fields are assigned before the parent's initialization call, so that call
        // runs with this operator/domain key and the settings file suffix.
        super.userPersistentInfoName_ = operIdDomain;
        super.fileSuffix_ = USER_SETTINGS_SUFFIX;
        if (trcLogger.isLoggable(32L)) trcLogger.trace( 32L, CLASSNAME, RASUserSettings,
		                   ": The constructor." );
		// Entry is traced after the constructor notice, so at trace level 32 the notice appears
		// before the entry record.
		if (trcLogger.isLoggable(4L))  trcLogger.entry(4L, CLASSNAME, RASUserSettings);

		//  Now, retrieve all of the settings for this
	    //  operator (and domain).
	    super.initializeUserPeristentInfo();


		if (trcLogger.isLoggable(4L))   trcLogger.exit(4L, CLASSNAME, RASUserSettings);
	}  // end constructor

	/*****************************************************************************
	 * This method will return true if the user's settings file
	 *  exists on the disk.
	 *
	 * @param fileQualifier   The user name and domain name joined by OPERNAME_NVDOMAIN_SEP
	 *
	 * @return boolean true if the user settings file exists on the disk
	 *
	 *****************************************************************************/
	protected static boolean userFileExists(String fileQualifier) {
  		if (trcLogger.isLoggable(4L)) trcLogger.entry(4L, CLASSNAME, RASuserFileExists);
        boolean bReturn = false;

 		// The settings file is looked up in the parent's tempDir_, so that directory must be set
 		// before any lookup.
 		String sTempDirName = tempDir_.getAbsolutePath();

 		// Build the qualified name of the settings file
 		String sPrefFileName =
			PageBldUtil.cleanFilePath(sTempDirName + File.separator + fileQualifier + USER_SETTINGS_SUFFIX);

		// The path is the temp directory, the separator, the qualifier and USER_SETTINGS_SUFFIX,
		// passed through PageBldUtil.cleanFilePath; exists() returns false when the file is absent
		// or cannot be seen.
		File settingsFile = new File(sPrefFileName);
        if (null != settingsFile)
        	bReturn = settingsFile.exists();

		if (trcLogger.isLoggable(4L)) trcLogger.exit(4L, CLASSNAME, RASuserFileExists);
        return bReturn;
	}

	/*****************************************************************************
	*
	* If this is the first time that the server has referenced the
	* specified operId and domain, then instantiate a new UserSettings
	* object for the user/domain.
	*
	* Note that the 'default' settings can be identified by using the
	* DEFAULT_USER_PREFERENCES_OPER_NAME and DEFAULT_USER_PREFERENCES_NV_DOMAIN constants.
	*
	* @param operId       The NetView operator ID.
	*
	* @param nvDomain     The NetView domain.
	*
	* @return UserSettings   The 'userSettings' object for the user/domain, or null
	*                        if the operator ID or domain is null or empty.
	*
	*****************************************************************************/
	public static UserSettings getUserSettings( String operId, String nvDomain )
	{
  		// Returns null on bad input rather than throwing; callers must check the result before
  		// use.
  		if (trcLogger.isLoggable(4L)) trcLogger.entry(4L, CLASSNAME, RASgetUserSettingsStr);

        boolean bParmsOk = true;
        UserSettings retObj = null;

        // Trimming comes before the checks, so an ID or domain made only of whitespace is rejected
        // as empty, and the key never holds surrounding blanks.
        if (null != operId) operId = operId.trim();
  		if (null != nvDomain) nvDomain = nvDomain.trim();

  		// Each of the four checks (null or empty, for each input) only logs and clears bParmsOk,
  		// so both inputs are always checked and every problem is traced before null is returned.
  		if (null == operId) {
			if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASgetUserSettingsStr,
			                   ": 'operName' is null." );
            bParmsOk = false;
		}
		else if (operId.length() == 0) {
			if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASgetUserSettingsStr,
			                   ": 'operName' is length 0." );
            bParmsOk = false;
		}

  		if (null == nvDomain) {
			if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASgetUserSettingsStr,
			                   ": 'nvDomain' is null." );
            bParmsOk = false;
		}
		else if (nvDomain.length() == 0) {
			if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASgetUserSettingsStr,
			                   ": 'nvDomain' is length 0." );
            bParmsOk = false;
		}

        // When either input failed, the lookup is skipped and retObj stays null.
        if (bParmsOk)
        {
		    //  Operator ID and domain should be converted to upper-case.
		    String operIdUC = operId.toUpperCase();
		    String nvDomainUC = nvDomain.toUpperCase();
		    // For example " netop1 " and "ntve9" give "NETOP1", the separator and "NTVE9", so any
		    // letter case of the same operator and domain maps to one entry.
		    String operIdDomain = operIdUC+OPERNAME_NVDOMAIN_SEP+nvDomainUC;

		    //  See if we have already allocated memory for the operator/domain
		    //  - if we have not, then allocate it.
  			if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASgetUserSettingsStr,
			                   ": Get UserSettings object for '" + operIdDomain + "'" );

		    // The check, the removal and the creation below all run under the table's own monitor,
		    // so two threads asking for the same key cannot each build and store their own
		    // instance.
		    synchronized (userSettingsHashtable_) {
		     // A cached object is reused only while its file is still on disk; if the file is
		     // gone, the stale entry is removed, and a new object is built from whatever the
		     // parent initialization loads.
		     if (userFileExists(operIdDomain))
		         retObj = (UserSettings)userSettingsHashtable_.get(operIdDomain);
		     else {
		    	 userSettingsHashtable_.remove(operIdDomain);
		         retObj = null;
		     }

	        // This is also reached when the file exists but no entry is cached yet, which is the
	        // first lookup of a key since startup or since a reset.
	        if (null == retObj)
	        {
				 // Construction runs the parent initialization inside the lock, so other lookups
				 // of any key wait until it completes.
				 retObj = new UserSettings(operIdDomain);
	             userSettingsHashtable_.put(operIdDomain, retObj);

	  			if (trcLogger.isLoggable(16L))
					trcLogger.trace( 16L, CLASSNAME, RASgetUserSettingsStr,
				                   ": New UserSettings was created in memory for '" + operIdDomain + "'" );

	        }
		    else
		    {
 	  			if (trcLogger.isLoggable(16L))
					trcLogger.trace( 16L, CLASSNAME, RASgetUserSettingsStr,
				                   ": Found existing UserSettings in memory for '" + operIdDomain + "'" );
		    }
		    }
  		}

		// The exit trace is written on every path, including when the inputs were rejected.
		if (trcLogger.isLoggable(4L)) trcLogger.exit(4L, CLASSNAME, RASgetUserSettingsStr);
        return retObj;
	}

	/*****************************************************************************
	*
	* If this is the first time that the server has referenced the
	* specified operId and domain, then instantiate a new UserSettings
	* object for the user/domain according to the userContext info .
	*
	* @param req    The servlet request.
	*
	* @return UserSettings   The 'userSettings object' for the user/domain, or null
	*                        if no UserContext is found in the session.
	*
	*****************************************************************************/
	public static UserSettings getUserSettings(HttpServletRequest req)
	{
  		if (trcLogger.isLoggable(4L)) trcLogger.entry(4L, CLASSNAME, RASgetUserSettingsReq);
        UserSettings retObj = null;

  		// getSession() with no argument creates a session when the request has none; such a
  		// session has no UserContext, so the method returns null.
  		UserContext userContext = (UserContext)req.getSession().getAttribute("SESSVAR_USERCONTEXT");

  		// The user name and domain from the session go through the string overload, so they are
  		// trimmed, checked and upper-cased there.
  		if (null != userContext)
  			retObj = getUserSettings( userContext.getUsername(), userContext.getDomain() );
  		else
   			if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASgetUserSettingsReq,
			                   ": ERROR:  Could not find UserContext in the HttpServletSession object" );

  		if (trcLogger.isLoggable(4L)) trcLogger.exit(4L, CLASSNAME, RASgetUserSettingsReq);
        return retObj;

	}

	/*****************************************************************************
	*
	* This method will drop the in-memory user settings for the currently
	* logged in user.
	*
	* @param req    The servlet request.
	*
	*****************************************************************************/
	public static void reset(HttpServletRequest req)
	{
  		if (trcLogger.isLoggable(4L)) trcLogger.entry(4L, CLASSNAME, RASreset);

  		// Uses the same session attribute name as getUserSettings(HttpServletRequest), so both
  		// find the same UserContext.
  		UserContext userContext = (UserContext)req.getSession().getAttribute("SESSVAR_USERCONTEXT");

  		if (null != userContext)
  		{
		    //  Operator ID and domain should be converted to upper-case before creating the "key".
		    String operIdUC = userContext.getUsername().toUpperCase();
		    String nvDomainUC = userContext.getDomain().toUpperCase();
		    String operIdDomain = operIdUC+OPERNAME_NVDOMAIN_SEP+nvDomainUC;
		    if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASreset,
			                   ": Reset UserSettings object for '" + operIdDomain + "'" );
	        // Only the in-memory entry is dropped and the settings file is left on disk, so the
	        // next getUserSettings builds a new object and reloads it through the parent.
	        // Hashtable.remove locks the same table monitor that getUserSettings holds, so it
	        // cannot run in the middle of a lookup.
	        userSettingsHashtable_.remove(operIdDomain);
  		}
  		else
   			if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASreset2,
			                   ": ERROR:  Could not find UserContext in the HttpServletSession object" );

  		// This path and the error path both trace exit under the RASreset2 label.
  		if (trcLogger.isLoggable(4L)) trcLogger.exit(4L, CLASSNAME, RASreset2);
	}

	/*****************************************************************************
	*
	* This method will drop the in-memory user settings for the given
	* operator ID and domain.
	*
	*****************************************************************************/
	public static void reset( String operId, String nvDomain ) {
  		if (trcLogger.isLoggable(4L)) trcLogger.entry(4L, CLASSNAME, RASreset);

        boolean bParmsOk = true;

        // Trimmed and checked the same way as getUserSettings(String, String), so a key accepted
        // there is built identically here.
        if (null != operId) operId = operId.trim();
  		if (null != nvDomain) nvDomain = nvDomain.trim();

  		if (null == operId) {
			if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASgetUserSettingsStr,
			                   ": 'operName' is null." );
            bParmsOk = false;
		}
		else if (operId.length() == 0) {
			if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASreset,
			                   ": 'operName' is length 0." );
            bParmsOk = false;
		}

  		if (null == nvDomain) {
			if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASreset,
			                   ": 'nvDomain' is null." );
            bParmsOk = false;
		}
		else if (nvDomain.length() == 0) {
			if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASreset,
			                   ": 'nvDomain' is length 0." );
            bParmsOk = false;
		}


  		// With invalid input nothing is removed; the failure is only traced, and the method
  		// returns normally.
  		if (bParmsOk) {
 		    //  Operator ID and domain should be converted to upper-case before creating the "key".
		    String operIdUC = operId.toUpperCase();
		    String nvDomainUC = nvDomain.toUpperCase();
		    String operIdDomain = operIdUC + OPERNAME_NVDOMAIN_SEP + nvDomainUC;
		    if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASreset,
			                   ": Reset UserSettings object for '" + operIdDomain + "'" );
	        // Removing a key that is not cached has no effect, so calling reset twice, or before
	        // any lookup, is harmless.
	        userSettingsHashtable_.remove(operIdDomain);
  		}
  		else
   			if (trcLogger.isLoggable(16L))
				trcLogger.trace( 16L, CLASSNAME, RASreset,
			                   ": ERROR:  Could not find valid operID and/or domain." );

  		if (trcLogger.isLoggable(4L)) trcLogger.exit(4L, CLASSNAME, RASreset);
	}



	//**************************************************************************************
	//**************************************************************************************
	//**************************************************************************************
	// Methods that delegate to the methods in the parent class.
	//**************************************************************************************
	//**************************************************************************************
	//**************************************************************************************
	// Simple Text methods

	public String getText(String key)
	{
		// Like every accessor below, this only forwards to the same-named parent method, so all
		// storage, defaults and missing-key behaviour come from the parent. The overload with
		// returnIfNotFound lets the caller choose the value returned for an absent key.
		return super.getText(key);
	}

	public String getText(String key, String returnIfNotFound)
	{
		return super.getText(key, returnIfNotFound);
	}

	public void setText(String key, String value)
	{
		super.setText(key, value);
	}

	public void removeText(String key)
	{
		super.removeText(key);
	}

	//**************************************************************************************
	// Integer (int) methods

	public int getInt(String key)
	{
		// Int settings: the one-argument form takes its missing-key result from the parent, and
		// the two-argument form returns the caller's returnIfNotFound.
		return super.getInt(key);
	}

	public int getInt(String key, int returnIfNotFound)
	{
		return super.getInt(key, returnIfNotFound);
	}

	public void setInt(String key, int value)
	{
		super.setInt(key, value);
	}

	public void removeInt(String key)
	{
		super.removeInt(key);
	}


	//**************************************************************************************
	// RADIO_BUTTON GROUP methods

	public String getRadioButtonGroup(String radioButtonGroupKey)
	{
		// A radio button group holds one chosen button name as text under the group key.
		return super.getRadioButtonGroup(radioButtonGroupKey);
	}

	public void setRadioButtonGroup(String radioButtonGroupKey, String chosenRadioButtonName)
	{
		super.setRadioButtonGroup(radioButtonGroupKey, chosenRadioButtonName);
	}

	public void removeRadioButtonGroup(String radioButtonGroupKey)
	{
		super.removeRadioButtonGroup(radioButtonGroupKey);
	}

	//**************************************************************************************
	// Radio Button methods

	public boolean getRadioButtonState(String radioButtonKey)
	{
		// Per-button radio state; the overload passes the caller's remainByDefault to the parent
		// along with the key.
		return super.getRadioButtonState(radioButtonKey);
	}

	public boolean getRadioButtonState(String radioButtonKey, boolean remainByDefault)
	{
		return super.getRadioButtonState(radioButtonKey, remainByDefault);
	}

	public void setRadioButtonState(String radioButtonKey, boolean remember)
	{
		super.setRadioButtonState(radioButtonKey, remember);
	}

	public void removeRadioButtonState(String radioButtonKey)
	{
		super.removeRadioButtonState(radioButtonKey);
	}

	//**************************************************************************************
	// Boolean (boolean) methods

	public boolean getBoolean(String key)
	{
		// Boolean settings follow the same three-operation pattern as int, with an overload taking
		// the caller's fallback.
		return super.getBoolean(key);
	}

	public boolean getBoolean(String key, boolean returnIfNotFound)
	{
		return super.getBoolean(key, returnIfNotFound);
	}

	public void setBoolean(String key, boolean value)
	{
		super.setBoolean(key, value);
	}

	public void removeBoolean(String key)
	{
		super.removeBoolean(key);
	}

	//**************************************************************************************
	// Checkbox methods

	public boolean getCheckboxState(String checkboxKey)
	{
		// Checkbox state mirrors the radio button accessors, including the remainByDefault
		// overload.
		return super.getCheckboxState(checkboxKey);
	}

	public boolean getCheckboxState(String checkboxKey, boolean remainByDefault)
	{
		return super.getCheckboxState(checkboxKey, remainByDefault);
	}

	public void setCheckboxState(String checkboxKey, boolean remember)
	{
		super.setCheckboxState(checkboxKey, remember);
	}

	public void removeCheckboxState(String checkboxKey)
	{
		super.removeCheckboxState(checkboxKey);
	}

	//**************************************************************************************
	// Pick One History methods

	public Vector getHistory(String selectionKey)
	{
		// History is handed back as a Vector. setHistory passes the maximum size and the newest
		// selection to the parent, which decides how the list is kept.
		return super.getHistory(selectionKey);
	}

	public void setHistory(String selectionKey, int maxHistorySize, String mostRecentSelection)
	{
		super.setHistory(selectionKey, maxHistorySize, mostRecentSelection);
	}

	public void removeHistory(String selectionKey)
	{
		super.removeHistory(selectionKey);
	}

	//**************************************************************************************
	// GENERAL TEXT LIST methods

	public Vector getTextList(String selectionKey)
	{
		// Text lists are stored and returned as whole Vectors under one key.
		return super.getTextList(selectionKey);
	}

	public void setTextList(String selectionKey, Vector textVector)
	{
		super.setTextList(selectionKey, textVector);
	}

	public void removeTextList(String selectionKey)
	{
		super.removeTextList(selectionKey);
	}

	//**************************************************************************************
	// miscellaneous methods
	protected UserPersistentInfo getDefaultUserPersistentInfo()
	{
		// Override that supplies the instance for the default operator and domain constants
		// through the same cache and file check as any other user, so it returns null if the
		// parent's constants are null or blank.
		return UserSettings.getUserSettings( DEFAULT_USER_PREFERENCES_OPER_NAME, DEFAULT_USER_PREFERENCES_NV_DOMAIN );
	}

	public static UserSettings getDefaultUserSettings() {
		// Public form of the default lookup; it gives the same cached object that
		// getDefaultUserPersistentInfo returns for the same key.
		return UserSettings.getUserSettings(DEFAULT_USER_PREFERENCES_OPER_NAME, DEFAULT_USER_PREFERENCES_NV_DOMAIN);
	}

}  //  end UserSettings class
