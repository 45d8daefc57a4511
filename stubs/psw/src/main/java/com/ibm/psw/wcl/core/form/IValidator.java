package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

/**
 * Stand-in for a console component library that can't be had: checks the value entered in a
 * form field.
 */
public interface IValidator {
    boolean validate(TriggerContext context, WComponent component, Object value);
}
