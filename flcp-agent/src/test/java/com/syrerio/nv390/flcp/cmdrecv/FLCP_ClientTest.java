/*
 * One agent, started once for the class, serves every test. Before it starts, the class adds a
 * PrecisionIP manager for domain FLCPTEST to NCIM, and it deletes those rows after the agent
 * stops. The tests check FLCP_Client output for connection errors, command.xml rules, the timeout,
 * and the info, clients and asis flcpdrv replies.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Commands sent with FLCP_Client to one running agent. Needs the stand-in databases. */
class FLCP_ClientTest {

	static AgentProcess agent;

	@BeforeAll
	static void startAgent() throws Exception {
		try (Connection c = AgentProcess.ncim(); Statement s = c.createStatement()) {
			// Deleting first keeps the inserts from adding duplicates when an earlier run left
			// these rows behind.
			s.executeUpdate("DELETE FROM domainMgr WHERE managerName = 'PrecisionIP'");
			s.executeUpdate("DELETE FROM manager WHERE managerName = 'PrecisionIP'");
			s.executeUpdate("INSERT INTO domainMgr (domainName, managerName) VALUES ('FLCPTEST', 'PrecisionIP')");
			s.executeUpdate("INSERT INTO manager (managerName, version) VALUES ('PrecisionIP', '3.9')");
		}
		agent = new AgentProcess();
		// A one-second command_timeout makes "sleep 3" time out quickly in commandXmlRules.
		agent.replace("FLCP_Agent.properties", "command_timeout=10", "command_timeout=1");
		agent.addCommand("sleep", "ACCEPT");
		agent.addCommand("echo", "DENY");
		// The Host element limits this rule to another machine, so hostname is refused here.
		agent.addCommand("hostname", "ACCEPT", "some.other.host");
		agent.start();
	}

	@AfterAll
	static void stopAgent() throws Exception {
		agent.close();
		try (Connection c = AgentProcess.ncim(); Statement s = c.createStatement()) {
			s.executeUpdate("DELETE FROM domainMgr WHERE domainName = 'FLCPTEST'");
			s.executeUpdate("DELETE FROM manager WHERE managerName = 'PrecisionIP'");
		}
	}

	@Test
	void clientPrintsTheReplyOrItsConnectionError() throws Exception {
		assertTrue(agent.client("-h", "localhost", "info").startsWith("FLCI002I"));
		assertEquals("FLCP040E The agent cannot resolve host name \"no.such.host.invalid\" \n",
				agent.client("-h", "no.such.host.invalid", "info"));
		// Nothing listens on a free port, so the client reports FLCP043E for its default host,
		// localhost.
		String out = agent.client("-p", "" + AgentProcess.freePort(), "info");
		assertTrue(out.startsWith("FLCP043E The client cannot connect to the agent on host localhost."), out);
	}

	@Test
	void commandXmlRules() throws Exception {
		String uname = agent.client("uname", "-s");
		// The expected text assumes that uname -s prints the same name as the JVM's os.name, as it
		// does on Linux.
		assertEquals(System.getProperty("os.name") + "\n", uname);
		// ls has no rule at all and is refused, just like the DENY rule below.
		assertTrue(agent.client("ls").startsWith("FLCP003E"));
		assertTrue(agent.client("echo", "hi").startsWith("FLCP003E"), "DENY");
		assertTrue(agent.client("hostname").startsWith("FLCP003E"), "rule for another host");
		String slow = agent.client("sleep", "3");
		assertTrue(slow.startsWith("FLCP041E The \"sleep 3\" command timed out."), slow);
	}

	@Test
	void infoDescribesTheAgent() throws Exception {
		String out = agent.client("info");
		assertTrue(out.contains("Version=6.1.0.3") && out.contains("Java Version is " + System.getProperty("java.version"))
				&& out.contains("Memory usage = ") && out.contains("Thread.") , out);
	}

	@Test
	void clientsListsTheConnectedClients() throws Exception {
		String out = agent.client("clients");
		// The client may connect over IPv4 or IPv6 loopback, so either host name is accepted,
		// followed by an empty line.
		String v4 = java.net.InetAddress.getByName("127.0.0.1").getHostName();
		String v6 = java.net.InetAddress.getByName("::1").getHostName();
		assertTrue(out.equals(v4 + "\n\n") || out.equals(v6 + "\n\n"), "this client alone: " + out);
	}

	@Test
	void asisFlcpdrvShowsTheConfigurationOrRejectsBadOptions() throws Exception {
		String out = agent.client("asis", "flcpdrv");
		assertTrue(out.startsWith("FLCI018I Current topology agent configuration:Agent=availablePort=" + agent.port + "Host="), out);
		assertTrue(out.contains("ITNMDomain=FLCPTESTITNMVersion=3.9"), out);
		assertTrue(agent.client("asis", "flcpdrv", "-n", "token-ring").startsWith("FLCP047E"));
		assertTrue(agent.client("asis", "flcpdrv", "-d", "-m", "user").startsWith("FLCP047E"));
	}
}
