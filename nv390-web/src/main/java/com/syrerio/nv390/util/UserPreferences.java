package com.syrerio.nv390.util;

import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.webacc.servlets.UserContext;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * One instance exists per upper-case operator name, held in a static cache for the life of the
 * class. The default preferences are just another cache entry, reached through
 * DEFAULT_USER_PREFERENCES_OPER_NAME.
 */
public class UserPreferences extends UserPersistentInfo {


	static final String COPYRIGHT = 
		"ExampleCo Confidential - OCO Source Materials\n"
			+ "5697-ENV (C) Copyright ExampleCo Corp. 2002, 2005\n"
			+ "The source code for this program is not published or otherwise\n"
			+ "divested of its trade secrets, irrespective of what has been\n"
			+ "deposited with the U.S. Copyright Office.";



  // Name of this class for tracing.
  static String CLASSNAME = UserPreferences.class.getName() ;

  // RAS prepare
  public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWUtil");


  // Method names
  private static final String RASUserPreferences                = "UserPreferences(String)";
  private static final String RASgetUserPreferencesStr          = "getUserPreferences(String)";
  private static final String RASgetUserPreferencesReq          = "getUserPreferences(HttpServletRequest)";
  private static final String RASreset                          = "reset(HttpServletRequest)";
  private static final String RASsetBooleanDefault              = "setBooleanDefault";
  private static final String RASsetCheckboxStateDefault        = "setCheckboxStateDefault";
  private static final String RASsetIntDefault                  = "setIntDefault";
  private static final String RASsetRadioButtonGroupDefault     = "setRadioButtonGroupDefault";
  private static final String RASsetRadioButtonStateDefault     = "setRadioButtonStateDefault";
  private static final String RASsetTextDefault                 = "setTextDefault";
  private static final String RASsetTextListDefault             = "setTextListDefault";
  private static final String RASgetAllUserPreferences          = "getAllUserPreferences";

  // Keep a hashtable of UserPreferences objects
  private static Hashtable userPreferencesHashtable_ = new Hashtable();


  /**
   * This uses only the static default setters, so every value lands on the default object. The
   * final count comes from files on disk, which the filter keeps the default file out of.
   */
  public static void main(String[] args) {
    System.out.println("-Starting UserPreferences main..."); 


    System.out.println("------- simpleText test ----------------------------"); 
    System.out.println("-Set 'xyz' simpleText to:  '<456>'");
    setTextDefault("xyz", "<456>");

    System.out.println("------- radioButtonState test ---------------------");
    System.out.println("-Set 'myradio1' radioButton to:  'on'");
    setRadioButtonStateDefault("myradio1", true);

    System.out.println("------- checkboxState test ------------------------");
    System.out.println("-Set 'mycheck1' checkbox to:  'on'");
    setCheckboxStateDefault("mycheck1", true);

    System.out.println("------- radioButtonGroup test ---------------------");
    System.out.println("-Set 'myradiog1' radioButtonGroup to:  'big number 2'");
    setRadioButtonGroupDefault("myradiog1", "big number 2");

    System.out.println("------- text list test ----------------------------");
    System.out.println("-Set '2 normal entries' text list:  'single item','double item'");
    Vector mySetValues = new Vector(2);
    mySetValues.add(0, "single item");
    mySetValues.add(1, "double item");
    setTextListDefault("2 normal entries", mySetValues);

    System.out.println("------- int test -----------------------------------");
    System.out.println("-Set 'myintvalue' int to:  '777'");
    setIntDefault("myintvalue", 777);

    System.out.println("------- boolean test -----------------------------------");
    System.out.println("-Set 'myboolvalue' boolean to:  'false'");
    setBooleanDefault("myboolvalue", false);

    Vector allUserPreferencesVec = getAllUserPreferences();
    System.out.println("Number of individual user files: '" + allUserPreferencesVec.size() + "'");

    System.out.println("---Ending UserPreferences main..."); 
  }  //  main()


  /**
   * Set the name and file suffix, then initialize the persistent info.
   */
  private UserPreferences(String operName) {

    // The name and suffix are assigned before initializeUserPeristentInfo runs, so that call
    // already sees this operator's values. The constructor is private so that only
    // getUserPreferences creates instances, keeping one object per cached name.
    super.userPersistentInfoName_ = operName ;
    super.fileSuffix_ = USER_PREFERENCES_SUFFIX ;

    if (trcLogger.isLoggable(32L)){
      trcLogger.trace(32L, CLASSNAME, RASUserPreferences,
        ": The constructor.");
    }  //  trace

    if (trcLogger.isLoggable(4L)){
      trcLogger.entry(4L, CLASSNAME, RASUserPreferences);
    }  //  trace



    super.initializeUserPeristentInfo();

    if (trcLogger.isLoggable(4L)){
      trcLogger.exit(4L, CLASSNAME, RASUserPreferences);
    }  //  trace

    return;
  }  //  constructor




  /**
   * Find the associated userPreferences object in the hashtable.  If there isn't an 
   * object, then create one and cache it with the hashtable.
   * If the passed in operator name is null or string length is 0, then return null.
   * The operator name is used in upper case.
   */
  public static UserPreferences getUserPreferences(String operName) {

    if (trcLogger.isLoggable(4L)){
      trcLogger.entry(4L, CLASSNAME, RASgetUserPreferencesStr);
    }  //  trace


    UserPreferences returnUserPrefs = null;
    boolean boolProceed = true;


    // Make sure operName is not null nor blank!
    if (null != operName) {
      // Trimming happens before the length check, so a name made only of blanks is rejected like
      // an empty one and null is returned.
      operName = operName.trim();
    }
    if (null == operName) {
      if (trcLogger.isLoggable(16L)){
        trcLogger.trace(16L, CLASSNAME, RASgetUserPreferencesStr,
          ":  'operName' is null.");
      }  //  trace
      boolProceed = false;
    }
    else if (operName.length() == 0) {
      if (trcLogger.isLoggable(16L)){
        trcLogger.trace(16L, CLASSNAME, RASgetUserPreferencesStr, 
           ":  'operName' is length 0.");
      }  //  trace
      boolProceed = false;
    }


    // Get/Create the UserPreferences object
    if (boolProceed) {
      // The cache key is upper case, so "oper1", " Oper1 " and "OPER1" all share one object, and
      // the object is named with the upper-case form.
      String operNameUpper = operName.toUpperCase() ;

      if (trcLogger.isLoggable(16L)){
        trcLogger.trace(16L, CLASSNAME, RASgetUserPreferencesStr,
          ": Get UserPreferences object for '" + operNameUpper + "'");
      }

      // On a miss a new object is built and cached. On a hit every caller gets the same instance,
      // so changes made through it are visible to all of them.
      synchronized (userPreferencesHashtable_) {
      returnUserPrefs = (UserPreferences) userPreferencesHashtable_.get(operNameUpper);
      if (null == returnUserPrefs) {
        returnUserPrefs = new UserPreferences(operNameUpper);
        userPreferencesHashtable_.put(operNameUpper, returnUserPrefs); 

        if (trcLogger.isLoggable(16L)){
          trcLogger.trace(16L, CLASSNAME, RASgetUserPreferencesStr,
            ":  New UserPreferences was created in memory for '" + operNameUpper + "'");
        }
      }
      else {
        if (trcLogger.isLoggable(16L)){
          trcLogger.trace(16L, CLASSNAME, RASgetUserPreferencesStr,
            ":   Found existing UserPreferences in memory for '" + operNameUpper + "'");
        }
      }
      }  //  synchronized
    }  //  if (boolProceed)


    if (trcLogger.isLoggable(4L)){
      trcLogger.exit(4L, CLASSNAME, RASgetUserPreferencesStr);
    }  //  trace


    return returnUserPrefs;
  }  //  getUserPreferences(String)



  /**
   * Find the associated userPreferences object in the hashtable.  If there isn't an 
   * object, then create one and cache it with the hashtable.  If the passed in operator 
   * name is null or string length is 0, then return null.
   */
  public static UserPreferences getUserPreferences(HttpServletRequest request) {

    if (trcLogger.isLoggable(4L)){
      trcLogger.entry(4L, CLASSNAME, RASgetUserPreferencesReq);
    }  //  trace


    UserPreferences returnUserPrefs = null;


    // getSession() creates a session when none exists, so a request without one still reaches the
    // null check below and returns null.
    UserContext userContext = (UserContext) 
      (request.getSession()).getAttribute("SESSVAR_USERCONTEXT");
    if (null != userContext) {
      // The user name goes through the String lookup, so a null or blank name also yields null
      // here. Callers must handle a null result.
      returnUserPrefs = getUserPreferences(userContext.getUsername()); 
    }
    else {
      if (trcLogger.isLoggable(16L)){
        trcLogger.trace(16L, CLASSNAME, RASgetUserPreferencesReq,
          ": ERROR:  Could not find UserContext in the HttpServletSession object");
      }  //  trace
    }


    if (trcLogger.isLoggable(4L)){
      trcLogger.exit(4L, CLASSNAME, RASgetUserPreferencesReq);
    }  //  trace


    return returnUserPrefs;
  }  //  getUserPreferences(HttpServletRequest)



  /**
   * Reset all the preferences for the operator.
   */
  public static void reset(HttpServletRequest request) {

    if (trcLogger.isLoggable(4L)){
      trcLogger.entry(4L, CLASSNAME, RASreset);
    }  //  trace


    UserContext userContext = (UserContext) 
      (request.getSession()).getAttribute("SESSVAR_USERCONTEXT");
    if (null != userContext) {

      // 1) Remove the hashtable entry.
      String operName = userContext.getUsername();
      if (null != operName) {
        String operNameUpper = operName.trim().toUpperCase();
      // Only the cached object is dropped and nothing stored is touched here. The next lookup for
      // this operator builds a new object through the constructor.
        userPreferencesHashtable_.remove(operNameUpper);
      }
    }
    else {
      if (trcLogger.isLoggable(16L)){
        trcLogger.trace(16L, CLASSNAME, RASreset,
          ": ERROR:  Could not find UserContext in the HttpServletSession object");
      }  //  trace
    }  //  if (null != userContext)


    if (trcLogger.isLoggable(4L)){
      trcLogger.exit(4L, CLASSNAME, RASreset);
    }  //  trace


    return;
  }  //  reset(HttpServletRequest)



  /*****************************************************************************
   ***********   Static 'Default' methods for setting values   *****************
   *****************************************************************************/

  /**
   * Set the boolean value to be associated with the ID. 
   */
  public static void setBooleanDefault(String id, boolean value) {

    if (trcLogger.isLoggable(4L)){
      trcLogger.entry(4L, CLASSNAME, RASsetBooleanDefault);
    }  //  trace


    if (trcLogger.isLoggable(16L)){
      trcLogger.trace(16L, CLASSNAME, RASsetBooleanDefault, 
        ":  id '" + id + "'  value '" + value + "'");
    }  //  trace

    // Set the Default UserPersistentInfo boolean
    UserPreferences userPrefDefault = UserPreferences.getDefaultUserPreferences();
    // Every static ...Default setter writes to the single default object, never to an individual
    // operator's preferences.
    userPrefDefault.setBoolean(id, value);


    if (trcLogger.isLoggable(4L)){
      trcLogger.exit(4L, CLASSNAME, RASsetBooleanDefault);
    }  //  trace


    return;
  }  //  setBooleanDefault(String, boolean)




  /**
   * Set the checkbox value to be associated with the ID. 
   */
  public static void setCheckboxStateDefault(String id, boolean value) {

    if (trcLogger.isLoggable(4L)){
      trcLogger.entry(4L, CLASSNAME, RASsetCheckboxStateDefault);
    }  //  trace


    if (trcLogger.isLoggable(16L)){
      trcLogger.trace(16L, CLASSNAME, RASsetCheckboxStateDefault, 
        ":  id '" + id + "'  value '" + value + "'");
    }  //  trace

    // Set the Default UserPersistentInfo checkboxstate
    UserPreferences userPrefDefault = UserPreferences.getDefaultUserPreferences();
    userPrefDefault.setCheckboxState(id, value);


    if (trcLogger.isLoggable(4L)){
      trcLogger.exit(4L, CLASSNAME, RASsetCheckboxStateDefault);
    }  //  trace


    return;
  }  //  setCheckboxStateDefault(String, boolean)



  /**
   * Set the int value to be associated with the ID. 
   */
  public static void setIntDefault(String id, int value) {

    if (trcLogger.isLoggable(4L)){
      trcLogger.entry(4L, CLASSNAME, RASsetIntDefault);
    }  //  trace


    if (trcLogger.isLoggable(16L)){
      trcLogger.trace(16L, CLASSNAME, RASsetIntDefault, 
        ":  id '" + id + "'  value '" + value + "'");
    }  //  trace

    // Set the Default UserPersistentInfo int
    UserPreferences userPrefDefault = UserPreferences.getDefaultUserPreferences();
    userPrefDefault.setInt(id, value);


    if (trcLogger.isLoggable(4L)){
      trcLogger.exit(4L, CLASSNAME, RASsetIntDefault);
    }  //  trace


    return;
  }  //  setIntDefault(String, int)



  /**
   * Set the radioButtonGroup value to be associated with the ID. 
   */
  public static void setRadioButtonGroupDefault(String id, String value) {

    if (trcLogger.isLoggable(4L)){
      trcLogger.entry(4L, CLASSNAME, RASsetRadioButtonGroupDefault);
    }  //  trace


    if (trcLogger.isLoggable(16L)){
      trcLogger.trace(16L, CLASSNAME, RASsetRadioButtonGroupDefault, 
        ":  id '" + id + "'  value '" + value + "'");
    }  //  trace

    // Set the Default UserPersistentInfo radiobuttongroup
    UserPreferences userPrefDefault = UserPreferences.getDefaultUserPreferences();
    userPrefDefault.setRadioButtonGroup(id, value);


    if (trcLogger.isLoggable(4L)){
      trcLogger.exit(4L, CLASSNAME, RASsetRadioButtonGroupDefault);
    }  //  trace


    return;
  }  //  setRadioButtonGroupDefault(String, String)



  /**
   * Set the radiobuttonstate value to be associated with the ID. 
   */
  public static void setRadioButtonStateDefault(String id, boolean value) {
    if (trcLogger.isLoggable(4L)){
      trcLogger.entry(4L, CLASSNAME, RASsetRadioButtonStateDefault);
    }  //  trace


    if (trcLogger.isLoggable(16L)){
      trcLogger.trace(16L, CLASSNAME, RASsetRadioButtonStateDefault, 
        ":  id '" + id + "'  value '" + value + "'");
    }  //  trace

    // Set the Default UserPersistentInfo radiobuttonstate
    UserPreferences userPrefDefault = UserPreferences.getDefaultUserPreferences();
    userPrefDefault.setRadioButtonState(id, value);


    if (trcLogger.isLoggable(4L)){
      trcLogger.exit(4L, CLASSNAME, RASsetRadioButtonStateDefault);
    }  //  trace


    return;
  }  //  setRadioButtonStateDefault(String, boolean)




  /**
   * Set the String value to be associated with the ID.  
   */
  public static void setTextDefault(String id, String value) {

    if (trcLogger.isLoggable(4L)){
      trcLogger.entry(4L, CLASSNAME, RASsetTextDefault);
    }  //  trace


    if (trcLogger.isLoggable(16L)){
      trcLogger.trace(16L, CLASSNAME, RASsetTextDefault, 
        ":  id '" + id + "'  value '" + value + "'");
    }  //  trace

    // Set the Default UserPersistentInfo Text
    UserPreferences userPrefDefault = UserPreferences.getDefaultUserPreferences();
    userPrefDefault.setText(id, value);


    if (trcLogger.isLoggable(4L)){
      trcLogger.exit(4L, CLASSNAME, RASsetTextDefault);
    }  //  trace


    return;
  }  //  setTextDefault(String, String)



  /**
   * Set the Vector to be associated with the ID as a 'Text List variable'.   
   */
  public static void setTextListDefault(String id, Vector value) {

    if (trcLogger.isLoggable(4L)){
      trcLogger.entry(4L, CLASSNAME, RASsetTextListDefault);
    }  //  trace


    if (trcLogger.isLoggable(16L)){
      trcLogger.trace(16L, CLASSNAME, RASsetTextListDefault, 
        ":  id '" + id + "'  value.size() '" + value.size() + "'");
    }  //  trace

    // Set the Default UserPersistentInfo textlist
    UserPreferences userPrefDefault = UserPreferences.getDefaultUserPreferences();
    userPrefDefault.setTextList(id, value);


    if (trcLogger.isLoggable(4L)){
      trcLogger.exit(4L, CLASSNAME, RASsetTextListDefault);
    }  //  trace


    return;
  }  //  setTextListDefault(String, Vector)



  /*****************************************************************************
   *****************************************************************************
   *****************************************************************************/




  /**
   * Get a Vector of all the operator user preferences found on disk
   * (excludes the default preferences).
   *   
   * @return A Vector of UserPreferences objects.
   */
  private static Vector getAllUserPreferences() {

    if (trcLogger.isLoggable(4L)){
      trcLogger.entry(4L, CLASSNAME, RASgetAllUserPreferences);
    }  //  trace


    // 50 is only the starting capacity, and the Vector grows past it.
    Vector returnVector = new Vector(50);


    // 1) Find list of files that end with the correct suffix
    File prefsDir = new File(tempDir_.getAbsolutePath());
    if (trcLogger.isLoggable(16L)){
      trcLogger.trace(16L, CLASSNAME, RASgetAllUserPreferences,
        ":  tempDir.getAbsolutePath() '" + prefsDir.getAbsolutePath() + "'");
    }
    File prefsDirWithSep = new File(prefsDir.getAbsolutePath() + File.separator);
    // Only names the filter accepts are returned: those ending in the preferences suffix and not
    // starting with the default name.
    File []allFiles = prefsDirWithSep.listFiles(new EFilenameFilter());
    if (trcLogger.isLoggable(16L)){
      trcLogger.trace(16L, CLASSNAME, RASgetAllUserPreferences, 
        ":  files.length '" +  allFiles.length + "'");
    }


    // 2) Build up the return Vec with all the UserPersistentInfo objects
    for (int i = 0; i < allFiles.length; i++) {
      // Stripping the suffix leaves the operator name, so "OPER1" followed by the suffix yields
      // "OPER1".
      String fileName = allFiles[i].getName();

      // Remove suffix 
      String operName = fileName.substring(0, fileName.length()-USER_PREFERENCES_SUFFIX.length());

      if (trcLogger.isLoggable(16L)){
        trcLogger.trace(16L, CLASSNAME, RASgetAllUserPreferences, 
           ":  " + i + "  found fileName '" + fileName + "'  operName '" + operName + "'");
      }
      // Each name goes through getUserPreferences, so it is trimmed and upper-cased, and an object
      // already in the cache is reused. Files whose names differ only in case therefore add the
      // same object more than once, and a name that is blank after stripping adds a null element.
      returnVector.add(getUserPreferences(operName));
    }

    if (trcLogger.isLoggable(16L)){
      trcLogger.trace(16L, CLASSNAME, RASgetAllUserPreferences, 
        ":  returnVector.size() '" + returnVector.size() + "'");
    }


    if (trcLogger.isLoggable(4L)){
      trcLogger.exit(4L, CLASSNAME, RASgetAllUserPreferences);
    }  //  trace


    return returnVector;
  }  //  getAllUserPreferences()




  /**
   * For this particular class, the Default will be UserPreferences.
   * @return Returns The Default UserPreferences object. 
   */
  @Override
  protected UserPersistentInfo getDefaultUserPersistentInfo() {
    // This gives the base class access to the shared default object. It resolves through the same
    // cache as getDefaultUserPreferences, so both return the same instance.
    return UserPreferences.getUserPreferences(DEFAULT_USER_PREFERENCES_OPER_NAME);
  }  //  getDefaultUserPersistentInfo()

	

	

	/**
	 * For this particular class, the Default will be UserPreferences.
	 * @return Returns The Default UserPreferences object. 
	 */
	public static UserPreferences getDefaultUserPreferences() {
		// The default name is upper-cased and cached like any other operator name, so repeated
		// calls return one object.
		return UserPreferences.getUserPreferences(DEFAULT_USER_PREFERENCES_OPER_NAME);
	}  //  getDefaultUserPreferences()
	



	/**
	 * Use the FilenameFilter class to select the correct files
	 */
	private static class EFilenameFilter implements FilenameFilter {
		public boolean accept(File dir, String name) {
			// The prefix test is case-sensitive. It leaves out not only the default file but also
			// any operator whose file name merely begins with the default name.
			if (name.endsWith(USER_PREFERENCES_SUFFIX)
					&& (!name.startsWith(DEFAULT_USER_PREFERENCES_OPER_NAME))) {
				return true;
			}
			else {
				return false;
			}
		}
	}  // End of EFilenameFilter class



}  //  UserPreferences
