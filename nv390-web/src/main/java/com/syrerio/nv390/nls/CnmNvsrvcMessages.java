/*
 * Holds the default texts for the CNMH messages about the nvsrvc command and the embedded
 * application server it starts and stops. Each public constant is the key of one CONTENTS row, and
 * each text begins with that key, so the message id appears in the output. A ResourceBundle lookup
 * under this base name returns these texts when no locale-specific subclass matches. The _en and
 * _ja subclasses supply the same sixteen keys.
 */
package com.syrerio.nv390.nls;

import java.util.ListResourceBundle;

public class CnmNvsrvcMessages extends ListResourceBundle{
	
	public final static String COPYRIGHT = "Licensed Materials - Property of IBM / Tivoli Systems, Inc. " +
	"(C) Copyright IBM Corp. 2005, 2009. All Rights Reserved US Government Users Restricted Rights - Use, " +
	"duplication, or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public final static String CLASS_NAME = "com.syrerio.nv390.nls.CnmNvsrvcMessages";
	
	/**
	 * The numbers have gaps (001, 002, 006 and 018 to 020 are absent), so these constants are the
	 * only ids this bundle can resolve.
	 */
	public final static String CNMH003I = "CNMH003I";
	public final static String CNMH004E = "CNMH004E";
	public final static String CNMH005E = "CNMH005E";
	public final static String CNMH007I = "CNMH007I";
	public final static String CNMH008E = "CNMH008E";
	public final static String CNMH009I = "CNMH009I";
	public final static String CNMH010I = "CNMH010I";
	public final static String CNMH011E = "CNMH011E";
	public final static String CNMH012I = "CNMH012I";
	public final static String CNMH013I = "CNMH013I";
	public final static String CNMH014I = "CNMH014I";
	public final static String CNMH015E = "CNMH015E";
	public final static String CNMH016I = "CNMH016I";
	public final static String CNMH017I = "CNMH017I";
	public final static String CNMH021I = "CNMH021I";
	public final static String CNMH022E = "CNMH022E";
	 /**
	  * Eight texts take a single {0} argument. For example, CNMH013I with the argument "web.xml"
	  * formats to "CNMH013I Creating web.xml."
	  */
	 private static final Object[][] CONTENTS = {
	 		{CNMH003I, CNMH003I+" Starting the embedded version of WebSphere Application Server - Express."},
	 		{CNMH004E, CNMH004E+" The embedded version of the WebSphere Application Server - Express did not start."},
	 		{CNMH005E, CNMH005E+" The embedded version of the WebSphere Application Server - Express did not stop."},
	 		{CNMH007I, CNMH007I+" Process {0} ended."},
	 		{CNMH008E, CNMH008E+" {0} ending prematurely."},
	 		{CNMH009I, CNMH009I+" Starting the nvsrvc command."},
	 		{CNMH010I, CNMH010I+" NETVIEW_HOME is set to {0}."},
	 		{CNMH011E, CNMH011E+" Unable to find resource {0}."},
	 		{CNMH012I, CNMH012I+" The temporary directory is set to {0}."},
	 		{CNMH013I, CNMH013I+" Creating {0}."},
	 		{CNMH014I, CNMH014I+" Exiting nvsrvc."},
	 		{CNMH015E, CNMH015E+" Unknown parameter {0} specified on the nvsrvc command."},
	 		{CNMH016I, CNMH016I+" NETVIEW_HOME is not defined."},
	 		{CNMH017I, CNMH017I+" The embedded version of the WebSphere Application "+
	 		"Server - Express is ending."},
	 		{CNMH021I, CNMH021I+" Starting all processes."},
	 		{CNMH022E, CNMH022E+" web.xml does not exist in {0}."}
	 	};

	public CnmNvsrvcMessages(){}

	public Object[][] getContents()
	{

		return CONTENTS;
	}

}
