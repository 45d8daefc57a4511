/*
 * Supplies the default texts for the CNMI messages as a ListResourceBundle, where each public key
 * constant maps to a text that begins with that same key. A ResourceBundle lookup under this base
 * name falls back to this class when no locale-specific variant matches.
 */
package com.syrerio.nv390.nls;

import java.util.ListResourceBundle;

public class CnmInstallMessages extends ListResourceBundle{

	public final static String COPYRIGHT = "Licensed Materials - Property of IBM / Tivoli Systems, Inc. " +
	"(C) Copyright IBM Corp. 2005, 2009. All Rights Reserved US Government Users Restricted Rights - Use, " +
	"duplication, or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public final static String CLASS_NAME = "com.syrerio.nv390.nls.CnmInstallMessages";

	public final static String CNMI001I = "CNMI001I";
	public final static String CNMI002E = "CNMI002E";
	public final static String CNMI003I = "CNMI003I";
	public final static String CNMI004E = "CNMI004E";

	 /**
	  * Three rows take one MessageFormat-style {0} argument. For example, CNMI001I with the
	  * argument "done" reads "CNMI001I done."
	  */
	 private static final Object[][] CONTENTS = {
			 		{CNMI001I, CNMI001I+" {0}."},
	                {CNMI002E, CNMI002E+" {0}."},
	                {CNMI003I, CNMI003I+" {0}."},
	                {CNMI004E, CNMI004E+" An error was detected during "+
	                				"deployment of the NetView Web application. See the nvweb.log for more information."}
	           };

	public CnmInstallMessages(){}

	public Object[][] getContents()
	{
		return CONTENTS;
	}

}
