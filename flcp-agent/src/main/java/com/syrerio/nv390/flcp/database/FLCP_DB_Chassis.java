package com.syrerio.nv390.flcp.database;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCP_Constants;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class is the chassis management object for a device on the network.
 * 
 * It holds the static system information of the chassis together with its
 * interfaces and IP endpoints, keyed by their NCIM IDs.
 * 
 * As usual, there are getPhysicalTopo and getPhysicalDB functions used to output data.
 */

public class FLCP_DB_Chassis extends FLCP_DB_Entity {
	
	private final static String COPYRIGHT = "Example Corp Confidential - OCO Source Materials\n"
		+ "5697-ENV \u00A9 Copyright Example Corp. 2009\n"
		+ "The source code for this program is not published or otherwise\n"
		+ "divested of its trade secrets, irrespective of what has been\n" + "deposited with the U.S. Copyright Office.";

	private static String className = FLCP_DB_Chassis.class.getName();
	// The chassis name
	private String sysName = null;
	// The location of the chassis
	private String sysLocation = null;
	// The contact information stated by the host
	private String sysContact = null;
	private String ClassName = null;
	private String ipAddress = null;
	private String sysDescr = null;
	private String sysObjectId = null;
	private int managedStatus = 0;
	private String deviceFunction = new String("ERROR");
	private String osType = null;
	private String osVersion = null;
	// List of Protocol Endpoints for this chassis
	Hashtable protocolEndpoints = new Hashtable();
	// List of Interfaces for this chassis
	Hashtable protocolInterfaces = new Hashtable();
	
	public FLCP_DB_Chassis(FLCP_DB_Base database, FLCP_DB_Entity thisEntity) {
			
		super(thisEntity);
		classType = "Chassis";
		
	}
	
	public FLCP_DB_Chassis(FLCP_DB_Base database, Integer OID) {
		
		super(database, OID);
		classType = "Chassis";
		
	}
	
	public FLCP_DB_Chassis(FLCP_DB_Base database, Integer OID, String Label) {
		
		super(database, OID, Label);
		classType = "Chassis";
		
	}
	
	public String myDetails() {
		
		String retString = new String(myID + "\t" + myStatus + "\t" + getMyName() + "\t" + ClassName + "\t" + sysName
										+ "\t" + myDatabase.getEntityTypeLabel(myEntityType));
		return retString;
		
	}
	
	public String getContact() {
		
		return sysContact;
		
	}
	
	public String getLocation() {
		
		return sysLocation;
		
	}
	
	public String getSysName() {
		
		return sysName;
		
	}
	
	public void setContact(String string) {
		
		sysContact = string;
		
	}
	
	public void setLocation(String string) {
		
		sysLocation = string;
		
	}
	
	public void setSysName(String string) {
		
		sysName = string;
		
	}
	 
	public String getClassName() {
		return ClassName;
	}
	
	public void setClassName(String string) {
		ClassName = string;
	}
	
	/**
	 * Appends the directory entry of this chassis, followed by its interfaces
	 * and IP endpoints.  Chassis without a device function, or managed hosts
	 * when unManaged is false, are removed from the directory and connections instead.
	 */
	public void getPhysicalDB(boolean unManaged, String mgmtURL, StringBuffer directory) {
		String methodName = "getPhysicalDB";
		
		// A null device function drops the chassis from both directory and connections, so the
		// later equalsIgnoreCase calls never see null. setDeviceFunction stores "UNKNOWN" for
		// null, so only a direct field change could get here.
		if (this.deviceFunction == null) {
			setNotinDirectory();
			setNotInConnects();
		} else if ((!unManaged) & (managedStatus != 0)) {
			setNotinDirectory();
			setNotInConnects();
			FLCPLog.debug_mid(className, methodName, "Unmanaged host " + this.getMyName());
		} else if (getinDirectory() | getInConnects()) {
			if (deviceFunction.equalsIgnoreCase("switch")) {
				directory.append("Switch NCIMID=" + this.getMyID());
			} else if (deviceFunction.equalsIgnoreCase("router")) {
				directory.append("Router NCIMID=" + this.getMyID());
			} else if (deviceFunction.equalsIgnoreCase("bridge")) {
				directory.append("Bridge NCIMID=" + this.getMyID());
			} else {
				directory.append("Host NCIMID=" + this.getMyID());
			}
	
			directory.append(" sysName=" + this.getMyName());
			// ipAddress is concatenated as is, so an unset address prints as "null".
			directory.append(" ipAddress=" + ipAddress + "\n");
			directory.append(" alias name=" + this.getMyName() + "\n");
			if (sysDescr != null) {
				directory.append(" sysDesc=" + sysDescr + "\n");
			} else {
				// Missing SNMP values still emit the key with an empty value, so every entry
				// carries the same fields.
				directory.append(" sysDesc=" + "\n");
			}
			if (sysLocation != null) {
				directory.append(" sysLocation=" + sysLocation + "\n");
			} else {
				directory.append(" sysLocation=" + "\n");
			}
			if (sysContact != null) {
				directory.append(" sysContact=" + sysContact + "\n");
			} else {
				directory.append(" sysContact=" + "\n");
			}
			if (sysObjectId != null) {
				directory.append(" sysObjectID=" + sysObjectId + "\n");
			} else {
				directory.append(" sysObjectID=" + "\n");
			}
			
			//	add in any MVS information
			addMVSInfo(directory);
			
			// The database's management string is a MessageFormat pattern: {0} takes mgmtURL and
			// {1} this chassis ID. A single quote in the pattern starts a quoted section and would
			// suppress substitution.
			String managementURL = MessageFormat.format(
					myDatabase.getMgmtStr(), mgmtURL, myID.toString());
			directory.append(" ManagementURL=" + managementURL + "\n");
	
			if (managedStatus != 0) {
				directory.append(" Manage=" + managedStatus + "\n");
			}
	
			if (osType != null) {
				directory.append(" OperSys=" + osType + "\n");
			}
			
			if (osVersion != null) {
				directory.append(" OperLevel=" + osVersion + "\n");
			}
			
			// Interfaces are written before endpoints; Hashtable order within each group is not
			// defined.
			Iterator iter = this.protocolInterfaces.values().iterator();
	
			while (iter.hasNext()) {
				
				FLCP_DB_Interface tmpEnt = (FLCP_DB_Interface) iter.next();
	
				tmpEnt.getPhysicalDB(directory);
	
			}
	
			Iterator iter1 = this.protocolEndpoints.values().iterator();
	
			while (iter1.hasNext()) {
				
				FLCP_DB_IPEndPoint tmpEnt = (FLCP_DB_IPEndPoint) iter1.next();
				tmpEnt.getPhysicalDB(directory);
				
			}
		}

	}
	
	/**
	 * Hook for subclasses to add extra directory lines; the base chassis adds none.
	 */
	protected void addMVSInfo(StringBuffer directory) {}
	
	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getSysContact() {
		return sysContact;
	}

	public void setSysContact(String sysContact) {
		this.sysContact = sysContact;
	}

	public String getSysLocation() {
		return sysLocation;
	}

	public void setSysLocation(String sysLocation) {
		this.sysLocation = sysLocation;
	}

	public String getSysDescr() {
		return sysDescr;
	}

	public void setSysDescr(String sysDescr) {
		this.sysDescr = sysDescr;
	}

	public void setSysObjectId(String sysObjId) {
		sysObjectId = sysObjId;
	}

	public void setManagedStatus(int managedStatus) {
		this.managedStatus = managedStatus;
	}

	/**
	 * The first endpoint stored for an ID wins; later ones with the same ID are ignored. A null
	 * OID or ep throws from Hashtable.
	 */
	public void addProtocolEndpoint(Integer OID, FLCP_DB_IPEndPoint ep) {
		// Check to see if we already have one of these.
		FLCP_DB_Entity thisEP = (FLCP_DB_Entity) protocolEndpoints.get(OID);
		if (thisEP == null){
			protocolEndpoints.put(OID, ep);
		}
		
	}
	
	/**
	 * First interface per ID is kept; duplicates are dropped.
	 */
	public void addProtocolInterface(Integer OID, FLCP_DB_Interface interface1) {
		// Check to see if we already have one of these.
		FLCP_DB_Entity thisIF = (FLCP_DB_Entity) protocolInterfaces.get(OID);
		if (thisIF == null){
			protocolInterfaces.put(OID, interface1);
		}
		
	}

	public void getPhysicalTopo(StringBuffer topology, boolean recurse, int viewOptions, Hashtable validConnectionEndpoints, int depth) {
		
		HashSet<Integer> Layer3 = new HashSet<Integer>();
		StringBuffer linkBuffer = new StringBuffer();
		
		// Safety check on recursion depth.  If we did something stupid,
		// this will keep us out of an infinite recursion 
		// when we break everything.
		if (++depth < FLCP_Constants.MAX_DEPTH) {
			
			// If the endnodes are not to be printed, and this is an endnode, then skip it.
			if ((viewOptions&FLCP_Constants.ITNM_EXCLUDE_ENDNODES) == FLCP_Constants.ITNM_EXCLUDE_ENDNODES && getChassisType().equals("EndNode")) {
				return;
			}
			
			// Chassis not in the directory contribute neither their block nor their children.
			if (this.getinDirectory()) {
				String chassisEnd = "END OF HOST";
				// Unlike getPhysicalDB, no null check here: a null deviceFunction would throw.
				if (deviceFunction.equalsIgnoreCase("switch")) {
					topology.append("Switch NCIMID=" + this.getMyID() + " name=" + this.getMyName()
										+ " ipAddress=" + ipAddress + "\n");
					chassisEnd = "END OF SWITCH";
				} else if (deviceFunction.equalsIgnoreCase("router")) {
					topology.append("Router NCIMID=" + this.getMyID() + " name=" + this.getMyName()
										+ " ipAddress=" + ipAddress + "\n");
					chassisEnd = "END OF ROUTER";
				} else if (deviceFunction.equalsIgnoreCase("bridge")) {
					topology.append("Bridge NCIMID=" + this.getMyID() + " name=" + this.getMyName()
										+ " ipAddress=" + ipAddress + "\n");
					chassisEnd = "END OF BRIDGE";
				} else {
					topology.append("Host NCIMID=" + this.getMyID() + " name=" + this.getMyName()
										+ " ipAddress=" + ipAddress + "\n");
					chassisEnd = "END OF HOST";
				}
				// Collect the layer 3 links when physical connection information is requested
				if ((viewOptions&0x01) == 0x01) {
					Layer3 = this.getPhysicalLinks(linkBuffer, Layer3, new Integer(3), validConnectionEndpoints, viewOptions, 0);
				}
				
				if (recurse) {
					
					Iterator iter = this.myChildren.values().iterator();
					
					FLCP_DB_Entity tmpEnt;
	
					while (iter.hasNext()) {
						tmpEnt = (FLCP_DB_Entity) iter.next();
						tmpEnt
								.getPhysicalTopo(topology, recurse, viewOptions, validConnectionEndpoints, depth);
	
					}
				}
				// Links are appended after the children so they sit just before the END line
				// closing this chassis block.
				topology.append(linkBuffer);
				topology.append(chassisEnd + "\n");
			}
		}
	}

	public String getDeviceFunction() {
		return deviceFunction;
	}

	/**
	 * @param devFunction the device function; null is stored as "UNKNOWN"
	 */
	public void setDeviceFunction(String devFunction) {
		
		// null is replaced so later equalsIgnoreCase calls cannot throw; getPhysicalDB's null
		// branch then never applies.
		if (devFunction == null) {
			this.deviceFunction = new String("UNKNOWN");
		}
		else
		{
			this.deviceFunction = devFunction;
		}
		
	}

	public String getSysObjectId() {
		
		return sysObjectId;
		
	}
	
	public void setosType(String osType) {
		this.osType = osType;
	}
	
	public void setosVersion(String osVersion) {
		this.osVersion = osVersion;
	}

}
