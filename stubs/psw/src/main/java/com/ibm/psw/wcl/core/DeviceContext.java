package com.ibm.psw.wcl.core;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for a console component library that can't be had: what the request tells of the
 * browser and the machines at both ends.
 */
public class DeviceContext {
    private final String serverName_;
    private final String remoteAddress_;
    private final String remoteName_;
    private final String userAgent_;

    public DeviceContext(HttpServletRequest req) {
        serverName_ = req.getServerName();
        remoteAddress_ = req.getRemoteAddr();
        remoteName_ = req.getRemoteHost();
        String agent = req.getHeader("User-Agent");
        userAgent_ = agent == null ? "" : agent;
    }

    public String getServerName() { return serverName_; }
    public String getRemoteAddress() { return remoteAddress_; }
    public String getRemoteName() { return remoteName_; }
    public String getUserAgent() { return userAgent_; }

    /** The product token of the user agent, e.g. "Firefox" of "... Firefox/115.0". */
    public String getBrowserVendor() { return token(lastProduct(), 0); }
    public String getBrowserVersion() { return token(lastProduct(), 1); }
    /** The first product token, e.g. "Mozilla" of "Mozilla/5.0 (...)". */
    public String getDeviceVendor() { return token(firstProduct(), 0); }
    public String getDeviceVersion() { return token(firstProduct(), 1); }

    /** The first entry of the user agent's comment, e.g. "X11" of "(X11; Linux x86_64)". */
    public String getOSVendor() {
        int open = userAgent_.indexOf('(');
        int close = userAgent_.indexOf(')', open + 1);
        if (open < 0 || close < 0) {
            return "";
        }
        return userAgent_.substring(open + 1, close).split(";")[0].trim();
    }

    private String firstProduct() {
        String[] parts = userAgent_.trim().split("\\s+");
        return parts[0];
    }

    private String lastProduct() {
        String[] parts = userAgent_.replaceAll("\\([^)]*\\)", " ").trim().split("\\s+");
        return parts[parts.length - 1];
    }

    private static String token(String product, int i) {
        String[] p = product.split("/", 2);
        return i < p.length ? p[i] : "";
    }
}
