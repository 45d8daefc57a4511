package com.ibm.tivoli.svc.commondir;

/** Stand-in (stubs/commondir): a directory under the common directory cannot be created. */
public class UnableToCreateDirException extends Exception {
	private static final long serialVersionUID = 1L;

	public UnableToCreateDirException(String message) {
		super(message);
	}
}
