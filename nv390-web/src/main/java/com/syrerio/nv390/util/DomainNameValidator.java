package com.syrerio.nv390.util;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.IValidator;

/**
 * DomainNameValidator is a validator to make sure that a domain name
 * is valid.
 *
 * <p>A valid domain name is one to five characters long and consists of
 * letters, digits and "@ # $". A valid domain name does not begin with a digit.</p>
 *
 * @see IValidator
 */
public
class DomainNameValidator implements IValidator
                                   , IValidatorConstants
                                   , IUserConstants
{
	static final String COPYRIGHT = "Examplesoft Confidential - OCO Source Materials\n"
			+ "5697-ENV (C) Copyright Examplesoft Corp. 2002, 2005\n"
			+ "The source code for this program is not published or otherwise\n"
			+ "divested of its trade secrets, irrespective of what has been\n"
			+ "deposited with the U.S. Copyright Office.";

	/**
	 * Check for valid domain names.
	 * 
	 * @param context the trigger context for the validation
	 * @param component the WComponent that triggered the validation
	 * @param inputValue the value of the component being tested.
	 */
	public boolean validate(TriggerContext context, WComponent component,
			Object inputValue) {
		// Delegates so the same rule can be checked without a trigger context.
		return validate(inputValue);
	}

	public boolean validate(Object inputValue) {

		// Validate the user input
		boolean validationPassed = true;
		// A null input fails instead of throwing. A non-String input throws ClassCastException.
		if (inputValue != null) {
			String domainName = ((String) inputValue).trim();
			int len = domainName.length();

			// there is a restriction on the length of the text field
			String validSpecialChars = "@#$";
			int minLength = IValidatorConstants.MIN_DOMAIN_LENGTH;
			int maxLength = IValidatorConstants.MAX_DOMAIN_LENGTH;

			// The length after trimming must be 1 to 5, so "ABCDEF" fails on length and a blank
			// input fails as length 0.
			if ((len < minLength) || (len > maxLength))
				validationPassed = false;
			else {
				for (int i = 0; i < len && validationPassed; i++) {
					// Letters, digits and @ # $ only, with no leading digit. For example, "AB#01"
					// passes and "1AB" fails.
					if (!(Character.isLetterOrDigit(domainName.charAt(i)) || validSpecialChars
							.indexOf(domainName.charAt(i)) != -1))
						validationPassed = false;
					else {
						if (i == 0
								&& (Character.isDigit(domainName.charAt(i))))
							validationPassed = false;
					}
				}
			}
		} else
			validationPassed = false;

		return validationPassed;
	}
}
