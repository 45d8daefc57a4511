/*
 * A main, run as its own program in the working directory, loads FLCP_Agent.properties through
 * FLCP_UI_FileHandler, turns on secure mode with a key file and password, and saves it. The test
 * makes a JKS key pair with keytool, runs that main and starts the agent. It then checks that
 * FLCP_Client gets replies over TLS while a plain socket gets none.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.BitSet;

import org.junit.jupiter.api.Test;

/** Secure mode: agent and client talk TLS with the JKS key file the properties name. */
class SecureModeTest {

	/** Turns secure mode on in the working directory's FLCP_Agent.properties, as the window saves it. */
	public static void main(String[] args) throws Exception {
		FLCP_UI_FileHandler properties = new FLCP_UI_FileHandler();
		properties.processProperties(new BitSet());
		properties.setSecureMode(true);
		properties.setServerPrivateFile(args[0]);
		properties.setServerKeyPW(args[1]);
		properties.saveProperties();
	}

	@Test
	void commandsRunOverTls() throws Exception {
		try (AgentProcess a = new AgentProcess()) {
			// Store and key share one password, which the main receives as its second argument.
			// CN=localhost names the host the client connects to by default.
			Process keytool = new ProcessBuilder("keytool", "-genkeypair", "-keystore", "agent.jks", "-storetype", "JKS",
					"-storepass", "agentkey", "-keypass", "agentkey", "-alias", "agent", "-keyalg", "RSA",
					"-dname", "CN=localhost").directory(a.dir.toFile()).redirectErrorStream(true)
					.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			assertEquals(0, keytool.waitFor());
			a.run(SecureModeTest.class.getName(), "agent.jks", "agentkey");
			assertTrue(a.file("FLCP_Agent.properties").contains("SECURE_HOST_CONNECTION=TRUE"));
			// The saved file must not hold the password as typed.
			assertFalse(a.file("FLCP_Agent.properties").contains("agentkey"), "the key password is stored encrypted");

			a.start();
			String out = a.client("info");
			assertTrue(out.startsWith("FLCI002I"), out);

			// A plain socket sending "info" must not get FLCI002I. A closed stream (null), a
			// timeout or a reset all pass.
			try (Socket plain = new Socket("localhost", a.port)) {
				plain.setSoTimeout(5000);
				new PrintWriter(plain.getOutputStream(), true).println("info");
				String reply = new BufferedReader(new InputStreamReader(plain.getInputStream())).readLine();
				assertTrue(reply == null || !reply.startsWith("FLCI002I"), "no plain-text replies");
			} catch (java.io.IOException expected) {
				// the TLS server drops a plain client
			}
		}
	}
}
