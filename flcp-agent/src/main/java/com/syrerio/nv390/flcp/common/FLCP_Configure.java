/*
 * Runs one-time setup for the agent and reports the outcome as printed messages plus a string
 * result. startConf drives a fixed sequence: set up the common directory and point the log
 * configuration at it, read the receiver host, generate three SNMP gateway files and copy them
 * under $OMNIHOME/etc, copy discovery files and start a registration script under PRECISION_HOME,
 * update two databases through connection objects, patch configuration files under NCHOME, and
 * write a default command.xml. Every step after the log setup runs only while the shared retCode
 * flag is still true, so the first failure skips the rest. The fields recvhost, sep, windows and
 * itnmVersion are shared by the file builders; recvhost is only set once startConf has read it, so
 * the builders that write it must run after that.
 */
package com.syrerio.nv390.flcp.common;

import com.ibm.tivoli.svc.commondir.CommonDirNotDefinedException;
import com.ibm.tivoli.svc.commondir.CommonDirUtil;
import com.ibm.tivoli.svc.commondir.MissingWin32libTCDException;
import com.ibm.tivoli.svc.commondir.UnableToCreateDirException;
import com.syrerio.nv390.flcp.cmdrecv.FLCP_Agent;
import com.syrerio.nv390.flcp.cmdrecv.FLCP_AlertConnection;
import com.syrerio.nv390.flcp.cmdrecv.FLCP_NCIMConnection;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Properties;

/**
 * Each instance carries the platform facts read in the constructor and the receiver host read by
 * startConf, so one instance should be used for a whole configuration run.
 */
public class FLCP_Configure {

	private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials\n" +
	"5697-ENV " +
	"\u00a9 Copyright IBM Corp. 2009\n" +
	"The source code for this program is not published or otherwise\n" +
	"divested of its trade secrets, irrespective of what has been\n" +
	"deposited with the U.S. Copyright Office.";
	
	/**
	 * Passed as the class argument to the FLCPLog entry, exit and exception calls.
	 */
	public final static String className = FLCP_Configure.class.getName();	
	
	private FLCPMessageResources myMessages;
	/**
	 * Value of NETVIEW_HOSTNAME with any surrounding double quotes removed; null until startConf
	 * reads it, and later written into MSM_snmp.conf.
	 */
	private String recvhost;
	private String sep;
	/**
	 * Prefixed to the registration script path; it stays empty here, so the script path is used
	 * unchanged.
	 */
	private String CMDPredicate = "";
	private String platform ;
	/**
	 * True when os.name begins with "Win"; it selects .bat rather than .sh for the registration
	 * script and the env file that validateNCHOME checks.
	 */
	private boolean windows;
	private String currDir;
	/**
	 * Chooses between two mutually exclusive steps in startConf: at 3.9 or above the stitcher is
	 * created, below 3.9 NcoGateSchema.cfg is patched instead.
	 */
	private Float itnmVersion;
	
	FLCP_Agent myAgent;

	/**
	 * Mapping name that the map file defines and the table replication file refers to with USING
	 * MAP, so both files must be written with the same value.
	 */
	private final String MSM_MAP = "MSM_SNMP_MAP";
	private final String SNMPfilename = "MSM_snmp.map";
	private final String SNMPtblfilename = "MSM_snmp_tbl_rep.def";


	
	/**
	 * Constructor
	 * 
	 */
	public FLCP_Configure(FLCP_Agent inAgent) {
		String methodName = "FLCP_Configure";
		
		FLCPLog.entry(className, methodName, inAgent);
		
		// The agent is handed to both database connection objects that startConf creates.
		myAgent = inAgent;
		myMessages = new FLCPMessageResources();
		sep = System.getProperty("file.separator");
		platform = System.getProperty("os.name");
		currDir = System.getProperty("user.dir");
		
		// For example "Windows Server" gives true and "Linux" or "z/OS" give false.
		windows = platform.startsWith("Win");
		
		
    	// The property string is parsed by Float, so a non-numeric value throws
    	// NumberFormatException out of the constructor. For "3.9" the float is 3.900000095...,
    	// which still compares as >= 3.9 and not < 3.9 against the double literal; "3.8" gives
    	// 3.799999952..., which is < 3.9.
    	itnmVersion = new Float(FLCP_Properties.getProperty("ITNMVERSION","3.9"));		
				
		FLCPLog.exit(className, methodName);
	
	}
	

	/**
	 * Perform Configuration steps for the application
	 * 
	 * @return String - A return String with information on the results of the step. This string should be returned to the invoker
	 */
	public String startConf() {
	
		String methodName = "startConf";
		FLCPLog.entry(className, methodName);
		
		// Shared gate for every step below: each step runs only while it is true, and a false
		// result from any step stops the rest.
		boolean retCode = true;
		boolean rebootRequired = false;
		// Records which database is in use so an SQLException can be translated against the right
		// connection.
		Integer DB_in_process = FLCP_Constants.DB_NCIM;
		// Stays null unless an SQLException is caught, so null is returned both on success and on
		// every other kind of failure.
		String retString = null;

		try
		{
			// Set up the common directory and point the log configuration at it
			try
			{
				
				// The returned File is not needed; the call matters because it defines the common
				// directory when none exists yet, which getLogDir below relies on.
				getComDir();
				
				String ourLogDir = CommonDirUtil.getLogDir("FLCP", 
						"").getPath();
				// Rewrites FLCP_jlog.properties so the trace and message handlers write into the
				// common log directory.
				updateJlog(ourLogDir );
				
			} // end of try
			catch (IOException e)
			{
				e.printStackTrace();
				// Each failure here is wrapped in FLCP_Exception, which the outermost catch
				// swallows, so setup ends and startConf returns null.
				throw new FLCP_Exception(e);
			}
			catch (CommonDirNotDefinedException e)
			{
				// We didn't find the COMMON_LOGS_DIR environment variable.
				String tmpString = FLCP_MessagesUtil.getStringLog(null, "FLCP061E", e.getLocalizedMessage() );
				System.out.println(tmpString);
				throw new FLCP_Exception(e);
			}
			catch (UnableToCreateDirException e)
			{
				// We were unable to create the directory specified in the COMMON_LOGS_DIR environment variable.
				String tmpString = FLCP_MessagesUtil.getStringLog(null, "FLCP061E", e.getLocalizedMessage() );
				System.out.println(tmpString);
				throw new FLCP_Exception(e);
			}
			catch (MissingWin32libTCDException e)
			{
				// The Win32lib TCD is missing.
				e.printStackTrace();
				String tmpString = FLCP_MessagesUtil.getStringLog(null, "FLCP037E", "IBMTCD10.DLL" );
				System.out.println(tmpString);
				throw new FLCP_Exception(e);
			}
			catch (Exception e)
			{
				// Also catches runtime exceptions, so any unexpected failure in directory or log
				// setup ends the run the same way.
				throw new FLCP_Exception(e);
			}
			
			// parse the receiver host to format it appropriately
			try
			{
				// This value is written into MSM_snmp.conf as host:162 and into command.xml calls.
				// A missing property is reported and the remaining steps are skipped.
				recvhost = getProperty("NETVIEW_HOSTNAME");
				
				// A null value means the property is absent, not empty; an empty string passes
				// this test and is written out as is.
				if (recvhost != null) {
					// Strips one pair of enclosing quotes: for "nvhost" in quotes, first is 0 and
					// last is 7, so substring(1, 7) gives nvhost. A value with only one quote has
					// first equal to last and is left unchanged.
					int first = recvhost.indexOf('\"');
					int last = recvhost.lastIndexOf('\"');
		    	
					if ( first >= 0 && last > 0 && (first < last) ) {
						recvhost = recvhost.substring(first+1, last);
					}				
					
				}
		
				else {
					String tmpString = FLCP_MessagesUtil.getStringLog(null,"FLCP039E", "NETVIEW_HOSTNAME"); 
					System.out.println(tmpString);
					retCode = false;
				}
				
				// The three trap builders return nothing, so a failure in any of them shows up
				// only as a thrown IOException.
				if (retCode) {
						
					// The map and table replication files are written before the conf file, which
					// names both of them.
					buildTrapMap(); 
				}
				
				if (retCode) {
					buildTrapTblRep();						
				}
				
				if (retCode) {
					buildTrapConf(); 
				}			
				
				
				if (retCode) {
					// Unlike the trap builders, this step reports failure through its boolean, so
					// a missing PRECISION_HOME or script stops the database steps.
					retCode = movezOSDiscoveryFiles(); 				
				}

				// run the routines to copy the files and update the database
				if (retCode) {
					// DB_in_process tells translateSQLException which connection raised the error:
					// DB_NCIM while working on NCIM, DB_ALERT while working on alerts.
					DB_in_process = FLCP_Constants.DB_NCIM;
					// Opening the connection can raise SQLException or ClassNotFoundException,
					// which are handled by the catches at the end of this try.
					FLCP_NCIMConnection ncim = new FLCP_NCIMConnection(null, myAgent );
					if (ncim != null) {
						try {
						// The try/finally guarantees CloseConnection runs even when one of the
						// create calls throws.
						retCode = ncim.CreateZosDB();		
					
						if (retCode) {
							retCode = ncim.CreateZosMIBS();
						}
						
						// Only versions 3.9 and above get the stitcher; lower versions take the
						// NcoGate schema step after this block instead.
						if ((retCode) && (itnmVersion.floatValue() >= 3.9)) {
							retCode = ncim.CreateNetViewStitcher();
						}
						
						}
						finally {
							// Runs on both success and exception, so the NCIM connection is
							// released before any SQLException reaches the catch below.
							ncim.CloseConnection();
						}
						ncim = null;					
					}
					else {
						retCode = false;
					}
				
				}
				
				// Complements the stitcher test above: for example ITNMVERSION 3.8 skips the
				// stitcher here and patches NcoGateSchema.cfg.
				if ((retCode) && (itnmVersion.floatValue() < 3.9)) {
					retCode = updateNcoGateSchema();
				}		
				
				if ( (retCode) ) {
					retCode = updateDbEntityDetails();
				}
				
				if (retCode) {
					// Switched before the alert connection is opened so that an SQLException from
					// opening it is also translated against the alert database.
					DB_in_process = FLCP_Constants.DB_ALERT;
					FLCP_AlertConnection  alert = new FLCP_AlertConnection(null, myAgent );
					if (alert != null) {
						try {
							retCode = alert.AddMSMtoAlerts();
						}
						finally {
							// Closes the alert connection whether or not AddMSMtoAlerts threw.
							alert.CloseConnection();
						}
						alert = null;					
					}
				}
												
				if (retCode) {
					// Failures inside buildCommandXML are only logged, so this step never clears
					// retCode.
					buildCommandXML();
					
				}			
				
				if (retCode) {
					// Printed only when every step returned true.
					String tmpString = FLCP_MessagesUtil.getStringLog(null, "FLCP011E");
					System.out.println(tmpString);   
				}
				
						
			} 
		    catch (FileNotFoundException e1) {
		    	String tmpString = FLCP_MessagesUtil.getStringLog(null, "FLCP037E", e1.getLocalizedMessage() ); 
				System.out.println(tmpString);
				throw new FLCP_Exception(e1);
		    }
		    catch (IOException e1)
		    {
		    	// Other I/O failures, for example from the trap builders, are only printed; the
		    	// run ends and null is returned.
		    	String tmpString = FLCP_MessagesUtil.getStringLog(null, "FLCP042E", e1.getLocalizedMessage() ); 
				System.out.println(tmpString);
		    }
			catch ( ClassNotFoundException e )  
			{  		
				throw new FLCP_Exception(e);
			} 
		    catch ( SQLException e )  
		    {	
		    	FLCPLog.exception(className,methodName,e);		
				// The only path that gives the caller a non-null result: the translated text for
				// the failing database.
				retString = FLCP_Agent.translateSQLException(e, DB_in_process);
		    }
		}
		catch (FLCP_Exception e)
		{
			// Do nothing.  We have already let the user know about problem
		}
		
		FLCPLog.exit(className,methodName, retString);
		return retString;
				
	}

	
	
	/*---------------------------------------------------------------------------*/
    /*	copy z/OS discovery files to the appropriate location					 */
    /*---------------------------------------------------------------------------*/
	private boolean movezOSDiscoveryFiles() throws IOException {
		String methodName = "movezOSDiscoveryFiles";
		
		FLCPLog.entry(className, methodName );
		
		boolean retCode = true;
		

		// Both discovery files are read from the working directory, since copyfile opens them by
		// relative name.
		String zOSAgnt = "zOSInfo.agnt";
		String zOSPerl = "zOSInfo.pl";
		String registerJob;
		
		if (windows) {
			registerJob = "register_all_agents.bat";
		}
		else {
			registerJob = "register_all_agents.sh";
		}
		
		// Read straight from the environment each call; when unset, no copy and no registration is
		// attempted.
		String precHome = System.getenv("PRECISION_HOME");
		
		if (precHome != null) {		
			try {
				// For example PRECISION_HOME /opt/prec gives /opt/prec/disco/agents/ on a platform
				// whose separator is a slash.
				String toLocation = precHome + sep + "disco" + sep +"agents" +sep ;			
				String tozOSAgnt = (toLocation + zOSAgnt);
				// delete is true, so an existing copy at the target is removed first and replaced
				// rather than backed up.
				copyfile(zOSAgnt, tozOSAgnt, false, true);
				
				String tozOSPerl = toLocation + "perlAgents" + sep + zOSPerl;
				copyfile(zOSPerl, tozOSPerl, false, true);
			}
			catch (IOException e) {
				
				// A failed copy clears retCode but the registration script below is still
				// attempted.
				String tmpString = FLCP_MessagesUtil.getStringLog(null, "FLCP037E", e.getLocalizedMessage() ); 
				System.out.println(tmpString);
				retCode = false;
			}
		
			String registerScript = (CMDPredicate + precHome + sep + "scripts" + sep + registerJob);
		
			// run the register_all_agents file to register the z/OS sniffer 
			try { 
				
				// Returns null when the script file is absent, which is turned into a
				// FileNotFoundException so it shares the FLCP038E report below.
				String validScript = validateScript(registerScript);
				if (validScript == null) {
					throw new FileNotFoundException(registerScript);
				}
				
				// The script path is the whole command with no shell, and the returned process is
				// not waited for, so a script that fails after starting still leaves retCode true.
				Runtime.getRuntime().exec(new String[] { validScript });
			}
			catch (IOException e) {
				FLCPLog.exception(className, methodName, e);
				
				String tmpString = FLCP_MessagesUtil.getStringLog(null, "FLCP038E", registerScript); 
				System.out.println(tmpString);
				retCode = false;
			}
		}
		else {
			// PRECISION_HOME is not defined.
			String tmpString = FLCP_MessagesUtil.getStringLog(null,"FLCP039E", "PRECISION_HOME"); 
			System.out.println(tmpString);
			retCode = false;
		}

		FLCPLog.exit(className, methodName, retCode);
		
		return retCode;
		
	}
	
	/*----------------------------------------------------------------------------------*/
	/*     Write the SNMP gateway map file and copy it to $OMNIHOME/etc				*/
	/*----------------------------------------------------------------------------------*/
	private void buildTrapMap() throws IOException {
		String methodName = "buildTrapConf";
		FLCPLog.entry(className, "buildTrapConf");
		
		// A relative name, so the map file is written in the working directory; FileWriter
		// truncates any earlier copy.
		File myFile = new File(SNMPfilename);
		
		
		FileWriter myWriter = new FileWriter(myFile);         
		
		myWriter.write("###############################################################################\n"); 
		myWriter.write("#  " + SNMPfilename + "\n"); 
		myWriter.write("#\n"); 
		myWriter.write("#                Licensed Materials - Property of IBM\n");
		myWriter.write("#                      Product Number 5697-ENV       \n"); 
		myWriter.write("#     \u00a9 Copyright IBM Corp. 2009.  All rights reserved. \n"); 
		myWriter.write("#                                                       \n"); 
		myWriter.write("#    US Government Users Restricted Rights - Use, duplication or\n"); 
		myWriter.write("#    disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n"); 
		myWriter.write("#\n"); 
		myWriter.write("###############################################################################\n"); 
		myWriter.write("# SNMP Gateway map file for MultiSystem Manager\n");
		myWriter.write("#\n");
		myWriter.write("# This will be used to forward traps to zNetView\n");
		myWriter.write("#\n");
		myWriter.write("###############################################################################\n");

		myWriter.write("#\n");
		myWriter.write("# Create a mapping from the Object Server's fields into SNMP OID's\n");
		myWriter.write("#\n");
		myWriter.write("# The integer fields are used as additional values on the end of the SNMP\n");
		myWriter.write("# trap identifing OID.\n");
		myWriter.write("#\n");
		// The mapping name is shared with the USING MAP clause in the table replication file.
		myWriter.write("CREATE MAPPING " + MSM_MAP + "\n");
		myWriter.write("(\n");
		// The numeric keys are the trap OID suffixes described in the header written above; '12'
		// carries a fixed value rather than an @ field.
		myWriter.write("        '0' ='@Summary',\n"); 
		myWriter.write("        '1' ='@Severity',\n"); 
		myWriter.write("        '2' ='@EventId',\n"); 
		myWriter.write("        '3' ='@Node',\n"); 
		myWriter.write("        '4' ='@AlertGroup',\n"); 
		myWriter.write("        '5' ='@NmosObjInst',\n"); 
		myWriter.write("        '6' ='@AlertKey',\n"); 
		myWriter.write("        '7' ='@NmosDomainName',\n"); 
		myWriter.write("        '8' ='@NmosManagedStatus',\n"); 
		myWriter.write("        '9' ='@NmosEntityType',\n"); 
		myWriter.write("       '10' ='@NmosClassName',\n"); 
		myWriter.write("       '11' ='@FirstOccurrence',\n"); 
		// Written in double quotes so the agent name is a constant string in the mapping, not an
		// event field reference.
		myWriter.write("       '12' =\"" + FLCP_Agent.getMyAgentName() + "\",\n"); 
		myWriter.write("       '13' ='@NmosEntityId',\n"); 
		myWriter.write("       'Node' ='@Node'\n"); 
		myWriter.write(");\n"); 
		myWriter.write("\n"); 
		myWriter.write("#\n");
		myWriter.write("# End of file\n");
		myWriter.write("#\n");
		
		myWriter.close();
		
		
		
		// copy to the OmniHome\etc directory
		String OmniFile = System.getenv("OMNIHOME");
		// When OMNIHOME is unset the file stays only in the working directory and no error is
		// raised.
		if (OmniFile != null) {
			OmniFile = OmniFile + System.getProperty("file.separator") + "etc" + System.getProperty("file.separator") + SNMPfilename;
			 // backup is true, so an existing target is renamed to a timestamped name before the
			 // new copy is written.
			 copyfile(SNMPfilename, OmniFile, true, false);
		}    			    
		
		FLCPLog.exit(className, "buildTrapConf");
				
	}

	/*----------------------------------------------------------------------------------*/
	/*     Write the SNMP gateway configuration file and copy it to $OMNIHOME/etc		*/
	/*----------------------------------------------------------------------------------*/
	private void buildTrapConf() throws IOException {
		String methodName = "buildTrapConf";
		FLCPLog.entry(className, "buildTrapConf");
		
		
		String SNMPconffilename = "MSM_snmp.conf";
		
		File myFile = new File(SNMPconffilename);
		// Read before writing, but used only for the copy step at the end.
		String OmniFile = System.getenv("OMNIHOME");
		
		FileWriter myWriter = new FileWriter(myFile);         
		
		myWriter.write("###############################################################################\n"); 
		myWriter.write("#  " + SNMPconffilename + "\n"); 
		myWriter.write("#\n"); 
		myWriter.write("#                Licensed Materials - Property of IBM\n");
		myWriter.write("#                      Product Number 5697-ENV       \n"); 
		myWriter.write("#     \u00a9 Copyright IBM Corp. 2009.  All rights reserved. \n"); 
		myWriter.write("#                                                       \n"); 
		myWriter.write("#    US Government Users Restricted Rights - Use, duplication or\n"); 
		myWriter.write("#    disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n"); 
		myWriter.write("#\n"); 
		myWriter.write("###############################################################################\n"); 
		myWriter.write("# SNMP Gateway configuration file for MultiSystem Manager\n");
		myWriter.write("#\n");
		myWriter.write("# This will be used to forward traps to zNetView\n");
		myWriter.write("#\n");
		myWriter.write("###############################################################################\n");

		myWriter.write("#\n");
		myWriter.write("MessageLevel                    : 'warn'\n");
		// $OMNIHOME is written literally, not expanded here.
		myWriter.write("MessageLog                      : '$OMNIHOME/log/MSM_SNMP.log'\n");
		myWriter.write("# Name                          : 'NCO_GATE'\n");
		// Points at the files written by buildTrapMap and buildTrapTblRep under $OMNIHOME/etc,
		// which is where their copy steps place them.
		myWriter.write("Gate.MapFile                    : '$OMNIHOME/etc/" + SNMPfilename + "'\n");		
		myWriter.write("Gate.Reader.TblReplicateDefFile : '$OMNIHOME/etc/" + SNMPtblfilename + "'\n");
		// For example recvhost nvhost gives 'nvhost:162'; startConf calls this only after recvhost
		// has been read and found non-null.
		myWriter.write("Gate.SNMP.Gateway               : '" + recvhost + ":162'\n");
		myWriter.write("#\n");
		myWriter.write("# End of file\n");
		myWriter.write("#\n");
		
		myWriter.close();
		
		
		
		// copy to the OmniHome\etc directory
		if (OmniFile != null) {
			OmniFile = OmniFile + System.getProperty("file.separator") + "etc" + System.getProperty("file.separator") + SNMPconffilename;
			 copyfile(SNMPconffilename, OmniFile, true, false);
		}    			    
		
		
		FLCPLog.exit(className, "buildTrapConf");
				
	}

	/*----------------------------------------------------------------------------------*/
	/*     Write the SNMP gateway table replication file and copy it to $OMNIHOME/etc	*/
	/*----------------------------------------------------------------------------------*/
	private void buildTrapTblRep() throws IOException {
		String methodName = "buildTrapConf";
		FLCPLog.entry(className, "buildTrapConf");
		
		
		// Written in the working directory, like the other trap files.
		File myFile = new File(SNMPtblfilename);
		
		FileWriter myWriter = new FileWriter(myFile);         
		
		myWriter.write("###############################################################################\n"); 
		myWriter.write("#  " + SNMPtblfilename + "\n"); 
		myWriter.write("#\n"); 
		myWriter.write("#                Licensed Materials - Property of IBM\n");
		myWriter.write("#                      Product Number 5697-ENV       \n"); 
		myWriter.write("#     \u00a9 Copyright IBM Corp. 2009.  All rights reserved. \n"); 
		myWriter.write("#                                                       \n"); 
		myWriter.write("#    US Government Users Restricted Rights - Use, duplication or\n"); 
		myWriter.write("#    disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n"); 
		myWriter.write("#\n"); 
		myWriter.write("###############################################################################\n"); 
		myWriter.write("# SNMP Gateway Table Replication file for MultiSystem Manager\n");
		myWriter.write("#\n");
		myWriter.write("# This will be used to forward traps to zNetView\n");
		myWriter.write("#\n");
		myWriter.write("###############################################################################\n");

		myWriter.write("#\n");
		myWriter.write(" REPLICATE ALL FROM TABLE 'alerts.status'\n");
		myWriter.write("        USING MAP '" + MSM_MAP + "'\n");
		// Each Java "\\'" becomes a backslash-escaped quote inside the single-quoted filter in the
		// file. Rows pass when NmosEntityId is nonzero and Manager is ITNM, or when AlertGroup is
		// MultiSystemManager.
		myWriter.write("        FILTER WITH '(( NmosEntityId <> 0 ) and (Manager = \\'ITNM\\' )) or (AlertGroup = \\'" + "MultiSystemManager" + "\\')';\n");		
		myWriter.write("#\n");
		myWriter.write("# End of file\n");
		myWriter.write("#\n");
		
		myWriter.close();
		
		
		
		// copy to the OmniHome\etc directory
		String OmniFile = System.getenv("OMNIHOME");
		if (OmniFile != null) {
			// Same target directory as the other two builders, built here with the cached
			// separator.
			OmniFile = OmniFile + sep + "etc" + sep +SNMPtblfilename; 
			 copyfile(SNMPtblfilename, OmniFile, true, false);
		}    			    
		
		
		FLCPLog.exit(className, "buildTrapConf");
				
	}

	
	/*----------------------------------------------------------------------------------*/
	/*     Write the default command.xml file if it does not exist yet					*/
	/*----------------------------------------------------------------------------------*/
	private void buildCommandXML() throws IOException {
		String methodName = "buildCommandXML";
		FLCPLog.entry(className, "buildCommandXML");
		
		
		String filename = "command.xml";
		
		// Relative to the working directory, the same place the agent's other configuration files
		// are read from.
		File myFile = new File(filename);		    
		    
		    // An existing command.xml is left untouched, so rules the user has edited survive a
		    // rerun.
		    if (!myFile.exists()) {
				try {
				
					// From here to the close, any IOException is only logged, which leaves
					// startConf's retCode unchanged.
					FileWriter myWriter = new FileWriter(myFile);         
						
						myWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");        
						myWriter.write("<!-- #####################################################################\n"); 
						myWriter.write("# Command configuration file for MultiSystem Manager\n");
						myWriter.write("#\n");
						myWriter.write("# This file defines the command actions to be taken by the MultiSystem\n"); 
						myWriter.write("# Manager agent. This file is an XML file and has the following \n"); 
						myWriter.write("# format.\n#\n");
						myWriter.write("# <Command>\n");
						myWriter.write("# <Key>command_key</Key>\n");
						myWriter.write("# <Action>action</Action>\n");
						myWriter.write("# <Host>hostname.company.com</Host>\n");
						myWriter.write("# <Host>hostname1.company.com</Host>\n");
						myWriter.write("# </Command>\n#\n");
						myWriter.write("#\n#\n");
						myWriter.write("# command_key - This matches on the command being sent to the agent.\n"); 
						myWriter.write("# \t\tThis matches if the command sent starts with the command_key, so\n"); 
						myWriter.write("# \t\tthe command_key of \"FLCP\" will match all commands starting with\n"); 
						myWriter.write("# \t\tFLCP, including FLCP_getPhysical.pl and FLCP_getLogical\n#\n");
						myWriter.write("# action - \tThis defines the action to take for this command. The options are:\n"); 
						myWriter.write("#\t\tINTERNAL - The command is handled internally by the agent\n"); 
						myWriter.write("#\t\tACCEPT - The command should be accepted by the agent and treated as an\n"); 
						myWriter.write("#\t\t         operating system command. \n");
						myWriter.write("#\t\tDENY - This command will not be accepted by the agent. Note that any command\n"); 
						myWriter.write("#\t\tnot defined in this file will be denied by the agent\n#\n");
						myWriter.write("# hostname - \tThis is an option field that defines the hosts from which this rule apply\n"); 
						myWriter.write("#\t\tIf the <Host> block is not defines on a command, then that command block applies\n"); 
						myWriter.write("#\t\tto all hosts. More than one <Host> block may be defined for a command.\n#\n");
						myWriter.write("##################################################################### -->\n");				
						myWriter.write("<CommandTable>\n");
						
						// Add in the commands that must always be present
						addCommandDef(myWriter, "asis flcpdrv", "INTERNAL", recvhost);
						addCommandDef(myWriter, "info", "INTERNAL", recvhost);
						addCommandDef(myWriter, "env", "ACCEPT", recvhost);
						addCommandDef(myWriter, "uname", "ACCEPT", recvhost);
						
						// Shutdown must always be supported or the agent will not be able to be shutdown cleanly
						myWriter.write("\n<Command>\n");
						// No Host element is written, so by the rules in the header this entry
						// applies to all hosts.
						myWriter.write("<Key>shutdown</Key>\n");
						myWriter.write("<Action>INTERNAL</Action>\n");
						myWriter.write("</Command>\n");
						
						myWriter.write("</CommandTable>\n");
						
						myWriter.close();
					
				} // end of try
				catch (IOException e) {
					FLCPLog.exception(className, methodName, e);
				}
		    }    	
			    
			
		FLCPLog.exit(className, "buildCommandXML");
				
	}
	
	/*----------------------------------------------------------------------------------*/
	/*     Write one command entry; the hostname is not written to the file				*/
	/*----------------------------------------------------------------------------------*/
	private void addCommandDef(FileWriter myWriter, String command, String action, String hostname) throws IOException { 
		
		// The command and action are inserted without XML escaping, so callers pass plain keys
		// such as info or env.
		myWriter.write("\n<Command>\n");
		myWriter.write("<Key>" + command + "</Key>\n");
		myWriter.write("<Action>" + action + "</Action>\n");
		myWriter.write("</Command>\n");
			
	}

	/*----------------------------------------------------------------------------------*/
	/*     Get the hostname of the local host												*/
	/*----------------------------------------------------------------------------------*/
	private String getMyHostName() {
		// Returned unchanged as an empty string when the name cannot be resolved.
		String myAgentName = "";
		    
		try {
			// A configured hostname property takes priority over the local host; either way the
			// canonical name is returned.
			String myHost = FLCP_Properties.getProperty("hostname");
			if (myHost != null) {
				myAgentName = InetAddress.getByName(myHost).getCanonicalHostName();
			}
			else {
				myAgentName = InetAddress.getLocalHost().getCanonicalHostName();
			}
		} // end of try
		catch (UnknownHostException e) {
			FLCPLog.exception("FLCP_Configure", "getMyHostName", e);
		}
			    
		
		return myAgentName;

	}

	File getComDir() throws FLCP_Exception, 
	MissingWin32libTCDException, IOException, 
	UnableToCreateDirException,
	CommonDirNotDefinedException {
		// Get the location of the installation directory for common app files
	File commonDir = null;

	// When no common directory is defined, the default is defined; a failed definition is only
	// printed, and the default is still returned.
	if (!CommonDirUtil.isCommonDirDefined()) {

		commonDir = CommonDirUtil.getDefaultCommonDir();

		if (!CommonDirUtil.defineCommonDir(commonDir)) {
			System.out.println("Failed to set up common dir at: " +
					commonDir
			);
		}
	}
	else {
		// An existing definition is reused as is.
		commonDir = CommonDirUtil.getCommonDir(); 
	}
	
	return commonDir;
	
}
	/*----------------------------------------------------------------------------------*/
	/*					update the comdir location in the FLCP_jlog.properties file*/
	/*----------------------------------------------------------------------------------*/

	private void updateJlog(String comDir) throws FLCP_Exception {
		// Backslashes are turned into forward slashes first because Java properties files treat a
		// backslash as an escape character.
		String methodName = "updateJlog";
		FLCPLog.entry(className, methodName, comDir);
				
		// Change all '\' to '/'
		comDir = comDir.replace('\\', '/');
	
		try {
	
			// The rewrite goes to a temporary file that replaces the original only once it is
			// complete.
			File fileIn = new File("FLCP_jlog.properties");
			File tmpFile = new File("FLCP_jlog.properties.tmp");
	
		
			FLCP_BufferedReader br = new FLCP_BufferedReader( new FileReader(fileIn) );
	
			BufferedWriter bw = new BufferedWriter( new FileWriter( tmpFile ) );
			String lineIn = br.readLine(1024);
			
			while (lineIn != null) {
				
				// The whole line is replaced, for example "flcp_trace_fileHandler.fileDir=old"
				// becomes "flcp_trace_fileHandler.fileDir=C:/logs/FLCP"; every other line is
				// copied unchanged.
				if ( (lineIn.startsWith("flcp_trace_fileHandler.fileDir"))) {
					String newEntry = "flcp_trace_fileHandler.fileDir=" + comDir;
					bw.write( newEntry + "\n");					
					
				}
				else if ( (lineIn.startsWith("flcp_msg_fileHandler.fileDir"))) {
					String newEntry = "flcp_msg_fileHandler.fileDir=" + comDir;
					bw.write( newEntry + "\n");					
					
				} else {
					bw.write(lineIn + "\n");
				}
				
				lineIn = br.readLine(1024);
			}
		
		
				br.close();	// close the original file	
				bw.close();	
				
				// The temporary file is renamed only after the original is deleted; if the delete
				// fails, the original stays and the .tmp file is left beside it.
				if (fileIn.delete()) {
					tmpFile.renameTo(fileIn);
				}
		
		} 
		catch (IOException ex){
			
			//write exception object to the log
			FLCPLog.exception(className, methodName, ex);
			
			// A missing or unreadable FLCP_jlog.properties is reported here and not rethrown, so
			// startConf continues.
			String retString = FLCP_MessagesUtil.getStringLog(null,"FLCP037E",  "FLCP_jlog.properties"); 
			System.out.println(retString);
			
		}
		FLCPLog.exit(className, methodName);
		
	}

	/*----------------------------------------------------------------------------------*/
	/*     Common method to update the NcoGate schema 										*/
	/*----------------------------------------------------------------------------------*/
	private boolean updateNcoGateSchema() {
		String methodName = "updateNcoGateSchema";
		FLCPLog.entry(className, "updateNcoGateSchema" );
		
		boolean alreadyThere = false;
		boolean ncp2nco = false;
		boolean actionType = false;
		boolean inserted = false;
		boolean retCode = true;
		
		String ncHome = System.getenv("NCHOME");
		// Becomes null unless NCHOME names a directory containing env.bat or env.sh.
		ncHome = validateNCHOME(ncHome);		
		
		
		if (ncHome != null) {		
			
			String toLocation = ncHome + sep + "etc" + sep + "precision" + sep;			
			String fromSchema = toLocation + "NcoGateSchema.cfg";
			// The .tmp file holds the rewritten copy and the .zNetview file keeps the first
			// original.
			String toSchema = toLocation + "NcoGateSchema.cfg" + ".tmp";
			String saveSchema = toLocation + "NcoGateSchema.cfg" + ".zNetview";
			
			try
			
			{
				
				File fileIn = new File(fromSchema);
			
				FLCP_BufferedReader br = new FLCP_BufferedReader(new FileReader(fileIn));

				// First check to make sure this is not already done
				String lineIn = br.readLine(1024);
				
				while (lineIn != null) {
					
					// Spaces are removed before matching, so a marker line "// MSM INSERT" matches
					// "//MSMINSERT".
					String noSpaceStr = lineIn.replaceAll(" ", "");
					
					if ( (noSpaceStr.startsWith("//MSMINSERT"))) {
						alreadyThere = true;
					}
					
					lineIn = br.readLine(1024);
				}

				br.close();	// close the original file
				
				
				if (!alreadyThere) {
					
					File tmpFile = new File(toSchema);
					File saveFile = new File(saveSchema);
				
					BufferedWriter bw = new BufferedWriter( new FileWriter( tmpFile ) );
	
					// A fresh reader is needed because the first pass consumed and closed the
					// previous one.
					br = new FLCP_BufferedReader(new FileReader(fileIn));
					
					lineIn = br.readLine(1024);
	
					// copy the file, inserting the MSM fields into the ncp2nco section
					while (lineIn != null) {
						String noSpaceStr = lineIn.replaceAll(" ", "");
						
						if ( (noSpaceStr.startsWith("//MSM INSERT"))) {
							alreadyThere = true;
						}
					
						// Matches "insert into config.ncp2nco" regardless of spacing, which marks
						// the start of the section being patched.
						if ( (noSpaceStr.startsWith("insertintoconfig.ncp2nco"))) {
							ncp2nco = true;
						}
					
					
						// Inside that section, the "ActionType<>2" line marks the block whose
						// closing brace receives the new fields.
						if ( (ncp2nco) && (noSpaceStr.startsWith("\"ActionType<>2") ) ) {
							actionType = true;
						}
	
						// Fires at most once, at the first line starting with "}" after the
						// ActionType line, so the fields land just before that brace.
						if ( (actionType) && !(inserted) && !(alreadyThere) && (noSpaceStr.startsWith("}")) ) {
							inserted = true;
							
							bw.write("// -----------------------------------------------------------\n" );
							bw.write("// MSM INSERT\n" );
							bw.write("// The following section was added by the zNetView MSM agent  \n" );

							bw.write(" , NmosEntityType=\"eval(int,  '&&EntityType')\",\n");
							bw.write(" NmosClassName=\"eval(text, '&&ClassName')\"\n");
							
							bw.write("// ------ END OF INSERT --------------------------------------\n" );
						}
							
						
						// The original line is written after any insert, which keeps the inserted
						// fields inside the block.
						bw.write(lineIn + "\n");
						
						lineIn = br.readLine(1024);
						
					} // while (lineIn != null) {
				
					br.close();	// close the original file	
					bw.close();	
					
					// save the existing file, but never overwrite an earlier saved copy
					if (!saveFile.exists() && !fileIn.renameTo(saveFile)) {
						String retString = FLCP_MessagesUtil.getStringLog(null,"FLCP037E",  saveSchema); 
						System.out.println(retString);
						retCode = false;
					}
					
					// Remove the old file.  We already saved a copy					
					if (fileIn.exists()) {
						fileIn.delete();
					}
						
						// rename the updated file
					if (!tmpFile.renameTo(fileIn)) {
						String retString = FLCP_MessagesUtil.getStringLog(null,"FLCP037E",  fromSchema); 
						System.out.println(retString);
						retCode = false;
					}
				}
			} 
			catch (IOException ex){
				
				//write exception object to the log
				FLCPLog.exception(className, "updateNcoGateSchema", ex);
			
				String retString = FLCP_MessagesUtil.getStringLog(null,"FLCP037E",  fromSchema); 
				System.out.println(retString);
				retCode = false;
				
			}
		}
		else {
			// NCHOME is not defined.  indicates that ITNM not installed			
			String tmpString = FLCP_MessagesUtil.getStringLog(null,"FLCP039E", "NCHOME"); 
			System.out.println(tmpString);
			retCode = false;
		}
	
		FLCPLog.exit(className, methodName, retCode);
	
		return retCode;

	}

	/*----------------------------------------------------------------------------------*/
	/*     Common method to update the DbEntityDetails schema 										*/
	/*----------------------------------------------------------------------------------*/
	private boolean updateDbEntityDetails() {
		String methodName = "updateDbEntityDetails";
		FLCPLog.entry(className, "updateDbEntityDetails" );
		
		boolean alreadyThere = false;
		boolean retCode = true;
		
		String ncHome = System.getenv("NCHOME");
		// Null unless NCHOME holds env.bat or env.sh, as in updateNcoGateSchema.
		ncHome = validateNCHOME(ncHome);
		
		String file = "DbEntityDetails.cfg";
		if (ncHome != null) {		
			
			String toLocation = ncHome + sep + "etc" + sep + "precision" + sep;			
			String fromSchema = toLocation + file;
			String toSchema = toLocation + file + ".tmp";
			String saveSchema = toLocation + file + ".zNetview";
			
			try
			
			{
				
				File fileIn = new File(fromSchema);
				File tmpFile = new File(toSchema);
				File saveFile = new File(saveSchema);
			
				// Unlike updateNcoGateSchema, a single pass copies the file and decides at the end
				// whether to append.
				FLCP_BufferedReader br = new FLCP_BufferedReader(new FileReader(fileIn));
				BufferedWriter bw = new BufferedWriter( new FileWriter( tmpFile ) );
				String lineIn = br.readLine(1024);

				// copy the existing file, noting whether our section is already there
				while (lineIn != null) {
					
					// Matches only when the marker starts the line with this exact spacing, which
					// is how this method writes it.
					if ( (lineIn.startsWith("// MSM INSERT"))) {
						alreadyThere = true;
					}
				
					// Every original line is copied, so even when the section is present the file
					// is rewritten with identical content.
					bw.write(lineIn + "\n");
					
					lineIn = br.readLine(1024);
					
				} // while (lineIn != null) {
				
				
				// The section is appended after the whole original file, once.
				if (!(alreadyThere)) {
					
					bw.write("// -----------------------------------------------------------\n" );
					bw.write("// MSM INSERT\n" );
					bw.write("// The following section was added by the zNetView MSM agent  \n" );
				
					bw.write("insert into dbModel.entityDetails\n");
					bw.write("(\n");
					bw.write("    EntityType,\n");
					bw.write("    EntityDetails\n");
					bw.write(")\n");
					bw.write("values\n");
					bw.write("(\n");
					// EntityType 1 is tagged as chassis in the written text; the entityMap below
					// applies to the same type.
					bw.write("    1,  -- chassis\n");
					bw.write("    {\n");
					bw.write("        mvsSystemName =  \"eval(text, '&ExtraInfo->m_mvsSystemName')\",\n");
					bw.write("        mvsTcpipName = \"eval(text, '&ExtraInfo->m_mvsTcpipProcname')\",\n");
					bw.write("        mvsSysplexName = \"eval(text, '&ExtraInfo->m_mvsSysplexName')\"\n");
					bw.write("    }\n"); 
					bw.write(" );\n");			
					bw.write("\n");			
					bw.write("\n");			
					bw.write("insert into dbModel.entityMap\n");
					bw.write(" (\n");
					bw.write("     EntityFilter,\n");
					bw.write("     TableName,\n");
					bw.write("     FieldMap\n");
					bw.write(" )\n"); 
					bw.write(" values\n"); 
					bw.write(" (\n"); 
					// Only chassis entities with a non-null m_mvsSystemName are mapped into the
					// zOS table.
					bw.write("     \"EntityType = 1 AND ExtraInfo->m_mvsSystemName IS NOT NULL\",\n"); 
					bw.write("     \"zOS\",\n"); 
					bw.write("     {\n"); 
					bw.write("         entityId = \"eval(int,'&ObjectId')\",\n"); 
					bw.write("         mvsSystemName =  \"eval(text, '&ExtraInfo->m_mvsSystemName')\",\n"); 
					bw.write("         mvsTcpipName = \"eval(text, '&ExtraInfo->m_mvsTcpipProcname')\",\n"); 
					bw.write("         mvsSysplexName = \"eval(text, '&ExtraInfo->m_mvsSysplexName')\"\n"); 
					bw.write("     }\n"); 
					bw.write("  );\n"); 

					bw.write("// ------ END OF INSERT --------------------------------------\n" );
					
				}
				
				
				br.close();	// close the original file	
				bw.close();	
				
				// save the existing file, but never overwrite an earlier saved copy
				if (!saveFile.exists() && !fileIn.renameTo(saveFile)) {
					String retString = FLCP_MessagesUtil.getStringLog(null,"FLCP037E",  saveSchema); 
					System.out.println(retString);
					retCode = false;
				}
				
				// Remove the old file.  We already saved a copy					
				if (fileIn.exists()) {
					fileIn.delete();
				}
					
					// rename the updated file
				if (!tmpFile.renameTo(fileIn)) {
					String retString = FLCP_MessagesUtil.getStringLog(null,"FLCP037E",  fromSchema); 
					System.out.println(retString);
					retCode = false;
				}
			} 
			catch (IOException ex){
				
				//write exception object to the log
				FLCPLog.exception(className, "updateDbEntityDetails", ex);
			
				String retString = FLCP_MessagesUtil.getStringLog(null,"FLCP037E",  fromSchema); 
				System.out.println(retString);
				retCode = false;
				
			}
		}
		else {
			// NCHOME is not defined.  indicates that ITNM not installed
			String tmpString = FLCP_MessagesUtil.getStringLog(null,"FLCP039E", "NCHOME"); 
			System.out.println(tmpString);
			retCode = false;
		}
	
		FLCPLog.exit(className, methodName, retCode);
	
		return retCode;

	}
	
	/*----------------------------------------------------------------------------------*/
	/*     Read a property from the FLCP_inst.properties file							*/
	/*----------------------------------------------------------------------------------*/
	private String getProperty(String prop) throws IOException {
		
		// The file is reloaded on every call, relative to the working directory.
		File propFile = new File("FLCP_inst.properties");
		Properties props = new Properties();
		FileInputStream propStream = null;
		try {
			propStream = new FileInputStream(propFile);
			props.load(propStream);
		} 
		catch (IOException e) {
			// Any load failure, including a parse error, is reported as FileNotFoundException with
			// the full path, which startConf treats as fatal.
			throw new FileNotFoundException(propFile.getCanonicalPath());
		}
		finally {
			if (propStream != null) {
				propStream.close();
			}
		}		
		
		// Null when the key is absent; startConf relies on this to detect a missing
		// NETVIEW_HOSTNAME.
		String retString = props.getProperty(prop);
		
		return retString; 
	}

	
	
	/*----------------------------------------------------------------------------------*/
	/*     Common method to copy a file 										*/
	/*----------------------------------------------------------------------------------*/
	boolean copyfile(String fromFile, String toFile, boolean backup, boolean delete) throws IOException {

		String methodName = "copyfile";
		FLCPLog.entry(className, "copyfile", fromFile, toFile);
		
		// Data is copied in 1024-byte chunks.
		byte[] tmpbuff = new byte[1024];
		boolean retCode = true;
	
		// backup and delete both clear the target before the copy; backup keeps the old file under
		// a new name, and delete discards it.
		if (backup){
			File old = new File(toFile); 	
			
			if (old.exists()) {
				// target file exists, so rename it to a dated backup
				Calendar now = Calendar.getInstance();
				// Builds a suffix of four-digit year, two-digit month, unpadded day of month,
				// two-digit 24-hour hour and two-digit minute, so two backups within the same
				// minute get the same name.
				String date = String.format("%1$tY%1$tm%1$te%1$tH%1$tM", now );
				File dest = new File(toFile + "." + date);		
							 			
				// A failed rename leaves the old target in place, and the existence check below
				// then skips the copy.
				retCode = old.renameTo(dest);        			        			
			} 
			old = null;
		} 
		
		if (delete) {
			File old = new File (toFile); 
			
			if (old.exists()) {
				retCode = old.delete(); 			
			} 
			old = null;
		} 			        					
			
			File target = new File(toFile);
	        // The copy is never forced over an existing file: if the target is still present,
	        // nothing is copied and false is returned. The callers shown here ignore this result.
	        if (target.exists()) {
	                retCode = false;
	        }
	        else {
	    	// A missing source file throws FileNotFoundException out of this method instead of
	    	// returning false.
	    	FileInputStream fin = new FileInputStream(fromFile);
			FileOutputStream fout = new FileOutputStream(target);
			int bytes = 0;
			
			// read returns -1 at end of file; each chunk is written with its actual length, so the
			// last partial chunk is not padded.
			while ((bytes = fin.read(tmpbuff)) != -1) {
					fout.write(tmpbuff, 0, bytes);
				} // end of while ((bytes = fin.read(tmpbuff)) != -1) {
					
			fin.close();
			fout.close();
	        }
					
			 
		FLCPLog.exit(className, methodName, retCode);
		return retCode;
	}
	
	
	/*----------------------------------------------------------------------------------*/
	/*     Validate the $NCHOME environment variable								*/
	/*     NULL is returned if the value is not a valid NCHOME directory			*/
	/*----------------------------------------------------------------------------------*/
	String validateNCHOME(String nchome) {
		// Null means either NCHOME is unset or it does not look like an installation directory.
		String retString = null;
		String env_path;
	
		if (nchome != null) {
			// We have an NCHOME directory.  Is it valid?
		
			if (windows) {
				// Check the env.bat file.  The file should exist if this
				// is a valid NCHOME directory
				env_path = nchome + sep + "env.bat";
				
			} 
			else {
				// Check the env.sh file.  The file should exist if this
				// is a valid NCHOME directory
				env_path = nchome + sep + "env.sh";
			}
			// Only the presence of the env file is checked, not its contents.
			File env = new File(env_path);
			if (env.exists()) {
				// This is a valid NCHOME directory
				retString = nchome;
			} 
			else {
				retString = null;
			}
		}
		return retString ;		
	}

	/*----------------------------------------------------------------------------------*/
	/*     Validate a script path											*/
	/*     NULL is returned if the script file does not exist				*/
	/*----------------------------------------------------------------------------------*/
	String validateScript(String scriptName) {
			// Returns the name unchanged when the file exists, otherwise null; a null input also
			// gives null.
			String retString = null;
		
			if (scriptName != null) {
					// The file should exist if this is a valid script 
				File scriptFile = new File(scriptName);
				if (scriptFile.exists()) {
					retString = scriptName;
				} 
				else {
					retString = null;
				}
			}
			return retString ;		
		}

	
	

}
