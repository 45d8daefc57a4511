package com.syrerio.nv390.flcp.cmdrecv;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCP_Configure;
import com.syrerio.nv390.flcp.common.FLCP_Constants;
import com.syrerio.nv390.flcp.common.FLCP_Exception;
import com.syrerio.nv390.flcp.common.FLCP_MessagesUtil;
import com.syrerio.nv390.flcp.common.FLCP_Properties;
import com.syrerio.nv390.flcp.common.FLCP_Shutdown;
import com.syrerio.nv390.flcp.database.FLCP_DB_Base;

import java.awt.GraphicsEnvironment;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.BitSet;

import javax.swing.SwingUtilities;

/**
 * The MultiSystem Manager agent: reads its properties, sets up its logs, opens the topology
 * (NCIM) and alert databases, raises the agent-up event and listens for commands on
 * cmdserver_port. Options: -C / -Configure opens the properties window first, -H / -Help shows
 * the help.
 */
public class FLCP_Agent {

	private static final String COPYRIGHT = "Example Corp. Confidential - OCO Source Materials" + "\n"
			+ "5697-ENV \u00a9 Copyright Example Corp. 2009" + "\n"
			+ "The source code for this program is not published or otherwise" + "\n"
			+ "divested of its trade secrets, irrespective of what has been" + "\n"
			+ "deposited with the U.S. Copyright Office.";

	public static final String className = FLCP_Agent.class.getName();

	private static String myAgentName = null;

	private FLCPLog myLogger = null;
	private FLCP_UI_FileHandler fileHandler = null;
	private FLCP_PropertiesUI propertiesUI = null;
	private FLCP_SocketServer mySocketServer = null;
	private FLCP_NCIMConnection ncim = null;
	private FLCP_DB_Base myDB = null;
	private String domainName = null;
	private String ncimRel = null;
	private boolean debug = false;

	public static void main(String[] args) {
		boolean configure = false;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equalsIgnoreCase("-C") || args[i].equalsIgnoreCase("-Configure")) {
				configure = true;
			} else {
				// -H, -Help or an unknown option
				System.out.println(FLCP_MessagesUtil.getString(null, "STARTHELP"));
				return;
			}
		}
		if (!new FLCP_Agent().start(configure)) {
			System.exit(1);
		}
	}

	/**
	 * Starts the agent; the command server thread keeps it running.
	 * @return false when the agent cannot start
	 */
	boolean start(boolean configure) {
		String methodName = "start";
		try {
			myLogger = new FLCPLog();
		} catch (FLCP_Exception e) {
			System.out.println(e.getMessage());
		}
		FLCPLog.entry(className, methodName, new Boolean(configure));

		readProperties();
		fileHandler = new FLCP_UI_FileHandler();
		BitSet errorFields = new BitSet();
		fileHandler.processProperties(errorFields);
		showMessage(errorFields);
		if (configure || !errorFields.isEmpty()) {
			if (!configure()) {
				return false;
			}
			errorFields.clear();
			fileHandler.processProperties(errorFields);
			if (!errorFields.isEmpty()) {
				showMessage(errorFields);
				return false;
			}
			readProperties();
			// The configure step follows the window; it shows its own messages, its result is shown here
			String result = new FLCP_Configure(this).startConf();
			if (result != null) {
				System.out.println(result);
			}
		}
		debug = FLCP_Properties.getProperty("GETTOPO_DEBUG", "FALSE").equalsIgnoreCase("TRUE");

		Runtime.getRuntime().addShutdownHook(new FLCP_Shutdown(this));

		myDB = new FLCP_DB_Base(this);
		if (!debug) {
			openDatabases();
		}

		try {
			mySocketServer = new FLCP_SocketServer(this, fileHandler.getPortNumber());
		} catch (FLCP_Exception e) {
			System.out.println(e.getMessage());
			return false;
		}
		Thread server = new Thread(mySocketServer, "SocketServer");
		server.start();
		System.out.println(FLCP_MessagesUtil.getStringLog(null, "FLCP031I", "" + fileHandler.getPortNumber()));

		FLCPLog.exit(className, methodName);
		return true;
	}

	/**
	 * Reads the properties for FLCP_Properties; a failure (FLCP037E) is logged, and the checks of
	 * FLCP_UI_FileHandler tell the operator what to do.
	 */
	private void readProperties() {
		try {
			new FLCP_Properties();
		} catch (Exception e) {
			FLCPLog.exception(className, "readProperties", e);
		}
	}

	/**
	 * Shows the properties window and waits until it is closed.
	 * @return false when no window can be shown here, or it was cancelled or closed
	 */
	private boolean configure() {
		String methodName = "configure";
		if (GraphicsEnvironment.isHeadless()) {
			System.out.println(FLCP_MessagesUtil.getStringLog(null, "FLCP012E"));
			return false;
		}
		propertiesUI = new FLCP_PropertiesUI(myLogger, this);
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					propertiesUI.run();
					propertiesUI.showUI();
				}
			});
			while (propertiesUI.getUIState() == FLCP_Constants.VISABLE) {
				Thread.sleep(250);
			}
			// Cancel or a closed window stops the agent
			return propertiesUI.getUIState() == FLCP_Constants.OK_PUSHED;
		} catch (Exception e) {
			FLCPLog.exception(className, methodName, e);
			System.out.println(FLCP_MessagesUtil.getStringLog(null, "FLCP012E"));
			return false;
		} finally {
			propertiesUI = null;
		}
	}

	/**
	 * Opens NCIM (step_topology) to learn its domain and release, then the alert database
	 * (step_alert) to raise the agent-up event. A failure is shown and the agent runs on; each
	 * command opens the databases again.
	 */
	private void openDatabases() {
		String methodName = "openDatabases";
		int step = FLCP_Constants.step_topology;
		try {
			ncim = new FLCP_NCIMConnection(myDB, this);
			domainName = ncim.getDomain();
			ncimRel = ncim.getRelease();

			step = FLCP_Constants.step_alert;
			FLCP_AlertConnection alert = new FLCP_AlertConnection(myDB, this);
			try {
				alert.raiseMSMEventUP();
			} finally {
				alert.CloseConnection();
			}
		} catch (SQLException e) {
			FLCPLog.exception(className, methodName, e);
			System.out.println(translateSQLException(e,
					step == FLCP_Constants.step_topology ? FLCP_Constants.DB_NCIM : FLCP_Constants.DB_ALERT));
		} catch (ClassNotFoundException e) {
			FLCPLog.exception(className, methodName, e);
			System.out.println(FLCP_MessagesUtil.getStringLog(null, "FLCP004E", e.getMessage()));
		} catch (FLCP_Exception e) {
			// raiseMSMEventUP has shown FLCP006E
			FLCPLog.exception(className, methodName, e);
		}
	}

	/**
	 * Run by the shutdown hook: raises the agent-down event, stops listening and closes NCIM.
	 */
	public void shutdown() {
		String methodName = "shutdown";
		FLCPLog.entry(className, methodName);
		if (!debug) {
			try {
				FLCP_AlertConnection alert = new FLCP_AlertConnection(myDB, this);
				try {
					alert.raiseMSMEventDown();
				} finally {
					alert.CloseConnection();
				}
			} catch (Exception e) {
				FLCPLog.exception(className, methodName, e);
			}
		}
		if (mySocketServer != null) {
			mySocketServer.close();
		}
		if (ncim != null) {
			ncim.CloseConnection();
		}
		System.out.println(FLCP_MessagesUtil.getStringLog(null, "FLCP033I"));
		FLCPLog.exit(className, methodName);
		FLCPLog.close();
	}

	/**
	 * @param dbType FLCP_Constants.DB_ALERT or DB_NCIM
	 * @return the message for a database error, starting with its ID: FLCP009E / FLCP007E for a
	 *         refused log-on, FLCP010E / FLCP008E for no connection, FLCP014E for a lock
	 *         conflict, else FLCP005E / FLCP006E with the error's text (NCIM / alerts)
	 */
	public static String translateSQLException(SQLException e, int dbType) {
		String state = e.getSQLState() == null ? "" : e.getSQLState();
		boolean alert = dbType == FLCP_Constants.DB_ALERT;
		String key;
		if (state.startsWith("28")) {
			key = alert ? "FLCP007E" : "FLCP009E";
		} else if (state.startsWith("08")) {
			key = alert ? "FLCP008E" : "FLCP010E";
		} else if (state.startsWith("40") || e.getErrorCode() == 1205) {
			key = "FLCP014E";
		} else {
			key = alert ? "FLCP006E" : "FLCP005E";
		}
		return FLCP_MessagesUtil.getStringLog(null, key, e.getLocalizedMessage());
	}

	/**
	 * @return the name of this host, or of the property "hostname" when set, as the network knows
	 *         it; "" when it cannot be resolved
	 */
	public static synchronized String getMyAgentName() {
		if (myAgentName == null) {
			try {
				String myHost = FLCP_Properties.getProperty("hostname");
				if (myHost != null) {
					myAgentName = InetAddress.getByName(myHost).getCanonicalHostName();
				} else {
					myAgentName = InetAddress.getLocalHost().getCanonicalHostName();
				}
			} catch (UnknownHostException e) {
				FLCPLog.exception(className, "getMyAgentName", e);
				return "";
			}
		}
		return myAgentName;
	}

	/**
	 * Shows the properties that are missing or wrong: FLCP071E without FLCP_Agent.properties,
	 * FLCP036E naming the others; in the properties window too while it is open.
	 */
	public void showMessage(BitSet errorFields) {
		if (errorFields.isEmpty()) {
			return;
		}
		StringBuffer message = new StringBuffer();
		StringBuffer fields = new StringBuffer();
		for (int i = errorFields.nextSetBit(0); i >= 0; i = errorFields.nextSetBit(i + 1)) {
			if (i == FLCP_Constants.filenotfound) {
				message.append(FLCP_MessagesUtil.getStringLog(null, "FLCP071E") + "\n");
			} else if (i < FLCP_UI_FileHandler.KEYS.length) {
				fields.append(fields.length() == 0 ? "" : ", ").append(FLCP_UI_FileHandler.KEYS[i]);
			}
		}
		if (fields.length() > 0) {
			message.append(FLCP_MessagesUtil.getStringLog(null, "FLCP036E", fields.toString()));
		}
		System.out.println(message.toString().trim());
		if (propertiesUI != null) {
			propertiesUI.showMessage(message.toString().trim());
		}
	}

	/** @return the memory the agent uses, e.g. "21504K of 65536K (max 1048576K)" */
	public String MemoryUsage() {
		Runtime rt = Runtime.getRuntime();
		return ((rt.totalMemory() - rt.freeMemory()) / 1024) + "K of " + (rt.totalMemory() / 1024) + "K (max "
				+ (rt.maxMemory() / 1024) + "K)";
	}

	public boolean getSecureMode() {
		return fileHandler.getSecureMode();
	}

	public String getServerKeyPW() {
		return fileHandler.getServerKeyPW();
	}

	public String getServerPrivateFile() {
		return fileHandler.getServerPrivateFile();
	}

	public FLCP_SocketServer getMySocketServer() {
		return mySocketServer;
	}

	public FLCP_NCIMConnection getNcim() {
		return ncim;
	}

	public FLCP_DB_Base getMyDB() {
		return myDB;
	}

	public String getDomainName() {
		return domainName;
	}

	public String getNcimRel() {
		return ncimRel;
	}

	public boolean isDebug() {
		return debug;
	}

	public boolean isHop_IncludeZOS() {
		return fileHandler.isHopIncludeZOS();
	}

	public int getHop_LayersToView() {
		return fileHandler.getHopLayersToView();
	}

	public FLCP_UI_FileHandler getFileHandler() {
		return fileHandler;
	}

	public void setFileHandler(FLCP_UI_FileHandler fileHandler) {
		this.fileHandler = fileHandler;
	}
}
