package com.syrerio.nv390.util;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.IValidator;

import java.util.StringTokenizer;

public class IPAddressValidator implements IValidator, IValidatorConstants, IUserConstants {

	static final String COPYRIGHT = "ExampleCo Confidential - OCO Source Materials\n5697-ENV (C) Copyright ExampleCo Corp. 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office.";

	private static final String FourFoxes = "FFFF";

	// The allowSplat flag, allows an '*' to be entered as a valid address
	private boolean allowSplat = false;

	/**
	 * Constructor -- '*' is not accepted as a valid address
	 */
	public IPAddressValidator() {
		super(); }

	/**
	 * Constructor -- called by someone wishing to add extra validation to an IP address
	 * @param allowSplat   allows the '*' ip address to be allowed as valid
	 */
	public IPAddressValidator(boolean allowSplat) {
		super();
		this.allowSplat = allowSplat;
	}

	/**
	 * @see com.ibm.psw.wcl.core.form.IValidator#validate(com.ibm.psw.wcl.core.TriggerContext, com.ibm.psw.wcl.core.WComponent, java.lang.Object)
	 */
	public boolean validate(TriggerContext context, WComponent fieldToValidate, Object value) {

		boolean rc = true;
		int dotCount = 0;
		int colonCount = 0;
		int slashCount = 0;
		
		// A null value throws NullPointerException and a non-String throws ClassCastException.
		// Blanks at either end are trimmed off before any check.
		String myVal = ((String) value).trim();
		boolean isDoubleColon = false;
		boolean isFourFoxes = false;
		boolean isIPV6dotted = false;
		boolean isIPV4 = false;
		boolean isIPV6 = false;

		// This is checked before the character counts because "*" has no dots or colons and would
		// otherwise be rejected.
		if (allowSplat) {
			if (myVal.equals(SPLAT))
				return true; }

		for (int i = 0; i < myVal.length(); i++) {
			if (myVal.charAt(i)==PERIOD.charAt(0))
				dotCount++;
			if (myVal.charAt(i)==COLON.charAt(0))
				colonCount++;
			if (myVal.charAt(i)==SLASH.charAt(0))
				slashCount++; }

		if (myVal.indexOf(DOUBLECOLON) != -1) {
			isDoubleColon = true;}

		// Examine proposed format - is it a feasible/possible IP address?
		if (dotCount == 3) {   // dotted part present...  ipv4
			if (colonCount != 0) {
				if (myVal.toUpperCase().indexOf(FourFoxes) != -1) {
					isFourFoxes = true;
				}
				else {
					// A colon after the last dot means the dotted part is not at the end, so the
					// address is rejected.
					if (myVal.lastIndexOf(":") > myVal.lastIndexOf(".")) {
						rc = false;}
					else {
						isIPV6dotted = true; }}}
			else {  // only dots
				isIPV4 = true; }}   
		else if ((dotCount == 0) && (colonCount != 0)) { //  ipv6 format
			if (colonCount == 7) {
				isIPV6 = true;}
			else {   // fewer colons: only a compressed form can be valid
				// This rejects ":::" and a single leading or trailing colon, while "::1" and "1::"
				// pass.
				if ((myVal.indexOf(":::") == -1) && (colonCount <= 7) &&
						(!myVal.startsWith(":") || myVal.startsWith("::")) &&
						(!myVal.endsWith(":") || myVal.endsWith("::"))) {
					isIPV6 = true;}
				else { rc = false; }}}
		else {
			rc = false; }  // otherwise, cannot be valid address

		// only one "::" is allowed
		if ((myVal.indexOf(DOUBLECOLON) != -1) && ((myVal.lastIndexOf(DOUBLECOLON) != -1)) &&
				(myVal.indexOf(DOUBLECOLON) != myVal.lastIndexOf(DOUBLECOLON))) {
			rc = false; }

		// Determine if occurrence of multiple dots has occurred..
		if (myVal.indexOf(PERIOD+PERIOD) != -1) {
			rc = false; }

		if (slashCount > 0) {  // can't have slashes
			rc = false; }

		if (rc) { // Don't parse if we already know it's not a good address
			StringTokenizer stringTok = new StringTokenizer(myVal, COLON + PERIOD);
			int numberOfTokens, index = 0;
			String nextToken = null;
			numberOfTokens = stringTok.countTokens();

			if ((numberOfTokens != 4 && isIPV4) || (numberOfTokens > 6 && isIPV6 && isDoubleColon) ||
					(numberOfTokens != 8 && isIPV6 && !isDoubleColon) ||
					(numberOfTokens != 4 && isIPV6dotted && isDoubleColon) ||
					(numberOfTokens > 10 && isIPV6dotted && !isDoubleColon) ||
					(numberOfTokens != 5 && isFourFoxes && isDoubleColon) ||
					(numberOfTokens > 10 && isFourFoxes && !isDoubleColon) ) {
				rc = false;}
			else {
				while ((index < numberOfTokens) && rc) {
					nextToken = stringTok.nextToken().toUpperCase().trim();

					/*****************************************************************
					 * Decide per token whether it is a hex (IPv6) group or a
					 * decimal (IPv4) part
					 *****************************************************************/
					boolean isHex = false;
					// Every token in front of the last four (the dotted part) is a hex group,
					// including the FFFF group. With 5 tokens that is index 0.
					if (isIPV6 || (((isFourFoxes || isIPV6dotted) && (index < numberOfTokens-4))) ) {
						isHex = true;}
					else if (isIPV6dotted || isIPV4 || isFourFoxes) { isHex = false; }
					else { rc = false; }
					if (isHex) {
						// Must be Hex in IPV6
						try {
							int groupValue = Integer.parseInt(nextToken, 16);
							if( groupValue <MIN_IPV6_ADDR_PART || groupValue >MAX_IPV6_ADDR_PART){
								rc=false;
							}
						} catch (NumberFormatException e) {
							rc = false;
						}
					}
					else {
						// Must be (0-255) in IPV4
						try {
							int octetValue = Integer.parseInt(nextToken);
							if( octetValue <MIN_IPV4_ADDR_PART || octetValue >MAX_IPV4_ADDR_PART){
								rc=false;
							}
						} catch (NumberFormatException e) {
							rc = false;
						}
					}
					index++;
				}
			}
		}
		return rc;
	}
}
