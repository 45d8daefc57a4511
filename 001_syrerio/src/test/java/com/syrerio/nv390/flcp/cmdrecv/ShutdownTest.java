package com.syrerio.nv390.flcp.cmdrecv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** The shutdown command (A13): the agent stops and its shutdown hook raises the agent-down event. */
class ShutdownTest {

	@Test
	void shutdownStopsTheAgentThroughItsHook() throws Exception {
		try (AgentProcess a = new AgentProcess()) {
			a.start();
			assertTrue(a.client("shutdown").startsWith("FLCP033I"));
			assertTrue(a.process().waitFor(20, TimeUnit.SECONDS));
			assertEquals(0, a.process().exitValue());
			assertTrue(a.agentOutput().contains("FLCP030I shutdown \nFLCP033I"), a.agentOutput());

			String key = "@" + InetAddress.getLocalHost().getHostAddress() + "->" + a.port + "->Agent ";
			try (Connection c = AgentProcess.ncim();
					PreparedStatement up = c.prepareStatement("SELECT Type, Severity FROM alerts.status WHERE AlertKey = ?")) {
				up.setString(1, key + "Up");
				ResultSet rs = up.executeQuery();
				assertTrue(rs.next() && rs.getInt(1) == 2, "agent-up event at the start");
				up.setString(1, key + "Down");
				rs = up.executeQuery();
				assertTrue(rs.next() && rs.getInt(1) == 1 && rs.getInt(2) == 5, "agent-down event from the hook");
				c.createStatement().executeUpdate("DELETE FROM alerts.status WHERE AlertKey LIKE '%->" + a.port + "->Agent %'");
			}
		}
	}
}
