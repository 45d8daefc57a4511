// Stand-in for the application server's admin client API (stubs/websphere): thrown when the admin
// client cannot reach the server or the connection fails.
package com.ibm.websphere.management.exception;

public class ConnectorException extends Exception
{
	public ConnectorException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
