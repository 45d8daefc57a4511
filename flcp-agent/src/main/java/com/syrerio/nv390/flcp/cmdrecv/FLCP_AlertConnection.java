package com.syrerio.nv390.flcp.cmdrecv;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCP_Constants;
import com.syrerio.nv390.flcp.common.FLCP_Exception;
import com.syrerio.nv390.flcp.common.FLCP_MessagesUtil;
import com.syrerio.nv390.flcp.common.FLCP_Properties;
import com.syrerio.nv390.flcp.database.FLCP_DB_Base;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

/**
 * This class exists to add the MSM and Entity type fields into
 * the alerts database, also to send a message to the alerts db 
 * if the agent is incommutable.
 * 
 */
public class FLCP_AlertConnection {
	/**
	 * This is my copyright statement
	 */
	@SuppressWarnings( { "unused", "AccessStaticViaInstance" })
	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials\n"
			+ "5697-ENV © Copyright Acme Corp. 2009\n"
			+ "The source code for this program is not published or otherwise\n"
			+ "divested of its trade secrets, irrespective of what has been\n"
			+ "deposited with the U.S. Copyright Office.";

	/** This is my fully qualfied class name */
	@SuppressWarnings( { "FieldCanBeLocal", "unused" })
	private static String className = FLCP_AlertConnection.class.getName();

	/** This is my reference to the database, needed because of the catalogues */
	private FLCP_DB_Base myDatabase;

	/**
	 * This is a copy of the agent, used to get the alerts database settings
	 */
	private FLCP_Agent myAgent;

	/** This is the connection */
	public Connection AlertDb;

	/** This is the severity to send if the agent is down */
	Integer DownSeverity;

	/** This is my address, in text form */
	String myAddress;

	/** This is the port I am using */
	String myPort;

	/**
	 * This is the regular expression for the characters in the alerts key of
	 * the status table that get replaced with an underscore.
	 */
	@SuppressWarnings("ConstantConditions")
	String badChars = "[ =]";

	/**
	 * This creates the alerts connection, and determins what, and how to
	 * authenticate the agent, and it's properties.
	 * 
	 * @param myDB
	 *            Link to the catalogues
	 * @param MyAgent
	 *            The agent...
	 * @throws SQLException
	 *             When something goes wrong
	 * @throws ClassNotFoundException
	 *             When the sybase class libraries can not be found
	 */
	public FLCP_AlertConnection(FLCP_DB_Base myDB, FLCP_Agent MyAgent)
			throws SQLException, ClassNotFoundException {
		// Reads retry, timeout and severity settings, loads the Sybase JDBC driver, then connects
		// to the alerts database with the agent's URL and credentials, retrying as the settings
		// allow.
		String methodName = "FLCP_AlertConnection"; //$NON-NLS-1$
		FLCPLog.entry(className, methodName, myDB, MyAgent);
		myAgent = MyAgent;
		myDatabase = myDB;
		// The settings below default to 0 when missing or not numeric: no retries and no pause
		// between attempts.
		int retry = 0;
		int timeout = 0;
		int attemptsTaken = 0;
		boolean tryAgain = true;
		try {
			retry = Integer.parseInt(FLCP_Properties.getProperty(
					"DATABASE_RETRY", "0"));
		} catch (Exception e) {
			retry = 0;
		}
		try {
			timeout = Integer.parseInt(FLCP_Properties.getProperty(
					"DATABASE_TIMEOUT", "0"));
		} catch (Exception e) {
			timeout = 0;
		}
		// Unlike retry and timeout, a non-numeric ALERT_AGENT_DOWN_SEVERITY is not caught, so the
		// constructor throws NumberFormatException.
		DownSeverity = new Integer(FLCP_Properties.getProperty(
				"ALERT_AGENT_DOWN_SEVERITY", //$NON-NLS-1$
				"5")); //$NON-NLS-1$
		myPort = FLCP_Properties.getProperty("cmdserver_port", FLCP_Constants.cmdserver_port);

		try {
			// On lookup failure the address is empty, so the alert keys start with "@->".
			myAddress = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e1) {
			myAddress = "";
		}

		try {
			// The jdbc3 driver is tried first; the jdbc2 driver is the fallback, and if neither
			// loads, ClassNotFoundException reaches the caller.
			Class.forName("com.sybase.jdbc3.jdbc.SybDriver");
		} catch (ClassNotFoundException e) {
			Class.forName("com.sybase.jdbc2.jdbc.SybDriver");
		}
		while (tryAgain) { // not sure how to unit test this
			try {
				AlertDb = DriverManager.getConnection(myAgent.getFileHandler()
						.getAlertDatabaseURL(), myAgent.getFileHandler()
						.getAlertUsername(), myAgent.getFileHandler()
						.getAlertPW());
				tryAgain = false;
			} catch (SQLException e) {
				// Only FLCP006E and FLCP008E messages are retried within the count. Because of how
				// && and || group, a retry value of -1 retries any SQLException with no limit.
				String msg = FLCP_Agent.translateSQLException(e, FLCP_Constants.DB_ALERT);
				// need to handle new error codes...
				// a retry count of -1 retries for ever
				if ((msg.startsWith("FLCP006E") || msg.startsWith("FLCP008E"))
						&& (attemptsTaken < retry) || (retry == -1)) {
					System.out.println(msg);
					try {
						// The timeout is in seconds, so a DATABASE_TIMEOUT of 5 waits 5000 ms
						// between attempts.
						Thread.sleep(timeout * 1000);
					} catch (InterruptedException e1) {
						// an interrupt stops the retries, the error goes back to the caller
						tryAgain = false; // but reset the condition
						Thread.currentThread().interrupt();
						throw e;
					}
					// try again
					attemptsTaken++;

					String retry_msg = FLCP_MessagesUtil.getStringLog(null,
							"FLCP013E", attemptsTaken, retry);
					System.out.println(retry_msg);
				} else {
					tryAgain = false;
					// Any other error, or running out of retries, goes back to the caller and no
					// connection is set.
					throw e;
				}
			}
		}// end of the while loop
		FLCPLog.exit(className, methodName);
	}

	/**
	 * Closes the alerts database connection.
	 * 
	 * @return yes=true, no=false
	 */
	public boolean CloseConnection() {
		String methodName = "CloseConnection"; //$NON-NLS-1$
		FLCPLog.entry(className, methodName);
		boolean rc = true;
		try {
			// Throws NullPointerException if the constructor never set AlertDb.
			AlertDb.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		FLCPLog.exit(className, methodName, rc);
		return rc;
	}

	/**
	 * This adds two columns to the database, one is the MSM name, the other is
	 * the entity type.
	 * 
	 * @return yes=true,no=false
	 * @throws SQLException
	 *             From database errors, if it already exists, return true
	 */
	public boolean AddMSMtoAlerts() throws SQLException {
		// Adds the NmosClassName and NmosEntityType columns. Running it again is harmless, because
		// error code 20000 is taken to mean the column already exists.
		String methodName = "AddMSMtoAlerts";
		boolean rc = true;
		FLCPLog.entry(className, "AddMSMtoAlerts"); //$NON-NLS-1$
		Statement sm = null;
		String alter1 = "alter table alerts.status add column NmosClassName varchar(64)";
		String alter2 = "alter table alerts.status add column NmosEntityType int";
		try {
			sm = AlertDb.createStatement();
			sm.executeUpdate(alter1);
		} catch (SQLException e) {
			FLCPLog.exception(className, "AddMSMtoAlerts", e); //$NON-NLS-1$
			if (e.getErrorCode() != 20000) { //already exists
				rc = false;
			}
		}
		// The second column is only added if the first step succeeded or the column already
		// existed.
		if (rc) {
			if (sm != null) {
				try {
					sm.executeUpdate(alter2);
				} catch (SQLException e) {
					FLCPLog.exception(className, "AddMSMtoAlerts", e); //$NON-NLS-1$
					if (e.getErrorCode() != 20000) { //already exists
						rc = false;
					}
				}
			}
		}
		close(sm, methodName);
		FLCPLog.exit(className, "AddMSMtoAlerts", rc); //$NON-NLS-1$
		return rc;
	}

	/**
	 * This pulls all of the alerts from the database, and puts them into a
	 * response buffer for processing.
	 * 
	 * @param response
	 *            This is where we put the response to send back.
	 * @return yes=true, no=false
	 */
	public boolean GetAllAlerts(StringBuffer response) {
		// The response is framed by "Alerts" and "END of Alerts" lines. Rows whose entity is not
		// found by getDirectoryStatus are left out. If AlertDb is null, nothing is appended and
		// true is returned.
		String methodName = "GetAllAlerts"; //$NON-NLS-1$
		FLCPLog.entry(className, "GetAllAlerts"); //$NON-NLS-1$
		boolean rc = true;
		String query = "select AlertKey,Severity,NmosEntityId from status where NmosEntityId <> 0 and Manager = 'ITNM'order by NmosEntityId, AlertKey";
		if (AlertDb != null) {
			Statement sm = null;
			ResultSet rs = null;
			try {
				int index = 0;
				sm = AlertDb.createStatement();
				sm.executeQuery(query);
				rs = sm.getResultSet();
				// -1 never equals a real entity id because the query excludes 0. This ensures the
				// first listed row writes a header.
				Integer lastEntity = -1;
				response.append("Alerts\n"); //$NON-NLS-1$
				while (rs.next()) {
					index++;
					String alertKey = rs.getString("AlertKey"); //$NON-NLS-1$
					Integer NmosEntityId = new Integer(
							rs.getInt("NmosEntityId")); //$NON-NLS-1$
					int Severity = rs.getInt("Severity"); //$NON-NLS-1$
					alertKey = alertKey.trim();
					// replaceAll treats badChars as a regular expression. With its current value,
					// each space or '=' is replaced by '_'.
					alertKey = alertKey.replaceAll(badChars, "_");
					FLCPLog.debug_max(className, "GetAllAlerts",
							"Entity=" + NmosEntityId + " ID=" + alertKey
									+ " Severity=" + Severity);
					// need to map severities
					if (Severity == 0) { // map to OK
						Severity = FLCP_Constants.ACTIVE;
					}
					if (Severity == 4 || Severity == 5) {
						Severity = FLCP_Constants.INACTIVE; // Major, or critical map to CRITICAL
					}
					if (Severity == 1 || Severity == 2 || Severity == 3) {
						Severity = FLCP_Constants.INTERMED; // the lower severities map to WARNING
					}
					StringBuffer entityType = new StringBuffer();
					boolean inDir = myDatabase.getDirectoryStatus(NmosEntityId,
							entityType);

					// The query orders rows by NmosEntityId, so each entity's alerts are
					// contiguous and lastEntity only has to remember the previous entity. For
					// example, three alerts on entity 7 give one "<type> NCIMID=7" line followed
					// by three indented "key=severity" lines.
					if (inDir) {
						// the entity header is only written once, the alerts
						// are ordered by entity
						if (NmosEntityId.compareTo(lastEntity) == 0) {
							response.append("   " + alertKey + "=" + Severity
									+ "\n");
						} else {
							lastEntity = NmosEntityId;
							response.append(entityType + " NCIMID="
									+ NmosEntityId + "\n");
							response.append("   " + alertKey + "=" + Severity
									+ "\n");
						}
					}
				}
				response.append("END of Alerts\n"); //$NON-NLS-1$
			} catch (SQLException e) {
				FLCPLog.exception(className, "GetAllAlerts", e); //$NON-NLS-1$
				rc = false;
			} finally {
				try {
					if (rs != null) {
						rs.close();
					}
					if (sm != null) {
						sm.close();
					}
				} catch (SQLException e) {
					FLCPLog.exception(className, "GetAllAlerts", e); //$NON-NLS-1$
					rc = false;
				}
			}
		}
		FLCPLog.exit(className, "GetAllAlerts", rc); //$NON-NLS-1$
		return rc;
	}

	/**
	 * This returns the current time, in unix (seconds after 1970).
	 * 
	 * @return the time, in unix time
	 */
	public long getTime() {
		Date now = new Date();
		// Converts milliseconds to whole seconds, for example 1700000123456 ms becomes 1700000123.
		long unixTime = now.getTime() / 1000;
		return unixTime; // they don't have resolution past seconds
	}

	/**
	 * Closes a statement of one of the methods here; a failure is only logged.
	 */
	private void close(Statement sm, String methodName) {
		if (sm != null) {
			try {
				sm.close();
			} catch (SQLException e) {
				FLCPLog.exception(className, methodName, e);
			}
		}
	}

	/**
	 * This changes the agent down alerts entry to severity zero, and adds an
	 * agent up entry so there is a message that we are back up.
	 * 
	 * @return return code, yes=true, no=false
	 * @throws FLCP_Exception
	 *             If there is a database error
	 */
	public boolean raiseMSMEventUP() throws FLCP_Exception {
		String methodName = "raiseMSMEventUP"; //$NON-NLS-1$
		FLCPLog.entry(className, methodName);
		boolean retCode = false;
		String update;
		String insert;

		// The AlertKey must match the one written by raiseMSMEventDown exactly. Otherwise the down
		// entry is not cleared to severity 0.
		update = "UPDATE alerts.status SET Severity=0 where AlertKey='@"
				+ myAddress + "->" + myPort + "->" + "Agent Down"
				+ "'";
		insert =           "INSERT INTO alerts.status(Node, LocalNodeAlias,LocalRootObj, NmosCauseType,NmosSerial,Identifier, Class,Agent,AlertGroup,AlertKey,Type,Summary,Severity,NmosEntityId,EventId,LastOccurrence,FirstOccurrence ) "
					+"VALUES ('"+myAddress+"'," + "'"+myAddress+"',"+"'',"+ "0,"+ "'',"+"'@"+myAddress+"->"+(myPort)+"->"+"Agent Up"+"',"+"8000,"+"'"+"MultiSystemManager"+"',"+"'"+"MultiSystemManager"+"',"
					+ "'@"+myAddress+"->"+(myPort)+"->"+"Agent Up"+"',"+"2,"+"'"+"MultiSystemManager"+" "+"Agent Up"+"',"+"0,"+ "0,"+"'"+"Agent Up"+"',"+getTime()+","+getTime()+")";
		int rowsModified = 0;
		Statement sm = null;
		try {
			sm = AlertDb.createStatement();
			// The down entry is cleared before the up entry is inserted. A failure in the update
			// skips the insert.
			sm.executeUpdate(update);
			rowsModified = sm.executeUpdate(insert);
			retCode = rowsModified > 0;
		} catch (SQLException e) {
			String msgString = FLCP_MessagesUtil.getStringLog(null, "FLCP006E",
					e.getMessage());
			System.out.println(msgString);
			throw new FLCP_Exception(e);
		} finally {
			close(sm, methodName);
		}
		FLCPLog.exit(className, methodName, retCode);
		return retCode;
	}

	/**
	 * This sends a down message to the alerts db, indicating that the agent
	 * is out of business.
	 * 
	 * @return yes=true, no=false
	 * @throws FLCP_Exception
	 *             If there is a database error
	 */
	public boolean raiseMSMEventDown() throws FLCP_Exception {
		String methodName = "raiseMSMEventDown"; //$NON-NLS-1$
		FLCPLog.entry(className, methodName);
		boolean retCode = false;
		// Type is 1 here and 2 in the up event. The severity comes from ALERT_AGENT_DOWN_SEVERITY,
		// which defaults to 5.
		String insert =          "INSERT INTO alerts.status(Node, LocalNodeAlias,LocalRootObj, NmosCauseType,NmosSerial,Identifier, Class,Agent,AlertGroup,AlertKey,Type,Summary,Severity,NmosEntityId,EventId,LastOccurrence,FirstOccurrence ) "
				+"VALUES ('"+myAddress+"'," + "'"+myAddress+"',"+"'',"+ "0,"+ "'',"+"'@"+myAddress+"->"+(myPort)+"->"+"Agent Down"+"',"+"8000,"+"'"+"MultiSystemManager"+"',"+"'"+"MultiSystemManager"+"',"
				+ "'@"+myAddress+"->"+(myPort)+"->"+"Agent Down"+"',"+"1,"+"'"+"MultiSystemManager"+" "+"Agent Down"+"',"
				+ (DownSeverity)
				+","+ "0,"+"'"+"Agent Up"+"',"+getTime()+","+getTime()+")";
		int rowsModified = 0;
		Statement sm = null;
		try {
			sm = AlertDb.createStatement();
			rowsModified = sm.executeUpdate(insert);
			retCode = rowsModified > 0;
		} catch (SQLException e) {
			String msgString = FLCP_MessagesUtil.getStringLog(null, "FLCP006E",
					e.getMessage());
			System.out.println(msgString);
			throw new FLCP_Exception(e);
		} finally {
			close(sm, methodName);
		}
		FLCPLog.exit(className, methodName, retCode);
		return retCode;
	}
}
