package com.syrerio.nv390.flcp.database;

import com.syrerio.nv390.flcp.common.FLCP_Constants;

import java.util.Hashtable;

/**
 * This class is the physical IP Endpoint object for a device on the network.
 * 
 * It holds the address, DNS name, netmask and subnet of the endpoint and a
 * reference to the chassis it belongs to.
 * 
 * As usual, there are getPhysicalTopo and getPhysicalDB functions used to output data.
 */

public class FLCP_DB_IPEndPoint extends FLCP_DB_Entity {

	FLCP_DB_Chassis myChassis;
	String address = new String("");
	String DNSname = new String("");
	String netmask = new String("");
	String subnet = new String("");
	
	public FLCP_DB_IPEndPoint(FLCP_DB_Entity thisEntity) {
		
		super(thisEntity);
		classType = "IPEndpoint";
		
	}
	
	public void getPhysicalDB(StringBuffer directory) {

		// An endpoint with no address is left out; address is never null because setAddress
		// ignores null.
		if (this.address.length() > 0) {
			directory.append("IPEndpoint NCIMID=" + this.getMyID());
			directory.append(" ipAddress=" + address);
			directory.append(" NetMask=" + netmask);
			directory.append(" DNSName=" + DNSname);
			directory.append(" subnet=" + subnet);
			directory.append("\n");
		}
		
	}
	
	public void getPhysicalTopo(StringBuffer topology, boolean recurse, int viewOptions, Hashtable validConnectionEndpoints, int depth) {

		// Safety check on recursion depth.  If we did something stupid,
		// this will keep us out of an infinite recursion 
		// when we break everything.
		if (++depth < FLCP_Constants.MAX_DEPTH ) {
			if (this.address.length() > 0) {
					topology.append("IPEndpoint NCIMID=" + this.getMyID());
					topology.append(" ipAddress=" + address + "\n");
					topology.append("END IPEndpoint\n");
			}		
		}
	}

	public FLCP_DB_Entity getMyChassis() {
		return myChassis;
	}

	public void setMyChassis(FLCP_DB_Chassis myChassis) {
		
		this.myChassis = myChassis;
		// Registers with the chassis; a null chassis throws here after the field is already set.
		myChassis.addProtocolEndpoint(this.getMyID(), this);
		
	}
	
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		// null is ignored and the previous value kept, so these fields default to "" and are never
		// null.
		if (address != null) {
			this.address = address;
		}
	}

	public String getDNSname() {
		return DNSname;
	}

	public void setDNSname(String sname) {
		if (sname != null) {
			this.DNSname = sname;
		}
	}

	public String getNetmask() {
		return netmask;
	}

	public void setNetmask(String netmask) {
		if (netmask != null) {
			this.netmask = netmask;
		}
	}

	public String getSubnet() {
		return subnet;
	}

	public void setSubnet(String subnet) {
		if (subnet != null) {
			this.subnet = subnet;
		}
	}

}
