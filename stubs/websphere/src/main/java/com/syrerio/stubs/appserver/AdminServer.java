// Stand-in for the application server (stubs/websphere): serves its admin connection on the SOAP
// port of <server.root>/properties/portdef.props and holds its configuration tree, read from
// <server.root>/config/server.xml (the default tree server.xml beside this class when that file is
// absent). Elements are configuration objects, found by type (element name) and id (attribute id);
// their other attributes are the configuration attributes. Changes are held per session until SAVE
// writes the tree to <server.root>/config/server.xml. Protocol: one request line of tab-separated
// fields, one reply line "OK" + fields or "ERR" + message:
//   QUERY session type | GET session id name | SET session id name value | SAVE session
package com.syrerio.stubs.appserver;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AdminServer implements Closeable
{
	private final File treeFile_;
	private final Document tree_;
	private final ServerSocket listener_;
	/** Per session id: the changed attributes, keyed "id TAB name". */
	private final Map<String, Map<String, String>> sessions_ = new HashMap<>();

	/** Starts the server of the profile directory named by -Dserver.root (or the first argument). */
	public static void main(String[] args) throws Exception
	{
		String root = System.getProperty("server.root", args.length > 0 ? args[0] : ".");
		AdminServer server = new AdminServer(new File(root));
		System.out.println("Admin server of " + root + " listening on port " + server.getPort());
	}

	public AdminServer(File root) throws Exception
	{
		Properties ports = new Properties();
		try (InputStream in = new FileInputStream(new File(root, "properties/portdef.props")))
		{
			ports.load(in);
		}
		int port = Integer.parseInt(ports.getProperty("SOAP_CONNECTOR_ADDRESS").trim());
		treeFile_ = new File(root, "config/server.xml");
		try (InputStream in = treeFile_.exists() ? new FileInputStream(treeFile_)
				: AdminServer.class.getResourceAsStream("server.xml"))
		{
			tree_ = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		}
		listener_ = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(this::accept, "admin-server-" + port);
		acceptor.start();
	}

	public int getPort()
	{
		return listener_.getLocalPort();
	}

	public void close() throws IOException
	{
		listener_.close();
	}

	private void accept()
	{
		try
		{
			while (true)
			{
				Socket socket = listener_.accept();
				Thread connection = new Thread(() -> serve(socket));
				connection.setDaemon(true);
				connection.start();
			}
		}
		catch (IOException closed)
		{
			// close() ends the server
		}
	}

	private void serve(Socket socket)
	{
		try (socket;
		     BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		     PrintWriter out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8))
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				String reply;
				try
				{
					reply = "OK" + handle(line.split("\t", -1));
				}
				catch (Exception e)
				{
					reply = "ERR\t" + e.getMessage();
				}
				out.println(reply);
			}
		}
		catch (IOException e)
		{
			// the client went away
		}
	}

	/** Runs one request; returns the reply's fields, each with its leading tab. */
	private synchronized String handle(String[] request) throws Exception
	{
		String command = request[0];
		Map<String, String> changes = sessions_.getOrDefault(request[1], new LinkedHashMap<>());
		StringBuilder reply = new StringBuilder();
		if (command.equals("QUERY"))
		{
			NodeList objects = tree_.getElementsByTagName(request[2]);
			for (int i = 0; i < objects.getLength(); i++)
				reply.append('\t').append(((Element) objects.item(i)).getAttribute("id"));
		}
		else if (command.equals("GET"))
		{
			Element object = find(request[2]);
			String key = request[2] + "\t" + request[3];
			if (changes.containsKey(key))
				reply.append('\t').append(changes.get(key));
			else if (object.hasAttribute(request[3]))
				reply.append('\t').append(object.getAttribute(request[3]));
		}
		else if (command.equals("SET"))
		{
			find(request[2]);
			sessions_.computeIfAbsent(request[1], s -> changes).put(request[2] + "\t" + request[3], request[4]);
		}
		else if (command.equals("SAVE"))
		{
			for (Map.Entry<String, String> change : changes.entrySet())
			{
				String[] key = change.getKey().split("\t");
				find(key[0]).setAttribute(key[1], change.getValue());
			}
			sessions_.remove(request[1]);
			treeFile_.getParentFile().mkdirs();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(tree_), new StreamResult(treeFile_));
		}
		else
			throw new IllegalArgumentException("Unknown request " + command);
		return reply.toString();
	}

	private Element find(String id)
	{
		NodeList all = tree_.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++)
			if (id.equals(((Element) all.item(i)).getAttribute("id")))
				return (Element) all.item(i);
		throw new IllegalArgumentException("No configuration object " + id);
	}
}
