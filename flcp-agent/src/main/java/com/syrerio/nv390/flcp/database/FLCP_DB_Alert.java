package com.syrerio.nv390.flcp.database;

/**
 * An alert attached to an entity in the database.  It carries the alert's
 * NCIM ID, its status and the NCIM ID of the entity it belongs to.
 */
public class FLCP_DB_Alert {
	
	// Its NCIMID
	private Integer myId;
	// Status
	private int myStatus;
	// NCIMID of the entity to which it was attached.
	private Integer myEntityID;
		
	// Constructor.
	public FLCP_DB_Alert (Integer Id, int Status, Integer OID) {
		
		super();
		
		myId = Id;
		myStatus = Status;
		myEntityID = OID;
		
	}
	
	/**
	 * Returns the entity's NCIM ID, not the entity object.
	 */
	public Integer getMyEntity() {
		return myEntityID;
	}

	public Integer getMyId() {
		return myId;
	}

	public int getStatus() {
		return myStatus;
	}

	public void setMyEntity(Integer entity) {
		myEntityID = entity;
	}

	public void setMyId(Integer integer) {
		myId = integer;
	}

	public void setStatus(int integer) {
		myStatus = integer;
	}
		
	public String toString () {
		// Tab-separated line: alert ID, raw status, owning entity ID; nulls print as "null".
		return "ALERT " + myId + "\t" + myStatus + "\t" + myEntityID;
	}
	
}
