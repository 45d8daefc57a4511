// Stand-in for the application server's admin client API (stubs/websphere): a connection to the
// server's SOAP port (a plain line protocol here, see com.syrerio.stubs.appserver.AdminServer).
package com.ibm.websphere.management;

import com.ibm.websphere.management.exception.ConnectorException;

public interface AdminClient
{
	String CONNECTOR_TYPE = "type";
	String CONNECTOR_HOST = "host";
	String CONNECTOR_PORT = "port";

	/**
	 * Sends one request line of tab-separated fields and returns the reply's fields, the first
	 * being OK or ERR.
	 */
	String[] invoke(String... fields) throws ConnectorException;
}
