/*
 * Keeps an in-memory model of network entities keyed by integer OID, which callers fill through
 * the add and link methods and then render as text. AllEntity holds every entity, and Chassis and
 * AllSubnets index subsets of those same objects. Views live apart in AllViews, as a tree whose
 * roots are in TopViews. When a more specific record arrives for an OID already held as a generic
 * entity, a new object is built from the old one and replaces it in AllEntity. MarkAllOld and
 * CheckAllOld go before and after a reload to report entities that no add call refreshed.
 */
package com.syrerio.nv390.flcp.database;

import com.syrerio.nv390.flcp.cmdrecv.FLCP_Agent;
import com.syrerio.nv390.flcp.cmdrecv.FLCP_NCIMConnection;
import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCP_Properties;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

public class FLCP_DB_Base {

	private final static String COPYRIGHT = "Example Corp Confidential - OCO Source Materials\n"
			+ "5697-ENV "
			+ "© Copyright Example Corp. 2009\n"
			+ "The source code for this program is not published or otherwise\n"
			+ "divested of its trade secrets, irrespective of what has been\n"
			+ "deposited with the U.S. Copyright Office.";
	/**
	 * Inside addSystem a parameter with the same name shadows this field, so the entry and exit
	 * logging there receives the argument value instead.
	 */
	public static final String className = FLCP_DB_Base.class.getName();
	/**
	 * Holds systems from addSystem and addzOS; each of them is also stored in AllEntity under the
	 * same OID.
	 */
	private Hashtable<Integer, FLCP_DB_Member> Chassis = new Hashtable<Integer, FLCP_DB_Member>();
	/**
	 * The main lookup for every entity kind, including generic entities and the placeholder main
	 * nodes that addEntity creates.
	 */
	private Hashtable<Integer, FLCP_DB_Entity> AllEntity = new Hashtable<Integer, FLCP_DB_Entity>();
	/**
	 * Maps an entity-type id to its display label; addEntityType fills it and getEntityTypeLabel
	 * reads it.
	 */
	private Hashtable<Integer, String> EntityType = new Hashtable<Integer, String>();
	/**
	 * Every view by id, including placeholder parents that addView creates before the parent's own
	 * record arrives.
	 */
	private Hashtable<Integer, FLCP_DB_Member> AllViews = new Hashtable<Integer, FLCP_DB_Member>();
	private Hashtable<Integer, FLCP_DB_Member> AllSubnets = new Hashtable<Integer, FLCP_DB_Member>();
	/**
	 * Views added with parent id -1; printView and getPhysicalTopology start their walks from
	 * these roots.
	 */
	private Hashtable<Integer, FLCP_DB_View> TopViews = new Hashtable<Integer, FLCP_DB_View>();
	/**
	 * Link template read once by loadMgmntStr from the constructor; a property change takes effect
	 * only after loadMgmntStr is called again.
	 */
	String mgmtStr;
	private FLCP_Agent myAgent;

	public FLCP_DB_Base(FLCP_Agent tmpAgent) {
		myAgent = tmpAgent;
		loadMgmntStr();
	}

	/**
	 * Inserts or updates a system and returns true on every path through the method. An OID
	 * already held as a generic entity is converted to a chassis, and all descriptive fields are
	 * overwritten on every call.
	 */
	public boolean addSystem(Integer OID, String Label, String SysName,
			String Location, String Contact, String className, String ipAddress,
			String Descr, String sysObjectId, int managedStatus,
			String deviceFunction, String osType, String osVersion,
			Boolean inDirYes, String chassisType)
	{
		String methodName = "addSystem";
		FLCPLog.entry(className, methodName, OID, Label, SysName, Location, Contact,
				className, ipAddress, Descr, sysObjectId, managedStatus,
				deviceFunction, osType, osVersion, inDirYes);
		boolean retc = true;

		FLCP_DB_Chassis thisSystem = (FLCP_DB_Chassis)Chassis.get(OID);
		if (thisSystem == null)
		{
			FLCP_DB_Entity thisEntity = AllEntity.get(OID);
			// The entity must be removed and put back under the same OID so AllEntity holds the
			// chassis object, not the generic one it was built from.
			if (thisEntity != null)
			{
				AllEntity.remove(OID);
				thisSystem = new FLCP_DB_Chassis(this, thisEntity);
			}
			else
			{
				thisSystem = new FLCP_DB_Chassis(this, OID, Label);
			}

			AllEntity.put(OID, thisSystem);
			Chassis.put(OID, thisSystem);
		}
		else
		{
			// For an existing chassis only the name needs this branch, because every other field
			// is overwritten just below either way.
			thisSystem.setMyName(Label);
		}
		thisSystem.setContact(Contact);
		thisSystem.setLocation(Location);
		thisSystem.setSysName(SysName);
		thisSystem.setClassName(className);
		// Clearing the old flag marks the system as seen in this load, so CheckAllOld will not
		// report it.
		thisSystem.setOld(false);
		thisSystem.setIpAddress(ipAddress);
		thisSystem.setSysDescr(Descr);
		thisSystem.setSysObjectId(sysObjectId);
		thisSystem.setManagedStatus(managedStatus);
		thisSystem.setDeviceFunction(deviceFunction);
		thisSystem.setosType(osType);
		thisSystem.setosVersion(osVersion);
		thisSystem.setChassisType(chassisType);
		// The Boolean is unboxed here, so a null argument throws NullPointerException; false
		// leaves any directory flag set earlier unchanged.
		if (inDirYes)
		{
			thisSystem.setinDirectory();
		}
		
		FLCPLog.exit(className, methodName, retc);
		return retc;
	}

	/**
	 * Works like addSystem but for subnets, using AllSubnets as the index. Label is written both
	 * as the name and as the label.
	 */
	public boolean addSubnet(Integer OID, String Label, String network,
			String netmask)
	{
		String methodName = "addSubnet";
		FLCPLog.entry(className, methodName, OID, Label, network, netmask);
		boolean retc = true;

		FLCP_DB_Subnet thisSubnet = (FLCP_DB_Subnet) AllSubnets.get(OID);
		if (thisSubnet == null)
		{
			FLCP_DB_Entity thisEntity = AllEntity.get(OID);
			if (thisEntity != null)
			{
				AllEntity.remove(OID);
				thisSubnet = new FLCP_DB_Subnet(thisEntity);
			}
			else
			{
				thisSubnet = new FLCP_DB_Subnet(this, OID, Label);
			}
			AllEntity.put(OID, thisSubnet);
			AllSubnets.put(OID, thisSubnet);
		}
		else
		{
			thisSubnet.setMyName(Label);
		}
		thisSubnet.setOld(false);
		thisSubnet.setNetmask(netmask);
		thisSubnet.setNetwork(network);
		thisSubnet.setMyLabel(Label);
		
		
		FLCPLog.exit(className, methodName);
		return retc;
	}

	/**
	 * Acts only when the owning chassis is already in Chassis and the OID is already in AllEntity;
	 * otherwise it changes nothing and still returns true.
	 */
	public boolean addIPEndpoint(Integer OID, String Label, Integer owningId,
			String address, String DNSname, String netmask, String subnet) {
		String methodName = "addIPEndpoint";
		FLCPLog.entry(className, methodName, OID, Label, owningId,
				address);
		boolean retc = true;
		FLCP_DB_Chassis thisParent = (FLCP_DB_Chassis) Chassis
				.get(owningId);
		if (thisParent != null) {
			FLCP_DB_Entity thisEntity = AllEntity.get(OID);

			if (thisEntity != null) {
				// The exact class is compared, not instanceof, so any other class, a subclass
				// included, is rebuilt into a new endpoint object.
				if (thisEntity.getClass().equals(FLCP_DB_IPEndPoint.class)) {
					FLCP_DB_IPEndPoint thisIPEndpoint = (FLCP_DB_IPEndPoint) thisEntity;
					thisIPEndpoint.setMyChassis(thisParent);
					thisIPEndpoint.setMyMainNode(thisParent);
					thisIPEndpoint.setAddress(address);
					thisIPEndpoint.setDNSname(DNSname);
					thisIPEndpoint.setNetmask(netmask);
					thisIPEndpoint.setSubnet(subnet);
				} else {
					AllEntity.remove(OID);
					FLCP_DB_IPEndPoint thisIPEndpoint = new FLCP_DB_IPEndPoint(
							thisEntity);
					AllEntity.put(OID, thisIPEndpoint);
					thisIPEndpoint.setMyChassis(thisParent);
					thisIPEndpoint.setMyMainNode(thisParent);
					thisIPEndpoint.setAddress(address);
					thisIPEndpoint.setDNSname(DNSname);
					thisIPEndpoint.setNetmask(netmask);
					thisIPEndpoint.setSubnet(subnet);
				}

			}
		}
		FLCPLog.exit(className, methodName, retc);
		return retc;
	}

	/**
	 * Uses the same pattern as addIPEndpoint: it needs both the parent chassis and an existing
	 * entity for the OID, and rebuilds the entity unless its class is exactly FLCP_DB_Interface.
	 */
	public boolean addInterface(Integer OID, String label, Integer parentId,
			String address, Integer ifIndex, String macAddress, Integer ifType, String ifTypeString) {
		String methodName = "addInterface";
		FLCPLog.entry(className, methodName, OID, label, parentId,
				address, ifIndex, macAddress, ifType, ifTypeString);
		boolean retc = true;
		FLCP_DB_Chassis thisParent = (FLCP_DB_Chassis) Chassis.get(parentId);
		if (thisParent != null) {
			FLCP_DB_Entity thisEntity = AllEntity.get(OID);

			if (thisEntity != null) {
				if (thisEntity.getClass().equals(FLCP_DB_Interface.class)) {
					FLCP_DB_Interface thisInterface = (FLCP_DB_Interface) thisEntity;
					thisInterface.setMyChassis(thisParent);
					thisInterface.setMyMainNode(thisParent);
					thisInterface.setAddress(address);
					thisInterface.setMyName(label);
					thisInterface.setIfIndex(ifIndex);
					thisInterface.setifType(ifType);
					thisInterface.setifTypeString(ifTypeString);
					thisInterface.setMacAddress(macAddress);
				} else {
					AllEntity.remove(OID);
					FLCP_DB_Interface thisInterface = new FLCP_DB_Interface(
							thisEntity);
					AllEntity.put(OID, thisInterface);
					thisInterface.setMyChassis(thisParent);
					thisInterface.setMyMainNode(thisParent);
					thisInterface.setAddress(address);
					thisInterface.setMyName(label);
					thisInterface.setIfIndex(ifIndex);
					thisInterface.setifType(ifType);
					thisInterface.setifTypeString(ifTypeString);
					thisInterface.setMacAddress(macAddress);
				}

			}
		}
		FLCPLog.exit(className, methodName, retc);
		return retc;
	}
	
	/**
	 * Creates or refreshes a generic entity and attaches it to its main node. The method returns
	 * true whether or not anything was created.
	 */
	public boolean addEntity(Integer OID, String EntityName, String Label, Integer entityType,
			Integer MainNodeOID)
	{
		String methodName = "addEntity";
		FLCPLog.entry(className, methodName, OID, EntityName, Label, entityType,
				MainNodeOID);
		boolean retc = true;
		FLCP_DB_Entity thisSystem = AllEntity.get(OID);
		FLCP_DB_Entity mainNode = AllEntity.get(MainNodeOID);
		if (thisSystem == null)
		{
			thisSystem = new FLCP_DB_Entity(this,OID, Label);
			AllEntity.put(OID, thisSystem);
		}
		// A main node not yet loaded gets a placeholder chassis labelled ERROR, stored only in
		// AllEntity; a later addSystem for that OID finds it there and converts it.
		if (mainNode == null)
		{
			mainNode = new FLCP_DB_Chassis(this,MainNodeOID, "ERROR");
			AllEntity.put(MainNodeOID, mainNode);
		}
		thisSystem.setMyName(EntityName);
		thisSystem.setMyEntityType(entityType);
		thisSystem.setMyLabel(Label);
		thisSystem.setMyMainNode(mainNode);
		thisSystem.setOld(false);
		FLCPLog.exit(className, methodName, retc);
		return retc;

	}

	/**
	 * Links both directions, child to parent and parent to child, but only when both ends are
	 * loaded. A null or zero child, or a child equal to the parent (for example linkParentChild(5,
	 * 5)), is ignored.
	 */
	public boolean linkParentChild(Integer parentId, Integer childId)
	{
		String methodName = "linkParentChild";
		FLCPLog.entry(className, methodName, parentId, childId);
		boolean retc = true;
 
		if (childId != null && childId != 0 && childId.compareTo(parentId) != 0)

		{

			FLCP_DB_Entity thisSystem = AllEntity.get(childId);

			FLCP_DB_Entity parentSystem = AllEntity.get(parentId);
			if (parentSystem != null && thisSystem != null)
			{
				thisSystem.setMyParent(parentSystem);
				parentSystem.addChild(thisSystem);
			}

		}
		FLCPLog.exit(className, methodName, retc);
		return retc;
	}

	/**
	 * Returns false for an OID that is not loaded.
	 */
	public boolean getDirectoryStatus(Integer OID) {

		boolean retc = false;
		FLCP_DB_Entity thisEntity = AllEntity.get(OID);
		if (thisEntity != null) {
			retc = thisEntity.getinDirectory();
		}
		return retc;
	}

	/**
	 * Appends the class type only when the OID is found, so a caller can tell a miss by an
	 * unchanged buffer.
	 */
	public boolean getDirectoryStatus(Integer OID, StringBuffer entityType) {

		boolean retc = false;
		FLCP_DB_Entity thisEntity = AllEntity.get(OID);
		if (thisEntity != null) {
			retc = thisEntity.getinDirectory();
			entityType.append(thisEntity.getMyClassType());
		}
		return retc;
	}

	/**
	 * Works like addSystem for z/OS records. Because the Chassis entry is cast to FLCP_DB_zOS, an
	 * OID already stored there as some other chassis class throws ClassCastException.
	 */
	public boolean addzOS(Integer OID, String sysplex, String sysname, String proc) {
		String methodName = "addzOS";
		FLCPLog.entry(className, methodName, OID, sysplex, sysname, proc);
		boolean retc = true;

		FLCP_DB_zOS thisSystem = (FLCP_DB_zOS) Chassis.get(OID);
		if (thisSystem == null) {
			FLCP_DB_Entity thisEntity = AllEntity.get(OID);
			if (thisEntity != null) {
				AllEntity.remove(OID);
				thisSystem = new FLCP_DB_zOS(this, thisEntity);
			} else {
				thisSystem = new FLCP_DB_zOS(this, OID);
			}
			AllEntity.put(OID, thisSystem);
			Chassis.put(OID, thisSystem);
		}
		thisSystem.setPlexName(sysplex);
		thisSystem.setSystemName(sysname);
		thisSystem.setProcName(proc);
		thisSystem.setOld(false);
		FLCPLog.exit(className, methodName, retc);
		return retc;
	}

 	/**
 	 * A second call with the same id overwrites the earlier label.
 	 */
 	public void addEntityType(Integer entId, String label)
	{
		String methodName = "addEntityType";
		FLCPLog.entry(className, methodName, entId, label);
		
		EntityType.put(entId, label);
		
		FLCPLog.exit(className, methodName);
	}
	/**
	 * Unknown types give an empty string, not null, so callers can concatenate the result
	 * directly.
	 */
	public String getEntityTypeLabel(Integer entityType)	
	{
		String methodName = "getEntityTypeLabel";
		FLCPLog.entry(className, methodName, entityType);
		String retString= EntityType.get(entityType);
		if (retString == null)
		{
			retString = "";
		}
		FLCPLog.exit(className, methodName, retString);
		return retString;
	}

	/**
	 * Views may arrive in any order. A parent not yet seen gets a placeholder with an empty label,
	 * and that placeholder is renamed when its own addView arrives through the update branch.
	 */
	public void addView(Integer myId, Integer parentId, String label, Integer connectivity) {
		String methodName = "addView";
		FLCPLog.entry(className, methodName, myId, parentId, label);
		FLCP_DB_View myView = (FLCP_DB_View)AllViews.get(myId);
		if (myView == null)
		{
			 myView= new FLCP_DB_View(myId,label);
			 myView.setMyViewTypes(connectivity);
			AllViews.put(myId,myView);
		}
		else
		{
			myView.setMyName(label);
			myView.setMyViewTypes(connectivity);
		}
		// The Integer is unboxed for this comparison, so a null parentId throws
		// NullPointerException.
		if (parentId == -1)
		{
			TopViews.put(myId,myView);
		}
		else
		{
			FLCP_DB_View parentView =(FLCP_DB_View)AllViews.get(parentId);
			if (parentView == null)
			{
				parentView = new FLCP_DB_View(parentId, "");
				AllViews.put(parentId, parentView);
			}
			parentView.addChild(myView);

		}
		FLCPLog.exit(className, methodName);
	}

	/**
	 * Ignored for a view that is not yet known, so it must follow the matching addView.
	 * resolveFilters reads the value as a join mode.
	 */
	public void addFilter(Integer myId, Integer filterJoin) {
		String methodName = "addFilter";
		FLCPLog.entry(className, methodName, myId, filterJoin);
		FLCP_DB_View myView = (FLCP_DB_View)AllViews.get(myId);
		if (myView != null)
		{
			myView.setMyFilter(filterJoin);
		}
		FLCPLog.exit(className, methodName);
	}

	/**
	 * Writes each root view's tree starting at level 0; Hashtable gives no fixed order for the
	 * roots.
	 */
	public void printView(StringBuffer response) {
		Iterator<FLCP_DB_View> iter = TopViews.values().iterator();
		while (iter.hasNext())
		{
			response.append(iter.next().toString(0)+"\n");
		}
	}

	/**
	 * Builds the link at main-node level, not between the two entities themselves. Each main node
	 * is flagged as in a connection when the other end is in the directory. Peers are added only
	 * when both main nodes have a non-zero entity type.
	 */
	public void connectEntitys(Integer aId, Integer zId, Integer type)
	{
		String methodName = "connectEntitys";
		FLCPLog.entry(className, methodName, aId, zId, type);	
		FLCP_DB_Entity aEntity = AllEntity.get(aId);
		if (aEntity != null)
		{
			FLCP_DB_Entity zEntity = AllEntity.get(zId);
			// An end whose main node is not loaded (e.g. a host when hosts are left out) is skipped.
			if (zEntity != null && zEntity.getMyMainNode() != null && aEntity.getMyMainNode() != null)
			{
				FLCP_DB_Entity aMain = (FLCP_DB_Entity)aEntity.getMyMainNode();
				FLCP_DB_Entity zMain = (FLCP_DB_Entity)zEntity.getMyMainNode();

				if (zMain.getinDirectory())
				{
					aMain.setInConnects();
				}
				if (aMain.getinDirectory())
				{
					zMain.setInConnects();
				}

				if (aMain.getMyEntityType() != 0 && zMain.getMyEntityType() != 0)
				{
					aMain.addPeer(zMain, type);
					zMain.addPeer(aMain, type);
				}
			}
			else
			{
				// This message is also logged when zEntity exists but one of the main nodes is
				// missing.
				FLCPLog.debug_mid(className, methodName, "No " + zId);
			}
		}
		else
		{
			FLCPLog.debug_mid(className, methodName, "No " + aId);
		}
		FLCPLog.exit(className, methodName);	
	}

	/**
	 * Acts only when an already loaded end has a main node whose id equals startLoc. A missing end
	 * is then requested through ncim and looked up again, and its main node's z/OS and chassis
	 * data are requested too. For example, with startLoc 7, a on main node 7 and z unknown, z is
	 * fetched, and a.addPeer(z) follows if node 7 is in the directory.
	 */
	public void connectRequestedEntitys(boolean hosts, String nwType, Integer startLoc, Integer aId, Integer zId, Integer type, FLCP_NCIMConnection ncim)
	{
		String methodName = "connectRequestedEntitys";
		FLCPLog.entry(className, methodName, aId, zId, type);
		FLCP_DB_Member aMain = null;
		FLCP_DB_Member zMain = null;
		boolean goodLink = false;
		//Get the a entity.  If it is null query it and then link it to the main node.
		FLCP_DB_Entity aEntity = AllEntity.get(aId);
		FLCP_DB_Entity zEntity = AllEntity.get(zId);
		if (aEntity != null)
		{
		aMain = aEntity.getMyMainNode();
		if (aMain != null && startLoc.equals(aMain.getMyID()))
		{
			goodLink = true;
		}
		}
		if (zEntity != null)
		{
			zMain = zEntity.getMyMainNode();
			if (zMain != null && startLoc.equals(zMain.getMyID()))
		{
			goodLink = true;
		}
		}
		if (goodLink)
		{
		if (aEntity == null)
		{
			ncim.GetRequestedEntity(aId, null);
			aEntity = AllEntity.get(aId);
			if (aEntity != null)
			{
				aMain = aEntity.getMyMainNode();
				// From here aId holds the main node id, because the z/OS and chassis requests are
				// keyed by main node, not by the entity.
				aId = aMain.getMyID();
				ncim.GetRequestedzOS(aId, null);
				ncim.GetRequestedChassis(hosts, nwType, aId, null);
			}
		}
		if (zEntity == null)
		{
			ncim.GetRequestedEntity(zId, null);
			zEntity = AllEntity.get(zId);
			if (zEntity != null)
			{
				zMain = zEntity.getMyMainNode();
				zId = zMain.getMyID();
				ncim.GetRequestedzOS(zId, null);
				ncim.GetRequestedChassis(hosts, nwType, zId, null);
					 
			}
		}
		// Unlike connectEntitys, peers are added between the entities themselves, and only from an
		// end whose main node is in the directory.
		if (aMain != null && aMain.getinDirectory())
		{
			if(zEntity != null)
			{
		     aEntity.addPeer(zEntity, type);
			}
		}
		//Set the reverse peer if there is one
		if (zMain != null && zMain.getinDirectory() )
		{
			if(aEntity != null)
			{	
			zEntity.addPeer(aEntity, type);
			}
		}
		}
		FLCPLog.exit(className, methodName);	
	}

	/**
	 * Clears nothing; the add methods reset the flag on each record they refresh, and CheckAllOld
	 * then reports the rest.
	 */
	public void MarkAllOld()
	{

		Iterator<FLCP_DB_Entity> iter = AllEntity.values().iterator();
		while (iter.hasNext())
		{
			FLCP_DB_Entity thisEntity = iter.next();
			thisEntity.setOld(true);
		}
	}
	
	/**
	 * Only prints stale entities to standard output; nothing is removed from any map.
	 */
	public void CheckAllOld()
	{

		Iterator<FLCP_DB_Entity> iter = AllEntity.values().iterator();
		while (iter.hasNext())
		{
			FLCP_DB_Entity thisEntity = iter.next();
			if (thisEntity.isOld())
			{
				System.out.println("Delete " + thisEntity.getMyID() + " " + thisEntity.getMyName() + " " + thisEntity. getMyEntityType());
			}
		}
	}


	/**
	 * Collects subnets, then chassis, then views into one buffer, and adds the header and trailer
	 * only after all three succeed. The myAgent parameter shadows the field and is only logged.
	 * The method returns true on every path.
	 */
	public boolean getPhysicalDirectory(boolean unManaged, FLCP_Agent myAgent, StringBuffer response)
	{
		String methodName = "getPhysical";
		FLCPLog.entry(className, methodName, unManaged, myAgent);
		boolean retc = true;
		StringBuffer directory = new StringBuffer("");
		// The subnet pass is outside the try block, so an exception here reaches the caller
		// instead of producing the fallback message.
		Iterator<FLCP_DB_Member> iter = AllSubnets.values().iterator();
		while (iter.hasNext())
		{
			FLCP_DB_Subnet thisEntity = (FLCP_DB_Subnet) iter.next();
			thisEntity.getPhysicalDB(directory);
		}
		FLCPLog.debug_mid(className, methodName, "START GETPHYSICAL CHASSIS");
		try
		{
			// The host for {0} of the management URL; the agent name by default.
			String mgmtURL = FLCP_Properties.getProperty("MANAGEMENT_URL",
					FLCP_Agent.getMyAgentName());
			iter = Chassis.values().iterator();
			while (iter.hasNext())
			{
				FLCP_DB_Chassis thisEntity = (FLCP_DB_Chassis) iter.next();
				thisEntity.getPhysicalDB(unManaged, mgmtURL, directory);
			}
			
		
		   FLCPLog.debug_mid(className, methodName, "END GETPHYSICAL CHASSIS");
		   
		   iter = AllViews.values().iterator();
			while (iter.hasNext())
			{
				FLCP_DB_View thisEntity = (FLCP_DB_View) iter.next();
				thisEntity.getPhysicalDB(directory);
			}
		   
		   response.append("FLCI000I Processing finished\n");
		   response.append("Directory "+ "\n");
		   response.append(directory);
		   response.append("END OF DIRECTORY\n");
		}
		catch (Exception e)
		{
			FLCPLog.exception(className, methodName, e);
			response.append("No Chassis found in this Directory "+ "\n");
		}
		FLCPLog.exit(className, methodName, retc);
		return retc;
	}
	
	/**
	 * Walks each root view with depth 0. The Topology header is written before the try block, so
	 * it stays in the response even when the fallback line follows it. The method returns true on
	 * every path.
	 */
	public boolean getPhysicalTopology(boolean unManaged, FLCP_Agent myAgent, StringBuffer response)
	{
		String methodName = "getPhysical";
		FLCPLog.entry(className, methodName, unManaged, myAgent);
		boolean retc = true;
		StringBuffer topology = new StringBuffer("");
		int depth = 0;
		try
		{
		   response.append("Topology"+ "\n");
		   Iterator<FLCP_DB_View> iter = TopViews.values().iterator();
		   while (iter.hasNext())
		   {
			   FLCP_DB_View thisEntry = iter.next();
			   thisEntry.getPhysicalTopo(topology, true, 0, null, depth);
		   }
		   response.append(topology);
		   response.append("END OF TOPOLOGY" + "\n");
		}
		catch (Exception e)
		{
			FLCPLog.exception(className, methodName, e);
			response.append("No Chassis found in this Directory "+ "\n");
		}
		FLCPLog.exit(className, methodName, retc);
		return retc;
	}

	/**
	 * Attaches every subnet whose name equals entityName to the view. A view of type 1 or 2
	 * receives the subnet's children, and any other type receives the subnet itself.
	 */
	public void LinkGuiViews(Integer viewId, String entityName) {
		String methodName = "LinkGuiViews";
		FLCPLog.entry(className, methodName, viewId, entityName);
		FLCP_DB_View myView = (FLCP_DB_View)AllViews.get(viewId);
		if (myView != null)
		{
			Iterator<FLCP_DB_Member> iter = AllSubnets.values().iterator();
			while (iter.hasNext())
			{
				FLCP_DB_Subnet childSubnet =(FLCP_DB_Subnet) iter.next();
				if (childSubnet.getMyName().equals(entityName))
				{
					if (myView.getMyViewTypes() == 1 || myView.getMyViewTypes() == 2)
					{
						Iterator childIter = childSubnet.getMyChildren().values().iterator();
						while (childIter.hasNext())
						{
							myView.addChild((FLCP_DB_Member)childIter.next());
						}
					}
					else
					{
					   myView.addChild(childSubnet);
					}
				}				
			}	
		}
		FLCPLog.exit(className, methodName);
	}

	/**
	 * For each view with a filter, the method runs every filter query from ncim and maps each
	 * returned OID to its main node id when one is known. The first result seeds the set, and
	 * later results are unioned when the filter is non-zero and intersected when it is zero. For
	 * example, {10,11} then {11,12} gives {11} with filter 0 and {10,11,12} with filter 1. The
	 * resulting main nodes are added to the view and marked as in the directory.
	 */
	public void resolveFilters(FLCP_NCIMConnection ncim)
	{
		String methodName = "resolveFilters";
		FLCPLog.entry(className, methodName);
		Iterator<FLCP_DB_Member> iter = AllViews.values().iterator();
		HashSet<Integer> children = new HashSet<Integer>();
		while(iter.hasNext())
		{
			FLCP_DB_View thisView = (FLCP_DB_View)iter.next();
			if (thisView.getMyFilter() != null)
			{
				boolean firstSet = true;
				// The same set is reused for each view, so it must be emptied before each view's
				// queries run.
				children.clear();
				LinkedList myFilters = ncim.GetFilterViewFilters(thisView.getMyID());
				Iterator listIter = myFilters.listIterator();
				while (listIter.hasNext())
				{
					String thisFilter = (String)listIter.next();
					HashSet<Integer> tmpEntityList = ncim.issuePassedStringQuery(thisFilter);
					//Get all of the Main nodes for those entities
					HashSet<Integer> entityList = new HashSet<Integer>();
					Iterator entityIterator = tmpEntityList.iterator();
					while (entityIterator.hasNext())
					{
						Integer thisOID = (Integer)entityIterator.next();
						FLCP_DB_Entity thisEntity = AllEntity.get(thisOID);
						if (thisEntity != null)
						{
							FLCP_DB_Member myMainNode = thisEntity.getMyMainNode();
							if (myMainNode != null)
							{
							entityList.add(myMainNode.getMyID());
							}
							else
							{
								entityList.add(thisOID);
							}
						}
						else
						{
							entityList.add(thisOID);
						}
					}
					if (entityList != null)
					{
						if (firstSet)
						{
							children.addAll(entityList);
							firstSet = false;
						}
						else
						{
							if (thisView.getMyFilter() != 0)
							{
								children.addAll(entityList);
							}
							else
							{
								HashSet<Integer> subSet = new HashSet<Integer>();
								Iterator<Integer> childIter = children.iterator();
								while (childIter.hasNext())
								{
									Integer thisChild = childIter.next();
									if (entityList.contains(thisChild))
									{
										subSet.add(thisChild);
									}
								}
							    // The intersection result replaces the accumulated set, so an
							    // empty intersection stays empty for the rest of the queries.
							    children = (HashSet<Integer>)subSet.clone();
							}
							
						}
					 }
				}
				Iterator<Integer> childIter = children.iterator();
				while (childIter.hasNext())
				{
					Integer thisChild = childIter.next();
					FLCP_DB_Entity thisSystem = AllEntity.get(thisChild);
					if (thisSystem != null)
					{
						FLCP_DB_Member mainNodeSystem = thisSystem.getMyMainNode();
						// Main nodes whose chassis type is ERROR are left out of the view and are
						// not marked as in the directory.
						if (mainNodeSystem != null && !"ERROR".equals(mainNodeSystem.getChassisType()))
						{
							thisView.addChild(mainNodeSystem);
							mainNodeSystem.setinDirectory();
						}
					}
				}
			}
		}
		FLCPLog.exit(className, methodName);
	}
	
	/**
	 * The default template is used when the MANAGEMENTURL property is unset; {0} and {1} are
	 * filled in later with a host and an entity id.
	 */
	public void loadMgmntStr() {

		final String defMgmt = "https://{0}:16316/ibm/console/ncp_structureview/Launch.do?entityId={1}";
		mgmtStr = FLCP_Properties.getProperty("MANAGEMENTURL", defMgmt);
	}

	public String getMgmtStr() {
		return mgmtStr;
	}

	public FLCP_Agent getMyAgent() {
		return myAgent;
	}

	public void setMyAgent(FLCP_Agent myAgent) {
		this.myAgent = myAgent;
	}

	/**
	 * Like addFilter, this is ignored for a view that is not yet known.
	 */
	public void addEndNodesFilter(Integer myId, Integer exclude) {
		String methodName = "addEndNodesFilter";
		FLCPLog.entry(className, methodName,myId, exclude);
		FLCP_DB_View myView = (FLCP_DB_View)AllViews.get(myId);
		if (myView != null)
		{
			myView.setExcludeEndNodes(exclude);
		}
		FLCPLog.exit(className, methodName);
	}

	/**
	 * Chassis entries also appear in the first section, because each one is stored in AllEntity
	 * too; neither section header ends with a newline.
	 */
	public void printEntities(StringBuffer response)
	{
		response.append("Entities ***************************** ");
		Iterator<FLCP_DB_Entity> iter = AllEntity.values().iterator();
		while (iter.hasNext())
		{
			response.append(iter.next().toString()+"\n");
		}
		response.append("Chassis ***************************** ");
		Iterator<FLCP_DB_Member> iter1 = Chassis.values().iterator();
		while (iter1.hasNext())
		{
			response.append(iter1.next().toString()+"\n");
		}
		
	}

}
