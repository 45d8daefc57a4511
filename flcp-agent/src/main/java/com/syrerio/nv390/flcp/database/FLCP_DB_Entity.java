package com.syrerio.nv390.flcp.database;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCP_Constants;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class is the basic physical managed object for a device on the network.
 * It adds alerts for managing worst case alert for status purposes, and keeps
 * the layer 2 and layer 3 peers used for topology connections.
 */

public class FLCP_DB_Entity extends FLCP_DB_Member {

	private final static String COPYRIGHT = "Example Corp Confidential - OCO Source Materials\n"
		+ "5697-ENV \u00A9 Copyright Example Corp. 2009\n"
		+ "The source code for this program is not published or otherwise\n"
		+ "divested of its trade secrets, irrespective of what has been\n" + "deposited with the U.S. Copyright Office.";

    private static String className = FLCP_DB_Entity.class.getName();
	// Containing all active alert objects currently against this entity.
	protected Hashtable<Integer, FLCP_DB_Alert> alerts = new Hashtable<Integer, FLCP_DB_Alert>();
	// Descriptive type for the entity.
	protected Integer myEntityType;
	protected String myLabel;
	// Entity Status.
	protected int myStatus;
	protected boolean old;
	// A list of my layer 2 viewable peers for topology connections
	protected Hashtable<Integer, FLCP_DB_Entity> layer2Connections = new Hashtable<Integer, FLCP_DB_Entity>();
	// A list of my layer 3 viewable peers for topology connections
	protected Hashtable<Integer, FLCP_DB_Entity> layer3Connections = new Hashtable<Integer, FLCP_DB_Entity>();
	private boolean includeZos = true;
	
	public FLCP_DB_Entity(FLCP_DB_Base database, Integer OID) {
		myID = OID;
		myStatus = 0;
		myChildren = new Hashtable();
		myEntityType = new Integer(0);
		myDatabase = database;
		// Each constructor caches the agent's include-z/OS setting; later changes to the agent do
		// not affect existing entities.
		includeZos = myDatabase.getMyAgent().isHop_IncludeZOS();
	}
	
	/**
	 * Package-private; parentID is accepted but not stored, and myStatus stays at its default 0.
	 */
	FLCP_DB_Entity(FLCP_DB_Base database, Integer ID, Integer parentID, String Name) {
		
		myID = ID;
		setMyName(Name);
		myChildren = new Hashtable();
		myEntityType = new Integer(0);
		myDatabase = database;
		includeZos = myDatabase.getMyAgent().isHop_IncludeZOS();
	}
	
	public FLCP_DB_Entity(FLCP_DB_Base database, Integer OID, String Name) {
		
		myID = OID;
		setMyName(Name);
		myStatus = 0;
		myChildren = new Hashtable();
		myEntityType = new Integer(0);
		myDatabase = database;
		includeZos = myDatabase.getMyAgent().isHop_IncludeZOS();
	}

	/**
	 * Copies identity, parent, type and label, but not alerts, peers or children; the child table
	 * starts empty.
	 */
	public FLCP_DB_Entity(FLCP_DB_Entity thisEntity) {

		myID = thisEntity.getMyID();
		setMyName(thisEntity.getMyName());
		myStatus = thisEntity.getMyStatus();
		myParent = thisEntity.getMyParent();
		myChildren = new Hashtable();
		myEntityType = thisEntity.getMyEntityType();
		myDatabase = thisEntity.getMyDatabase();
		myLabel = thisEntity.getMyLabel();
		includeZos = myDatabase.getMyAgent().isHop_IncludeZOS();
	
	}
	
	/**
	 * Add an alert to the entity, keyed by the alert's ID, and recompute the status.
	 * @param alert	The object to be added.
	 */
	public void addAlert(FLCP_DB_Alert alert) {
		
		// This local className names the alert class and hides the entity's static one, so the log
		// entries show FLCP_DB_Alert.
		final String className = FLCP_DB_Alert.class.getName();
		final String methodName = "addAlert";
		
		FLCPLog.entry (className, methodName, alert);
		
		// An alert with an ID already present replaces the earlier one; a null ID throws from
		// Hashtable.
		alerts.put(alert.getMyId(), alert);
		setMyStatus();
		
		FLCPLog.exit (className, methodName);
		
	}
	
	public void addPeer(FLCP_DB_Entity entity, Integer type) {
		// Record the entity as a layer 2 or layer 3 peer, unless it is already known.
		// Other types are ignored.
		switch (type) {
			case (2):
				// The first peer seen for an ID is kept; later entities with the same ID are
				// ignored.
				FLCP_DB_Entity peer = layer2Connections.get(entity.getMyID());
				if (peer == null){
					layer2Connections.put(entity.getMyID(), entity);
				}
				break;
			case (3):
				peer = layer3Connections.get(entity.getMyID());
				if (peer == null){
					layer3Connections.put(entity.getMyID(), entity);
				}
				break;
			default:
				break;
		}
		
	}
	
	/**
	 * Returns myEntityType
	 * @return Integer
	 */
	public Integer getMyEntityType() {
		return myEntityType;
	}

	public String getMyLabel() {
		return myLabel;
	}

	/**
	 * Returns myStatus
	 * @return int
	 */
	public int getMyStatus() {
		return myStatus;
	}

	/**
	 *	@return highest status of any alert attached to the entity, converted by FLCP_Constants.convertStatus
	 */
	public int getStatus() {
		
		int status = 0;
		int thisStatus = 0;		
		
		Iterator iter = alerts.values().iterator();
		
		while (iter.hasNext()) {
			
			thisStatus = ((FLCP_DB_Alert) iter.next()).getStatus();

			if (thisStatus > status) {

				status = thisStatus;
				
			}
		}
		status = FLCP_Constants.convertStatus(status);
		
		return status;
		
	}
	
	public boolean isOld() {
		return old;
	}

	/**
	* @return Basic entity data:
	*		ID	status	name MainID-><main node ID> <entity type label>
	*/
	public String myDetails () {
		
		// Throws if getMyMainNode() returns null.
		String retString = new String(myID+"\t"+myStatus+"\t"+getMyName()+" MainID->"+getMyMainNode().getMyID()
									  + " " + myDatabase.getEntityTypeLabel(myEntityType));
		return retString;
		
	}
	
	void PrintMe(StringBuffer response) {
		
		response.append(myID+" "+getMyName());
		// Writes to standard output, not the log.
		System.out.println("It's a "+this.getClass().getName());
		
	}
	
	/**
	 * Remove an alert from the entity and recompute the status.
	 * @param i	The ID of the alert to be removed.
	 */
	public void removeAlert(Integer i) {
		
		alerts.remove(i);
		setMyStatus();
		
	}
	
	/**
	 * Sets myEntityType
	 * @param integer The entity type to set
	 */
	public void setMyEntityType(Integer integer) {
		myEntityType = integer;
	}

	/**
	 * @param myLabel The label to set
	 */
	public void setMyLabel(String myLabel) {
		this.myLabel = myLabel;
	}

	/**
	 * myStatus is the highest raw alert status, 0 with no alerts; e.g. statuses 2, 5, 3 give 5. It
	 * is not converted.
	 */
	public void setMyStatus() {
		
		int tempStatus = 0;
		int statusHolder = 0;
		Iterator iter = alerts.values().iterator();
		
		while (iter.hasNext()) {
			
			tempStatus = ((FLCP_DB_Alert) iter.next()).getStatus();
			
			if (tempStatus > statusHolder) {
				
				statusHolder = tempStatus;
				
			}
		}
		
		myStatus = statusHolder;
		
	}
	
	public void setOld(boolean b) {
		old = b;
	}

	/**
	 * @return the class type of this entity
	 */
	public String getMyClassType () {
		return classType;
	}

	public HashSet<Integer> getPhysicalLinks(StringBuffer linkBuffer, HashSet<Integer> linkList, Integer type, Hashtable validConnectionEndpoints, int viewOptions, int linkDepth) {
		
		final String methodName = "getPhysicalLinks";
		
		FLCPLog.entry (className, methodName, linkBuffer, type);
		
		// Only the subclasses print links; a plain FLCP_DB_Entity passes straight through.
		if ((-1) == this.getClass().toString().indexOf("FLCP_DB_Entity")) {
			
			boolean excludeEndnodes = (viewOptions&FLCP_Constants.ITNM_EXCLUDE_ENDNODES) == FLCP_Constants.ITNM_EXCLUDE_ENDNODES;
			
				switch (type.intValue()) {
					case 1 : 
						// Layers-to-view 2 shows layer 2 peers, 3 shows layer 3, and 5 shows both.
						if (myDatabase.getMyAgent().getHop_LayersToView() == 2 ||
								myDatabase.getMyAgent().getHop_LayersToView() == 5) {
							Iterator peerIter = layer2Connections.values().iterator();
							while (peerIter.hasNext()) {
								FLCP_DB_Entity peer = (FLCP_DB_Entity) peerIter.next();
								if (peer.getMyMainNode() != this.getMyMainNode() 
									&& ((FLCP_DB_Entity) peer.getMyMainNode()).getMyEntityType().intValue() != 0
									// don't print the link if it already has been printed
										&& linkList.add(peer.getMyMainNode().getMyID())
										// skip z/OS peers unless they are to be included
										&& (includeZos || !peer.getMyMainNode().getMyClassType().equals("zOS"))) {										
										// parameters for the connection to be represented
										linkBuffer.append("NetLink ");
										peer.getMyMainNode().getTopoPeer(linkBuffer);
										linkBuffer.append(" layer=2" + "\n");
										linkBuffer.append("END OF NETLINK\n");
									}
								}
							}

						if (myDatabase.getMyAgent().getHop_LayersToView() == 3 ||
								myDatabase.getMyAgent().getHop_LayersToView() == 5) {
							Iterator peerIter = layer3Connections.values().iterator();
							while (peerIter.hasNext()) {
								FLCP_DB_Entity peer = (FLCP_DB_Entity) peerIter.next();
								if (peer.getMyMainNode() != this.getMyMainNode() 
									&& ((FLCP_DB_Entity) peer.getMyMainNode()).getMyEntityType().intValue() != 0
									// don't print the link if it already has been printed
										&& linkList.add(peer.getMyMainNode().getMyID())
										// skip z/OS peers unless they are to be included
										&& (includeZos || !peer.getMyMainNode().getMyClassType().equals("zOS"))) {										
										// parameters for the connection to be represented
										linkBuffer.append("NetLink ");
										peer.getMyMainNode().getTopoPeer(linkBuffer);
										// Layer 3 peers are also written with layer=2 in this
										// case.
										linkBuffer.append(" layer=2" + "\n");
										linkBuffer.append("END OF NETLINK\n");
									}
								}
							}
						break;

					case 2 :
						Iterator peerIter = layer2Connections.values().iterator();
							while (peerIter.hasNext()) {
								FLCP_DB_Entity peer = (FLCP_DB_Entity) peerIter.next();
								if (peer.getMyMainNode() != this.getMyMainNode() 
										// don't print the link if it already has been printed
										&& linkList.add(peer.getMyMainNode().getMyID())
										// If this entity 'allowed in the topology'
										&& validConnectionEndpoints.contains(peer.getMyMainNode())
										// If this entity is an EndNode and end nodes are not excluded
										&& peer.getMyMainNode().getChassisType().equals("EndNode") && !excludeEndnodes) {
									// parameters for the connection to be represented
									linkBuffer.append("NetLink ");
									peer.getMyMainNode().getTopoPeer(linkBuffer);
									linkBuffer.append(" layer=3" + "\n");
									linkBuffer.append("END OF NETLINK\n");
								}
							}
						break;
						
					case 3 :
						peerIter = layer3Connections.values().iterator();
							while (peerIter.hasNext()) {
								FLCP_DB_Entity peer = (FLCP_DB_Entity) peerIter.next();
								if (peer.getMyMainNode() != this.getMyMainNode() 
									// don't print the link if it already has been printed
									&& linkList.add(peer.getMyMainNode().getMyID())
									// If this entity 'allowed in the topology'
									&& validConnectionEndpoints.contains(peer.getMyMainNode())
									// and it's an EndNode and end nodes are not excluded
									&& peer.getMyMainNode().getChassisType().equals("EndNode") && !excludeEndnodes) {								
									// parameters for the connection to be represented
									linkBuffer.append("NetLink ");
									peer.getMyMainNode().getTopoPeer(linkBuffer);
									linkBuffer.append(" layer=3" + "\n");
									linkBuffer.append("END OF NETLINK\n");
								}
							}
						break;
						
					default :
						break;
				}

			// A safety net should there be recursion gone awry..
			if (++linkDepth < FLCP_Constants.MAX_DEPTH ) {
				Iterator iter = this.myChildren.values().iterator();
				FLCP_DB_Entity tmpEnt = null;
				// We just go get all the rest of the children
				
				while (iter.hasNext()) {
					tmpEnt = (FLCP_DB_Entity) iter.next();
					// The same set is passed down and returned, so duplicates are suppressed
					// across children too.
					linkList = tmpEnt.getPhysicalLinks(linkBuffer, linkList, type, validConnectionEndpoints, viewOptions, linkDepth);
				}
			}
		}		
		
		return linkList;
	}
	
	public String toString () {
		return myID + "\t" + this.getMyName() + "\t" + this.getMyEntityType() + "\t" + this.getClass() + "\n";
	}

}
