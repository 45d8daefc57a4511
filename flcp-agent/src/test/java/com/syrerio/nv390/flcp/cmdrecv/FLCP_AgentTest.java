/*
 * Starts the agent from its own main in a fresh working directory. Checks the start message on the
 * console and in logs/FLCP_msg.log, the -H help text, and that bad or missing
 * FLCP_Agent.properties stop the agent with FLCP012E before it listens.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The agent's start, help and its checks of FLCP_Agent.properties. */
class FLCP_AgentTest {

	@Test
	void startListensAndLogs() throws Exception {
		try (AgentProcess a = new AgentProcess()) {
			a.start();
			assertTrue(a.agentOutput().contains("FLCP031I The agent is listening for connections on port " + a.port));
			assertTrue(a.file("logs/FLCP_msg.log").contains("FLCP031I"));
		}
	}

	@Test
	void helpShowsTheOptions() throws Exception {
		try (AgentProcess a = new AgentProcess()) {
			String out = a.run(FLCP_Agent.class.getName(), "-H");
			assertTrue(out.contains("-C -Configure") && out.contains("-H -Help"), out);
			assertFalse(out.contains("FLCP031I"));
		}
	}

	@Test
	void badOrMissingPropertiesStopTheAgentWithoutAWindow() throws Exception {
		try (AgentProcess a = new AgentProcess()) {
			a.replace("FLCP_Agent.properties", "DATABASE_TYPE=2", "DATABASE_TYPE=7");
			// With two bad values, the FLCP036E line must name both fields, in the order
			// command_timeout, DATABASE_TYPE.
			a.replace("FLCP_Agent.properties", "command_timeout=10", "command_timeout=ten");
			// run waits for the process to end, so it returns only once the agent has stopped. No
			// DISPLAY is set, so the JVM runs headless.
			String out = a.run(FLCP_Agent.class.getName());
			assertTrue(out.contains("FLCP036E") && out.contains("command_timeout, DATABASE_TYPE"), out);
			assertTrue(out.contains("FLCP012E") && !out.contains("FLCP031I"), out);

			a.dir.resolve("FLCP_Agent.properties").toFile().delete();
			out = a.run(FLCP_Agent.class.getName());
			assertTrue(out.contains("FLCP_Agent.properties file cannot be found") && out.contains("FLCP012E"), out);
		}
	}
}
