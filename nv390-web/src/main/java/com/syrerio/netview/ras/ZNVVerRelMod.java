package com.syrerio.netview.ras;

/**
 * The version, release, modification and service level of the NetView web application.
 */
public final class ZNVVerRelMod {
    public static final int VERSION = 6;
    public static final int RELEASE = 1;
    public static final int MODIFICATION = 0;
    public static final int SERVICE = 0;

    private ZNVVerRelMod() {}

    /** Version.Release.Modification.Service, e.g. "6.1.0.0"; never throws. */
    public static String getVRMS() {
        return VERSION + "." + RELEASE + "." + MODIFICATION + "." + SERVICE;
    }
}
