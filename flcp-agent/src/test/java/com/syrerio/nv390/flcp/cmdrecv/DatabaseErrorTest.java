/*
 * Starts agents whose database settings fail in three ways: a wrong user, a port with no listener,
 * or a socket that answers as a database server answers a blocked host. Each case checks the
 * message the agent logs at start and the message a topology request then returns. With
 * GETTOPO_DEBUG on, the agent answers from gettopo.debug instead. Each case has its own
 * AgentProcess, so its agent stops before the next one starts.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Topology requests without their databases: debug mode and database errors. */
class DatabaseErrorTest {

	@Test
	void debugModeAnswersFromTheDebugFileWithoutDatabases() throws Exception {
		try (AgentProcess a = new AgentProcess()) {
			a.replace("FLCP_Defaults.properties", "GETTOPO_DEBUG=FALSE", "GETTOPO_DEBUG=TRUE");
			// A wrong user would make any logon fail, so the missing FLCP009E at the end shows
			// that debug mode opened no database.
			a.replace("FLCP_Agent.properties", "DATABASE_USER=flcpagent", "DATABASE_USER=nobody");
			a.addCommand("views", "INTERNAL");
			String report = "FLCI000I Processing finished\nDirectory \nEND OF DIRECTORY\nEND OF REPORT\n";
			Files.write(a.dir.resolve("gettopo.debug"), report.getBytes());
			a.start();
			// The client prints the reply and then one more newline, hence report plus a newline.
			assertEquals(report + "\n", a.client("asis", "flcpdrv", "-n", "ALL", "-d", "3", "-m", "itnmadmin"));
			assertEquals(report + "\n", a.client("views"));
			// The file now lacks its final newline, yet the same reply is expected.
			Files.write(a.dir.resolve("gettopo.debug"), report.trim().getBytes());
			assertEquals(report + "\n", a.client("views"), "the last line without its newline");
			assertFalse(a.agentOutput().contains("FLCP009E"), "no database opened");
		}
	}

	@Test
	void topologyDatabaseErrors() throws Exception {
		try (AgentProcess a = new AgentProcess()) {
			a.replace("FLCP_Agent.properties", "DATABASE_USER=flcpagent", "DATABASE_USER=nobody");
			a.start();
			assertTrue(a.agentOutput().contains("FLCP009E The agent cannot log on to the topology database."));
			assertTrue(a.client("asis", "flcpdrv", "-n", "ALL").matches("(?s)FLCP009E [^\n]* \nEND OF REPORT\n\n"));
		}
		try (AgentProcess a = new AgentProcess()) {
			// A port from freePort has no listener, so the connection is refused rather than
			// rejected at logon, which gives FLCP010E instead of FLCP009E.
			a.replace("FLCP_Agent.properties", "DATABASE_PORT=3306", "DATABASE_PORT=" + AgentProcess.freePort());
			a.replace("FLCP_Defaults.properties", "DATABASE_RETRY=0", "DATABASE_RETRY=1");
			a.start();
			String out = a.agentOutput();
			assertTrue(out.contains("FLCP010E") && out.contains("FLCP013E Retrying connection to database; Attempt 1 of 1"), out);
			assertTrue(a.client("asis", "flcpdrv", "-m", "x", "-s", "101").startsWith("FLCP010E"));
		}
	}

	@Test
	void alertDatabaseErrorsAndRetries() throws Exception {
		try (AgentProcess a = new AgentProcess()) {
			a.replace("FLCP_Agent.properties", "ALERT_USER=flcpagent", "ALERT_USER=nobody");
			a.start();
			assertTrue(a.agentOutput().contains("FLCP007E The agent cannot log on to the alert database."));
			assertTrue(a.client("asis", "flcpdrv", "-n", "ALL").startsWith("FLCP007E"));
		}
		try (AgentProcess a = new AgentProcess()) {
			a.replace("FLCP_Agent.properties", "ALERT_PORT=3306", "ALERT_PORT=" + AgentProcess.freePort());
			// Both keys are replaced as one string, so they must be on adjacent lines in this
			// order. Two retries with a one-second timeout give the two-second lower bound checked
			// below.
			a.replace("FLCP_Defaults.properties", "DATABASE_RETRY=0\nDATABASE_TIMEOUT=0", "DATABASE_RETRY=2\nDATABASE_TIMEOUT=1");
			a.start();
			long start = System.currentTimeMillis();
			String out = a.client("asis", "flcpdrv", "-n", "ALL");
			assertTrue(System.currentTimeMillis() - start >= 2000, "two waits of DATABASE_TIMEOUT");
			assertTrue(out.startsWith("FLCP008E"), out);
			assertTrue(a.agentOutput().contains("Attempt 1 of 2") && a.agentOutput().contains("Attempt 2 of 2"));
		}
		// Resources close in reverse order, so the ServerSocket closes first, which ends the
		// refuser's accept loop.
		try (AgentProcess a = new AgentProcess(); ServerSocket server = new ServerSocket(0)) {
			Thread refuser = new Thread(() -> refuseAsABlockedHost(server));
			refuser.setDaemon(true);
			refuser.start();
			a.replace("FLCP_Agent.properties", "ALERT_PORT=3306", "ALERT_PORT=" + server.getLocalPort());
			a.start();
			String out = a.client("asis", "flcpdrv", "-n", "ALL");
			assertTrue(out.startsWith("FLCP006E") && out.contains("is blocked"), out);
		}
	}

	/** Answers each connection as a database server answers a host it has blocked (1129, HY000). */
	private static void refuseAsABlockedHost(ServerSocket server) {
		byte[] message = "Host '127.0.0.1' is blocked because of many connection errors".getBytes(StandardCharsets.US_ASCII);
		ByteBuffer packet = ByteBuffer.allocate(7 + message.length).order(ByteOrder.LITTLE_ENDIAN);
		// The packet has a three-byte little-endian length (the short plus a zero byte), then
		// sequence number 0, then the 0xff error marker, the code 1129 and the message. The length
		// 3 plus the message length covers the marker and the code.
		packet.putShort((short) (3 + message.length)).put((byte) 0).put((byte) 0);
		packet.put((byte) 0xff).putShort((short) 1129).put(message);
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				s.getOutputStream().write(packet.array());
				// Reading one byte holds the socket open until the client sends or closes, so the
				// client gets the whole packet.
				s.getInputStream().read();
			} catch (IOException e) {
				// the test is over
			}
		}
	}
}
