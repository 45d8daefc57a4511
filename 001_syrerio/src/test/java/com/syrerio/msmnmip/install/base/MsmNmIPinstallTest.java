package com.syrerio.msmnmip.install.base;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** The installer action (A19), run by the installer (stand-in) as its own program. */
class MsmNmIPinstallTest {

	static String installer(String step) throws Exception {
		Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
				"com.syrerio.stubs.installer.Installer", step, MsmNmIPinstall.class.getName(), "JAVA_DOT_HOME=/opt/ia/jvm")
				.redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(p.waitFor() == 0, out);
		return out;
	}

	@Test
	void installSetsTheJavaRuntimeAndUninstallSetsNothing() throws Exception {
		String out = installer("install");
		assertTrue(out.contains("INFO: Begin CustomCodeAction install method MsmNmIPinstall"), out);
		String java = String.join(File.separator, "/opt/ia/jvm", "jre", "bin", "java");
		assertTrue(out.contains("Variables set: 1\nMSM_NM_JAVA_RUNTIME=" + java + "\n"), out);

		out = installer("uninstall");
		assertTrue(out.contains("INFO: Begin CustomCodeAction uninstall method MsmNmIPinstall"), out);
		assertTrue(out.contains("Variables set: 0"), out);
	}
}
