/*
 * Checks that an operator ID, once trimmed, has 1 to 8 characters, each a letter, a digit or one
 * of NATL_CHARS.
 */
package com.syrerio.nv390.util;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.IValidator;

public class OperatorIdValidator implements IValidator, IValidatorConstants,
		IUserConstants {

	static final String COPYRIGHT = "IBM Confidential - OCO Source Materials\n"
			+ "5697-ENV (C) Copyright IBM Corp. 2002, 2005\n"
			+ "The source code for this program is not published or otherwise\n"
			+ "divested of its trade secrets, irrespective of what has been\n"
			+ "deposited with the U.S. Copyright Office.";

	/* 
	 * Method checks to ensure Operator ID validity 
	 * 
	 */
	public boolean validate(TriggerContext context, WComponent comp,
			Object value) {

		boolean isValid = true;
		// The cast means a non-String value throws ClassCastException; surrounding spaces are
		// ignored.
		String opid = ((String) value).trim();

		int i, len = opid.length();

		if (len < MIN_OPID_LENGTH || len > MAX_OPID_LENGTH)
			isValid = false;

		// The loop stops at the first bad character, and never runs after a length failure;
		// "OPER#1" passes, "OP-1" fails at the hyphen.
		for (i = 0; i < len && isValid; i++) {
			isValid = (Character.isLetterOrDigit(opid.charAt(i))
					|| (NATL_CHARS.indexOf(opid.charAt(i)) != -1) ? true
					: false);
		} // for

		return isValid;

	} // validate

} // OperatorIdValidator
