package com.syrerio.nv390.flcp.common;

/**
 * Shared status codes, property defaults and key indexes, plus small static string helpers. Every
 * member is static, so the public constructor is never needed.
 */
public class FLCP_Constants {

	private static final String COPYRIGHT =  
	"IBM Confidential - OCO Source Materials\n" +
	"5697-ENV \u00a9 Copyright IBM Corp. 2009\n" +
	"The source code for this program is not published or otherwise\n" + 
	"divested of its trade secrets, irrespective of what has been\n" +  
	"deposited with the U.S. Copyright Office."; 
		

	private static String myVersion = "6.1.0.3";
	private static String myBuildLevel = "201406251952";
	private static String myCommandDefFile = "command.xml";


	
	
	// Status indicators 
	
	public final static int ACTIVE = 129;
	/**
	 * convertStatus only ever returns INTERMED or INACTIVE. ACTIVE is never produced by it.
	 */
	public final static int INACTIVE = 130;
	public final static int INTERMED = 131;
	public final static int UNKNOWN = 132;

	// Accept deny codes 
	
	public final static int UNSET = 0;
	public final static int ACCEPT = 1;
	public final static int DENY = 2;
	public final static int INTERNAL = 3;

	
	//Mainframe Constants 
	
    public final static int BLOCK_SIZE =      31900;
    public final static String AgentName = "MultiSystemManager";

	//Message Area contents 
	
	public final static String AgentUp = "Agent Up";
	public final static String AgentDn = "Agent Down";

	//GUI Messages 
	
	public final static int VISABLE = 0; 
	public final static int OK_PUSHED = 1;
	public final static int CANCEL_PUSHED = 2;
	public final static int WINDOW_CLOSING = 3;

	// Property default values 
	
	public final static String dbPortStr = "3306";
	public final static String alertPortStr = "4100";
	public final static String dbTypeStr = "2";		
	public final static String command_timeout = "10";
	public final static String cmdserver_port = "3333";
	
	// Properties file keys 
	
	public final static int filenotfound = 0;
	public final static int cmdTimeout = 1;
	public final static int cmdport = 2;
	public final static int alertport = 3;
	public final static int dbport = 4;
	public final static int dbType = 5;
	public final static int logintimeout = 6;
	public final static int loginretry = 7;
	public final static int onehopzos = 8;
	public final static int onehoplayer = 9;

	// Startup constants 
	
	public final static int step_topology = 1;
	public final static int step_alert = 2;


	// Get topo statics 
	
	public final static int GETTOPO_HOSTS = 1;
	public final static int GETTOPO_MANAGED = 2;
	
	// Database Statics 
	
	public final static int DB_ALERT = 1;
	public final static int DB_NCIM = 2;	
	
	// ITNM static constants 
	
	public final static int ITNM_INTERNAL_LAYER3 = 73;
	public final static int ITNM_INTERNAL_LAYER2 = 72;
	public final static int ITNM_LAYER3 = 1;
	public final static int ITNM_LAYER2 = 2;
	public final static int ITNM_EXCLUDE_ENDNODES = 16;
	public final static int ITNM_INCLUDE_ENDNODES = 32;

	
	// HOP statistics
	
	public final static int MAX_DEPTH = 25;
	
    public FLCP_Constants() {
		super();
	}


	// GETTERS

	public static String getVersion() {
		return myVersion;
	}

	public static String getBuildLevel() {
		return myBuildLevel;
	}


	
	public static String getCommandDefFile() {
		return myCommandDefFile;
	}


	/**
	 * Convert a severity into a status code 
	 * 
	 * <p/> static status codes for objects being updated into the tables 
	 *  
	 *  
	 * @param sev		// Severity of object that matches codes
	 * @return the status code 
	 */


	public static int convertStatus(int sev){

		// Set the default to unknown 
		int retCode = FLCP_Constants.UNKNOWN; 

		// Severities 1 to 5 resolve to intermediate, everything else to inactive 
		
		if (sev >0 && sev <=5) {
			// Severities 1 to 5 map to INTERMED. Zero, negative values and 6 or more map to
			// INACTIVE, so the UNKNOWN starting value is always overwritten.
			retCode = FLCP_Constants.INTERMED;
		} else {
			retCode = FLCP_Constants.INACTIVE;
		}
		
		return retCode;
		
	} // End convertStatus 

	
	/**
	 * Clean strings for RODM usage by replacing [ and ] with _
	 * 
	 * 
	 * @param inString - string to clean 
	 * @return the clean string, or null if inString is null 
	 */

	public static String cleanForRODM(String inString){

		String RetString = null;

		if (inString != null){
			
			// Only square brackets are replaced, for example "a[1]" becomes "a_1_". A null input
			// returns null.
			RetString = inString.replace('[', '_');
			RetString = RetString.replace(']', '_');
		}
		
		return RetString;

	}

	/**
	 * getSafeString Prevent Null responses from coming back to XML 
	 *  
	 * 
	 * @param inString Input string
	 * @return Checked string
	 */


	public static String getSafeString(String inString){
		
		String retString = "";
	    
		// A null input maps to "". Any other value, including "", is returned unchanged.
		if (inString == null) {
			retString = "";
		} else {
			retString = inString; 
		}
		
		return retString;
	}


}
