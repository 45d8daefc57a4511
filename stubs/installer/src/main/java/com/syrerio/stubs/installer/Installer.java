package com.syrerio.stubs.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (stubs/installer) for the installer program's part in running a custom code action:
 * loads the action class by name, writes its status message, calls install or uninstall with a
 * proxy holding the installer's variables (JAVA_DOT_HOME, this Java's home, and those given as
 * NAME=value), then shows the variables that the action set.
 * Usage: Installer install|uninstall actionClass [NAME=value ...]
 */
public class Installer {

	public static void main(String[] args) throws Exception {
		if (args.length < 2 || !args[0].matches("install|uninstall")) {
			System.out.println("usage: Installer install|uninstall actionClass [NAME=value ...]");
			System.exit(2);
		}
		final Map<String, Object> set = new LinkedHashMap<String, Object>();
		UninstallerProxy proxy = new UninstallerProxy() {
			@Override
			public void setVariable(String name, Object value) {
				super.setVariable(name, value);
				set.put(name, value);
			}
		};
		proxy.setVariable("JAVA_DOT_HOME", System.getProperty("java.home"));
		for (int i = 2; i < args.length; i++) {
			String[] variable = args[i].split("=", 2);
			proxy.setVariable(variable[0], variable.length > 1 ? variable[1] : "");
		}
		set.clear();

		CustomCodeAction action = (CustomCodeAction) Class.forName(args[1]).getDeclaredConstructor().newInstance();
		boolean install = args[0].equals("install");
		System.out.println(install ? action.getInstallStatusMessage() : action.getUninstallStatusMessage());
		try {
			if (install) {
				action.install(proxy);
			} else {
				action.uninstall(proxy);
			}
		} catch (InstallException e) {
			System.out.println("InstallException: " + e.getMessage());
			System.exit(1);
		}
		System.out.println("Variables set: " + set.size());
		for (Map.Entry<String, Object> variable : set.entrySet()) {
			System.out.println(variable.getKey() + "=" + variable.getValue());
		}
	}
}
