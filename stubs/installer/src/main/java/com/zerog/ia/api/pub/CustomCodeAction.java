package com.zerog.ia.api.pub;

/**
 * Stand-in (stubs/installer) for the installer's custom code action: the installer calls install
 * or uninstall and writes the status message to its log.
 */
public abstract class CustomCodeAction {

	public abstract void install(InstallerProxy ip) throws InstallException;

	public abstract void uninstall(UninstallerProxy up) throws InstallException;

	public abstract String getInstallStatusMessage();

	public abstract String getUninstallStatusMessage();
}
