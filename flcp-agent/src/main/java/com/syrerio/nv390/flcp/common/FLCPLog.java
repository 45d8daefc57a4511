package com.syrerio.nv390.flcp.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

/**
 * The message and trace logs of the agent and its client. Settings come from FLCP_jlog.properties
 * in the working directory: the folders of the two logs (flcp_trace_fileHandler.fileDir,
 * flcp_msg_fileHandler.fileDir, which FLCP_Configure points at the common log directory) and the
 * trace level (flcp_trace.level: OFF, MIN, MID or MAX). The logs are
 * &lt;dir&gt;/&lt;name&gt;_msg.log and &lt;dir&gt;/&lt;name&gt;_trace.log.
 *
 * Every call is static. Until a FLCPLog is constructed nothing is written, so classes may log
 * before the logs are set up. The properties are read here directly and never through
 * FLCP_Properties or FLCP_MessagesUtil.getStringLog, both of which log.
 */
public class FLCPLog {

	public static final String LOG_SETTINGS = "FLCP_jlog.properties";

	public static final int OFF = 0;
	public static final int MIN = 1;
	public static final int MID = 2;
	public static final int MAX = 3;

	private static PrintWriter msgLog = null;
	private static PrintWriter traceLog = null;
	private static int traceLevel = OFF;

	/**
	 * Sets up the agent's logs (FLCP_msg.log, FLCP_trace.log).
	 * @throws FLCP_Exception (for display) when the settings or the logs cannot be opened
	 */
	public FLCPLog() throws FLCP_Exception {
		try {
			open("FLCP");
		} catch (IOException e) {
			throw new FLCP_Exception(FLCP_MessagesUtil.getString(null, "FLCP037E", e.getMessage()), true);
		}
	}

	/**
	 * Sets up the logs of another part, e.g. "Client"; without settings it logs nothing.
	 */
	public FLCPLog(String name) {
		try {
			open(name);
		} catch (IOException e) {
			// the part runs without logs
		}
	}

	private static synchronized void open(String name) throws IOException {
		Properties settings = new Properties();
		FileInputStream in = new FileInputStream(LOG_SETTINGS);
		try {
			settings.load(in);
		} finally {
			in.close();
		}
		String level = settings.getProperty("flcp_trace.level", "MIN").trim().toUpperCase();
		traceLevel = Math.max(0, Arrays.asList("OFF", "MIN", "MID", "MAX").indexOf(level));
		close();
		msgLog = writer(settings.getProperty("flcp_msg_fileHandler.fileDir", "."), name + "_msg.log");
		traceLog = writer(settings.getProperty("flcp_trace_fileHandler.fileDir", "."), name + "_trace.log");
		message(FLCPLog.class.getName(), "open", "logHdr");
	}

	private static PrintWriter writer(String dir, String file) throws IOException {
		File folder = new File(dir.trim());
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw new IOException(folder.getPath());
		}
		return new PrintWriter(new FileWriter(new File(folder, file), true), true);
	}

	/** Closes both logs; later calls write nothing until a FLCPLog is constructed again. */
	public static synchronized void close() {
		if (msgLog != null) {
			msgLog.close();
		}
		if (traceLog != null) {
			traceLog.close();
		}
		msgLog = null;
		traceLog = null;
	}

	private static synchronized void write(PrintWriter log, String kind, String className, String methodName, String text) {
		if (log != null) {
			log.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " ["
					+ Thread.currentThread().getName() + "] " + kind + " " + className + "." + methodName + " " + text);
		}
	}

	private static void trace(int level, String kind, String className, String methodName, String text) {
		if (traceLevel >= level) {
			write(traceLog, kind, className, methodName, text);
		}
	}

	public static void entry(String className, String methodName, Object... args) {
		if (traceLevel >= MAX) {
			trace(MAX, "ENTRY", className, methodName, Arrays.deepToString(args));
		}
	}

	public static void exit(String className, String methodName) {
		trace(MAX, "EXIT", className, methodName, "");
	}

	public static void exit(String className, String methodName, Object result) {
		if (traceLevel >= MAX) {
			trace(MAX, "EXIT", className, methodName, String.valueOf(result));
		}
	}

	public static void exception(String className, String methodName, Throwable e) {
		if (traceLevel >= MIN && traceLog != null) {
			java.io.StringWriter stack = new java.io.StringWriter();
			e.printStackTrace(new PrintWriter(stack));
			trace(MIN, "EXCEPTION", className, methodName, stack.toString());
		}
	}

	/** An error that is no message of the bundle: to both logs. */
	public static void error(String className, String methodName, String text) {
		write(msgLog, "ERROR", className, methodName, text);
		trace(MIN, "ERROR", className, methodName, text);
	}

	public static void debug_min(String className, String methodName, String text) {
		trace(MIN, "DEBUG", className, methodName, text);
	}

	public static void debug_mid(String className, String methodName, String text) {
		trace(MID, "DEBUG", className, methodName, text);
	}

	public static void debug_max(String className, String methodName, String text) {
		trace(MAX, "DEBUG", className, methodName, text);
	}

	/** Writes the bundle's message key, formatted with the inserts, to the message log. */
	public static void message(String className, String methodName, String key, Object... inserts) {
		String text;
		try {
			text = FLCP_MessagesUtil.getString(null, key, inserts);
		} catch (RuntimeException e) {
			text = key + " " + Arrays.deepToString(inserts);
		}
		messageText(className, methodName, text);
	}

	/** Writes an already formatted message to the message log. */
	public static void messageText(String className, String methodName, String text) {
		write(msgLog, "MESSAGE", className, methodName, text);
		trace(MIN, "MESSAGE", className, methodName, text);
	}
}
