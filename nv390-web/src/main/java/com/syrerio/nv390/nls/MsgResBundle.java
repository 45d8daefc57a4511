package com.syrerio.nv390.nls;

import java.util.ListResourceBundle;

/**
 * The resource bundle that contains the English NLS information for 
 * Tivoli NetView for z/OS Web Applications messages.
 */
public class MsgResBundle extends ListResourceBundle {
	
	/**
	 * Copyright.
	 */
	public static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM / Tivoli Systems, Inc. " + 
		"(C) Copyright IBM Corp. 2005, 2010. " +
		"All Rights Reserved " +
		"US Government Users Restricted Rights - Use, duplication, or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** java class name */
	public static final String CLASS_NAME = "com.syrerio.nv390.nls.MsgResBundle";

	// <<Common messages>>
	/** Another user's credentials are in use. */
	public static final String CNM1200E = "CNM1200E";
	
	/** The browser IP address is not authorized for this session. */
	public static final String CNM1201E = "CNM1201E";

	/** user name or password is not valid */
	public static final String CNM1204E = "CNM1204E"; 
	
	/** Unable to obtain the access servlet for the domain */
	public static final String CNM1209E = "CNM1209E"; 
	
	/** No credentials for this domain */
	public static final String CNM1210E = "CNM1210E"; 
	
	/** Invalid appletvalue */
	public static final String CNM1211E = "CNM1211E"; 
	
	/** Missing applet parameter */
	public static final String CNM1212E = "CNM1212E"; 
	
	/** Missing connect parameter */
	public static final String CNM1213E = "CNM1213E"; 	

	/** connection refused */
	public static final String CNM1214E = "CNM1214E"; 
	
	/** Unable to resolve host address */
	public static final String CNM1215E = "CNM1215E"; 
	
	/** Unable to find route to host address */
	public static final String CNM1216E = "CNM1216E"; 
	
	/** Connect interrupted */
	public static final String CNM1217E = "CNM1217E"; 
	
	/** Connection attempt failed */
	public static final String CNM1218E = "CNM1218E"; 
	
	/** User invalidation on connect */
	public static final String CNM1219E = "CNM1219E"; 
	
	/** CNM1220E: Server Version and domain Level not compatible. */
	public static final String CNM1220E = "CNM1220E";
	
	/** CNM1225E: Field value is not within allowed range. */
	public static final String CNM1225E = "CNM1225E";
	
	/** CNM1229E: A parameter value must be entered for the required field {0}. */
	public static final String CNM1229E = "CNM1229E";
	
	/** CNM1232E: The field value contains non-numeric characters. */
	public static final String CNM1232E = "CNM1232E";
	
	/** CNM1234E: Unrecognized content */
	public static final String CNM1234E = "CNM1234E";

	/** CNM1240E: An error occurred processing trace levels change. */
	public static final String CNM1240E = "CNM1240E";
	
	/** CNM1249E: The user name is not a valid NetView operator ID.
	 *  Sign on directly to the NetView program. */
	public static final String CNM1249E = "CNM1249E";
	
	/** CNM1250E: The connection to the mainframe is not encrypted.
	 *  Sign on directly to the NetView program.*/
	public static final String CNM1250E = "CNM1250E";
	
	/** CNM1251E: Not authorized to access the NetView program from a web browser. */
	public static final String CNM1251E = "CNM1251E";
	
	/** CNM1256E: Function not supported */
	public static final String CNM1256E = "CNM1256E";
	
	/** CNM1257E: User not authorized for the requested function */
	public static final String CNM1257E = "CNM1257E";
	
	/** CNM1260E: Encryption key mismatch */
	public static final String CNM1260E = "CNM1260E";
	
	/** CNM1261E: Console encryption is not valid. */
	public static final String CNM1261E = "CNM1261E";

	/** CNM1262E: Unable to create communications socket. */
	public static final String CNM1262E = "CNM1262E";
	
	/** CNM1263E: Unable to create i/o socket. */
	public static final String CNM1263E = "CNM1263E";
	
	/** CNM1264E: Unable to read communication. */
	public static final String CNM1264E = "CNM1264E";
	
	/** CNM1265E: Unable to send communication. */
	public static final String CNM1265E = "CNM1265E";
	
	/** CNM1266E: You are attached to the wrong NetView for z/OS. */
	public static final String CNM1266E = "CNM1266E";
	
	/** CNM1267I: The 3270 console session has been displaced. */
	public static final String CNM1267I = "CNM1267I";
	
	/** CNM1271E: An error occurred processing the CNMSTWBM member. */
	public static final String CNM1271E = "CNM1271E";
	
	/** CNM1272E: A numeric value less than {0} is specified for field {1}. */
	public static final String CNM1272E = "CNM1272E";
	
	/** CNM1280E: Unable to obtain the 3270 Host Access Servlet for {0}. */
	public static final String CNM1280E = "CNM1280E";    
	
	// End<Common messages>>

	/** The array of strings for this locale. **/
	private static final Object[][] CONTENTS = {
		{ CNM1200E,
		"CNM1200E Security exposure: You are using another user's " +
			"credentials."  },
		{ CNM1201E,
		"CNM1201E The IP address of the browser is not authorized to " + 
			"connect to NetView for z/OS {0}." },
		{ CNM1204E,
		"CNM1204E The user name or password is not valid."},
		{ CNM1209E,
		"CNM1209E Failed to obtain the NetView for z/OS Access Servlet " +
			"(FLB_NvServ) for the NetView for z/OS domain {0}." },
		{ CNM1210E,
		"CNM1210E No credentials exist to access NetView for z/OS {0}."},		
		{ CNM1211E,
		"CNM1211E There is an unrecognized value for parameter {0} " +
			"that identifies the applet to launch: {1}."},	
		{ CNM1212E,
		"CNM1212E Missing parameter {0} that identifies the applet " +
				"to launch."},
		{ CNM1213E,
		"CNM1213E Missing parameter {0} that identifies the NetView " +
				"for z/OS domain to perform security checks."},
		{ CNM1214E,
		"CNM1214E {0} refused connection on port {1}."},
		{ CNM1215E,
		"CNM1215E Unable to resolve IP address for {0}." },
		{ CNM1216E,
		"CNM1216E Unable to find the route to {0}."},
		{ CNM1217E,
		"CNM1217E Connect attempt to {0} interrupted."},
		{ CNM1218E,
		"CNM1218E Connection attempt to {0} failed. The exception " +
			"is {1}."},
		{ CNM1219E,
		"CNM1219E The user is no longer authorized to access NetView " +
			"for z/OS domain {0}. The NetView for z/OS message received " +
			"is {1}."},
		{ CNM1220E,
		"CNM1220E The NetView for z/OS release level {0} is incompatible " +
			"with the NetView Web application access servlet level {1}."},
		{ CNM1225E,
		"CNM1225E The value in the {0} field must be in the {1} to {2} " +
			"range."},
		{ CNM1229E,
		"CNM1229E Specify a value for required field {0}."},
		{ CNM1232E,
		"CNM1232E The value in the {0} field contains non-numeric " +
			"characters."},
		{ CNM1234E,
		"CNM1234E Unrecognized data was received from NetView for z/OS."},
		{  	CNM1240E,
       	"CNM1240E An error occurred while attempting to modify the JRas " +
       		"trace levels."},
		{ CNM1249E,
       	"CNM1249E User name {0} is not a valid NetView for z/OS operator ID. Sign on " +
			"directly to the NetView for z/OS program."},
		{ CNM1250E,
       	"CNM1250E The socket connection between the NetView Web application and the " +
		   "NetView for z/OS program is not encrypted. Sign on directly to the NetView " +
		   "for z/OS program."},
		{ CNM1251E,
	     "CNM1251E {0} is not authorized to access the NetView for z/OS program from a " +
		   "Web browser."},
		{ CNM1256E,
		  "CNM1256E The function {0} is not supported."},
		{ CNM1257E,
		  "CNM1257E User {0} is not authorized to access the requested function."},
		{ CNM1260E,
   	    "CNM1260E There is an encryption key mismatch. Verify that the " +
		   "encryption keys for the NetView Web application servlet match " +
		   "those of the host."},
		{ CNM1261E,
			"CNM1261E The encryption is not valid. Verify that the " +
			"encryption keys for the 3270 console servlet " +
			"match those of the operator ID that is logged on."},
		{ CNM1262E,
         	"CNM1262E A socket for communicating with the NetView for " +
         		"z/OS program cannot be set up."},
		{ CNM1263E,
            "CNM1263E A socket for sending and receiving data cannot " +
            	"be set up."},
		{ CNM1264E,
            "CNM1264E Data cannot be received from the NetView for z/OS " +
            	"program."},
		{ CNM1265E,
            "CNM1265E Data cannot be sent to the NetView for z/OS program."},
		{ CNM1266E,
		    "CNM1266E The requested domain {0} does not match the domain " +
		    	"accessed by the 3270 console servlet."},
		{ CNM1267I,
            "CNM1267I The 3270 console session on the NetView Web " +
            	"application has been taken over or logged off."},
		{ CNM1271E,
        		"CNM1271E An error occurred processing the CNMSTWBM member " +
        			"received from NetView for z/OS."},
		{ CNM1272E,
           	"CNM1272E A numeric value less than {0} is specified for " +
				"the {1} field." },
		{ CNM1280E,
            "CNM1280E Failed to obtain the NetView for z/OS 3270 Host " +
            		"Access Servlet for the NetView for z/OS domain {0}." }
		};

	/**
	 *	Get the contents of this resource bundle.
	 *
	 * @return
	 *	The contents of the resource bundle.
	 *
	 */
	@Override
	public Object[][] getContents()
	{
		// This class has no locale suffix, so ResourceBundle.getBundle treats it as the root
		// bundle for MsgResBundle. It is the fallback when no locale-specific class supplies a
		// key. Each text begins with its own key and a space, so the message ID shows in the
		// rendered message; for example, CNM1204E yields "CNM1204E The user name or password is
		// not valid.". Placeholders count from {0}: CNM1225E takes three values, for the field
		// name and the low and high ends of the range. Keys must stay unique and values non-null,
		// or the bundle fails to load. CLASS_NAME is a literal string, not taken from the class
		// itself, so it has to be changed by hand if this class is renamed or moved.
		return CONTENTS;
	}
}
