package com.syrerio.nv390.util;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.IValidator;

/**
 * ApplNameValidator is a validator to verify the name of an APPL.
 *
 * An APPL name cannot have blanks, the first character cannot be a digit, and no
 * more than 8 characters can be present.
 *
 * @see IValidator
 */
public
class ApplNameValidator implements IValidator
                                 , IValidatorConstants
                                 , IUserConstants
{
    static final String COPYRIGHT =
            "Examplesoft Confidential - OCO Source Materials\n" +
            "5697-ENV (C) Copyright Examplesoft Corp. 2002, 2005\n" +
            "The source code for this program is not published or otherwise\n" +
            "divested of its trade secrets, irrespective of what has been\n" +
            "deposited with the U.S. Copyright Office.";

    /**
     * Don't allow blanks, a leading digit, or more than 8 characters.
     *
     * @param context the trigger context for the validation
     * @param component The WComponent that triggered the validation
     * @param inputValue the value of the component being tested.
     */
    public boolean validate(TriggerContext context, WComponent component,
                            Object inputValue)
    {
        boolean validationPassed = true;
        // Expects a non-null String. Surrounding blanks are trimmed before any check, so only
        // blanks inside the name make it fail.
        String  appl             = ((String)inputValue).trim();
        int     len              = appl.length();

        // there is a restriction on the length of the appl name
        String validSpecialChars = "@#$";
        int minLength = IValidatorConstants.MIN_APPL_NAME_LENGTH;
        int maxLength = IValidatorConstants.MAX_APPL_NAME_LENGTH;

        // The length after trimming must be 1 to 8, so an all-blank input trims to length 0 and
        // fails.
        if ((len < minLength) || (len > maxLength ) )
            validationPassed = false;
        else
        {
            for (int i = 0; i < len && validationPassed; i++)
            {
            	// Character.isLetterOrDigit also accepts non-ASCII letters. For example, "A1$B"
            	// passes, "1ABC" fails on its leading digit and "AB CD" fails on the blank.
            	if (!(Character.isLetterOrDigit(appl.charAt(i)) || validSpecialChars.indexOf(appl.charAt(i)) != -1))
                    validationPassed = false;
                else
                    if (i == 0 && Character.isDigit(appl.charAt(i)))
                        validationPassed = false;
            }
        }
        return validationPassed;
    }
}
