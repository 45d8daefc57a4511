// Stand-in for the application server's admin client API (stubs/websphere): a configuration
// session; the server holds the changes made in it until they are saved.
package com.ibm.websphere.management;

import java.util.UUID;

public class Session
{
	private final String id_ = UUID.randomUUID().toString();

	/** The session id sent with each request. */
	public String toString()
	{
		return id_;
	}
}
