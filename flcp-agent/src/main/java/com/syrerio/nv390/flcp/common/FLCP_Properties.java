package com.syrerio.nv390.flcp.common;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/***
 * Properties for the MSM Agent, the basic file MUST be set up 
 * to avoid false return messages from the servers that there is 
 * something wrong at the HOST. If there is no properties file 
 * then there is an exception that is thrown and shows up in the 
 * return for all requests associated with this agent.  
 * 
 * The properties are held statically so they can be loaded once and 
 * then referenced statically elsewhere in the code. 
 */

public class FLCP_Properties {
	
	private static final String COPYRIGHT =  
		"IBM Confidential - OCO Source Materials\n" +
		"5697-ENV \u00a9 Copyright IBM Corp. 2009\n" +
		"The source code for this program is not published or otherwise\n" + 
		"divested of its trade secrets, irrespective of what has been\n" +  
		"deposited with the U.S. Copyright Office."; 
			
	
	/**
	 * Constructor, no args, since this all related to the above properties. 
	 * 
	 */
	public FLCP_Properties () throws FileNotFoundException, FLCP_Exception {
		
		// Loads all property files into the static store. The instance itself holds no state.
		FLCPLog.entry("FLCP_Properties", "FLCP_Properties");

		// Load the properties, else throw exception. 
		
		loadProperties();
		
		FLCPLog.exit("FLCP_Properties", "FLCP_Properties");
	}
	

	/**
	 * Get the trimmed property value for a key. 
	 * 
	 * @param key
	 * @return prop, or null if not found 
	 */
	public static String getProperty(String key) {

		FLCPLog.entry("FLCP_Properties", "getProperty", key);
		 
		String prop = null;

		// Loading is lazy and happens on first access. Any load attempt leaves msmProps non-null,
		// so once it is set this branch is not taken again.
		if (msmProps == null) {
			
			try {
				// A failed load is retried on the next call 
				loadProperties();
				prop = msmProps.getProperty(key);
			} catch (Exception e) {
				// ignore the exception and return null 
				
			}
		} else {
		
			prop = msmProps.getProperty(key);
		}
		
		// Remove any surrounding whitespace 
		if (prop != null) {
			// Values are trimmed, so "  10 " is returned as "10".
			prop = prop.trim();
		}
		
		FLCPLog.exit("FLCP_Properties", "getProperty", prop);

	 	return prop;
	}

	
	/**
	 * Get the property value.
	 * 
	 * @param key
	 * @param defaultValue
	 * @return the trimmed value, or defaultValue if not found 
	 */
	public static String getProperty(String key, String defaultValue) {
		String prop = null;
		Object[] rasEntry = new Object[] { key, defaultValue };

		FLCPLog.entry("FLCP_Properties", "getProperty", rasEntry);

		if (msmProps == null) {
			
			try {
				// A failed load is retried on the next call 
				loadProperties();
				// A default value that is used is trimmed as well.
				prop = msmProps.getProperty(key, defaultValue);
			} catch (Exception ex) {
				// ignore exceptions and just return the default value 
				
				return defaultValue;
			}
		} else {
		
			prop = msmProps.getProperty(key, defaultValue);
		}
		
		// Remove any surrounding whitespace 
		if (prop != null) {
			prop = prop.trim();
		}
		
		FLCPLog.exit("FLCP_Properties", "getProperty", prop);
				
		return prop;
	}

	
	/**
	 * Set the value for a key.
	 * 
	 * @param key
	 * @param value
	 * @return value, or null if the properties could not be loaded 
	 */
	public static String setProperty(String key, String value) {

		Object[] rasEntry = new Object[] { key, value };

		FLCPLog.entry("FLCP_Properties", "setProperty", rasEntry);
		
		if (msmProps == null){
			
			try {
				
				loadProperties();
				// Values are set in memory only and are never written back to a file.
				msmProps.setProperty(key,value);
				
				FLCPLog.exit("FLCP_Properties", "setProperty");

				return value;
				
			} catch (Exception ex) {
				
				// Ignore exceptions and just return null if unable to read 
				// the file. Let code above deal with this.  
				
				FLCPLog.exit("FLCP_Properties", "setProperty");

				return null;
			}
			
		} else {
		
		msmProps.setProperty(key,value);
		
		FLCPLog.exit("FLCP_Properties", "setProperty");
		
		return value;
		}

		
	}
	
	
	

	/**
	 * Adds the properties of one file to the store, closing the file on every path.
	 */
	private static void load(String fileToLoad) throws IOException {
		FileInputStream fis = new FileInputStream(fileToLoad);
		try {
			msmProps.load(fis);
		} finally {
			fis.close();
		}
	}

	/**
	 * Load the property data.
	 * 
	 * @throws FLCP_Exception
	 */
	private static void loadProperties() throws FLCP_Exception, FileNotFoundException {

		FLCPLog.entry("FLCP_Properties", "loadProperties");
		
		// The store is replaced before any file is read. A load that throws therefore leaves only
		// the files read so far, and later getters use those.
		msmProps = new Properties();

		// Load the version properties 
		String fileToLoad = new String("FLCP_Version.properties");	
		
		// A missing or unreadable version file is only logged and does not stop the load.
		try{
			load(fileToLoad);
		} catch (IOException ex) {

			// Don't throw an exception if the version file fails, just log it 
			FLCPLog.exception("FLCP_Properties", "loadProperties", ex );
		}

		// Load the defaults and then the user settings in case the defaults end up different. 
		// Now try to load the properties files 
		
		try{
			// Load order matters: version, then defaults, then agent. A later file overrides the
			// same key, so FLCP_Agent.properties wins. If the defaults file fails, the agent file
			// is not read, and fileToLoad names the failing file in FLCP037E.
			fileToLoad = "FLCP_Defaults.properties";
			load(fileToLoad);
			
			fileToLoad = "FLCP_Agent.properties";
			load(fileToLoad);
		} catch (IOException ex) {
 			
			// Look up the message 
			String retString = FLCP_MessagesUtil.getStringLog(null, "FLCP037E", fileToLoad);
 

			// Log the exception 
			FLCPLog.exception("FLCP_Properties", "loadProperties", ex );	
			
			// Log the error messages 
			FLCPLog.message("FLCP_Properties", "loadProperties", "FLCP037E", fileToLoad);	

			// display is true, so this message is meant for the operator.
			throw new FLCP_Exception(retString, true);
			
		} 
		
	  	FLCPLog.exit("FLCP_Properties", "loadProperties");
	   	
	}
	
	// Keep the object tied to this class 
	private static Properties msmProps = null;

}
