package com.zerog.ia.api.pub;

/** Stand-in (stubs/installer) for the uninstaller's view given to a custom code action. */
public class UninstallerProxy extends InstallerProxy {
}
