package com.syrerio.nv390.flcp.cmdrecv;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper: a working directory made from the shipped one (flcp-agent/agent) with a free
 * command port, the agent started there from its own main, and FLCP_Client run there.
 */
public class AgentProcess implements AutoCloseable {

	final Path dir;
	final int port;
	/** Environment variables of the programs run here; with DISPLAY they may open windows. */
	final Map<String, String> env = new HashMap<String, String>();
	private Process agent;
	private final ByteArrayOutputStream agentOut = new ByteArrayOutputStream();

	public AgentProcess() throws IOException {
		dir = Files.createTempDirectory("flcp-agent");
		for (String f : new String[] { "FLCP_Defaults.properties", "FLCP_Agent.properties", "command.xml",
				"FLCP_jlog.properties", "FLCP_inst.properties", "zOSInfo.agnt", "zOSInfo.pl" }) {
			Files.copy(new File("agent", f).toPath(), dir.resolve(f), StandardCopyOption.REPLACE_EXISTING);
		}
		port = freePort();
		replace("FLCP_Agent.properties", "cmdserver_port=3333", "cmdserver_port=" + port);
	}

	/** @return a port that nothing listens on now */
	static int freePort() throws IOException {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/** Replaces text in a file of the working directory. */
	void replace(String file, String from, String to) throws IOException {
		Path p = dir.resolve(file);
		String text = new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1);
		if (!text.contains(from)) {
			throw new IllegalStateException(from + " not in " + file);
		}
		Files.write(p, text.replace(from, to).getBytes(StandardCharsets.ISO_8859_1));
	}

	/** Adds a rule to command.xml. */
	void addCommand(String key, String action, String... hosts) throws IOException {
		StringBuilder rule = new StringBuilder("<Command>\n<Key>" + key + "</Key>\n<Action>" + action + "</Action>\n");
		for (String h : hosts) {
			rule.append("<Host>" + h + "</Host>\n");
		}
		replace("command.xml", "</CommandTable>", rule + "</Command>\n</CommandTable>");
	}

	private ProcessBuilder java(String mainClass, String... args) {
		List<String> cmd = new ArrayList<String>(Arrays.asList("java", "-Djava.awt.headless=" + !env.containsKey("DISPLAY"),
				"-cp", System.getProperty("java.class.path"), mainClass));
		cmd.addAll(Arrays.asList(args));
		ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true);
		pb.environment().putAll(env);
		return pb;
	}

	/** Runs a program of the module in the working directory; @return its output */
	public String run(String mainClass, String... args) throws Exception {
		Process p = java(mainClass, args).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		p.waitFor();
		return out;
	}

	/** Sends a command with FLCP_Client; @return what it printed */
	String client(String... args) throws Exception {
		return run(FLCP_Client.class.getName(), args);
	}

	/** Starts the agent and waits for FLCP031I. */
	void start() throws Exception {
		agent = java(FLCP_Agent.class.getName()).start();
		final InputStream in = agent.getInputStream();
		Thread reader = new Thread(() -> {
			try {
				in.transferTo(agentOut);
			} catch (IOException e) {
				// the agent ended
			}
		});
		reader.setDaemon(true);
		reader.start();
		long end = System.currentTimeMillis() + 30000;
		while (!agentOutput().contains("FLCP031I")) {
			if (!agent.isAlive() || System.currentTimeMillis() > end) {
				throw new IllegalStateException("agent did not start:\n" + agentOutput());
			}
			Thread.sleep(100);
		}
		Thread.sleep(300); // the server thread binds the port
	}

	String agentOutput() {
		synchronized (agentOut) {
			return new String(agentOut.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	Process process() {
		return agent;
	}

	String file(String name) throws IOException {
		return new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
	}

	/** @return a connection to the stand-in NCIM database as the agent's user */
	static Connection ncim() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/ncim", "flcpagent", "Flcp4gent");
	}

	/** @return the AlertKey of this agent's events, without the Up or Down at its end */
	String eventKey() throws IOException {
		return "@" + InetAddress.getLocalHost().getHostAddress() + "->" + port + "->Agent ";
	}

	/** @return the first column of the first row of a query in the stand-in databases, e.g. a COUNT(*) */
	static int count(String query, Object... params) throws SQLException {
		try (Connection c = ncim(); PreparedStatement s = c.prepareStatement(query)) {
			for (int i = 0; i < params.length; i++) {
				s.setObject(i + 1, params[i]);
			}
			try (ResultSet rs = s.executeQuery()) {
				rs.next();
				return rs.getInt(1);
			}
		}
	}

	/** Runs the statements of a test resource, e.g. topology.sql. */
	static void sql(String resource) throws Exception {
		String script = new String(AgentProcess.class.getResourceAsStream("/" + resource).readAllBytes(),
				StandardCharsets.UTF_8);
		try (Connection c = ncim(); Statement s = c.createStatement()) {
			for (String statement : script.replaceAll("(?m)^--.*$", "").split(";\\s*\n")) {
				if (!statement.isBlank()) {
					s.executeUpdate(statement);
				}
			}
		}
	}

	/** Stops the agent (its shutdown hook runs) and removes its agent events. */
	@Override
	public void close() throws Exception {
		if (agent != null && agent.isAlive()) {
			agent.destroy();
			agent.waitFor();
		}
		try (Connection c = ncim(); PreparedStatement s = c.prepareStatement("DELETE FROM alerts.status WHERE AlertKey LIKE ?")) {
			s.setString(1, "%->" + port + "->Agent %");
			s.executeUpdate();
		}
	}
}
