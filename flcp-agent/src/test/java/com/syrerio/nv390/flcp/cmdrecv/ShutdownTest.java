/*
 * Starts a real agent process and sends it the shutdown command. It checks that the process ends
 * with exit code 0 and echoes the command before its reply. It also checks that one agent-up and
 * one agent-down event are left in the alert database.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** The shutdown command: the agent stops and its shutdown hook raises the agent-down event. */
class ShutdownTest {

	@Test
	void shutdownStopsTheAgentThroughItsHook() throws Exception {
		try (AgentProcess a = new AgentProcess()) {
			a.start();
			assertTrue(a.client("shutdown").startsWith("FLCP033I"));
			// Waits at most 20 seconds; a false result fails the test before exitValue could throw
			// on a process that is still running.
			assertTrue(a.process().waitFor(20, TimeUnit.SECONDS));
			assertEquals(0, a.process().exitValue());
			assertTrue(a.agentOutput().contains("FLCP030I shutdown \nFLCP033I"), a.agentOutput());

			String key = a.eventKey();
			String event = "SELECT COUNT(*) FROM alerts.status WHERE AlertKey = ? AND Type = ?";
			// The bound values are the AlertKey and the Type: one Up row of type 2, and one Down
			// row of type 1 and severity 5.
			assertEquals(1, AgentProcess.count(event, key + "Up", 2), "agent-up event at the start");
			assertEquals(1, AgentProcess.count(event + " AND Severity = 5", key + "Down", 1), "agent-down event from the hook");
		}
	}
}
