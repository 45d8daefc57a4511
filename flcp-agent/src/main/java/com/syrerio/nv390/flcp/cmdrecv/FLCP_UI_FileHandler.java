/*
 * Keeps the agent's connection settings as fields, filled from FLCP_Agent.properties layered over
 * FLCP_Defaults.properties. processProperties loads both files once into props and parses each
 * setting with a fallback. It marks bad or missing settings as bit indexes in the caller's BitSet
 * and ends with validateProperties' range checks. The properties window changes the fields through
 * setters; saveProperties writes them back and calls closeFile, so the next processProperties
 * reads the file again. Passwords are held decrypted in the fields and written AES-encrypted and
 * Base64-encoded, and getDatabaseURL and getAlertDatabaseURL build JDBC URLs from the fields.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCP_Constants;
import com.syrerio.nv390.flcp.common.FLCP_MessagesUtil;
import com.syrerio.stubs.ibmx509.IbmX509Provider;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.BitSet;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads and writes FLCP_Agent.properties, the agent's connection settings, for the agent, its
 * client and the properties window. Values missing from FLCP_Agent.properties come from
 * FLCP_Defaults.properties, then from FLCP_Constants. Passwords are stored encrypted.
 */
public class FLCP_UI_FileHandler {

	private static final String COPYRIGHT = "Example Corp. Confidential - OCO Source Materials" + "\n"
			+ "5697-ENV \u00a9 Copyright Example Corp. 2009" + "\n"
			+ "The source code for this program is not published or otherwise" + "\n"
			+ "divested of its trade secrets, irrespective of what has been" + "\n"
			+ "deposited with the U.S. Copyright Office.";

	private static String className = FLCP_UI_FileHandler.class.getName();

	public static final String AGENT_FILE = "FLCP_Agent.properties";
	public static final String DEFAULTS_FILE = "FLCP_Defaults.properties";

	/** Property names by the FLCP_Constants key indexes that processProperties flags. */
	public static final String[] KEYS = { AGENT_FILE, "command_timeout", "cmdserver_port", "ALERT_PORT",
			"DATABASE_PORT", "DATABASE_TYPE", "DATABASE_TIMEOUT", "DATABASE_RETRY", "ONEHOP_INCLUDE_ZOS",
			"ONEHOP_LAYERS" };

	// Key of the password cipher
	private static final byte[] PW_KEY = "FLCP-agent-pw-16".getBytes(StandardCharsets.US_ASCII);

	static {
		// Secure mode names the "IbmX509" key and trust managers, which this JDK lacks; every
		// reader of the secure settings gets them from the stand-in provider.
		IbmX509Provider.register();
	}

	/**
	 * Merged settings, with the defaults under the agent file; null means the next
	 * processProperties reads both files again.
	 */
	private Properties props = null;

	/**
	 * Parsed values and window edits; saveProperties writes them and the getters return them,
	 * except the two hop fields, which have no setters and are never written from here.
	 */
	private int portNumber;
	private int commandTimeout;
	private boolean secureMode;
	private String serverPrivateFile;
	private String serverKeyPW;
	private String databaseAddress;
	private String alertAddress;
	private String dbUsername;
	private String dbPW;
	private String alertUsername;
	private String alertPW;
	private int databaseType;
	private int databasePort;
	private int alertPort;
	private int loginTimeout;
	private int loginRetry;
	private boolean hopIncludeZOS;
	private int hopLayersToView;

	/**
	 * Reads the file (again after closeFile) and takes its values. Each index of FLCP_Constants
	 * whose value is missing from the file or wrong is set in errorFields; filenotfound when there
	 * is no FLCP_Agent.properties.
	 */
	public void processProperties(BitSet errorFields) {
		String methodName = "processProperties";
		FLCPLog.entry(className, methodName);

		// Loaded only while props is null: a repeat call without closeFile re-parses the cached
		// values and overwrites any setter changes not yet saved.
		if (props == null) {
			props = new Properties();
			// Defaults are loaded first, then the agent file into the same Properties so its keys
			// win; only a failed agent file sets filenotfound.
			load(props, DEFAULTS_FILE, null);
			load(props, AGENT_FILE, errorFields);
		}
		// number names the property by KEYS[index], so each FLCP_Constants index must sit at its
		// property's place in KEYS.
		commandTimeout = number(FLCP_Constants.cmdTimeout, FLCP_Constants.command_timeout, errorFields);
		portNumber = number(FLCP_Constants.cmdport, FLCP_Constants.cmdserver_port, errorFields);
		alertPort = number(FLCP_Constants.alertport, FLCP_Constants.alertPortStr, errorFields);
		databasePort = number(FLCP_Constants.dbport, FLCP_Constants.dbPortStr, errorFields);
		databaseType = number(FLCP_Constants.dbType, FLCP_Constants.dbTypeStr, errorFields);
		loginTimeout = number(FLCP_Constants.logintimeout, "0", errorFields);
		loginRetry = number(FLCP_Constants.loginretry, "0", errorFields);
		hopLayersToView = number(FLCP_Constants.onehoplayer, "5", errorFields);
		// A value other than TRUE or FALSE, in any case, is flagged yet still counts as true; for
		// example, yes sets the bit and keeps hopIncludeZOS true.
		String zos = value(KEYS[FLCP_Constants.onehopzos], "TRUE");
		if (!zos.equalsIgnoreCase("TRUE") && !zos.equalsIgnoreCase("FALSE")) {
			errorFields.set(FLCP_Constants.onehopzos);
		}
		hopIncludeZOS = !zos.equalsIgnoreCase("FALSE");

		// Only TRUE, in any case, turns secure mode on; any other text means off and is not
		// flagged.
		secureMode = value("SECURE_HOST_CONNECTION", "FALSE").equalsIgnoreCase("TRUE");
		serverPrivateFile = value("SECURE_HOST_SERVER_PRIV", "");
		databaseAddress = value("DATABASE_HOST", "");
		alertAddress = value("ALERT_HOST", "");
		dbUsername = value("DATABASE_USER", "");
		alertUsername = value("ALERT_USER", "");
		serverKeyPW = decrypt(value("SECURE_HOST_SERVER_PW", ""));
		dbPW = decrypt(value("DATABASE_PASSWORD", ""));
		alertPW = decrypt(value("ALERT_PASSWORD", ""));

		// A value that failed to parse already holds its default here, and setting the same bit
		// twice is harmless in a BitSet.
		validateProperties(errorFields);
		FLCPLog.exit(className, methodName, errorFields);
	}

	/**
	 * The IOException covers a missing or unreadable file; with errorFields null the failure is
	 * only logged.
	 */
	private void load(Properties target, String file, BitSet errorFields) {
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				target.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			FLCPLog.exception(className, "load", e);
			if (errorFields != null) {
				errorFields.set(FLCP_Constants.filenotfound);
			}
		}
	}

	private String value(String key, String defaultValue) {
		// The default applies only to an absent key; a key present but empty gives "", so for
		// example command_timeout= fails to parse and is flagged.
		return props.getProperty(key, defaultValue).trim();
	}

	/**
	 * defaultValue must itself parse as an int, or the fallback parse throws out of
	 * processProperties.
	 */
	private int number(int index, String defaultValue, BitSet errorFields) {
		String text = value(KEYS[index], defaultValue);
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			errorFields.set(index);
			return Integer.parseInt(defaultValue);
		}
	}

	/**
	 * Checks the values held now (as the window set them); each wrong one sets its index.
	 */
	public void validateProperties(BitSet errorFields) {
		if (commandTimeout <= 0) {
			errorFields.set(FLCP_Constants.cmdTimeout);
		}
		// Each port must be 1 to 65535.
		if (portNumber <= 0 || portNumber > 65535) {
			errorFields.set(FLCP_Constants.cmdport);
		}
		if (alertPort <= 0 || alertPort > 65535) {
			errorFields.set(FLCP_Constants.alertport);
		}
		if (databasePort <= 0 || databasePort > 65535) {
			errorFields.set(FLCP_Constants.dbport);
		}
		// Types 0 to 3 pass; getDatabaseURL sends type 2 to its default branch.
		if (databaseType < 0 || databaseType > 3) {
			errorFields.set(FLCP_Constants.dbType);
		}
		// loginTimeout may be 0 and loginRetry may go down to -1; hop layers must be 2, 3 or 5.
		if (loginTimeout < 0) {
			errorFields.set(FLCP_Constants.logintimeout);
		}
		if (loginRetry < -1) {
			errorFields.set(FLCP_Constants.loginretry);
		}
		if (hopLayersToView != 2 && hopLayersToView != 3 && hopLayersToView != 5) {
			errorFields.set(FLCP_Constants.onehoplayer);
		}
	}

	/**
	 * Writes the window's fields to FLCP_Agent.properties, each under its PROP comment.
	 */
	public void saveProperties() throws IOException {
		String methodName = "saveProperties";
		FLCPLog.entry(className, methodName);

		// The keys of the defaults file that FLCP_Agent.properties sets itself stay in it.
		Properties own = new Properties();
		// The old file is read before FileOutputStream truncates it, so the keys it set from
		// logintimeout to onehoplayer can be copied back.
		load(own, AGENT_FILE, null);
		// ISO-8859-1 is the charset Properties.load uses for a byte stream, so the written file
		// reads back unchanged.
		PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(AGENT_FILE), StandardCharsets.ISO_8859_1));
		try {
			out.println(text("PROP001"));
			write(out, "PROP002", "cmdserver_port", "" + portNumber);
			write(out, "PROP003", "command_timeout", "" + commandTimeout);
			write(out, "PROP004", "SECURE_HOST_CONNECTION", secureMode ? "TRUE" : "FALSE");
			write(out, "PROP005 PROP006", "SECURE_HOST_SERVER_PRIV", serverPrivateFile);
			write(out, "PROP005 PROP007", "SECURE_HOST_SERVER_PW", encrypt(serverKeyPW));
			write(out, "PROP008", "DATABASE_HOST", databaseAddress);
			write(out, "PROP009", "ALERT_HOST", alertAddress);
			write(out, "PROP010", "DATABASE_USER", dbUsername);
			write(out, "PROP011", "DATABASE_PASSWORD", encrypt(dbPW));
			write(out, "PROP012", "ALERT_USER", alertUsername);
			write(out, "PROP013", "ALERT_PASSWORD", encrypt(alertPW));
			write(out, "PROP014", "DATABASE_TYPE", "" + databaseType);
			write(out, "PROP015", "DATABASE_PORT", "" + databasePort);
			write(out, "PROP016", "ALERT_PORT", "" + alertPort);
			// Copies only the keys present in the old file, as their trimmed text, so keys set
			// only in the defaults file keep coming from there; this relies on KEYS holding
			// logintimeout to onehoplayer in a row.
			for (int key = FLCP_Constants.logintimeout; key <= FLCP_Constants.onehoplayer; key++) {
				if (own.getProperty(KEYS[key]) != null) {
					out.println();
					out.println(KEYS[key] + "=" + own.getProperty(KEYS[key]).trim());
				}
			}
		} finally {
			out.close();
		}
		// PrintWriter never throws on write, so a failed write is found only through checkError
		// and is reported as an IOException naming the file.
		if (out.checkError()) {
			throw new IOException(AGENT_FILE);
		}
		// Drops the cache so the next processProperties reads what was just written.
		closeFile();
		FLCPLog.exit(className, methodName);
	}

	private static String text(String key) {
		return FLCP_MessagesUtil.getString(null, key);
	}

	/** Writes a blank line, the comments (PROP keys, blank-separated), and key=value. */
	private void write(PrintWriter out, String comments, String key, String value) {
		out.println();
		// A comments string such as "PROP005 PROP006" prints one bundle text per key.
		for (String comment : comments.split(" ")) {
			out.println(text(comment));
		}
		// Backslashes are doubled because Properties.load reads them as escapes; for example,
		// C:\keys\a.kdb is written as C:\\keys\\a.kdb and reads back unchanged.
		out.println(key + "=" + (value == null ? "" : value.replace("\\", "\\\\")));
	}

	/** Forgets the values read, so that the next processProperties reads the file again. */
	public void closeFile() {
		props = null;
	}

	/**
	 * A new Cipher is made for each call; null comes back after FLCP081E is printed, and encrypt
	 * and decrypt turn it into "".
	 */
	private static Cipher cipher(int mode) {
		try {
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(mode, new SecretKeySpec(PW_KEY, "AES"));
			return c;
		} catch (GeneralSecurityException e) {
			FLCPLog.exception(className, "cipher", e);
			System.out.println(FLCP_MessagesUtil.getStringLog(null, "FLCP081E"));
			return null;
		}
	}

	/** @return the password encrypted, as stored in the file; "" for none or on failure */
	private static String encrypt(String password) {
		Cipher c = cipher(Cipher.ENCRYPT_MODE);
		// No password is stored as "", which decrypt turns back into "", so an empty password
		// survives a save and reload.
		if (password == null || password.length() == 0 || c == null) {
			return "";
		}
		try {
			// Base64 keeps the cipher bytes printable in the file; PKCS5 padding rounds up to
			// 16-byte blocks, so a 5-byte password becomes 16 bytes and 24 Base64 characters.
			return Base64.getEncoder().encodeToString(c.doFinal(password.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			FLCPLog.exception(className, "encrypt", e);
			System.out.println(FLCP_MessagesUtil.getStringLog(null, "FLCP079E"));
			return "";
		}
	}

	/** @return the stored password decrypted; "" for none or on failure */
	private static String decrypt(String stored) {
		Cipher c = cipher(Cipher.DECRYPT_MODE);
		// stored is never null here because value() falls back to "" and trims.
		if (stored.length() == 0 || c == null) {
			return "";
		}
		try {
			return new String(c.doFinal(Base64.getDecoder().decode(stored)), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			FLCPLog.exception(className, "decrypt", e);
			System.out.println(FLCP_MessagesUtil.getStringLog(null, "FLCP080E"));
			return "";
		}
	}

	/** @return the JDBC URL of the NCIM database, by database type */
	public String getDatabaseURL() {
		String hostPort = databaseAddress + ":" + databasePort;
		// Types 0, 1 and 3 have their own URL forms, while 2 and any other value take the default;
		// for example, type 1 with host db1 and port 1521 gives jdbc:oracle:thin:@db1:1521:NCIM.
		switch (databaseType) {
		case 0:
			return "jdbc:db2://" + hostPort + "/NCIM";
		case 1:
			return "jdbc:oracle:thin:@" + hostPort + ":NCIM";
		case 3:
			return "jdbc:informix-sqli://" + hostPort + "/ncim";
		default:
			return "jdbc:mysql://" + hostPort + "/ncim";
		}
	}

	/** @return the jConnect URL of the alert database (the ObjectServer) */
	public String getAlertDatabaseURL() {
		// No database name is added; the URL holds only the host and port.
		return "jdbc:sybase:Tds:" + alertAddress + ":" + alertPort;
	}

	public int getPortNumber() {
		return portNumber;
	}

	/**
	 * Setters only change the fields: nothing reaches the file until saveProperties, and a
	 * processProperties before closeFile overwrites them.
	 */
	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
	}

	public int getCommandTimeout() {
		return commandTimeout;
	}

	public void setCommandTimeout(int commandTimeout) {
		this.commandTimeout = commandTimeout;
	}

	public boolean getSecureMode() {
		return secureMode;
	}

	public void setSecureMode(boolean secureMode) {
		this.secureMode = secureMode;
	}

	public String getServerPrivateFile() {
		return serverPrivateFile;
	}

	public void setServerPrivateFile(String serverPrivateFile) {
		this.serverPrivateFile = serverPrivateFile;
	}

	public String getServerKeyPW() {
		return serverKeyPW;
	}

	public void setServerKeyPW(String serverKeyPW) {
		this.serverKeyPW = serverKeyPW;
	}

	public String getDatabaseAddress() {
		return databaseAddress;
	}

	public void setDatabaseAddress(String databaseAddress) {
		this.databaseAddress = databaseAddress;
	}

	public String getAlertAddress() {
		return alertAddress;
	}

	public void setAlertAddress(String alertAddress) {
		this.alertAddress = alertAddress;
	}

	public String getDBUsername() {
		return dbUsername;
	}

	public void setDBUsername(String dbUsername) {
		this.dbUsername = dbUsername;
	}

	public String getDBPW() {
		return dbPW;
	}

	public void setDBPW(String dbPW) {
		this.dbPW = dbPW;
	}

	public String getAlertUsername() {
		return alertUsername;
	}

	public void setAlertUsername(String alertUsername) {
		this.alertUsername = alertUsername;
	}

	public String getAlertPW() {
		return alertPW;
	}

	public void setAlertPW(String alertPW) {
		this.alertPW = alertPW;
	}

	public int getDatabaseType() {
		return databaseType;
	}

	public void setDatabaseType(int databaseType) {
		this.databaseType = databaseType;
	}

	public int getDatabasePort() {
		return databasePort;
	}

	public void setDatabasePort(int databasePort) {
		this.databasePort = databasePort;
	}

	public int getAlertPort() {
		return alertPort;
	}

	public void setAlertPort(int alertPort) {
		this.alertPort = alertPort;
	}

	public boolean isHopIncludeZOS() {
		return hopIncludeZOS;
	}

	public int getHopLayersToView() {
		return hopLayersToView;
	}
}
