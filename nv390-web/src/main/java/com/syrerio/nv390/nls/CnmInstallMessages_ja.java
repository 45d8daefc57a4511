/*
 * Japanese variant of the CNMI message bundle, picked by ResourceBundle lookup for ja locales. The
 * translated texts are written as Unicode escapes so the source stays ASCII, and each text still
 * starts with its message id.
 */
package com.syrerio.nv390.nls;

import java.util.ListResourceBundle;

public class CnmInstallMessages_ja extends ListResourceBundle{

	public final static String COPYRIGHT = "Licensed Materials - Property of IBM / Tivoli Systems, Inc. " +
	"(C) Copyright IBM Corp. 2005, 2009. All Rights Reserved.";

	public final static String CLASS_NAME = "com.syrerio.nv390.nls.CnmInstallMessages_ja";

	public final static String CNMI001I = "CNMI001I";
	public final static String CNMI002E = "CNMI002E";
	public final static String CNMI003I = "CNMI003I";
	public final static String CNMI004E = "CNMI004E";

	 /**
	  * Only CNMI001I and CNMI004E differ from the base texts. CNMI002E and CNMI003I keep the same
	  * {0} pattern ending in a plain period.
	  */
	 private static final Object[][] CONTENTS = {
			 		{CNMI001I, CNMI001I+" {0}\u3002"},
	                {CNMI002E, CNMI002E+" {0}."},
	                {CNMI003I, CNMI003I+" {0}."},
	                {CNMI004E, CNMI004E+" NetView Web \u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7"+
	                				"\u30f3\u306e\u30c7\u30d7\u30ed\u30a4\u4e2d\u306b\u30a8\u30e9\u30fc\u304c"+
	                				"\u691c\u51fa\u3055\u308c\u307e\u3057\u305f\u3002 \u8a73\u3057\u304f\u306f\u3001nvweb.log"+
									" \u3092\u53c2\u7167\u3057\u3066\u304f\u3060\u3055\u3044\u3002"}
	           };

	public CnmInstallMessages_ja(){}

	public Object[][] getContents()
	{
		return CONTENTS;
	}

}
