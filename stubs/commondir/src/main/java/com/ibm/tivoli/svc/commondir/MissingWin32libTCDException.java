package com.ibm.tivoli.svc.commondir;

/**
 * Stand-in (stubs/commondir): the native Windows library of the common directory is missing. The
 * stand-in needs no native library, so it never throws this.
 */
public class MissingWin32libTCDException extends Exception {
	private static final long serialVersionUID = 1L;

	public MissingWin32libTCDException(String message) {
		super(message);
	}
}
