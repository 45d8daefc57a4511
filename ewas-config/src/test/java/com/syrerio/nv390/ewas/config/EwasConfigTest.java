/*
 * Runs EwasConfig.main in-process and checks what it prints. Before each test a free port is
 * written, with a fixed web port, to properties/portdef.props under a temporary root that the
 * server.root property names. Tests that need a server build an AdminServer on that root, and the
 * after-hook closes it. run captures System.out and turns System.exit into an exception.
 */
package com.syrerio.nv390.ewas.config;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.stubs.appserver.AdminServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ResourceBundle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** EwasConfig.main against the stand-in admin server of a temporary profile. */
class EwasConfigTest
{
	/**
	 * Expected texts are looked up from the bundle, so the assertions hold for whatever wording it
	 * carries.
	 */
	private static final ResourceBundle TEXT =
		ResourceBundle.getBundle("com.syrerio.nv390.nls.EwasResourceBundle");

	@TempDir
	Path root;
	private int port;
	private AdminServer server;

	@BeforeEach
	void writePortdef() throws Exception
	{
		// Port 0 lets the system pick a free port, and the socket closes at once so the port is
		// free again when the server is built.
		try (ServerSocket free = new ServerSocket(0))
		{
			port = free.getLocalPort();
		}
		Files.createDirectories(root.resolve("properties"));
		Files.writeString(root.resolve("properties/portdef.props"),
				"WEB_HTTP_PORT=9080\nSOAP_CONNECTOR_ADDRESS=" + port + "\n");
		System.setProperty("server.root", root.toString());
	}

	@AfterEach
	void stopServer() throws Exception
	{
		if (server != null)
			server.close();
		System.clearProperty("server.root");
	}

	@Test
	void showListsPortsAndTimeout() throws Exception
	{
		server = new AdminServer(root.toFile());
		String out = run("config", "-show");
		assertTrue(out.contains("WEB_HTTP_PORT: 9080\nSOAP_CONNECTOR_ADDRESS: " + port), out);
		assertTrue(out.contains(TEXT.getString("TIMEOUT") + ": 30"), out);
	}

	@Test
	void timeoutThenShowListsEachPortOnce() throws Exception
	{
		server = new AdminServer(root.toFile());
		String out = run("config", "-timeout", "45", "-show");
		// Splitting on the web-port line gives two pieces when the line appears once and three
		// when it appears twice, so -timeout followed by -show must list the ports only once.
		assertTrue(out.split("WEB_HTTP_PORT: 9080\n").length == 2 && out.contains(TEXT.getString("TIMEOUT") + ": 45"), out);
	}

	@Test
	void timeoutIsSavedForTheNextServerRun() throws Exception
	{
		server = new AdminServer(root.toFile());
		String out = run("config", "-timeout", "45");
		assertTrue(out.contains(TEXT.getString("TIMEOUT") + ": 45"), out);
		server.close();
		writePortdef(); // this JVM still holds the first run's connection to the old port
		server = new AdminServer(root.toFile());
		out = run("config", "-show");
		assertTrue(out.contains(TEXT.getString("TIMEOUT") + ": 45"), out);
	}

	@Test
	void badTimeoutGivesSyntaxAndUsage()
	{
		// The value 1, a non-number and a missing value must each print both the syntax error and
		// the usage.
		for (String[] args : new String[][] {{"config", "-timeout", "1"}, {"config", "-timeout", "x"},
		                                     {"config", "-timeout"}})
		{
			String out = run(args);
			assertTrue(out.contains(TEXT.getString("SYNTAX")) && out.contains(TEXT.getString("USAGE")), out);
		}
	}

	@Test
	void serverDownAndMissingPortdef() throws Exception
	{
		// No server is built here, so the first run reports the server down; once the port file is
		// deleted, the second run reports the bad port definition instead.
		String out = run("config", "-show");
		assertTrue(out.contains(TEXT.getString("BOBCAT_DOWN")), out);
		Files.delete(root.resolve("properties/portdef.props"));
		out = run("config", "-show");
		assertTrue(out.contains(TEXT.getString("BAD_PORTDEF")), out);
	}

	@Test
	void helpAndUnknownOptionGiveUsage()
	{
		for (String option : new String[] {"-help", "-what"})
		{
			String out = run("config", option);
			assertTrue(out.contains(TEXT.getString("USAGE")) && out.contains("-timeout"), out);
		}
	}

	/** Runs EwasConfig.main and returns what it printed; its System.exit ends only the run. */
	private static String run(String... args)
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		// The empty checkPermission allows everything, including the reset in finally, while
		// checkExit throws so that System.exit unwinds into the catch below.
		System.setSecurityManager(new SecurityManager()
		{
			public void checkPermission(Permission permission)
			{
			}

			public void checkExit(int status)
			{
				throw new SecurityException("exit " + status);
			}
		});
		try
		{
			EwasConfig.main(args);
		}
		catch (SecurityException exit)
		{
			// EwasConfig ends with System.exit
		}
		finally
		{
			// Restored in finally so that a failure inside main leaves neither exits blocked nor
			// output captured for later tests.
			System.setSecurityManager(null);
			System.setOut(stdout);
		}
		return printed.toString();
	}
}
