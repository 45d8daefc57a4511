package com.syrerio.nv390.flcp.common;

/**
 * A checked exception whose display flag marks the message for the operator. Only the (String,
 * boolean) constructor can set the flag to true.
 */
public class FLCP_Exception extends Exception {

	private static final long serialVersionUID = 1L;
	
	private static final String COPYRIGHT = 
		"IBM Confidential - OCO Source Materials\n" +
		"5697-ENV \u00a9 Copyright IBM Corp. 2009\n" +
		"The source code for this program is not published or otherwise\n" + 
		"divested of its trade secrets, irrespective of what has been\n" +  
		"deposited with the U.S. Copyright Office."; 
	
	boolean display = false;

	public FLCP_Exception() {
		display = false;
	}

	public FLCP_Exception(String message, boolean disp) {
		super(message);
		display =  disp;
	}

	public FLCP_Exception(String message, Throwable cause) {
		super(message, cause);
		display = false;
	}

	public FLCP_Exception(Throwable cause) {
		super(cause);
		display = false;
	}

	/**
	 * If set, then this is an error message to the operator. 
	 * If not set, do not send to the operator. 
	 * @return true if the message is for the operator
	 */
	public boolean isDisplay(){
		return display;
	}
}
