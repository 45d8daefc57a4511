/*
 * Runs commands received by the agent and returns a text reply for each. execute first asks a new
 * FLCP_CommandAction whether the command is accepted, internal or denied for the sending host.
 * Accepted commands run through FLCP_CommandIssue, and internal ones are dispatched by name to
 * code that queries the agent, its NCIM access, alert connections or FLCP_Gettopo. Options for the
 * topology command are parsed by validate_set_parms into instance fields that execute then passes
 * on, so those fields are shared between calls on one handler. The shutdown command starts this
 * object as a thread whose run method ends the process.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCP_CommandIssue;
import com.syrerio.nv390.flcp.common.FLCP_Constants;
import com.syrerio.nv390.flcp.common.FLCP_Exception;
import com.syrerio.nv390.flcp.common.FLCP_Gettopo;
import com.syrerio.nv390.flcp.common.FLCP_MessagesUtil;
import com.syrerio.nv390.flcp.common.FLCP_Properties;

import java.util.StringTokenizer;

public class FLCP_CommandHandler implements Runnable {

	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials\n" + "5697-ENV © Copyright Acme Ltd. 2009\n"
			+ "The source code for this program is not published or otherwise\n" + "divested of its trade secrets, irrespective of what has been\n"
			+ "deposited with the U.S. Copyright Office.";

	public static final String className = FLCP_CommandHandler.class.getName();

	private FLCP_Agent myAgent;

	private FLCP_CommandAction myCmdAction;

	/**
	 * Network type for topology requests; reset to ALL by each validate_set_parms call and changed
	 * by -n.
	 */
	private String nwType = "ALL";

	/**
	 * Set from bit 0 of the -d value.
	 */
	private boolean collectHosts = false;

	/**
	 * Set from bit 1 of the -d value.
	 */
	private boolean collectUnmanaged = false;

	/**
	 * Start location from -s; null when -s is absent.
	 */
	private Integer startLoc = null;

	/**
	 * Replaced from the command_timeout property at the start of each execute, then possibly by
	 * -t.
	 */
	private String timeOut = "NONE";

	/**
	 * User for topology requests: GETTOPO_USER (default admin) at each execute, overridden by -m.
	 */
	private String usrNm;

	public FLCP_CommandHandler(FLCP_Agent tmpAgent) throws FLCP_Exception {

		String methodName = "FLCP_CommandHandler";
		FLCPLog.entry(className, methodName, tmpAgent);

		myAgent = tmpAgent;

		FLCPLog.exit(className, methodName);

	}

	String execute(String commandString, String hostname) {
		String methodName = "execute";
		FLCPLog.entry(className, methodName, commandString);

		String returnString = null;

		timeOut = FLCP_Properties.getProperty("command_timeout");
		usrNm = FLCP_Properties.getProperty("GETTOPO_USER", "admin");
		StringBuffer response = new StringBuffer();

		try {

			// A new FLCP_CommandAction per call re-reads the definition file; a parse failure
			// lands in the FLCP_Exception handler, whose message becomes the reply.
			myCmdAction = new FLCP_CommandAction();

			// 1 = accept, 2 = deny, 3 = internal
			int cmdType = myCmdAction.getCommand(commandString, hostname);

			myCmdAction = null;

			if (cmdType == FLCP_Constants.ACCEPT) {

				FLCP_CommandIssue myCommand = new FLCP_CommandIssue(commandString);

				returnString = myCommand.getOutput();

			} else {
				if (cmdType == FLCP_Constants.INTERNAL) {

					// Internal commands are tested in this order: the equalsIgnoreCase ones need
					// the exact word, while the isThisMatch ones need only the prefix, so extra
					// words may follow them.
					if (commandString.equalsIgnoreCase("info")) {
						returnString = listInfo();

					} else if (commandString.equalsIgnoreCase("clients")) {
						returnString = listClients();

					} else if (isThisMatch(commandString , "scaf_link")) {
						// scaf_link linkType=37 aEnd=38 zEnd=12
						Integer LinkType = 0;
						Integer aEnd = 0;
						Integer zEnd = 0;

						// Lower-casing lets the keys be typed in any case; each substring offset
						// is the key length, e.g. 9 for 'linktype=', and a non-numeric value
						// throws NumberFormatException, which the last catch turns into FLCP066E.
						commandString = commandString.toLowerCase();
						StringTokenizer st = new StringTokenizer(commandString);
						while (st.hasMoreTokens()) {
							String tok = st.nextToken();
							if (tok.startsWith("linktype=")) {
								LinkType = new Integer(tok.substring(9));
							}
							if (tok.startsWith("aend=")) {
								aEnd = new Integer(tok.substring(5));
							}
							if (tok.startsWith("zend=")) {
								zEnd = new Integer(tok.substring(5));
							}
						}
						// Zero marks a missing value, so a missing or zero argument returns the
						// usage text.
						if (LinkType == 0 || aEnd == 0 || zEnd == 0) {
							returnString = "scaf_link linkType=x aEnd=y zEnd=z";
						} else {
							if (myAgent.getNcim().debugLink2ChassisInDB(LinkType, aEnd, zEnd)) {
								returnString = "Insert Complete";
							} else {
								returnString = "Insert FAILED!";
							}
						}
					} else if (isThisMatch(commandString, "scaf_addhosts")) {
						String name = "";
						String ipAddress = "";
						Integer repCount = 1;
						int entityType = 1;
						// This command is not lower-cased, so the keys name=, addr= and count=
						// must be typed in lower case.
						StringTokenizer st = new StringTokenizer(commandString);
						while (st.hasMoreTokens()) {
							String tok = st.nextToken();
							if (tok.startsWith("name=")) {
								name = new String(tok.substring(5));
							}
							if (tok.startsWith("addr=")) {
								ipAddress = new String(tok.substring(5));
							}
							if (tok.startsWith("count=")) {
								repCount = new Integer(tok.substring(6));
							}
						}
						myAgent.getNcim().getDomain();

						if (name.isEmpty() || ipAddress.isEmpty()) {
							returnString = "scaf_addhosts name=x addr=y count=z";
						} else {
							for (int index = 1; index < (repCount + 1); index++) {
								System.out.println("Adding " + name + index + " - " + ipAddress + "." + index);
								if (myAgent.getNcim().debugAddChassis(name + index, ipAddress + "." + index, entityType)) {
									returnString = "Insert Complete";
								} else {
									returnString = "Insert FAILED!";
								}
							}
						}

					} else	if (commandString.equalsIgnoreCase("agentup")) {
						FLCP_AlertConnection alrt = new FLCP_AlertConnection(myAgent.getMyDB(), myAgent);
						// The finally block closes the alert connection even when raising the
						// event throws.
						try {
							alrt.raiseMSMEventUP();
						} finally {
							alrt.CloseConnection();
						}
						returnString = "Sent agent up";
					} else if (commandString.equalsIgnoreCase("agentdn")) {
						FLCP_AlertConnection alrt = new FLCP_AlertConnection(myAgent.getMyDB(), myAgent);
						try {
							alrt.raiseMSMEventDown();
						} finally {
							alrt.CloseConnection();
						}
						returnString = "Sent agent Down";
					} else if (commandString.equalsIgnoreCase("views")) {

						FLCP_Gettopo gettopo = new FLCP_Gettopo(myAgent);

						// handleScaff writes into the response buffer, whose text becomes the
						// reply.
						gettopo.handleScaff("views", response);

						gettopo = null;

						returnString = response.toString();

					} else if (commandString.equalsIgnoreCase("chassis")) {

						FLCP_Gettopo gettopo = new FLCP_Gettopo(myAgent);

						gettopo.handleScaff("chassis", response);

						gettopo = null;

						returnString = response.toString();

					} else if (isThisMatch(commandString, "asis flcpdrv")) {
						// Returns 1 for a plain topology request, 2 when -s is given, 3 on any
						// option error, and 0 when no counted option appears, which yields the
						// configuration summary.
						int returnCode = validate_set_parms(commandString);

						if (returnCode == 1) {

							FLCP_Gettopo gettopo = new FLCP_Gettopo(myAgent);

							gettopo.handleGetPhysical(nwType, collectHosts, collectUnmanaged, timeOut, usrNm, response);

							returnString = response.toString();

						} else if (returnCode == 2) {
							FLCP_Gettopo gettopo = new FLCP_Gettopo(myAgent);

							gettopo.handleGetDetail(nwType, collectHosts, collectUnmanaged, timeOut, usrNm, startLoc, response);

							returnString = response.toString();
						} else if (returnCode == 3) {

							returnString = FLCP_MessagesUtil.getStringLog(null, "FLCP047E");
						} else {

							String myAgentName = FLCP_Agent.getMyAgentName();
							returnString = "FLCI018I Current topology agent configuration:" + "Agent=availablePort="
									+ FLCP_Properties.getProperty("cmdserver_port", "3334") + "Host=" + myAgentName + "DrvLevel="
									+ FLCP_Constants.getBuildLevel() + "ITNMDomain=" + myAgent.getDomainName() + "ITNMVersion="
									+ myAgent.getNcimRel() + "\n";
						}
					} else if (isThisMatch(commandString, "shutdown")) {

						// The reply is built before the thread starts, and run waits five seconds
						// before exiting, so this call can return its message first.
						Thread child = new Thread(this);

						returnString = FLCP_MessagesUtil.getStringLog(null, "FLCP033I");

						child.start();

					} else {
						returnString = FLCP_MessagesUtil.getStringLog(null, "FLCP003E");
					}
				} else {
					// DENY and an unknown internal command both get FLCP003E; any other action
					// value leaves the reply null.
					if (cmdType == FLCP_Constants.DENY) {
						returnString = FLCP_MessagesUtil.getStringLog(null, "FLCP003E");
					}
				}
			}
		} catch (FLCP_Exception e) {
			FLCPLog.exception(className, methodName, e);
			returnString = e.getLocalizedMessage();
		} catch (java.lang.ArrayIndexOutOfBoundsException e) {
			FLCPLog.exception(className, methodName, e);
			returnString = FLCP_MessagesUtil.getStringLog(null, "FLCP065E");
		} catch (Exception e) {
			FLCPLog.exception(className, methodName, e);
			returnString = FLCP_MessagesUtil.getStringLog(null, "FLCP066E");
		}
		FLCPLog.debug_max(className, methodName, returnString);
		FLCPLog.exit(className, methodName);
		return returnString;
	}

	/**
	 * Case-insensitive prefix test: true when command1 starts with command2, so 'SHUTDOWN now'
	 * matches 'shutdown'; false when command1 is shorter.
	 */
	boolean isThisMatch(String command1, String command2) {
		Object[] rasEntry = { command1, command2 };

		String methodName = "isThisMatch";
		FLCPLog.entry(className, methodName, rasEntry);

		boolean retBool = command1.regionMatches(true, 0, command2, 0, command2.length());

		FLCPLog.exit(className, methodName, new Boolean(retBool));

		return retBool;

	}

	/**
	 * Reports which reference is missing, rather than failing, when the agent or its socket server
	 * is null.
	 */
	private String listClients() {
		String methodName = "listClients";
		FLCPLog.entry(className, methodName);
		String returnString = null;

		if (myAgent == null) {
			returnString = "myAgent is null";
		} else if (myAgent.getMySocketServer() == null) {
			returnString = "MySockServ is null";
		} else {
			returnString = myAgent.getMySocketServer().listClients();
		}

		FLCPLog.exit(className, methodName, returnString);
		return returnString;
	}

	private String listInfo() {
		String returnString = null;

		// The array is sized from one activeCount snapshot and enumerate fills at most that many
		// slots. Threads started in between are left out, and empty slots stay null, which the
		// loop skips. The count printed comes from a second snapshot and can differ.
		Thread threadList[] = new Thread[Thread.activeCount()];

		Thread.enumerate(threadList);

		returnString = "FLCI002I: MultiSystem Manager ITNM Agent\nVersion=" + FLCP_Constants.getVersion() + "\nBuild Level= "
				+ FLCP_Constants.getBuildLevel() + "\nJava Version is " + System.getProperty("java.version") + "\nOS Name is "
				+ System.getProperty("os.name") + "\nOS Version is " + System.getProperty("os.version") + "\nMemory usage = "
				+ myAgent.MemoryUsage() + "\nActive Threads = " + Thread.activeCount() + "\n";
		for (int index = 0; index < threadList.length; index++) {
			if (threadList[index] != null) {
				returnString += "Thread." + index + " = " + threadList[index].getName() + "\n";
			}
		}

		return returnString;
	}

	/**
	 * Splits on single spaces, so 'asis', 'flcpdrv' and each option value are also visited but
	 * match no flag. j is always i+1, the token after a flag, and a flag that comes last or is
	 * followed by a '-' token is an error.
	 */
	int validate_set_parms(String commString) {

		String options[] = commString.split(" ");
		boolean errFlag = false;
		boolean gotParms = false;
		boolean strFlag = false;
		int locRet = 0;
		int j = 0;
		int i;

		// Reset so options from an earlier command do not carry over; usrNm and timeOut are reset
		// by execute instead.
		nwType = "ALL";
		collectHosts = false;
		collectUnmanaged = false;
		startLoc = null;

		for (i = 0; i < options.length; i++) {
			j++;
			
			if (options[i].equalsIgnoreCase("-n")) {

				gotParms = true;

				if (j >= options.length) {
					errFlag = true;
				} else if (options[j].startsWith("-")) {
					System.out.println("Parameter -n has no value");
					errFlag = true;
				} else if (options[j].equalsIgnoreCase("ALL")) {
					nwType = "ALL";
				} else if (options[j].equalsIgnoreCase("subnet")) {
					nwType = "SUBNET";
				} else if (options[j].equalsIgnoreCase("zos")) {
					nwType = "ZOS";
				} else {
					System.out.println("Network Type Parameter is invalid");
					errFlag = true;
				}

			} else if (options[i].equalsIgnoreCase("-d")) {

				gotParms = true;

				if (j >= options.length) {
					System.out.println("Parameter -d has no value");
					errFlag = true;
				} else if (options[j].startsWith("-")) {
					System.out.println("Parameter -d has no value");
					errFlag = true;
				} else {

					String netString = options[j];

					try {
						int netType = Integer.valueOf(netString);

						// -d is a bit mask: 1 collects hosts, 2 collects unmanaged, 3 collects
						// both, and other bits are ignored.
						if ((netType & 0x01) == 0x01) {
							collectHosts = true;
						}

						if ((netType & 0x02) == 0x02) {
							collectUnmanaged = true;
						}
					} catch (Exception e) {
						System.out.println("Parameter -d has invalid value");
						errFlag = true;
					}
				}
			}

			else if (options[i].equalsIgnoreCase("-m")) {
				// -m sets the user but not gotParms, so a command whose only option is -m returns
				// 0.
				gotParms = true;

				if (j >= options.length) {
					System.out.println("Parameter -m has no value");
					errFlag = true;
				} else if (options[j].startsWith("-")) {
					System.out.println("Parameter -m has no value");
					errFlag = true;
				} else {
					usrNm = options[j];
				}

			}

			else if (options[i].equalsIgnoreCase("-s")) {
				// -s sets strFlag rather than gotParms, which selects the detail request.
				strFlag = true;

				if (j >= options.length) {
					System.out.println("Parameter -s has no value");
					errFlag = true;
				} else if (options[j].startsWith("-")) {
					System.out.println("Parameter -s has no value");
					errFlag = true;
				} else {
					String startLocs = options[j];
					try {
						startLoc = Integer.valueOf(startLocs);
					} catch (Exception e) {
						System.out.println("Parameter -s has invalid value");
						errFlag = true;
					}
				}
			} else if (options[i].equalsIgnoreCase("-t")) {
				gotParms = true;
				if (j >= options.length) {
					System.out.println("Parameter -t has no value");
					errFlag = true;
				} else if (options[j].startsWith("-")) {
					System.out.println("Parameter -t has no value");
					errFlag = true;
				}

				else {
					timeOut = options[j];
				}

			}
		}

		// Precedence is any error first, then -s, then the other options; for example 'asis
		// flcpdrv -n subnet -s 5' returns 2 with nwType SUBNET and startLoc 5.
		if (errFlag) {
			locRet = 3;
		} else if (strFlag) {
			locRet = 2;
		} else if (gotParms) {
			locRet = 1;
		} else {
			locRet = 0;
		}

		return locRet;

	}

	@Override
	public void run() {
		// An interrupt is ignored, and the process exits with status 0 either way.
		try {

			Thread.sleep(5000);

		} catch (InterruptedException e) {

		}
		System.exit(0);
	}

}
