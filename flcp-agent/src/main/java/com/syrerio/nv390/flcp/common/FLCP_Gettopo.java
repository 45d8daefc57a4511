package com.syrerio.nv390.flcp.common;

import com.syrerio.nv390.flcp.cmdrecv.FLCP_Agent;
import com.syrerio.nv390.flcp.cmdrecv.FLCP_AlertConnection;
import com.syrerio.nv390.flcp.cmdrecv.FLCP_NCIMConnection;
import com.syrerio.nv390.flcp.database.FLCP_DB_Base;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.SQLException;

/**
 * Collect, Condense and present collected topology according to request 
 *
 */
public class FLCP_Gettopo {

	
	String command = null;
	
	
	private static final String COPYRIGHT = 
		"IBM Confidential - OCO Source Materials\n" +
		"5697-ENV \u00a9 Copyright IBM Corp. 2009\n" +
		"The source code for this program is not published or otherwise\n" + 
		"divested of its trade secrets, irrespective of what has been\n" +  
		"deposited with the U.S. Copyright Office."; 
	
	private static String className = FLCP_Gettopo.class.getName(); 
	private FLCP_Agent myAgent = null;
	
	/**
	 * The agent decides debug mode and is passed into every database connection opened here.
	 */
	public FLCP_Gettopo(FLCP_Agent tmpAgent ){
		myAgent = tmpAgent; 
	}
	
	/**
	 * Handle the GetHeartbeat command 
	 * 
	 * @return - String
	 * @throws FLCP_Exception 
	 */
	public String handleGetHeartbeat() throws FLCP_Exception{
		
		// Returns fixed text and touches no database.
		final String methodName = "handleGetHeartbeat";
		FLCPLog.entry(className, methodName);
		
		String ReturnString = "Called Gettopo GetHeartbeat";
		
		FLCPLog.exit(className, methodName);
		return ReturnString;
	}

	/**
	 * Do the real discovery of the ITNM environment 
	 *  
	 * @param nwType All or zos or distributed
	 * @param hosts Want endnodes or not 
	 * @param unManaged Want unmanaged resources included or not 
	 * @param timeOut unused 
	 * @param userName user name to use in discovery
	 * @param response the xml response back to the server
	 * @return boolean for good or not 
	 * @throws FLCP_Exception
	 */
	public boolean handleGetPhysical(String nwType, boolean hosts, boolean unManaged, String timeOut, 
			String userName, StringBuffer response) throws FLCP_Exception{
		
		final String methodName = "handleGetPhysical";
		FLCPLog.entry(className, methodName, nwType, hosts, unManaged, timeOut, userName, response); 

		// Always true. Failures are reported as text in the response, not through the return
		// value.
		boolean retc = true;

		// In debug mode the reply is the contents of the file gettopo.debug, and no database is
		// opened.
		if (myAgent.isDebug() == true) { 
			sendDebugGettopo(response);
			
		} else {
			
			 // Records which database was being worked on, so a SQLException is translated against
			 // the right one. It is DB_ALERT only while the alert connection is opened or queried,
			 // so failures in every other step are reported against the topology database.
			 Integer DB_in_process = FLCP_Constants.DB_NCIM;
			 FLCP_DB_Base myDB = new FLCP_DB_Base(myAgent);
			 
			 // Local scope, so close to use 
			 FLCP_NCIMConnection ncim = null;
			 FLCP_AlertConnection alerts = null;

			 try {
	
				// Open the ncim connection 
				 
				ncim = new FLCP_NCIMConnection(myDB, myAgent);
	
				DB_in_process = FLCP_Constants.DB_ALERT;
				
				// Open the alerting connection 
				
                alerts = new FLCP_AlertConnection(myDB, myAgent);
                DB_in_process = FLCP_Constants.DB_NCIM;
				
                // Make sure the topology is up to date 
                
                if (nwType.equalsIgnoreCase("ZOS")) {
                	
                	// Only "ZOS", in any case, selects the z/OS rediscovery. Any other value,
                	// including "ALL", runs the full rediscovery. A null nwType throws
                	// NullPointerException here.
                	ncim.rediscoverZos(hosts, userName, nwType, response);
                
                } else {

                  ncim.rediscover(hosts, userName, nwType, response);  
                }
				
				// Resolve filters prior to querying 
				
				myDB.resolveFilters(ncim);
				
				// Once the discovery is complete, the topology tables are up to date. 
				
				myDB.getPhysicalDirectory( unManaged, myAgent, response);
				
				// The response is built in this order: directory, then alerts, then topology.
				DB_in_process = FLCP_Constants.DB_ALERT;
				alerts.GetAllAlerts(response);
				DB_in_process = FLCP_Constants.DB_NCIM;
				
				myDB.getPhysicalTopology(unManaged, myAgent, response) ;

				// If any of the previous elements failed, we are not here. 
				// if any of the above SQL failed, we are not at this point, so the overall process is 
				// considered a success. 
				
				response.append("END OF REPORT\n");
				
			
			} catch (SQLException e) {
								
				FLCPLog.exception( className, methodName, e);
				
				// Translate the exception if possible and write it into the message stream 
				String msgString = FLCP_Agent.translateSQLException(e, DB_in_process); 
				 
				response.append(msgString + " \n");
				
				// Both catch branches also end the text with "END OF REPORT", so the reply is
				// terminated whether or not a caught error occurred.
				response.append("END OF REPORT\n");
				
			} catch (ClassNotFoundException e) {
				
				FLCPLog.exception( className, methodName, e);

				response.append(e.getLocalizedMessage());
				response.append("END OF REPORT\n");
			} finally {
			
				// Clean up variables 
				if (ncim != null) ncim.CloseConnection(); if (alerts != null) alerts.CloseConnection();
				myDB = null;
			}

		} // End of else, so it's not call for Gettopo debug file 
		
		FLCPLog.exit(className, methodName, retc);

		return retc;

	}

	
	/**
	 * Rediscover all systems and print the views or the chassis entities 
	 *  
	 * @param type views or chassis  
	 * @param response the xml response back to the server
	 * @return boolean for good or not 
	 * @throws FLCP_Exception
	 */
	public boolean handleScaff(String type,  StringBuffer response) throws FLCP_Exception{
		
		final String methodName = "handleScaff";

		boolean retc = true;

		if (myAgent.isDebug() == true) { 
			sendDebugGettopo(response);
		} else {

			
			 
			 // Local scope, so close to use 
			 FLCP_NCIMConnection ncim = null;

			 Integer DB_in_process = FLCP_Constants.DB_NCIM;
			 FLCP_DB_Base myDB = new FLCP_DB_Base(myAgent);
			 
			 try {
	
				// Open the ncim connection 
				 
				ncim = new FLCP_NCIMConnection(myDB, myAgent);

				// SQL errors stay translated as topology-database errors, since no
				// alert connection is opened in this method.
				DB_in_process = FLCP_Constants.DB_NCIM;
	
				// Make sure the topology is up to date 
                // So that the absolute filter can be determined 
				// Force to all systems. 
				
				ncim.rediscover(true , FLCP_Properties.getProperty("GETTOPO_USER", "itnmadmin"), "ALL", response);
				
				// Resolve filters prior to querying the db 
				
				myDB.resolveFilters(ncim);
		
				// A type other than "views" or "chassis" appends nothing after discovery. On the
				// success path this method appends no "END OF REPORT" line.
				if (type.equals("views")) {

					myDB.printView(response); // turn on itnm entities and views 
				

				} else if (type.equals("chassis")) {

					myDB.printEntities(response);
				}		
			 
			} catch (SQLException e) {
					
				FLCPLog.exception( className, methodName, e);
				
				// Translate the exception if possible and write it into the message stream 
				String msgString = FLCP_Agent.translateSQLException(e, DB_in_process); 
				 
				response.append(msgString + " \n");
				
				response.append("END OF REPORT\n");
				
			} catch (ClassNotFoundException e) {
				
				FLCPLog.exception( className, methodName, e);

				response.append(e.getLocalizedMessage());
				response.append("END OF REPORT\n");
			}
			
			// Clean up variables 
			if (ncim != null) ncim.CloseConnection();
			myDB = null;

		} // End of else, so it's not call for Gettopo debug file 
		
		FLCPLog.exit(className, methodName, retc);

		return retc;

	}

	
	/**
	 * This does a file read to generate the response string for a test
	 * @param response StringBuffer to fill 
	 */
	
	private void sendDebugGettopo(StringBuffer response){
		FileReader fr = null;
		
		try {
			// The relative name resolves against the process working directory. If the file is
			// missing or a read fails, only the lines already appended remain in the response, and
			// the caller still returns true.
			File fl = new File("gettopo.debug");
	        fr = new FileReader(fl);
			System.out.println("Sending file " + fl.getName());

			FLCP_BufferedReader reader = new FLCP_BufferedReader(fr);
			String line = null;
			while ((line = reader.readLine(1024)) != null) {
				response.append(line);
				response.append('\n');
			}
			fr.close(); 

		} catch (FileNotFoundException e) {
			System.out.println("Can't file debug file gettopo.debug");
			e.printStackTrace();
		} catch (IOException x) {
			System.err.println(x);
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException x) {
					System.err.println(x);
				}
			}
		}
		
	} // End of sendDebugGettopo 
	
	
	
	
	
	/**
	 * Create a parent portion of topology for one running instance of itnm layer 3 and below 
	 * 
	 * @param nwType All or zos or distributed
	 * @param hosts Want endnodes or not 
	 * @param unManaged Want unmanaged resources included or not 
	 * @param timeOut unused 
	 * @param userName -- username to use when browseing itnm  
	 * @param startLoc the entity to start from 
	 * @param response the xml response back to the server
	 * @return boolean for good or not 
	 * @throws FLCP_Exception
	 */
	public boolean handleGetDetail(String nwType, boolean hosts, boolean unManaged, String timeOut, 
			String userName,Integer startLoc, StringBuffer response) throws FLCP_Exception{
		
		final String methodName = "handleGetDetail";
		FLCPLog.entry(className, methodName, nwType, hosts, unManaged, timeOut, userName, startLoc, response); 

		boolean retc = true;
		
		// Put together the start loc and ID key values 
		
		int currStatus = 0;
		// Keeps the requested id, because startLoc is replaced below by the id that ncim selects.
		Integer initialID = startLoc;

	    Integer DB_in_process = FLCP_Constants.DB_NCIM;
	    
		FLCP_DB_Base myDB = new FLCP_DB_Base(myAgent);

		// Local scope so it gets closed if used. 
		
	    FLCP_NCIMConnection ncim = null;
	    FLCP_AlertConnection alerts = null;
		
	    try {
	    	
			// Open the ncim connection 
			
			ncim = new FLCP_NCIMConnection(myDB, myAgent);
	
			DB_in_process = FLCP_Constants.DB_ALERT;
			// Open the alerting connection 
	                
	        alerts = new FLCP_AlertConnection(myDB, myAgent);
	        DB_in_process = FLCP_Constants.DB_NCIM;
			
	              	// Now see if this is an intermediate point or an endpoint 
        	        
	        FLCPLog.debug_max(className, methodName, "Before startLoc="+startLoc);
	        
	        // The selected return code chooses the branch. 0 discovers that entity, 1 runs a full
	        // rediscovery, and any other value replies with message FLCP048I for the resolved id.
	        ncim.getStartLocEntity(startLoc);
	        currStatus = ncim.getSelectedRC();
	        startLoc = ncim.getSelectedID();
	      	
	        FLCPLog.debug_max(className, methodName, "After startLoc="+startLoc  + "currStatus=" + currStatus);
	        	// ------------ Get Action based upon the start loc found 
	   
		       switch (currStatus) {
			
		       case 0:  
	        	   	// This is an end point that needs to be discovered 
					// Have a valid entity to build a detailed topo for 
	        	   
	        	   	ncim.discoverRequestedEntity(hosts, userName, nwType, startLoc, initialID, response);
					
	                // Resolve filters prior to querying 
					
	                myDB.resolveFilters(ncim);
	                
	                // Once the discovery is complete, the topology tables are up to date. 
					
	                myDB.getPhysicalDirectory(unManaged, myAgent, response);
					
	                alerts.GetAllAlerts(response);
					
	                myDB.getPhysicalTopology(unManaged, myAgent, response) ;
	                
					// If any of the previous elements failed, we are not here. 
					// if any of the above SQL failed, we are not at this point, so the overall process is 
					// considered a success. 
					
					response.append("END OF REPORT\n");
					break;
					
					
			   case 1: 
				   
					// The rediscovery indication came back 
						// Do the discover all again 
	        	   
	        	   ncim.rediscover(hosts, userName, nwType, response);
	        	   
	                // Resolve filters prior to querying 
					
	                myDB.resolveFilters(ncim);
	                
	                // Once the discovery is complete, the topology tables are up to date. 
					
	                myDB.getPhysicalDirectory(unManaged, myAgent, response);
					
	                alerts.GetAllAlerts(response);
					
	                myDB.getPhysicalTopology(unManaged, myAgent, response) ;
                    
					// If any of the previous elements failed, we are not here. 
					// if any of the above SQL failed, we are not at this point, so the overall process is 
					// considered a success. 
					
					response.append("END OF REPORT\n");
					break;

				   
					default : 
						
						String msg = FLCP_MessagesUtil.getStringLog(null, "FLCP048I", startLoc);
						
						response.append( msg +  " \n");
						
						response.append("END OF REPORT\n");
						break;		
	        	
		    } // End of switch on the start loc status 		
			
		} catch (SQLException e) {
								
		
		// Translate the exception if possible and write it into the message stream 
		String msgString = FLCP_Agent.translateSQLException(e, DB_in_process); 
		 
		// The translated SQL text is followed by a space and a newline before the terminator.
		response.append(msgString + " \n");
		
		response.append("END OF REPORT\n");
		
		} catch (ClassNotFoundException e) {
			
			FLCPLog.exception( className, methodName, e);

			response.append(e.getLocalizedMessage());
			response.append("END OF REPORT\n");
		} finally {
			// Clean up variables 
			if (ncim != null) ncim.CloseConnection(); if (alerts != null) alerts.CloseConnection();
			myDB = null;
		}

	

		
		FLCPLog.exit(className, methodName, retc);

		return retc;

	} // End of handleGetDetail
	
	
} // End of Gettopo Class
