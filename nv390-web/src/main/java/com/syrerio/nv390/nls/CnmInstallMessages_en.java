/*
 * English variant of the CNMI message bundle, chosen by ResourceBundle lookup for locales whose
 * language is en. Its keys and texts match the base bundle row for row, so an English locale sees
 * the same output as the fallback.
 */
package com.syrerio.nv390.nls;

import java.util.ListResourceBundle;

public class CnmInstallMessages_en extends ListResourceBundle{

	public final static String COPYRIGHT = "Licensed Materials - Property of IBM / Tivoli Systems, Inc. " +
	"(C) Copyright IBM Corp. 2005, 2009. All Rights Reserved US Government Users Restricted Rights - Use, " +
	"duplication, or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public final static String CLASS_NAME = "com.syrerio.nv390.nls.CnmInstallMessages_en";

	public final static String CNMI001I = "CNMI001I";
	public final static String CNMI002E = "CNMI002E";
	public final static String CNMI003I = "CNMI003I";
	public final static String CNMI004E = "CNMI004E";

	 /**
	  * Keys must stay equal to the constants above, because callers look texts up by those string
	  * values. A key missing here is searched for in the base bundle, which is this bundle's
	  * parent in the lookup chain.
	  */
	 private static final Object[][] CONTENTS = {
			 		{CNMI001I, CNMI001I+" {0}."},
	                {CNMI002E, CNMI002E+" {0}."},
	                {CNMI003I, CNMI003I+" {0}."},
	                {CNMI004E, CNMI004E+" An error was detected during "+
	                				"deployment of the NetView Web application. See the nvweb.log for more information."}
	           };

	public CnmInstallMessages_en(){}

	public Object[][] getContents()
	{
		return CONTENTS;
	}

}
