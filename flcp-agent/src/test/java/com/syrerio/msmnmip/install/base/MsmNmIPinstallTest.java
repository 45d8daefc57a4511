/*
 * Runs the MsmNmIPinstall action through the Installer program in its own JVM, then checks from
 * its output that the action logs its start and sets exactly one variable.
 */
package com.syrerio.msmnmip.install.base;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.nv390.flcp.cmdrecv.AgentProcess;

import java.io.File;

import org.junit.jupiter.api.Test;

/** The installer action, run by the installer (stand-in) as its own program. */
class MsmNmIPinstallTest {

	@Test
	void installSetsTheJavaRuntime() throws Exception {
		try (AgentProcess a = new AgentProcess()) {
			String out = a.run("com.syrerio.stubs.installer.Installer", "install", MsmNmIPinstall.class.getName(),
					"JAVA_DOT_HOME=/opt/ia/jvm");
			assertTrue(out.contains("INFO: Begin CustomCodeAction install method MsmNmIPinstall"), out);
			// The expected value is JAVA_DOT_HOME followed by jre, bin and java, joined by the
			// platform separator, for example /opt/ia/jvm/jre/bin/java on Unix.
			String java = String.join(File.separator, "/opt/ia/jvm", "jre", "bin", "java");
			assertTrue(out.contains("Variables set: 1\nMSM_NM_JAVA_RUNTIME=" + java + "\n"), out);
		}
	}
}
