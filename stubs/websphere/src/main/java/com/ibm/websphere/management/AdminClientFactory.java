// Stand-in for the application server's admin client API (stubs/websphere): opens the admin
// connection to the SOAP port named in the connector properties.
package com.ibm.websphere.management;

import com.ibm.websphere.management.exception.ConnectorException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AdminClientFactory
{
	/**
	 * Connects to CONNECTOR_HOST:CONNECTOR_PORT; only the SOAP connector type is served.
	 */
	public static AdminClient createAdminClient(Properties props) throws ConnectorException
	{
		String type = props.getProperty(AdminClient.CONNECTOR_TYPE);
		if (!"SOAP".equals(type))
			throw new ConnectorException("Connector type not served: " + type, null);
		String host = props.getProperty(AdminClient.CONNECTOR_HOST);
		String port = props.getProperty(AdminClient.CONNECTOR_PORT);
		try
		{
			return new LineClient(new Socket(host, Integer.parseInt(port)));
		}
		catch (IOException | RuntimeException e)
		{
			throw new ConnectorException("Cannot connect to " + host + ":" + port, e);
		}
	}

	/** One open connection; requests and replies are single lines of tab-separated fields. */
	private static class LineClient implements AdminClient
	{
		private final BufferedReader in_;
		private final PrintWriter out_;

		LineClient(Socket socket) throws IOException
		{
			in_ = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			out_ = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
		}

		public synchronized String[] invoke(String... fields) throws ConnectorException
		{
			out_.println(String.join("\t", fields));
			try
			{
				String reply = in_.readLine();
				if (reply == null)
					throw new IOException("Connection closed by the server");
				return reply.split("\t", -1);
			}
			catch (IOException e)
			{
				throw new ConnectorException("Admin connection failed", e);
			}
		}
	}
}
