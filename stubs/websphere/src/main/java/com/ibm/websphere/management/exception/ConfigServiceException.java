// Stand-in for the application server's admin client API (stubs/websphere): thrown when the server
// refuses a configuration request.
package com.ibm.websphere.management.exception;

public class ConfigServiceException extends Exception
{
	public ConfigServiceException(String message)
	{
		super(message);
	}
}
