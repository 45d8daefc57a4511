package com.syrerio.nv390.util;

import java.math.BigInteger;

/**
 * The class <code>HexStringObject</code> is a sub class of BigInteger and is meant to contain a
 * hexidecimal string coming from the host in its original hex format.
 * This class adds sorting capabilities to the original class since BigInteger will convert
 * a hex string into a number to sort it and that would change the format of the hex string.
 * 
 * For example, BigInteger conversion of a given hex value to its integer value
 * <code>0x3D0F13 -> 4001555</code>
 */
public class HexStringObject extends BigInteger implements IUserConstants {

	public static final String COPYRIGHT = "Examplesoft Confidential - OCO Source Materials\n"
			+ "5697-ENV (C) Copyright Examplesoft Corp. 2002, 2005\n"
			+ "The source code for this program is not published or otherwise\n"
			+ "divested of its trade secrets, irrespective of what has been\n"
			+ "deposited with the U.S. Copyright Office.";

	public final static String CLASSNAME = HexStringObject.class.getName();

	/**
	 * <b>hexStringReceivedFromHost_</b> retains the String representation of the string in
	 * hex.
	 */
    private String hexStringReceivedFromHost_ = null;

    /**
     * Constructs a <code>HexStringObject</code> from a hexidecimal String and defaults
     * the radix to hexidecimal.
     * 
     * @param hexString - the hexadecimal string
     */
    public HexStringObject(String hexString) {
    	// Text that is not hexadecimal throws NumberFormatException here, before the original text
    	// is kept.
    	super(hexString, 16);
    	// Kept exactly as received, including case and leading zeros, for toXMLString.
    	hexStringReceivedFromHost_ = hexString;
    }

    /**
     * Translates this HexStringObject to an upper case hexadecimal String
     * built from the numeric value, not from hexStringReceivedFromHost_.
     * @return <code>String</code> of the numeric hex value BigInteger contains.
     */
    public String toString() {
    	// Leading zeros are lost and letters are uppercased, so "00ff" becomes "FF".
    	return super.toString(16).toUpperCase();
    }
    
	public String toXMLString() {
		return hexStringReceivedFromHost_;
	}

    /**
     * Compares this Object with the specified Object for order.  Returns a
     * negative integer, zero, or a positive integer as this Object is less
     * than, equal to, or greater than the specified Object.<p>
     * Compare the String representation of the specified HexStringObject to
     * the String representation of this HexStringObject. 
     * @param o the Object to be compared. 
     * @return a negative integer, zero, or a positive integer as this Object
     * is less than, equal to, or greater than the specified Object. 
     * @throws ClassCastException if the specified Object is not a HexStringObject.
     */
    public int compareTo(HexStringObject o) throws ClassCastException {
    	// Orders by text, not by number. "FF" sorts after "100" because 'F' follows '1'. This is
    	// an overload, so calls through Comparable or a BigInteger reference still use
    	// BigInteger's numeric compareTo.
    	return this.toString().compareTo(o.toString());
    }

    /**
     * Compares this HexStringObject with the specified HexStringObject for equality.
     * Compare the String representation of the hexidecimal representation of the
     * specified HexStringObject to
     * the String representation of this HexStringObject.
     * @param o HexStringObject to which this HexStringObject is to be compared.
     * @return true if and only if the specified HexStringObject is equivalent
     * to this HexStringObject.
     * @throws ClassCastException if the specified Object is not a
     * HexStringObject.
     * */
    public boolean equals(HexStringObject o) throws ClassCastException {

    	// Also an overload. Values are equal when their normalized hex text matches, so "0a" and
    	// "A" are equal. equals(Object) stays BigInteger's numeric equality.
    	if ( compareTo(o) == 0)
    		return true;
		return false;
    }
}
