package com.syrerio.nv390.flcp.database;

/**
 * The chassis of a z/OS system: besides the chassis data it holds the MVS sysplex, system and
 * TCP/IP procedure names from NCIM's zOS table, and adds them to its directory entry.
 */
public class FLCP_DB_zOS extends FLCP_DB_Chassis {

	private final static String COPYRIGHT = "Example Corp Confidential - OCO Source Materials\n"
		+ "5697-ENV \u00A9 Copyright Example Corp. 2009\n"
		+ "The source code for this program is not published or otherwise\n"
		+ "divested of its trade secrets, irrespective of what has been\n" + "deposited with the U.S. Copyright Office.";

	// The sysplex the system belongs to
	private String plexName = null;
	// The MVS system name
	private String systemName = null;
	// The TCP/IP procedure name
	private String procName = null;

	public FLCP_DB_zOS(FLCP_DB_Base database, FLCP_DB_Entity thisEntity) {

		super(database, thisEntity);
		classType = "zOS";

	}

	public FLCP_DB_zOS(FLCP_DB_Base database, Integer OID) {

		super(database, OID);
		classType = "zOS";

	}

	/**
	 * Adds the MVS names to the directory entry; a name NCIM does not hold is written empty.
	 */
	@Override
	protected void addMVSInfo(StringBuffer directory) {

		directory.append(" sysplexName=" + (plexName == null ? "" : plexName) + "\n");
		directory.append(" mvsSystemName=" + (systemName == null ? "" : systemName) + "\n");
		directory.append(" tcpipProcName=" + (procName == null ? "" : procName) + "\n");

	}

	public void setPlexName(String plexName) {
		this.plexName = plexName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public void setProcName(String procName) {
		this.procName = procName;
	}
}
