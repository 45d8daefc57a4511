package com.zerog.ia.api.pub;

/** Stand-in (stubs/installer): an installer action failed. */
public class InstallException extends Exception {
	private static final long serialVersionUID = 1L;

	public InstallException(String message) {
		super(message);
	}
}
