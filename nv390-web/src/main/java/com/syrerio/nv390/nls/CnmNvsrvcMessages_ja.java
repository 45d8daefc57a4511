/*
 * Japanese variant of the CNMH nvsrvc message bundle, used by ResourceBundle lookup for ja
 * locales. The same sixteen key constants as the base and English bundles index CONTENTS. Each
 * translated text is stored as Unicode escapes, while the message id, the {0} argument slots and
 * literal terms such as nvsrvc, NETVIEW_HOME and web.xml stay in plain ASCII. Because the key
 * values match, callers can use any of the three classes' constants interchangeably.
 */
package com.syrerio.nv390.nls;

import java.util.ListResourceBundle;

public class CnmNvsrvcMessages_ja extends ListResourceBundle{
	
	public final static String COPYRIGHT = "Licensed Materials - Property of IBM / Tivoli Systems, Inc. " +
	"(C) Copyright IBM Corp. 2005, 2009. All Rights Reserved.";

	public final static String CLASS_NAME = "com.syrerio.nv390.nls.CnmNvsrvcMessages_ja";
	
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
	  * Long rows are split with + across two source lines. Since every operand is a constant, the
	  * concatenation is done at compile time and the stored value is one string. Each {0} stays in
	  * the same row that has it in the base bundle, so a caller passing one argument gets the same
	  * substitution in either language. Dropping a {0} here would silently lose the argument for
	  * ja users.
	  */
	 private static final Object[][] CONTENTS = {
	 		{CNMH003I, CNMH003I+" \u7d44\u307f\u8fbc\u307f\u30d0\u30fc\u30b8\u30e7\u30f3\u306e "+
	 				"WebSphere Application Server - Express \u3092\u958b\u59cb\u3057\u3066\u3044\u307e\u3059\u3002"},
	 		{CNMH004E, CNMH004E+" \u7d44\u307f\u8fbc\u307f\u30d0\u30fc\u30b8\u30e7\u30f3\u306e "+
	 				"WebSphere Application Server - Express \u3092\u958b\u59cb\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
	 		{CNMH005E, CNMH005E+" \u7d44\u307f\u8fbc\u307f\u30d0\u30fc\u30b8\u30e7\u30f3\u306e "+
	 				"WebSphere Application Server - Express \u3092\u505c\u6b62\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
	 		{CNMH007I, CNMH007I+" \u30d7\u30ed\u30bb\u30b9 {0} \u304c\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002"},
	 		{CNMH008E, CNMH008E+" {0} \u304c\u5b8c\u4e86\u305b\u305a\u306b\u7d42\u4e86\u3057\u3066\u3044\u307e\u3059\u3002"},
	 		{CNMH009I, CNMH009I+" nvsrvc \u30b3\u30de\u30f3\u30c9\u3092\u958b\u59cb\u3057\u3066\u3044\u307e\u3059\u3002"},
	 		{CNMH010I, CNMH010I+" NETVIEW_HOME \u304c {0} \u306b\u8a2d\u5b9a\u3055\u308c\u307e\u3057\u305f\u3002"},
	 		{CNMH011E, CNMH011E+" \u30ea\u30bd\u30fc\u30b9 {0} \u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"},
	 		{CNMH012I, CNMH012I+" \u4e00\u6642\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fc\u304c {0} \u306b\u8a2d\u5b9a\u3055\u308c\u307e\u3057\u305f\u3002"},
	 		{CNMH013I, CNMH013I+" {0} \u3092\u4f5c\u6210\u3057\u3066\u3044\u307e\u3059\u3002"},
	 		{CNMH014I, CNMH014I+" nvsrvc \u3092\u7d42\u4e86\u3057\u3066\u3044\u307e\u3059\u3002"},
	 		{CNMH015E, CNMH015E+" nvsrvc \u30b3\u30de\u30f3\u30c9\u306b\u6307\u5b9a\u3055\u308c\u305f\u30d1\u30e9\u30e1\u30fc\u30bf\u30fc {0} \u306f\u4e0d\u660e\u3067\u3059\u3002"},
	 		{CNMH016I, CNMH016I+" NETVIEW_HOME \u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"},
	 		{CNMH017I, CNMH017I+" \u7d44\u307f\u8fbc\u307f\u30d0\u30fc\u30b8\u30e7\u30f3\u306e "+
	 		"WebSphere Application Server - Express \u304c\u7d42\u4e86\u3057\u3066\u3044\u307e\u3059\u3002"},
	 		{CNMH021I, CNMH021I+" \u3059\u3079\u3066\u306e\u30d7\u30ed\u30bb\u30b9\u3092\u958b\u59cb\u3057\u3066\u3044\u307e\u3059\u3002"},
	 		{CNMH022E, CNMH022E+" web.xml \u306f {0} \u306b\u5b58\u5728\u3057\u307e\u305b\u3093\u3002"}
	 	};

	public CnmNvsrvcMessages_ja(){}

	/**
	 * Hands ListResourceBundle the static table, which it copies into its own lookup map on first
	 * use.
	 */
	public Object[][] getContents()
	{

		return CONTENTS;
	}

}
