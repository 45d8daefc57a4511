package com.syrerio.nv390.util;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.IValidator;

/**
 * This class is used for validation required fields.
 */
public class ERequiredValidator implements IValidator {

	static final String COPYRIGHT = "Examplesoft Confidential - OCO Source Materials\n"
			+ "5697-ENV (C) Copyright Examplesoft Corp. 2002, 2005\n"
			+ "The source code for this program is not published or otherwise\n"
			+ "divested of its trade secrets, irrespective of what has been\n"
			+ "deposited with the U.S. Copyright Office.";

	/**
	 * Validate the input value.
	 * 
	 * @param context the trigger context for the validation
	 * @param component the WComponent that triggered the validation
	 * @param inputValue the value of the component to be validated  
	 */
	public boolean validate(TriggerContext context, WComponent component,
			Object inputValue) {

		boolean validationPassed = true;

		// Null fails instead of throwing. A non-String input throws ClassCastException.
		if (inputValue == null)
			validationPassed = false;
		else {
			String value = ((String) inputValue).trim();

			// Whitespace-only input trims to "" and fails, while " x " passes.
			if (value.equals(""))
				validationPassed = false;
		}
		return validationPassed;
	}
}
