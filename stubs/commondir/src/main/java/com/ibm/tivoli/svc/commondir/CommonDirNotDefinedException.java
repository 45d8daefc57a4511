package com.ibm.tivoli.svc.commondir;

/** Stand-in (stubs/commondir): no common directory has been defined on this machine. */
public class CommonDirNotDefinedException extends Exception {
	private static final long serialVersionUID = 1L;

	public CommonDirNotDefinedException(String message) {
		super(message);
	}
}
