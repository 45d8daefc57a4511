package com.syrerio.nv390.util;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.IValidator;

/**
 * Validation class that verifies if the first char of the string is "*"
 */

public class FirstCharAsteriskValidator
implements IValidator 
{
    static final String COPYRIGHT = 
    	"Examplesoft Confidential - OCO Source Materials\n" +
        "5697-ENV (C) Copyright Examplesoft Corp. 2002, 2005" +
        "\nThe source code for this program is not published or otherwise" +
        "\ndivested of its trade secrets, irrespective of what has been" + 
        "\ndeposited with the U.S. Copyright Office.";
    
    public static final String CLASSNAME = FirstCharAsteriskValidator.class.getName();
    
    /**
     * Validates the input value to verify that the first character is an asterisk(*).
     * 
     * @param context the trigger context for the validation
     * @param component The WComponent that triggered the validation
     * @param value The value of the component to be validated
     * @return True if the string matches the validation rules, false otherwise.
     */
    public boolean validate(TriggerContext context, WComponent component, Object value) 
    {
    	boolean validationPASSED = true;
    	// Expects a non-null String. Leading blanks are trimmed, so "  *ABC" passes.
    	String strToValidate   = ((String)value).trim();
     
    	
    	// An empty or blank-only input returns false.
    	if ( strToValidate.length() == 0 )
    		return false;
    	char firstCharToValidate = strToValidate.charAt(0);
    	char firstCharToValidateAgainst = "*".charAt(0);
    	
    	// Only the first character is checked, so "*" alone passes and so does "*A B".
    	if ( firstCharToValidate != firstCharToValidateAgainst )
    		validationPASSED = false;
    	
    	return validationPASSED;
    }

}
