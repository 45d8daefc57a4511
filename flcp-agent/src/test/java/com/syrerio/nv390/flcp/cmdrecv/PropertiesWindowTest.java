/*
 * Runs the agent with -C through PropertiesWindowDriver on a real or Xvfb display, filling fields
 * and pressing buttons. Then checks what the driver printed and what was written: the saved
 * FLCP_Agent.properties, the configure step's files under PRECISION_HOME, NCHOME and OMNIHOME, and
 * its changes to the NCIM and alerts tables. The display is found once for the class. Each test
 * builds its own working directory through agent(), which also sets COMMON_LOGS_DIR inside it.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The agent's -C path: its properties window and the configure step after it, on the
 * display of DISPLAY or else on an Xvfb started here; skipped where neither can be had.
 */
class PropertiesWindowTest {

	static String display = System.getenv("DISPLAY");
	static Process xvfb;

	@BeforeAll
	static void display() throws Exception {
		if (display == null && new File("/usr/bin/Xvfb").canExecute()) {
			// With -displayfd 1, Xvfb picks a free display number and prints it on stdout, where
			// readLine takes it. If Xvfb exits first, readLine gives null and the display becomes
			// ":null", which the assumption below treats as no display.
			xvfb = new ProcessBuilder("/usr/bin/Xvfb", "-displayfd", "1", "-nolisten", "tcp").start();
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine();
		}
		Assumptions.assumeTrue(display != null && !display.equals(":null"), "no display");
	}

	@AfterAll
	static void stopXvfb() {
		if (xvfb != null) {
			xvfb.destroy();
		}
	}

	static AgentProcess agent() throws Exception {
		AgentProcess a = new AgentProcess();
		// With DISPLAY in env, AgentProcess starts the JVM non-headless, so the window can open.
		a.env.put("DISPLAY", display);
		a.env.put("COMMON_LOGS_DIR", a.dir.resolve("common").toString());
		return a;
	}

	@Test
	void okSavesThePropertiesThatTheAgentStartsWith() throws Exception {
		try (AgentProcess a = agent()) {
			a.replace("FLCP_Agent.properties", "cmdserver_port=" + a.port, "cmdserver_port=1");
			a.replace("FLCP_Agent.properties", "DATABASE_PASSWORD=ktiFnLDbmg7l4gyI14ol9b==", "DATABASE_PASSWORD=");
			a.replace("FLCP_Agent.properties", "command_timeout=10", "command_timeout=10\nDATABASE_RETRY=2");
			// Order matters here. Port 99999 makes the first [OK] open the FLCP036E dialog for
			// cmdserver_port. Command Time ends as 20, so 2x never reaches a check. The second
			// [OK] comes after the real port is set, then saves and starts the agent.
			String out = a.run(PropertiesWindowDriver.class.getName(), "Command Server Port=99999", "Command Time=2x",
					"Command Time=20", "NCIM Database Password=Flcp4gent", "[OK]", "Command Server Port=" + a.port, "[OK]");
			// The first prints show the file's values before any argument is applied: port 1 as
			// written, and the alert password as plain text in its field.
			assertTrue(out.contains("Command Server Port: 1\n") && out.contains("Alert Database Password: Flcp4gent\n"), out);
			assertTrue(out.contains("NCIM Database Password: \n") && out.contains("Command Time: \n"), out);
			assertTrue(out.contains("dialog: FLCP036E The following fields have incorrect values: \"cmdserver_port\""), out);
			assertTrue(out.contains("FLCP031I The agent is listening for connections on port " + a.port), out);
			// The NCIM password was emptied in the file and typed in the window, so no FLCP009E
			// shows that the typed value was used.
			assertFalse(out.contains("FLCP009E"), out);

			String saved = a.file("FLCP_Agent.properties");
			assertTrue(saved.startsWith("# This properties file can be edited from the FLCP Agent by"), saved);
			assertTrue(saved.contains("commands.\ncmdserver_port=" + a.port + "\n") && saved.contains("\ncommand_timeout=20\n"), saved);
			// The password is saved as at least eight non-space characters that do not contain the
			// typed text.
			assertTrue(saved.matches("(?s).*\nDATABASE_PASSWORD=\\S{8,}\n.*") && !saved.contains("Flcp4gent"), saved);
			// DATABASE_RETRY, added to the file above, is kept, while ONEHOP_LAYERS, which the
			// file never held, is not written.
			assertTrue(saved.contains("\nDATABASE_RETRY=2\n") && !saved.contains("ONEHOP_LAYERS"), "the file's own defaults key stays: " + saved);
		}
	}

	@Test
	void cancelStopsTheAgentWithoutSaving() throws Exception {
		try (AgentProcess a = agent()) {
			String before = a.file("FLCP_Agent.properties");
			// After a change, Cancel must end the agent without listening and leave the file byte
			// for byte as before.
			String out = a.run(PropertiesWindowDriver.class.getName(), "Command Server Port=4444", "[Cancel]");
			assertFalse(out.contains("FLCP031I"), out);
			assertEquals(before, a.file("FLCP_Agent.properties"));
		}
	}

	@Test
	void configureStepRunsAfterTheWindowAndAgain() throws Exception {
		try (AgentProcess a = agent(); Connection c = AgentProcess.ncim(); Statement s = c.createStatement()) {
			Path precision = a.dir.resolve("precision"), nc = a.dir.resolve("nc"), omni = a.dir.resolve("omni");
			Files.createDirectories(precision.resolve("disco/agents/perlAgents"));
			Files.createDirectories(precision.resolve("scripts"));
			Files.createDirectories(nc.resolve("etc/precision"));
			Files.createDirectories(omni.resolve("etc"));
			Files.write(precision.resolve("scripts/register_all_agents.sh"), "#!/bin/sh\n".getBytes());
			precision.resolve("scripts/register_all_agents.sh").toFile().setExecutable(true);
			Files.write(nc.resolve("env.sh"), new byte[0]);
			Files.write(nc.resolve("etc/precision/DbEntityDetails.cfg"), "// entity details\n".getBytes());
			a.env.put("PRECISION_HOME", precision.toString());
			a.env.put("NCHOME", nc.toString());
			a.env.put("OMNIHOME", omni.toString());
			Files.delete(a.dir.resolve("command.xml"));
			// These rows, the plugin flag and the two columns are removed first, so the counts
			// below show that the configure step recreated them.
			s.executeUpdate("DELETE FROM ncmib.mib_objects WHERE oLabel LIKE 'ibmMvs%'");
			s.executeUpdate("UPDATE ncmonitor.gwplugins SET isEnabled = 'false'");
			s.executeUpdate("ALTER TABLE alerts.status DROP COLUMN IF EXISTS NmosClassName, DROP COLUMN IF EXISTS NmosEntityType");

			// The window runs twice, and each run must need a restart and then listen. The exact
			// counts below show that the second run added no second MSM insert block and no extra
			// MIB rows.
			for (int run = 1; run <= 2; run++) {
				String out = a.run(PropertiesWindowDriver.class.getName(), "[OK]");
				assertTrue(out.contains("FLCP011E The system needs to be restarted") && out.contains("FLCP031I"), out);
			}
			assertTrue(a.file("FLCP_jlog.properties").contains("flcp_msg_fileHandler.fileDir=" + a.dir.resolve("common/FLCP/logs")));
			assertTrue(a.file("omni/etc/MSM_snmp.conf").contains("Gate.SNMP.Gateway               : 'localhost:162'"));
			assertTrue(a.file("omni/etc/MSM_snmp_tbl_rep.def").contains("USING MAP 'MSM_SNMP_MAP'"));
			assertTrue(a.file("omni/etc/MSM_snmp.map").contains("CREATE MAPPING MSM_SNMP_MAP"));
			assertEquals(a.file("zOSInfo.pl"), a.file("precision/disco/agents/perlAgents/zOSInfo.pl"));
			assertEquals(a.file("zOSInfo.agnt"), a.file("precision/disco/agents/zOSInfo.agnt"));
			assertEquals(1, a.file("nc/etc/precision/DbEntityDetails.cfg").split("// MSM INSERT").length - 1);
			assertTrue(a.file("command.xml").contains("<Key>shutdown</Key>"));
			assertEquals(3, AgentProcess.count("SELECT COUNT(*) FROM ncmib.mib_objects WHERE oLabel LIKE 'ibmMvs%'"));
			assertEquals(1, AgentProcess.count("SELECT COUNT(*) FROM ncmonitor.gwplugins WHERE pluginName = 'zNetView' AND isEnabled = 'true'"));
			assertEquals(2, AgentProcess.count("SELECT COUNT(*) FROM information_schema.columns WHERE table_schema = 'alerts'"
					+ " AND table_name = 'status' AND column_name IN ('NmosClassName', 'NmosEntityType')"));
		}
	}

}
