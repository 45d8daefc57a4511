/*
 * Loads network inventory rows from a relational database over JDBC and hands each row to the
 * FLCP_DB_Base held in myDatabase, then answers alert, filter and start-location queries. The
 * constructor loads JDBC drivers and opens ResourceDb, retrying as configured; after that, each
 * read method runs one query on ResourceDb (GetAllAlerts uses AlertDb) and passes each row to a
 * myDatabase add or link call. rediscover and rediscoverZos load the whole inventory in a fixed
 * order. discoverRequestedEntity loads only what surrounds one start entity through the
 * GetRequested* methods, which run further queries for each row they read. Other methods create a
 * table, enable a plugin or insert test chassis, interfaces and links, and selectedID and
 * selectedRC hand getStartLocEntity's outcome to callers.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCP_Constants;
import com.syrerio.nv390.flcp.common.FLCP_Exception;
import com.syrerio.nv390.flcp.common.FLCP_MessagesUtil;
import com.syrerio.nv390.flcp.common.FLCP_Properties;
import com.syrerio.nv390.flcp.database.FLCP_DB_Base;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public class FLCP_NCIMConnection
{
  private static final String COPYRIGHT =
    "Example Corp Confidential - OCO Source Materials\n" +
    "5697-ENV \251 Copyright Example Corp 2009\n" +
    "The source code for this program is not published or otherwise\n" +
    "divested of its trade secrets, irrespective of what has been\n" +
    "deposited with the U.S. Copyright Office.";

  /**
   * Used as the class tag in every FLCPLog entry, exit, debug and exception call below.
   */
  private static String className = FLCP_NCIMConnection.class.getName();

  /**
   * Receives every row read by the Get* methods; it is set once by the constructor, before any
   * query runs.
   */
  private FLCP_DB_Base myDatabase;
  /**
   * Opened by the constructor and used by every query and update here except GetAllAlerts.
   */
  public Connection ResourceDb;
  /**
   * Read only by GetAllAlerts and closed by CloseConnection; while it is null, GetAllAlerts
   * appends nothing and still returns true.
   */
  public Connection AlertDb;
  /**
   * Chooses the JDBC driver class in the constructor and the CREATE TABLE syntax in CreateZosDB,
   * where 3 selects the alternate constraint form.
   */
  int databaseType;
  
  /**
   * Result of getStartLocEntity: the entity to start from, either the requested id or its main
   * node.
   */
  Integer selectedID = null;
  /**
   * Outcome code from getStartLocEntity: 0 means found and replaced by its main node, 1 means
   * found and kept as is, 2 means no such entity.
   */
  int selectedRC = 0;

  /**
   * Throws the SQLException from the last connect attempt once retries are used up, or at once
   * when the error is not retryable.
   */
  public FLCP_NCIMConnection(FLCP_DB_Base myDB, FLCP_Agent myAgent) 
	throws FLCP_Exception, SQLException, ClassNotFoundException
  {
    final String methodName = "FLCP_NCIMConnection";
    
    FLCPLog.entry(className, methodName, myDB, myAgent);
    myDatabase = myDB;
    int retry = 0;
    int timeout = 0;
    int attemptsTaken = 0; 
    boolean tryAgain = true;
    try
    {
	  // A missing or non-numeric DATABASE_RETRY falls back to 0, so a failed connect is not
	  // retried; -1 makes the loop below retry every SQLException with no limit.
	  retry = Integer.parseInt(FLCP_Properties.getProperty("DATABASE_RETRY", "0"));
	} 
	catch (Exception e)
	{
	  retry = 0;
	}
    try
    {
	  // Seconds to sleep between connect attempts; a missing or bad value gives 0, so retries
	  // follow each other at once.
	  timeout = Integer.parseInt(FLCP_Properties.getProperty("DATABASE_TIMEOUT", "0"));
	} 
	catch (Exception e)
	{
	  timeout = 0;
	}
    databaseType = myAgent.getFileHandler().getDatabaseType();
    // Values 0 to 3 each load one driver class; any other value loads none here and relies on the
    // driver loaded below.
    switch (databaseType)
    {
      case 0:
        Class.forName("com.ibm.db2.jcc.DB2Driver");
      	break;
      case 1:
        Class.forName("oracle.jdbc.driver.OracleDriver");
        break;
      case 2:
        Class.forName("com.mysql.jdbc.Driver");
        break;
      case 3:
        Class.forName("com.informix.jdbc.IfxDriver");
        break;
    }
    try
	{
      // This driver is loaded whatever databaseType is; if this class name is absent the second
      // name is tried, and a ClassNotFoundException from that one escapes the constructor.
      Class.forName("com.sybase.jdbc3.jdbc.SybDriver");
	}
	catch (ClassNotFoundException e)
	{
	  Class.forName("com.sybase.jdbc2.jdbc.SybDriver");
	}

    // Loops until a connection is made or an error is rethrown. With retry 2 and repeated FLCP005E
    // failures: first failure sleeps and sets attemptsTaken to 1, second sets it to 2, third fails
    // the attemptsTaken < retry test and is rethrown, so three attempts are made in all.
    while (tryAgain){
	  try {
        ResourceDb =
          DriverManager.getConnection(
            myAgent.getFileHandler().getDatabaseURL(),
            myAgent.getFileHandler().getDBUsername(),
            myAgent.getFileHandler().getDBPW());
        tryAgain = false;
      } 
	  catch (SQLException e)
	  {
	    // The translated message text decides whether the failure is worth retrying.
	    String msg = FLCP_Agent.translateSQLException(e,2); 
		// Check to see if it's a FLCP005 or 010E error - before continuing.
		if ((msg.startsWith("FLCP005E") || msg.startsWith("FLCP010E")) && (attemptsTaken < retry) || retry == -1) {
			FLCPLog.messageText(className, methodName, msg);
			System.out.println(msg);
			
			try {
	              // timeout is in seconds while sleep takes milliseconds; a timeout of 5 waits
	              // 5000 ms.
	              Thread.sleep(timeout * 1000);
	            } 
	            catch (InterruptedException ie){
	              // An interrupted wait ends the loop after this attempt instead of sleeping
	              // again.
	              tryAgain = false;
	            }
			attemptsTaken++; 
			// The retry notice reports the attempts taken so far against the configured limit,
			// such as 1 of 2.
			String retry_msg = FLCP_MessagesUtil.getStringLog(null, "FLCP013E", attemptsTaken, retry);
			System.out.println(retry_msg);
		} else {
			tryAgain = false;
		    // Non-retryable errors and exhausted retries leave the constructor through this
		    // rethrow, so no object is returned.
		    throw e;
		}
	  }
	}
	
    FLCPLog.exit(className, methodName);
  }

	/**
	 * Returns false if either close throws; when ResourceDb.close throws, AlertDb is not reached
	 * and stays open.
	 */
	public boolean CloseConnection()
	{
		final String methodName = "CloseConnection"; //$NON-NLS-1$
		FLCPLog.entry(className, methodName);
		boolean rc = true;

		try {       
        if (ResourceDb != null)
          ResourceDb.close();
        if (AlertDb != null)
          AlertDb.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		FLCPLog.exit(className, methodName, rc);
		return rc;
	}
	/**
	 * Get the network views of the given user from the Resource Managers 
	 */
	public boolean GetTreeEntities(String user)
	{
		final String methodName = "GetTreeEntities"; //$NON-NLS-1$
		FLCPLog.entry(className,methodName,user);
		boolean rc = true;
		// A LEFT JOIN keeps views that have no connectivity row; for them getInt gives 0 for
		// connectivity, and a null parent also becomes 0.
		String query = "SELECT ncpgui.networkView.viewId, ncpgui.networkView.name, ncpgui.networkView.parent, ncpgui.networkViewConnectivity.connectivity FROM "+ //$NON-NLS-1$
				"ncpgui.networkView  LEFT JOIN ncpgui.networkViewConnectivity ON ncpgui.networkView.viewId = ncpgui.networkViewConnectivity.viewId "+ //$NON-NLS-1$
				"WHERE ncpgui.networkView.accessId=?"; //$NON-NLS-1$
		FLCPLog.debug_max(className,methodName,query);
		try {

			int index = 0;

			PreparedStatement sm = ResourceDb.prepareStatement(query);
			// The user id is bound as a parameter and limits the views to those whose accessId
			// matches.
			sm.setString(1, user);
			ResultSet rs = sm.executeQuery();

			while (rs.next()) {
				index++;
				String label = rs.getString("name"); //$NON-NLS-1$
				Integer myId = new Integer(rs.getInt("viewId"));           //$NON-NLS-1$
				Integer parentId = new Integer(rs.getInt("parent"));       //$NON-NLS-1$
				Integer connectivity = new Integer(rs.getInt("connectivity")); //$NON-NLS-1$
		        // Each view is passed with its parent id so myDatabase can nest it under that
		        // parent.
		        myDatabase.addView(myId, parentId, label, connectivity);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
            FLCPLog.exception(className, methodName, e);
			rc = false;
		}
		return rc;
	}

	/**
	 * Link the collection views to their subnet entities 
	 */
	public boolean LinkTreeViewsSubnet()
	{
		final String methodName = "LinkTreeViewsSubnet"; //$NON-NLS-1$
		FLCPLog.entry(className,"LinkTreeViewsSubnet");
		boolean rc = true;
		// Joins each collection view to its member entities, keeping only members of entityType
		// 15.
		String query = "select * from ncpgui.collectionView,ncpgui.collectionViewEntity where (ncpgui.collectionView.viewId = ncpgui.collectionViewEntity.viewId)and entityType=15";
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();
            ResultSetMetaData rsmd = rs.getMetaData();
            int numberOfColumns = rsmd.getColumnCount();
            // Logs every result column name at debug level; JDBC columns are 1-based, hence
            // rsmdIndex+1.
            for (int rsmdIndex=0;rsmdIndex<numberOfColumns;rsmdIndex++)
            {
              FLCPLog.debug_max(className, "LinkTreeViewsSubnet", //$NON-NLS-1$
                  "Column " + rsmdIndex + " - " + rsmd.getColumnName(rsmdIndex+1)); //$NON-NLS-1$ //$NON-NLS-2$            
            }

			while (rs.next()) {
				index++;
				Integer viewId = new Integer(rs.getInt("viewId"));
				String entityName = rs.getString("entityName");
                // Attaches the named entity to the view id so the view can reach that entity.
                myDatabase.LinkGuiViews(viewId, entityName);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		FLCPLog.exit(className, "LinkTreeViewsSubnet", rc); //$NON-NLS-1$
		return rc;
	}
	/**
	 * Get All Subnets from the Resource Managers 
	 */
	public boolean GetAllSubnetsDB()
	{
		boolean rc = true;
        // Only entities that also have a subnet row are returned, each with its network and
        // netmask strings.
        String query = "select entity.entityID,displayLabel,netmask,network from subnet,entity where subnet.entityId=entity.entityId";
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				Integer entId = new Integer(rs.getInt("entityID"));
				String label = rs.getString("displayLabel");
				String netmask = rs.getString("netmask");
				String network = rs.getString("network");
                // Note the argument order: network comes before netmask here, the reverse of the
                // select list.
                myDatabase.addSubnet(entId, label, network, netmask);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		return rc;
	}

	public boolean GetAllChassisDB(boolean hosts,String nwType)
	{
	  final String methodName = "GetAllChassisDB";
	  
	  boolean rc = true;
      // Inner joins drop chassis missing an entity or mainNodeDetails row; the outer joins keep
      // chassis with no managed status or device function, leaving those columns null.
      String query = "select entity.entityId, entity.displayLabel, entity.alias,chassis.entityId, chassis.accessIPAddress, chassis.sysDescr, chassis.sysObjectId,"+
      "chassis.sysLocation,chassis.sysName,chassis.osType,chassis.osVersion,chassis.sysContact,chassis.className,managedStatus.status,deviceFunction.deviceFunction,"+
      "mainNodeDetails.classType from chassis"+ 
      " INNER JOIN entity ON chassis.entityId=entity.entityId" +
      " INNER JOIN mainNodeDetails ON chassis.entityId = mainNodeDetails.entityId"+
      " LEFT OUTER JOIN managedStatus ON chassis.entityId = managedStatus.entityId"+
      " LEFT OUTER JOIN deviceFunction ON chassis.sysObjectId = deviceFunction.sysObjectId";   
	  try {

		int index = 0;

		Statement sm = ResourceDb.createStatement();
		sm.executeQuery(query);
		ResultSet rs = sm.getResultSet();

		while (rs.next()) {
			index++;
			Boolean inDirYes = false;
			Integer entId = new Integer(rs.getInt("entityId"));
			String label = rs.getString("displayLabel");
			String sysLocation = rs.getString("sysLocation");
			String sysContact = rs.getString("sysContact");
			String Sysname = rs.getString("sysName");
			String chassisClassName = rs.getString("className");
			rs.getString("alias");
			String ipAddress = rs.getString("accessIPAddress");
			String sysDescr = rs.getString("sysDescr"); 
			String sysObjectId = rs.getString("sysObjectId");
			// getInt gives 0 when the outer join found no managedStatus row.
			int manStatus = rs.getInt("status");					  
			String deviceFunction = rs.getString("deviceFunction");
			String osType = rs.getString("osType");
			String osVersion = rs.getString("osVersion");
            String chassisType = rs.getString("classType");
	
	        // The ALL and SUBNET network types mark every chassis as in the directory.
	        if (nwType.equalsIgnoreCase("ALL") | nwType.equalsIgnoreCase("SUBNET")) 
              inDirYes = true;
	        // Only an nwType of ZOS combined with a zOS chassis class sets the flag; a chassis
	        // with no class name is not zOS. For any other nwType outside ALL and SUBNET, the flag
	        // stays false.
	        if (nwType.equalsIgnoreCase("ZOS") && "ZOS".equalsIgnoreCase(chassisClassName)) 
              inDirYes = true;
	        
	        // With hosts true every chassis is added; otherwise only switch, router and bridge
	        // functions are, compared without regard to case.
	        if (hosts)
	        {
              myDatabase.addSystem(entId, label, Sysname, sysLocation, sysContact, chassisClassName, ipAddress, sysDescr, sysObjectId, manStatus, deviceFunction,osType,osVersion,inDirYes,chassisType);
	        }
            else
	          {
	    		FLCPLog.debug_max(className, methodName, "HOSTS= " +hosts+ " Host System " + label + " deviceFunction=" + deviceFunction +"<\n");
	    		// deviceFunction is null when the outer join found no match, so the null check
	    		// comes before the comparisons.
	    		if (deviceFunction != null && (deviceFunction.equalsIgnoreCase("switch") || deviceFunction.equalsIgnoreCase("router") || deviceFunction.equalsIgnoreCase("bridge"))) 
                  myDatabase.addSystem(entId, label, Sysname, sysLocation, sysContact, chassisClassName, ipAddress, sysDescr, sysObjectId, manStatus, deviceFunction,osType,osVersion,inDirYes,chassisType);
	          } 


		}
		rs.close();
		sm.close();
	  } catch (SQLException e) {
		e.printStackTrace();
		rc = false;
	  }
	  return rc;
	}

	public boolean GetAllEntityTypeDB()
	{
		boolean rc = true;
        // Loads every entity type id with its label; GetConnections later looks these labels up
        // through myDatabase.getEntityTypeLabel.
        String query = "select * from entityType";
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				Integer entityTypeId = new Integer(rs.getInt("entityType"));
				String label = rs.getString("typeName");
				
                myDatabase.addEntityType(entityTypeId, label);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		return rc;
	}

	public boolean GetAllEntityDB()
	{
		boolean rc = true;
        // Reads every entity, including each one's main node id, which later links parts to the
        // chassis they belong to.
        String query =  "SELECT * FROM ncim.entity";
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				Integer entId = new Integer(rs.getInt("entityID"));
				String label = rs.getString("displayLabel");
				Integer mainNodeId = new Integer(rs.getInt("mainNodeEntityId"));
				Integer entityType =  new Integer(rs.getInt("entityType"));
				String entityName = rs.getString("entityName");
                // Note that entityName is passed before label here, unlike the select order.
                myDatabase.addEntity(entId, entityName, label, entityType, mainNodeId);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		return rc;
	}

	public boolean GetParentChildLinks()
	{
		boolean rc = true;
        // Each contains row gives one parent to child link, the containing entity being the
        // parent.
        String query =  "select * from contains";
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				Integer parentId = new Integer(rs.getInt("containingEntityId"));
				Integer childId =  new Integer(rs.getInt("containedEntityId"));
                myDatabase.linkParentChild(parentId,childId);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		return rc;
	}
	public boolean GetAllAlerts(StringBuffer response)
	{
		final String methodName="GetAllAlerts";
		boolean rc = true;
        // Ordering by NmosEntityId groups all alerts for one entity together, which the header
        // logic below depends on.
        String query =  "select * from status where Agent = 'Precision Monitor Probe' order by NmosEntityId, Identifier";
		// With no alert connection the response is left untouched and the method still reports
		// success.
		if (AlertDb != null) {
			try  {

				int index = 0;

				Statement sm = AlertDb.createStatement();
				sm.executeQuery(query);
				ResultSet rs = sm.getResultSet();
				Integer lastEntity = null;
				// The response is framed by the Alerts and END of Alerts lines whenever the query
				// succeeds, even with no rows.
				response.append("Alerts\n"); //$NON-NLS-1$					
				while (rs.next()) {
					index++;
					rs.getString("Identifier");
					Integer Serial =  new Integer(rs.getInt("Serial"));
					Integer NmosEntityId =  new Integer(rs.getInt("NmosEntityId"));
					int Severity = rs.getInt("Severity");
					FLCPLog.debug_max(className,methodName,"Entity=" + NmosEntityId + " Serial=" + Serial + " Severity=" + Severity); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					// Map the alert severity onto the status codes returned to the caller
 				    if (Severity == 0)
 				    	Severity=FLCP_Constants.ACTIVE;
 					if (Severity == 4 || Severity == 5)
 						Severity = FLCP_Constants.INACTIVE;
 					if (Severity == 1 || Severity == 2 || Severity == 3)
						Severity = FLCP_Constants.INTERMED;
					StringBuffer entityType = new StringBuffer();
					// Alerts whose entity myDatabase does not report as in the directory are
					// skipped; the call also fills entityType for the header line.
					boolean inDir = myDatabase.getDirectoryStatus(NmosEntityId,entityType);
					if (inDir) {
	                      // An NCIMID header is written only when the entity changes. Rows
	                      // (7,s1),(7,s2),(9,s3) give a header for 7, two serial lines, then a
	                      // header for 9 and its line.
	                      if (NmosEntityId.equals(lastEntity)) {
	                    	  response.append("   " + Serial + "=" + Severity + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
	                      }
	                      else {
	                    	lastEntity = NmosEntityId;
						    response.append("NCIMID="+NmosEntityId +" type=" + entityType + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						    response.append("   " + Serial + "=" + Severity + "\n"); //$NON-NLS-1$ //$NON-NLS-2$					
					  } 
					}
				}
				response.append("END of Alerts\n"); //$NON-NLS-1$		
				rs.close();
				sm.close();
			} catch (SQLException e) {
				e.printStackTrace();
				rc = false;
			}
		}
		return rc;
	}
	public boolean GetAllzOSDB()
	{
		final String methodName = "GetAllzOSDB";
		boolean rc = true;
        // The outer join keeps zOS chassis that have no zOS row, so their three names arrive as
        // null.
        String query =  "select zOS.mvsSysplexName, zOS.mvsSystemName, zOS.mvsTcpipName, chassis.entityId "+
        "from chassis LEFT OUTER JOIN zOS ON chassis.entityId=zOS.entityId where chassis.className = 'zOS'";
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				Integer entId = new Integer(rs.getInt("entityID"));
				String sysplex = rs.getString("mvsSysplexName");
				String sysname = rs.getString("mvsSystemName");
				String proc = rs.getString("mvsTcpipName");
                myDatabase.addzOS(entId,sysplex,sysname,proc);
			}
			rs.close();
			sm.close();
		} catch (Exception e) {
            FLCPLog.exception(className,methodName, e);
			rc = false;
		}
		return rc;
	}
	public boolean GetIPEndpoints()
	{
		boolean rc = true;
        // Each IP endpoint is read with its owning main node id, which becomes the parent passed
        // to addIPEndpoint.
        String query =  "select entity.entityId, entity.mainNodeEntityId, entity.displayLabel, ipEndPoint.address, ipEndPoint.DNSName, ipEndPoint.subnet, ipEndPoint.netmask from ipEndPoint, entity where (ipEndPoint.entityId = entity.entityId)";
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				String label = rs.getString("displayLabel");
				Integer parentId = new Integer(rs.getInt("mainNodeEntityId"));				
				String address = rs.getString("address");
                Integer entId = new Integer(rs.getInt("entityId"));				
                String DNSName  = rs.getString("DNSName");
                String subnet = rs.getString("subnet");
                String netmask = rs.getString("netmask");
				// Argument order here is netmask then subnet, the reverse of the select list.
				myDatabase.addIPEndpoint(entId,label,parentId,address,DNSName,netmask,subnet);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		return rc;
	}

	public boolean GetInterfaces()
	{
		boolean rc = true;
        // Each interface is read with its owning main node id, used below as the parent for
        // addInterface.
        String query =  "select entity.entityId, entity.mainNodeEntityId, entity.displayLabel, interface.ifIndex, interface.ifPhysAddress, interface.accessIpAddress, interface.ifType, interface.ifTypeString from interface, entity where (interface.entityId = entity.entityId)";
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				String label = rs.getString("displayLabel");
				Integer parentId = new Integer(rs.getInt("mainNodeEntityId"));				
				String address = rs.getString("accessIpAddress");
				Integer ifIndex = new Integer(rs.getInt("ifindex"));
				Integer ifType = new Integer(rs.getInt("ifType"));
				String ifTypeString = rs.getString("ifTypeString");
				String macAddress = rs.getString("ifPhysAddress");
				Integer entId = new Integer(rs.getInt("entityId"));
                myDatabase.addInterface(entId,label,parentId,address,ifIndex,macAddress,ifType,ifTypeString);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		return rc;
	}

	public boolean GetProtocolEndPoints()
	{
		boolean rc = true;
        // Links each implementing entity to its endpoint entity, through the same call used for
        // contains rows.
        String query =  "select * from protocolEndPoint";
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				Integer parentId = new Integer(rs.getInt("implementingEntityId"));
				Integer childId =  new Integer(rs.getInt("endPointEntityId"));
                myDatabase.linkParentChild(parentId,childId);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		return rc;
	}

	public boolean GetConnections()
	{
		boolean rc = true;		
		// Caches type id to label for this call only, so each distinct type is looked up in
		// myDatabase once.
		Hashtable<Integer, String> localEntityTypes = new Hashtable<Integer, String>();

        // Each connection row carries the entity type of its topology link entity, which decides
        // the layer.
        String query =  "select connects.aEndEntityId,connects.zEndEntityId,entity.entityType from connects,topologyLinks,entity where connects.connectionId=topologyLinks.connectionId and entity.entityId=topologyLinks.entityId";
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				Integer aId = new Integer(rs.getInt("aEndEntityId"));
				Integer zId =  new Integer(rs.getInt("zEndEntityId"));
                Integer type =  new Integer(rs.getInt("entityType"));
                String typeString = localEntityTypes.get(type);
                // A type with no label in myDatabase is treated as an empty label and is not
                // cached, so it is looked up again on the next row.
                if (typeString == null)
                {
                  typeString = myDatabase.getEntityTypeLabel(type);
                  if (typeString != null)
                    localEntityTypes.put(type, typeString);
                  else
                    typeString = "";
                }
                // A label starting with Layer 3 gives layer 3; any other label, including an empty
                // one, gives layer 2.
                if (typeString.startsWith("Layer 3")) //$NON-NLS-1$
                  type = 3;
                else
                  type = 2;
                myDatabase.connectEntitys(aId, zId, type);
           
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		return rc;
	}

	public boolean GetCollections()
	{
		final String methodName = "GetCollections"; 
		FLCPLog.entry(className,"GetCollections"); 
		boolean rc = true;
        // Reads each collection with the collected entity's main node id alongside the collected
        // id.
        String query =  "select collects.collectingEntityId,collects.collectedEntityId,entity.mainNodeEntityId from collects,entity where collects.collectedEntityId = entity.entityId"; 
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				Integer parent = new Integer(rs.getInt("collectingEntityId")); 
				Integer child =  new Integer(rs.getInt("collectedEntityId")); 
				Integer mainNode =  new Integer(rs.getInt("mainNodeEntityId")); 
				// After this step child always holds the main node's value, so the collection is
				// linked to the main node, not to the collected part.
				if (child != mainNode)
					child = mainNode;
                myDatabase.linkParentChild(parent,child);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		FLCPLog.exit(className, "GetCollections", rc); 
		return rc;
	}
	
	/**
	 * Gets the Domain from the database
	 */
	public String getDomain() throws SQLException
	{
		String retDomain = null;
        String query  =  "select * from domainMgr where domainMgr.managerName = 'PrecisionIP'"; 
		int index = 0;
		Statement sm = ResourceDb.createStatement();
		sm.executeQuery(query);
		ResultSet rs = sm.getResultSet();
		while (rs.next()) {
			index++;
			retDomain =  new String(rs.getString("domainName")); 
		}
		rs.close();
		sm.close();
		return retDomain;
	}

	/**
	 * Returns the version from the last matching manager row, or null when no row matches or the
	 * query fails.
	 */
	public String getRelease()
	{
		String retRelease = null;
        String query =  "select * from manager where manager.managerName = 'PrecisionIP'"; 
		try {
			int index = 0;
			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();
			while (rs.next()) {
				index++;
				retRelease =  new String(rs.getString("version")); 
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return retRelease;
	}

	/**
	 * Return values of the steps are ignored and the result is always true. Entity types are
	 * loaded first so GetConnections can resolve layer labels, and again before the filter views
	 * are read.
	 */
	public boolean rediscover(boolean hosts,String userId,String nwType,StringBuffer response)
	{
      boolean retc = true;
      final String methodName = "rediscover";
      FLCPLog.entry(className, methodName, hosts, userId, nwType, response);

      FLCPLog.debug_max(className,methodName,"Filling in entityTypes");
      GetAllEntityTypeDB();
 	  // If requesting all the Nets - also retrieve the other environments
      if (nwType.equalsIgnoreCase("ALL")) {
        FLCPLog.debug_max(className,methodName,"Gathering All zOS Systems");
	    GetAllzOSDB();
      }
	  FLCPLog.debug_max(className,methodName,"Gathering All Chassis");
      GetAllChassisDB(hosts,nwType);
      FLCPLog.debug_max(className,methodName,"Gathering All Subnets");
      GetAllSubnetsDB();
      FLCPLog.debug_max(className,methodName,"Gathering All Entities");
      GetAllEntityDB();
	  FLCPLog.debug_max(className,methodName,"Gathering All Interfaces");
      GetInterfaces();
      FLCPLog.debug_max(className,methodName,"Gathering All IPEndpoits");
      GetIPEndpoints();
    
      FLCPLog.debug_max(className,methodName,"Gathering Parent Child Links");
      GetParentChildLinks();
      FLCPLog.debug_max(className,methodName,"Gathering Protocol Endpoints");
      GetProtocolEndPoints();

	  FLCPLog.debug_max(className,methodName,"Gathering Connections");
      GetConnections();
      FLCPLog.debug_max(className,methodName,"Gathering Collections");
      GetCollections();
      FLCPLog.debug_max(className,methodName,"Gathering Views");
      GetTreeEntities(userId);		
      FLCPLog.debug_max(className,methodName,"Linking Views");
      LinkTreeViewsSubnet();
      FLCPLog.debug_max(className,methodName,"Filling in entityTypes");
      GetAllEntityTypeDB();
      FLCPLog.debug_max(className,methodName,"getting Filtered Views");
      GetFilterViews();
      GetEndNodeExclude();

      FLCPLog.exit(className, methodName, retc);
      return retc;
	}

	/**
	 * Same sequence as rediscover except that zOS systems are always loaded and entity types are
	 * loaded only once at the start; the result is always true.
	 */
	public boolean rediscoverZos(boolean hosts,String userId,String nwType,StringBuffer response)
	{
      final String methodName = "rediscoverZos";
      FLCPLog.entry(className, methodName, hosts, userId, nwType, response);
      boolean retc = true;
            
      FLCPLog.debug_max(className,methodName,"Filling in entityTypes");
      GetAllEntityTypeDB();
      FLCPLog.debug_max(className,methodName,"Gathering All zOS Systems");
	  GetAllzOSDB();
	  FLCPLog.debug_max(className,methodName,"Gathering All Chassis");
      GetAllChassisDB(hosts,nwType);
      FLCPLog.debug_max(className,methodName,"Gathering All Subnets");
      GetAllSubnetsDB();
      FLCPLog.debug_max(className,methodName,"Gathering All Entities");
      GetAllEntityDB();
	  FLCPLog.debug_max(className,methodName,"Gathering All Interfaces");
      GetInterfaces();
      FLCPLog.debug_max(className,methodName,"Gathering All IPEndpoits");
      GetIPEndpoints();
    
      FLCPLog.debug_max(className,methodName,"Gathering Parent Child Links");
      GetParentChildLinks();
      FLCPLog.debug_max(className,methodName,"Gathering Protocol Endpoints");
      GetProtocolEndPoints();

	  FLCPLog.debug_max(className,methodName,"Gathering Connections");
      GetConnections();
      FLCPLog.debug_max(className,methodName,"Gathering Collections");
      GetCollections();
      FLCPLog.debug_max(className,methodName,"Gathering Views");
      GetTreeEntities(userId);		
      FLCPLog.debug_max(className,methodName,"Linking Views");
      LinkTreeViewsSubnet();
      FLCPLog.debug_max(className,methodName,"getting Filtered Views");
      GetFilterViews();
      GetEndNodeExclude();
      FLCPLog.exit(className, methodName, retc);
      return retc;
	}

	/**
	 * Get the start location entity which may be the current selected view
	 * modify to be the parent e.g. if its a pie,phy,card then parent of that
	 * @param startLoc
	 * @return success,fail of get
	 */
	public boolean getStartLocEntity(Integer startLoc) {
		boolean rc = true;
        // The id is put into the SQL text, so the query returns at most one entity by id.
        String query =  "SELECT entityID,mainNodeEntityId,entityType FROM ncim.entity where entityID = "+startLoc;
		try {
			// Resets the outcome before querying, so a failed query leaves selectedRC 0 and
			// selectedID equal to startLoc.
			selectedRC=0;
			selectedID=startLoc;
			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();
			if (rs.next()) {
				rs.getInt("entityID");
				Integer mainNodeId = new Integer(rs.getInt("mainNodeEntityId"));
				Integer entityType =  new Integer(rs.getInt("entityType"));
				// Entity type 15 keeps startLoc as the selected id; any other type moves the
				// selection to its main node.
				if (entityType == 15) {
					selectedRC=1;
				}
				else
					selectedID = mainNodeId;
			} else
				selectedRC=2;
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		return rc;
	}
	/**
	 * Gets the entities of the given main node(s) from the Resource Manager.
	 * 
	 * @param startLoc
	 * @param hostList condition used instead of startLoc when not null
	 * @return main node ids of the entities found, null on error
	 */
	public HashSet<Integer> GetRequestedEntity(Integer startLoc,String hostList) {
		HashSet<Integer> mainNodeHash = new HashSet<Integer>();
		// hostList is a raw SQL condition such as IN (3,5) placed after each column; without it
		// the condition is = startLoc, e.g. mainNodeEntityId = 42 or entityId = 42.
		String HostSearch = "";
		if (hostList != null)
			HostSearch=hostList;
		else
			HostSearch =  "= "+startLoc;
        String query =  "SELECT * FROM ncim.entity where mainNodeEntityId " + HostSearch + " or entityId "+HostSearch;
		try {
			int index = 0;
			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				Integer entId = new Integer(rs.getInt("entityID"));
				String label = rs.getString("displayLabel");
				Integer mainNodeId = new Integer(rs.getInt("mainNodeEntityId"));
				Integer entityType =  new Integer(rs.getInt("entityType"));
				String entityName = rs.getString("entityName");
				// Collects distinct main node ids so callers can query the chassis those entities
				// belong to.
				mainNodeHash.add(mainNodeId);
                myDatabase.addEntity(entId, entityName, label, entityType, mainNodeId);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			// Null, not an empty set, signals a query failure to callers such as
			// GetRequestedConnections.
			mainNodeHash = null;
		}
		return mainNodeHash;
	}
	/**
	 * Gets the subnets collecting the given entity, and the entities in them,
	 * from the Resource Manager.
	 * 
	 * @param startLoc
	 * @return success,fail of get
	 */
	public boolean GetRequestedSubnets(Integer startLoc) {
		final String methodName = "GetRequestedSubnets";
		boolean rc = true;
        // Finds the subnets that collect the given entity; startLoc is placed into the SQL text.
        String query =  "select subnet.entityId,subnet.netmask,subnet.network,collects.collectedEntityId from subnet,collects where subnet.entityId = collects.collectingEntityId and collects.collectedEntityId = "+startLoc;
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				Integer entId = new Integer(rs.getInt("entityID"));
				// Every subnet found this way gets the fixed label This Subnet, not its stored
				// display label.
				String label = "This Subnet";
				String netmask = rs.getString("netmask");
				String network = rs.getString("network");
				FLCPLog.debug_max(className,methodName,"Requested Subnet= "+entId+" Name= "+label);
                myDatabase.addSubnet(entId, label, network, netmask);
                // Also loads the subnet's own entity and every entity whose main node is that
                // subnet.
                GetRequestedEntity(entId,null);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		return rc;
	}
	/**
	 * Gets the requested chassis from the Resource Manager.
	 * 
	 * @param hosts
	 * @param nwType
	 * @param startLoc
	 * @param hostList condition used instead of startLoc when not null
	 * @return success,fail of get
	 */
	public boolean GetRequestedChassis(boolean hosts,String nwType,Integer startLoc,String hostList) {
		final String methodName = "GetRequestedChassis";
	    FLCPLog.entry(className,methodName,hosts,nwType,startLoc);		
		String HostSearch = "";
   	    // hostList, when given, replaces the = startLoc condition, letting one call fetch several
   	    // chassis with an IN list.
   	    if (hostList != null)
			HostSearch=hostList;
		else
		HostSearch =  "= "+startLoc;
		boolean rc = true;
        String query =   "select entity.entityId, entity.displayLabel, entity.alias,"+
        "chassis.entityId, chassis.accessIPAddress, chassis.sysDescr, chassis.sysObjectId,"+
        "chassis.sysLocation,chassis.sysName,chassis.osType,chassis.osVersion,chassis.sysContact,"+
        "chassis.className,managedStatus.status,deviceFunction.deviceFunction,"+
        "mainNodeDetails.classType  from chassis"+
        " INNER JOIN entity ON chassis.entityId=entity.entityId and chassis.entityId "+HostSearch+""+
        " INNER JOIN mainNodeDetails ON chassis.entityId = mainNodeDetails.entityId "+
        " LEFT OUTER JOIN managedStatus "+
        "ON chassis.entityId = managedStatus.entityId "+
        "LEFT OUTER JOIN deviceFunction "+
        "ON chassis.sysObjectId = deviceFunction.sysObjectId";
		try {
			int index = 0;
			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				Boolean inDirYes = false;
				Integer entId = new Integer(rs.getInt("entityId"));
				String label = rs.getString("displayLabel");
			    String sysLocation = rs.getString("sysLocation");
			    String sysContact = rs.getString("sysContact");
			    String Sysname = rs.getString("sysName");
			    String chassisClassName = rs.getString("className");
			    rs.getString("alias");
			    String ipAddress = rs.getString("accessIPAddress");
			    String sysDescr = rs.getString("sysDescr"); 
			    String sysObjectId = rs.getString("sysObjectId");
			    int manStatus = rs.getInt("status");					  
			    String deviceFunction = rs.getString("deviceFunction");
			    String osType = rs.getString("osType");
			    String osVersion = rs.getString("osVersion");
	            String chassisType = rs.getString("classType");
				
		        // This uses the same flag rules as GetAllChassisDB.
		        if (nwType.equalsIgnoreCase("ALL") | nwType.equalsIgnoreCase("SUBNET")) 
	              inDirYes = true;
		        if (nwType.equalsIgnoreCase("ZOS") && "ZOS".equalsIgnoreCase(chassisClassName)) 
	              inDirYes = true;
		        if (hosts) {
	        	  myDatabase.addSystem(entId, label, Sysname, sysLocation, sysContact, chassisClassName, ipAddress, sysDescr, sysObjectId, manStatus, deviceFunction,osType,osVersion,inDirYes,chassisType);
	              // Each chassis that is added also pulls in the subnets that collect it and their
	              // entities.
	              GetRequestedSubnets(entId);
	              FLCPLog.debug_max(className,methodName,"REQUESTED HOSTS= " +hosts+ " Host System " + label  + " deviceFunction=" + deviceFunction);
		        }
	            else
		          {
		    		FLCPLog.debug_max(className, methodName, "REQUESTED HOSTS= " +hosts+ " Host System " + label + " deviceFunction=" + deviceFunction +"<\n");
		    		// Without hosts, only switch, router and bridge chassis are added and have
		    		// their subnets loaded.
		    		if (deviceFunction != null && (deviceFunction.equalsIgnoreCase("switch") || deviceFunction.equalsIgnoreCase("router") || deviceFunction.equalsIgnoreCase("bridge"))) {
	                  myDatabase.addSystem(entId, label, Sysname, sysLocation, sysContact, chassisClassName, ipAddress, sysDescr, sysObjectId, manStatus, deviceFunction,osType,osVersion,inDirYes,chassisType);
	                  GetRequestedSubnets(entId);               
		    		}
		          } 
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
	    FLCPLog.exit(className,methodName,rc);
		return rc;
	}


	/**
	 * Gets the interfaces of the given main node from the Resource Manager.
	 * 
	 * @param startLoc
	 * @return success,fail of get
	 */
	public boolean GetRequestedInterfaces(Integer startLoc) {
		final String methodName="GetRequestedInterfaces";
		FLCPLog.entry(className,methodName,startLoc);
		boolean rc = true;
        // Only interfaces whose main node is startLoc are read.
        String query =  "select entity.entityId, entity.mainNodeEntityId, entity.displayLabel, interface.ifIndex, interface.ifPhysAddress, interface.accessIpAddress, interface.ifType, interface.ifTypeString from interface, entity where (interface.entityId = entity.entityId and entity.mainNodeEntityId ="+startLoc+")";
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				String label = rs.getString("displayLabel");
				Integer parentId = new Integer(rs.getInt("mainNodeEntityId"));				
				String address = rs.getString("accessIpAddress");
				Integer ifIndex = new Integer(rs.getInt("ifindex"));
				Integer ifType = new Integer(rs.getInt("ifType"));
				String ifTypeString = rs.getString("ifTypeString");
				String macAddress = rs.getString("ifPhysAddress");
				Integer entId = new Integer(rs.getInt("entityId"));
                myDatabase.addInterface(entId,label,parentId,address,ifIndex,macAddress,ifType,ifTypeString);
                // Each interface also pulls in the subnets that collect it, with their entities.
                GetRequestedSubnets(entId);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		FLCPLog.exit(className,methodName,rc);
		return rc;
	}
	public boolean GetRequestedIPEndpoints(Integer startLoc)
	{
		final String methodName="GetRequestedIPEndpoints";
		FLCPLog.entry(className,methodName,startLoc);
		boolean rc = true;
        // Only IP endpoints whose main node is startLoc are read.
        String query =  "select entity.entityId, entity.mainNodeEntityId, entity.displayLabel, ipEndPoint.address, ipEndPoint.DNSName, ipEndPoint.subnet, ipEndPoint.netmask from ipEndPoint, entity where (ipEndPoint.entityId = entity.entityId and entity.mainNodeEntityId ="+startLoc+")";
		try {
			int index = 0;
			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				String label = rs.getString("displayLabel");
				Integer parentId = new Integer(rs.getInt("mainNodeEntityId"));				
				String address = rs.getString("address");
                Integer entId = new Integer(rs.getInt("entityId"));				
                String DNSName  = rs.getString("DNSName");
                String subnet = rs.getString("subnet");
                String netmask = rs.getString("netmask");
                myDatabase.addIPEndpoint(entId,label,parentId,address,DNSName,netmask,subnet);
                // Each endpoint also pulls in the subnets that collect it, with their entities.
                GetRequestedSubnets(entId);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			rc = false;
		}
		FLCPLog.exit(className,methodName,rc);
		return rc;
	}

	/**
	 * Returns a map from entity id to the label of any type whose name contains ayer, or null on
	 * error; rc is logged but is always true.
	 */
	public Hashtable<Integer, String> GetLayerEntity()
	{
		final String methodName = "GetLayerEntity";
		FLCPLog.entry(className,methodName);
		Hashtable<Integer, String> retHash = new Hashtable<Integer, String>();
		boolean rc = true;
        // The left join keeps types that have no entity; getInt gives 0 for their null id, so they
        // all share key 0 and the last one read is kept.
        String query =  "select entity.entityId, entityType.typeName from entityType left join entity on entityType.entityType = entity.entityType where entityType.typeName like '%ayer%'";
		try {

			int index = 0;

			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				String label = rs.getString("typeName");
				Integer entId = new Integer(rs.getInt("entityId"));			
				retHash.put(entId, label);
			}
			rs.close();
			sm.close();
		} catch (SQLException e) {
			e.printStackTrace();
			retHash = null;
		}
				
		FLCPLog.exit(className,methodName,rc);
		return retHash;
	}
	/**
	 * Finds the entities connected to startLoc's node, loads their nodes, then records each
	 * connection as layer 2 or 3. If GetLayerEntity fails nothing is done and true is returned.
	 */
	public boolean GetRequestedConnections(boolean hosts,String nwType,Integer startLoc, FLCP_NCIMConnection ncim)
	{
		final String methodName = "GetRequestedConnections";
	    FLCPLog.entry(className,methodName,startLoc,ncim);		
		boolean rc = true;		
		HashSet<Integer> layer2Partners = new HashSet<Integer>();
		HashSet<Integer> layer3Partners = new HashSet<Integer>();
	    
	    Hashtable<Integer, String> layerEntity = GetLayerEntity();
	    if (layerEntity != null) {
          // query1 selects connections whose a end lies on startLoc's node, query2 those whose z
          // end does; in each, the far end is the partner and the topology link entity sets the
          // layer.
          String query1 =  "select connects.aEndEntityId,connects.zEndEntityId, topologyLinks.entityId from connects Join entity on connects.aEndEntityId = entity.entityId Join topologyLinks on connects.connectionId=topologyLinks.connectionId where entity.mainNodeEntityId = "+startLoc;
          String query2 =  "select connects.aEndEntityId,connects.zEndEntityId, topologyLinks.entityId from connects Join entity on connects.zEndEntityId = entity.entityId Join topologyLinks on connects.connectionId=topologyLinks.connectionId where entity.mainNodeEntityId = "+startLoc;
          // get hosts on other side of connects
          try {
  			int index = 0;
  			Statement sm = ResourceDb.createStatement();
  			sm.executeQuery(query1);
  			ResultSet rs = sm.getResultSet();
  			while (rs.next()) {
  				index++;
  				rs.getInt("aEndEntityId");
  				Integer zId = new Integer(rs.getInt("zEndEntityId"));
  				Integer typeId = new Integer(rs.getInt("entityId"));
  				if (typeId != null) {
  	              // Rows whose link entity is not in the layer map are skipped; a label starting
  	              // with Layer 3 makes a layer 3 partner, any other label layer 2.
  	              String typeString = layerEntity.get(typeId);
  				  if (typeString != null) {
  				    if (typeString.startsWith("Layer 3")) {
  				      layer3Partners.add(zId);
				    }
  				    else
  				      layer2Partners.add(zId);
  				  }
  				}
  			}
  			rs.close();
  			sm.close();
  		  } catch (SQLException e) {
  			// A failure here is logged and sets rc false, but query2 still runs.
  			FLCPLog.exception(className,methodName,e);
  			rc = false;
  		  }
          try {
  			int index = 0;
  			Statement sm = ResourceDb.createStatement();
  			sm.executeQuery(query2);
  			ResultSet rs = sm.getResultSet();
  			while (rs.next()) {
  				index++;
  				Integer aId =  new Integer(rs.getInt("aEndEntityId"));
  				rs.getInt("zEndEntityId");
  				Integer typeId = new Integer(rs.getInt("entityId"));
  				if (typeId != null) {
  	              String typeString = layerEntity.get(typeId);
  				  if (typeString != null) {
  				    if (typeString.startsWith("Layer 3")) {
  				      layer3Partners.add(aId);
				    }
  				    else
  				      layer2Partners.add(aId);
  				  }
  				}
  			}
  			rs.close();
  			sm.close();
  		  } catch (SQLException e) {
  			FLCPLog.exception(className,methodName,e);
  			rc = false;
  		  }
          // A copy, so the layer 2 loop below connects only the layer 2 partners.
          HashSet<Integer> mergedList = new HashSet<Integer>(layer2Partners);
          mergedList.addAll(layer3Partners);
          // Builds an IN list from the partner ids: {4,9} gives IN (4,9, and trimming the last
          // comma then closing gives IN (4,9) .
          if (!mergedList.isEmpty()) {
        	String HostSearch = "IN (";
  	    	Iterator hostKeys = mergedList.iterator();
  	        while(hostKeys.hasNext()) {
  	    	  HostSearch = HostSearch.concat(hostKeys.next()+",");
  	    	}
  	    	HostSearch = HostSearch.substring(0,HostSearch.length() - 1);
  	    	HostSearch = HostSearch.concat(") ");
  	        // Loads the partner entities and returns their main node ids, which become the IN list
  	        // for the zOS, chassis and entity loads below.
  	        HashSet mainNodes = GetRequestedEntity(null,HostSearch);
  	        if (mainNodes != null) {
          	    HostSearch = "IN (";
  	            Iterator iterMains = mainNodes.iterator();
  	            while(iterMains.hasNext()) {
  	    	      HostSearch = HostSearch.concat(iterMains.next()+",");
  	    	    }
  	    	    HostSearch = HostSearch.substring(0,HostSearch.length() - 1);
  	    	    HostSearch = HostSearch.concat(") ");
  	    	    GetRequestedzOS(null,HostSearch);
  	            GetRequestedChassis(hosts,nwType,null,HostSearch);
  	    	    GetRequestedEntity(null,HostSearch);
  	        }
  	      }                                
         // Process layer2 connections
         Iterator keys = layer2Partners.iterator();
         // A partner found with both layers is connected once as layer 2 and once as layer 3.
         while (keys.hasNext())
         {
            Integer Id = (Integer) keys.next();
            // startLoc is passed twice along with this connection object, so myDatabase can query
            // further through it.
            myDatabase.connectRequestedEntitys(hosts,nwType,startLoc,startLoc, Id,2,ncim);
         }
         // Process layer3 connections
         keys = layer3Partners.iterator();
         while (keys.hasNext())
         {
            Integer Id = (Integer) keys.next();
            myDatabase.connectRequestedEntitys(hosts,nwType,startLoc,startLoc, Id,3,ncim);
         }
      } // End if on Layer Entity
	  FLCPLog.exit(className,methodName,rc);
	  return rc;
	}
	
	public boolean GetRequestedzOS(Integer startLoc,String hostList)
	{
		final String methodName ="GetRequestedzOS";
		FLCPLog.entry(className,methodName,startLoc);
		boolean rc = true;
		// As in GetRequestedEntity, hostList is a raw condition and otherwise the start id is
		// matched with =.
		String HostSearch = "";
	    if (hostList == null)
		  HostSearch =  " = "+startLoc;
	    else 
	      HostSearch = hostList;	
        String query =  "select zOS.mvsSysplexName, zOS.mvsSystemName, zOS.mvsTcpipName, chassis.entityId "+ 
                        "from chassis LEFT OUTER JOIN zOS ON chassis.entityId=zOS.entityId where chassis.className = 'zOS' and chassis.entityId "+HostSearch;
		try {

			int index = 0;
			Statement sm = ResourceDb.createStatement();
			sm.executeQuery(query);
			ResultSet rs = sm.getResultSet();

			while (rs.next()) {
				index++;
				Integer entId = new Integer(rs.getInt("entityID"));
				String sysplex = rs.getString("mvsSysplexName");
				String sysname = rs.getString("mvsSystemName");
				String proc = rs.getString("mvsTcpipName");
                myDatabase.addzOS(entId,sysplex,sysname,proc);
			}
			rs.close();
			sm.close();
		} catch (Exception e) {
            e.printStackTrace();
			rc = false;
		}
	    FLCPLog.exit(className,methodName,rc);		
		return rc;
	}

	/**
	 * Loads startLoc's zOS data, chassis, entities, interfaces and endpoints by id, but parent
	 * child links, collections and protocol endpoints for the whole database, then the connections
	 * around startLoc and the view data.
	 */
	public void discoverRequestedEntity(boolean hosts,String userId,String nwType, Integer startLoc, Integer initialId,StringBuffer response)
	{
      final String methodName= "discoverRequestedEntity";
      FLCPLog.entry(className,methodName,hosts,userId,nwType,startLoc,initialId,response);
      FLCPLog.debug_max(className,methodName,"Getting zOS System");
	  GetRequestedzOS(startLoc,null);
	  FLCPLog.debug_max(className,methodName,"Getting Chassis");
	  GetRequestedChassis(hosts,nwType,startLoc,null);
	  FLCPLog.debug_max(className,methodName,"Getting Entity");
	  GetRequestedEntity(startLoc,null);
      FLCPLog.debug_max(className,methodName,"Gathering Interfaces");
	  GetRequestedInterfaces(startLoc);
      FLCPLog.debug_max(className,methodName,"Gathering IP Endpoints");
	  GetRequestedIPEndpoints(startLoc);
      FLCPLog.debug_max(className,methodName,"Gathering Parent Child Links");
      GetParentChildLinks();
      FLCPLog.debug_max(className,methodName,"Gathering Collections");
      GetCollections();
      FLCPLog.debug_max(className,methodName,"Gathering Protocol Endpoints");
      GetProtocolEndPoints();
      FLCPLog.debug_max(className,methodName,"Gathering Connections");
      // This object is passed so myDatabase can issue further requested lookups while making
      // connections.
      GetRequestedConnections(hosts,nwType,startLoc,this);
      FLCPLog.debug_max(className,methodName,"Gathering Views");
      GetTreeEntities(userId);		
      FLCPLog.debug_max(className,methodName,"Linking Views");
      LinkTreeViewsSubnet();
      FLCPLog.debug_max(className,methodName,"getting Filtered Views");
      GetFilterViews();
      GetEndNodeExclude();
      FLCPLog.exit(className,methodName);
	}

    /**
     * Create the zOS Tables in NCIM
     */
   public boolean CreateZosDB()
   {
      final String methodName="CreateZosDB";
      FLCPLog.entry(className,methodName);
	  boolean rc = true;
	  String createZosTableSql="";
	  // Type 3 needs the constraint names after each key clause; every other type uses the leading
	  // CONSTRAINT form.
	  if (databaseType == 3) {
         createZosTableSql = "CREATE TABLE ncim.zOS\n" +
        		"(\n" +
        		"entityId                    INTEGER NOT NULL,\n" +
        		"mvsSystemName               VARCHAR(255),\n" +
        		"mvsSysplexName              VARCHAR(255),\n" +
        		"mvsTcpipName                VARCHAR(255),\n" + 
        		"PRIMARY KEY (entityId) CONSTRAINT zOS_pk,\n" +
        		"FOREIGN KEY (entityId)\n" +
        		"REFERENCES ncim.entitydata(entityId) ON DELETE CASCADE\n" +
        		"CONSTRAINT zOS_entity_fk\n" +
        		");\n";
	  } else {
	  	createZosTableSql = "CREATE TABLE ncim.zOS\n" +
    		"(\n" +
    		"entityId                    INTEGER NOT NULL,\n" +
    		"mvsSystemName               VARCHAR(255),\n" +
    		"mvsSysplexName              VARCHAR(255),\n" +
    		"mvsTcpipName                VARCHAR(255),\n" +
    		"CONSTRAINT zOS_pk PRIMARY KEY (entityId),\n" +
    		"CONSTRAINT zOS_entity_fk FOREIGN KEY (entityId)\n" +
    		"REFERENCES ncim.entitydata(entityid) ON DELETE CASCADE\n" +
    		")\n";
	  }

	  // Try to add it,don't complain if it already exists 
	  try 
	  {	
	    Statement sm = ResourceDb.createStatement();
	    sm.executeUpdate(createZosTableSql);
	    sm.close();
	  } 
	  catch (SQLException e) 
	  {	
        FLCPLog.exception(className,methodName,e);      
	    // The four listed SQL states count as success, e.g. when the table already exists; any
	    // other state prints the translated message and returns false.
	    if ((!e.getSQLState().equalsIgnoreCase("42S01")) & (!e.getSQLState().equalsIgnoreCase("42710")) & (!e.getSQLState().equalsIgnoreCase("42000")) & (!e.getSQLState().equalsIgnoreCase("S0001"))) {
	    	String msg = FLCP_Agent.translateSQLException(e, FLCP_Constants.DB_NCIM);
			System.out.println(msg);
	      rc = false;
	    }
	  }
      FLCPLog.exit(className,methodName,rc);
      return rc;
  }
  
    /**
     * Enable the zNetView stitcher plugin in NCIM
     */
   public boolean CreateNetViewStitcher()
   {
      final String methodName="CreateNetViewSticher";
      FLCPLog.entry(className,methodName);
	  boolean rc = true;
	  String enablePluginSql = "update ncmonitor.gwplugins set isEnabled = 'true' where pluginName = 'zNetView'";
	  // Try to enable it, ignoring the same SQL states as the table creation
	  try 
	  {	
	    Statement sm = ResourceDb.createStatement();
	    sm.executeUpdate(enablePluginSql);
	    sm.close();
	  } 
	  catch (SQLException e) 
	  {	
        FLCPLog.exception(className,methodName,e);      
	    // The same four SQL states as in CreateZosDB are ignored; any other failure returns false.
	    if ((!e.getSQLState().equalsIgnoreCase("42S01")) & (!e.getSQLState().equalsIgnoreCase("42710")) & (!e.getSQLState().equalsIgnoreCase("42000")) & (!e.getSQLState().equalsIgnoreCase("S0001")))
          rc = false;
	  }
      FLCPLog.exit(className,methodName,rc);
      return rc;
  }
  
    /**
     * Add the zOS MIB - but dont complain if it already exists
     */
   public boolean CreateZosMIBS()
   {
      boolean rc = true;
      final String methodName="CreateZosMIBS";
      FLCPLog.entry(className,methodName);
      // The three inserts run independently, so one failing does not stop the next; rc becomes
      // false if any fails with a state outside the accepted three.
      String MIB1 = "INSERT INTO ncmib.mib_objects (OID,oLabel,parentOID,subId,moduleId,syntax,syntaxDesc,rangeLow,rangeHigh,enums,tc,displayHint,maxAccess,assType,indexId,dbLabel) VALUES ( '1.3.6.1.4.1.2.6.19.2.2.2.40','ibmMvsSystemName','1.3.6.1.4.1.2.6.19.2.2.2',40,1,4,'OCTET STRING',0,0,'NULL','SnmpAdminString','255a','READONLY',2,1,'NULL' );";
      String MIB2 = "INSERT INTO ncmib.mib_objects (OID,oLabel,parentOID,subId,moduleId,syntax,syntaxDesc,rangeLow,rangeHigh,enums,tc,displayHint,maxAccess,assType,indexId,dbLabel) VALUES ( '1.3.6.1.4.1.2.6.19.2.2.2.41','ibmMvsSysplexName','1.3.6.1.4.1.2.6.19.2.2.2',41,1,4,'OCTET STRING',0,0,'NULL','SnmpAdminString','255a','READONLY',2,1,'NULL' );";
      String MIB3 = "INSERT INTO ncmib.mib_objects (OID,oLabel,parentOID,subId,moduleId,syntax,syntaxDesc,rangeLow,rangeHigh,enums,tc,displayHint,maxAccess,assType,indexId,dbLabel) VALUES ( '1.3.6.1.4.1.2.6.19.2.2.2.11','ibmMvsTcpipProcname','1.3.6.1.4.1.2.6.19.2.2.2',11,1,4,'OCTET STRING',0,0,'NULL','SnmpAdminString','255a','READONLY',2,1,'NULL' );";
      try 
      {	
        Statement sm = ResourceDb.createStatement();
	    sm.executeUpdate(MIB1);
      } catch (SQLException e) 
	  { 
        FLCPLog.exception(className,methodName,e);      
        // SQL states 23000, 42000 and 42601 are not treated as a failure,
        // e.g. when the mib already exists
	    if ((!e.getSQLState().equals("23000")) && (!e.getSQLState().equals("42000")) && (!e.getSQLState().equals("42601")))
	    {
	      // Only the first insert prints the error code and SQL state to standard output.
	      System.out.println ("Error is " + e.getErrorCode()); //$NON-NLS-1$
	      System.out.println ("Sql State is " + e.getSQLState()); //$NON-NLS-1$
		     rc = false;
	    }
      }
      try 
      {	
        Statement sm = ResourceDb.createStatement();
	    sm.executeUpdate(MIB2);
      } catch (SQLException e) 
	  { 
        FLCPLog.exception(className,methodName,e);      
        // SQL states 23000, 42000 and 42601 are not treated as a failure,
        // e.g. when the mib already exists
	    if ((!e.getSQLState().equals("23000")) && (!e.getSQLState().equals("42000")) && (!e.getSQLState().equals("42601")))
	    {
		     rc = false;
	    }
      }

      try 
      {	
        Statement sm = ResourceDb.createStatement();
	    sm.executeUpdate(MIB3);
      } catch (SQLException e) 
	  { 
        FLCPLog.exception(className,methodName,e);      
        // SQL states 23000, 42000 and 42601 are not treated as a failure,
        // e.g. when the mib already exists
	    if ((!e.getSQLState().equals("23000")) && (!e.getSQLState().equals("42000")) && (!e.getSQLState().equals("42601")))
	    {
		     rc = false;
	    }
      }
      FLCPLog.exit(className,methodName,rc);
      return rc;
    }

    public boolean GetEndNodeExclude()
    {
      final String methodName = "GetEndNodeExclude"; //$NON-NLS-1$
      FLCPLog.entry(className,"GetEndNodeExclude");
      boolean rc = true;
      String query = "SELECT viewId,endNodes FROM ncpgui.networkViewEndNodes"; //$NON-NLS-1$
      try {
        int index = 0;
        Statement sm = ResourceDb.createStatement();
        sm.executeQuery(query);
        ResultSet rs = sm.getResultSet();

        while (rs.next()) {
          index++;
          Integer myId = new Integer(rs.getInt("viewId"));           //$NON-NLS-1$
          Integer filterJoin = new Integer(rs.getInt("endNodes"));       //$NON-NLS-1$
          // Records for each view id the endNodes value read from the table.
          myDatabase.addEndNodesFilter(myId, filterJoin);
        }
        rs.close();
        sm.close();
      } catch (SQLException e) {
        FLCPLog.exception(className,"GetEndNodeExclude",e);
        rc = false;
      }
      FLCPLog.exit(className,"GetEndNodeExclude",rc);
      return rc;
    }

    /**
     * Get all the different filters that have been requested - build list
     * against the viewId then the agent calls back as required
     */
  
    public boolean GetFilterViews()
    {
      final String methodName = "GetFilterViews"; //$NON-NLS-1$
      FLCPLog.entry(className,"GetFilterViews");
      boolean rc = true;
      String query = "SELECT viewId,filterJoin FROM ncpgui.filteredView"; //$NON-NLS-1$
      try {
        int index = 0;
        Statement sm = ResourceDb.createStatement();
        sm.executeQuery(query);
        ResultSet rs = sm.getResultSet();

        while (rs.next()) {
          index++;
          Integer myId = new Integer(rs.getInt("viewId"));           //$NON-NLS-1$
          Integer filterJoin = new Integer(rs.getInt("filterJoin"));       //$NON-NLS-1$
          // Records for each view the filterJoin value; the per-view filter queries are fetched
          // later through GetFilterViewFilters.
          myDatabase.addFilter(myId, filterJoin);
        }
        rs.close();
        sm.close();
      } catch (SQLException e) {
        FLCPLog.exception(className,"GetFilterViews",e);
        rc = false;
      }
      FLCPLog.exit(className,"GetFilterViews",rc);
      return rc;
    }

    /**
     * Get the list of filter queries for the given filtered view
     * @param currentView
     * @return list of filter queries, null on error
     */
    public LinkedList GetFilterViewFilters(Integer currentView)
    {
      final String methodName= "GetFilterViewFilters"; //$NON-NLS-1$
      FLCPLog.entry(className,"GetFilterViewFilters", currentView);
      LinkedList<String> retList = new LinkedList<String>(); 
      // The view id is placed into the SQL text; one row comes back per filter of that view.
      String query = "SELECT schemaName, tableName, filter FROM ncpgui.filteredViewFilter WHERE ncpgui.filteredViewFilter.viewID=" + currentView ; //$NON-NLS-1$
      try {
        int index = 0;
        Statement sm = ResourceDb.createStatement();
        sm.executeQuery(query);
        ResultSet rs = sm.getResultSet();

        // This one returns a group of queries, get one row per query
        while (rs.next()) {
          // A row with a null filter adds an empty string, so the list keeps one entry per row.
          String thisFilter = ""; //$NON-NLS-1$
          index++;
          String myTable = rs.getString("tableName");     //$NON-NLS-1$
          String myQuery = rs.getString("filter");     //$NON-NLS-1$
          String mySchema = rs.getString("schemaName");     //$NON-NLS-1$
          
          String tmpSchema = ""; //$NON-NLS-1$
          // A schema prefixes the table and also fills {%schema_ncim}; with a null schema the
          // table is used as is and the placeholder becomes empty.
          if (mySchema != null) {
            tmpSchema = mySchema + "."; //$NON-NLS-1$
            myTable = tmpSchema + myTable;
          }
          
          if (myQuery != null) {
            // Replace {%serverTime} in the query with the time the
            // request is being run
            String subTimeVar = "{%serverTime}"; //$NON-NLS-1$
            if (-1 != myQuery.indexOf(subTimeVar)) { 
              // Time is in whole seconds since the epoch, so 1,500 ms becomes 1.
              String epoch = (System.currentTimeMillis() / 1000L) + ""; //$NON-NLS-1$
              myQuery = myQuery.replace(subTimeVar, epoch);
            }

            //Replace the {%schema_ncim} in the query with tmpSchema from above.
            String subNCIMVar = "{%schema_ncim}"; //$NON-NLS-1$
            if (-1 != myQuery.indexOf(subNCIMVar)) {
              myQuery = myQuery.replace(subNCIMVar, tmpSchema);
            } 
            // Schema ncim, table entity and filter x > 1 give select entityId  from  ncim.entity
            // where x > 1, the form issuePassedStringQuery expects.
            thisFilter = "select entityId  from  " + myTable + " where " + myQuery;//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
          }
          FLCPLog.debug_mid(className,"GetFilterViewFilters","ViewID=" + currentView + " :" + thisFilter); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$            
          retList.add(thisFilter);
        }
        rs.close();
        sm.close();
      } catch (SQLException e) {
        FLCPLog.exception(className,"GetFilterViewFilters",e);
        retList = null;
      }
     FLCPLog.exit(className,"GetFilterViewFilters");
     return retList;
    }
    /**
     * Runs one query built by GetFilterViewFilters and returns the distinct entityId values; null
     * means the query failed.
     */
    public HashSet<Integer> issuePassedStringQuery(String thisFilter)
    {
      final String methodName= "GetGenericQuery"; //$NON-NLS-1$
      FLCPLog.entry(className,methodName,thisFilter);
      HashSet<Integer> entityList = new HashSet<Integer>(); 
      
      try {
        
        Statement sm = ResourceDb.createStatement();
        // The statement must return a column named entityId, or getInt throws and the method
        // returns null.
        sm.executeQuery(thisFilter); 
        ResultSet rs = sm.getResultSet();
         
        // One entity id per row
        while (rs.next()) {
          Integer entID = new Integer(rs.getInt("entityId"));
          entityList.add(entID);  
        }
        rs.close();
        sm.close();
      } catch (SQLException e) {
        FLCPLog.exception(className,methodName,e);
        entityList = null;
      }
     FLCPLog.exit(className,methodName);
     return(entityList);
    }
 
  /**
   * Inserts one connection row between two chassis and then a topologyLinks row for it; a row
   * count other than 1 skips the second insert and still returns true.
   */
  public boolean debugLink2ChassisInDB(int LinkType, int aChassis, int zChassis)    
  {
      boolean rc = true;
      final String methodName = "debugLink2ChassisInDB";
      FLCPLog.entry(className, "debugLink2ChassisInDB", LinkType, aChassis, zChassis);
      int LinkEntity = 0;
      
      //next get the rmEntityType from the link type which is 2 then its a Layer2 link
      switch (LinkType) {
      case 2:
    	  LinkEntity = 1;
    	  break;
      case 3:
    	  LinkEntity = 2;
    	  break;
      default:
    	  break;
      }
      String Ins1 = "INSERT INTO ncim.connects (aEndEntityId,zEndEntityId,unidirectional) VALUES("+aChassis+","+zChassis+",0" +
      		")";
      try {
          Statement sm = ResourceDb.createStatement();
          // Statement.RETURN_GENERATED_KEYS is required for getGeneratedKeys to
          // return the new connectionId.
          int rowCount = sm.executeUpdate(Ins1,Statement.RETURN_GENERATED_KEYS);         
	      if (rowCount == 1) {
	    	  // Gets the connection ID that has been created
	    	  ResultSet rs = sm.getGeneratedKeys();
	    	  if ( rs.next() ) 
	    	  {
	    		  // The generated connection key ties the topologyLinks row to the connection just
	    		  // inserted.
	    		  String connectionId = rs.getString(1);
	    		  System.out.println("ConnectionId is "+connectionId);
	    		  String Ins2 = "insert into topologyLinks (entityId,connectionId) VALUES(" +
	    				  		  LinkEntity +","+connectionId+");";                             
	                  sm =  ResourceDb.createStatement();
	                  sm.executeUpdate(Ins2);
	      	  } 
	    	  else {
	    		  System.out.println("Could not retrieve connectionId");
	    		  rc = false; 
	      	  }
	      } // End if
      } catch (SQLException e) {
        e.printStackTrace();
        FLCPLog.exception(className,"debugLink2ChassisInDB",e);      
        rc = false;
      }
      
      FLCPLog.exit(className,"debugLink2ChassisInDB",rc);
      return rc;
  }
  
  /**
   * Inserts an interface as a chain: a name cache row to obtain a new id, an entity row with
   * ParentId as main node, an interface row and a contains row; each step runs only if the one
   * before affected exactly one row.
   */
  public boolean debugAddInterface(String name,String ipAddress,int ParentId,int index)    
  {
      boolean rc = true;
      final String methodName = "debugAddInterface";
      FLCPLog.entry(className, "debugAddInterface", name, ipAddress);
      int retEntityId = 0;
      int DomainId = getDomainId();
      // The interface entity is always written with entity type 2.
      int entityType = 2;

      // Get the next entity Id     
      String Ins1 = "INSERT INTO ncim.entityNameCache (entityName,domainMgrId ) VALUES (?,"+DomainId+");";  

      try {
          PreparedStatement sm = ResourceDb.prepareStatement(Ins1, Statement.RETURN_GENERATED_KEYS);
          sm.setString(1, name);
          int rowCount = sm.executeUpdate();
       
	      if (rowCount == 1) {
	          ResultSet rs = sm.getGeneratedKeys();
	    	  if ( rs.next() ) 
	    	  {
	    		  // The key generated by the name cache insert becomes the id for all later rows
	    		  // of this interface.
	    		  retEntityId = rs.getInt(1);
	    		  String Ins2 = "INSERT INTO ncim.entity (entityId,entityName,domainMgrId,entityType,createTime,changeTime,displayLabel,mainNodeEntityId) VALUES(" 
	                +retEntityId+",?" +","+DomainId+""+","+entityType+",NOW(),NOW(),?,"+ParentId+");";
	          
	                PreparedStatement sm2 = ResourceDb.prepareStatement(Ins2);
	                sm2.setString(1, name);
	                // The same name is bound as both entityName and displayLabel.
	                sm2.setString(2, name);
	        	    int rowCount2 =  sm2.executeUpdate();
	        	    if (rowCount2 == 1) {
	        		  // Now add an inteface
	        		  String Ins3 = "INSERT INTO ncim.interface (entityId, ifIndex, accessIPAddress, accessProtocol) VALUES(" +
	        		  retEntityId + ","+index+",?,'IPv4');";
	        		  PreparedStatement sm3 = ResourceDb.prepareStatement(Ins3);
	        		  sm3.setString(1, ipAddress);
	        		  int rowCount3 = sm3.executeUpdate();
	                  if (rowCount3 == 1) {
	        		  // Now attach to the assocciated node
	                	  String Ins4 = "INSERT INTO ncim.contains (containingEntityId, containedEntityId) VALUES(" +
	        		      ParentId+","+retEntityId+");";
	        		      Statement sm4 = ResourceDb.createStatement();
	        		      sm4.executeUpdate(Ins4);                                 	
	                  }
		      	    } else {
			          System.out.println("Could not insert entity ");
			  	      rc = false; 
	        	    }

	      	  } else {
	    		     System.out.println("Could not insert entity ");
		  	         rc = false;
	      	  }
	      } else {
    		     System.out.println("Could not retrieve entityId");
	  	         rc = false;
	      }             
      } catch (SQLException e) {
        e.printStackTrace();
	    System.out.println ("Error is " + e.getErrorCode()); //$NON-NLS-1$
	    System.out.println ("Sql State is " + e.getSQLState()); //$NON-NLS-1$
	    rc = false;
      }

      FLCPLog.exit(className,"debugAddInterface",rc);
      return rc;
  }
  /**
   * Same chain as debugAddInterface, but the new entity is its own main node, gets a chassis row
   * with class NoSNMPAccess and a classMembers row, and then 0 to 9 random interfaces.
   */
  public boolean debugAddChassis(String name,String ipAddress,int entityType)    
  {
      boolean rc = true;
      final String methodName = "debugAddChassis";
      FLCPLog.entry(className, "debugAddChassis", name, ipAddress);
      int retEntityId = 0;
      int DomainId = getDomainId();

      // Get the next entity Id     
      String Ins1 = "INSERT INTO ncim.entityNameCache (entityName,domainMgrId ) VALUES (?,"+DomainId+");";
       
      try {
          PreparedStatement sm = ResourceDb.prepareStatement(Ins1, Statement.RETURN_GENERATED_KEYS);
          sm.setString(1, name);
          int rowCount = sm.executeUpdate();
       
	      if (rowCount == 1) {
	          ResultSet rs = sm.getGeneratedKeys();
	    	  if ( rs.next() ) 
	    	  {
	    		  retEntityId = rs.getInt(1);
	    		  String Ins2 = "INSERT INTO ncim.entity (entityId,entityName,domainMgrId,entityType,createTime,changeTime,displayLabel,mainNodeEntityId) VALUES(" 
	                +retEntityId+",?" +","+DomainId+""+","+entityType+",NOW(),NOW(),?,"+retEntityId+");";
	          
	                PreparedStatement sm2 = ResourceDb.prepareStatement(Ins2);
	                sm2.setString(1, name);
	                sm2.setString(2, name);
	        	    int rowCount2 =  sm2.executeUpdate();
	        	    if (rowCount2 == 1) {
	        		    String Ins3 = "INSERT INTO ncim.chassis (entityId,className, accessIPAddress, accessProtocol) VALUES(" +
	        		    retEntityId + ",'NoSNMPAccess',?,'IPv4');";
		        	    PreparedStatement sm3 = ResourceDb.prepareStatement(Ins3);
		        	    sm3.setString(1, ipAddress);
		        	    int rowCount3 =  sm3.executeUpdate();
                        if (rowCount3 == 1) {
	        		        // Add Entity to chassis
	                        String Ins4 = "INSERT INTO ncim.classMembers (entityId, classId) VALUES(" + retEntityId + ",117);";
	        	            Statement sm4 = ResourceDb.createStatement();
        	    		    int rowCount4 =  sm4.executeUpdate(Ins4);
	    		    	    if (rowCount4 == 1) {
                	  	      // Now add some interfaces
	                	      Random rgen = new Random();
	                	      // nextInt(10) returns 0 to 9; with 3 and name sw1 the interfaces are
	                	      // sw1[0], sw1[1] and sw1[2], with ifIndex 0 to 2.
	                	      int iFCount = rgen.nextInt(10);
	                	      for (int iFIndex = 0; iFIndex < iFCount;iFIndex++) {
	                		      // Interface failures are not checked, so they do not change this
	                		      // method's result.
	                		      debugAddInterface(name+"["+iFIndex+"]", ipAddress,retEntityId, iFIndex);  
	                	      }
	                	      System.out.println("Added " + iFCount + " interfaces.");  
	    		    	    } else {
	        				    System.out.println("Could not insert classMember ");
  	          	  	            rc = false;
	    		    	    }
                        } else {
                            System.out.println("Could not insert entity ");
                            rc = false;
                        }
		      	    } else {
			          System.out.println("Could not insert entity ");
			  	      rc = false; 
	        	    }

	      	  } else {
	    		     System.out.println("Could not retrieve entityId");
		  	         rc = false;
	      	  }
	      }             
      } catch (SQLException e) {
        e.printStackTrace();
	    System.out.println ("Error is " + e.getErrorCode()); //$NON-NLS-1$
	    System.out.println ("Sql State is " + e.getSQLState()); //$NON-NLS-1$
	    rc = false;
      }

      FLCPLog.exit(className,"debugAddChassis",rc);
      return rc;
  }

  /**
   * Supplies the domainMgrId for every test insert; it returns 1 in every case.
   */
  private int getDomainId()
  {
	  return 1;
  }

/**
 * Returns seconds since the epoch; integer division drops the milliseconds, so 1,999 ms gives 1.
 */
public static long getTime()
  {
	//  Convert to seconds
    Date now = new Date();
    long unixTime = now.getTime() / 1000L;
    return unixTime;  
  }

/**
 * Holds startLoc or its main node after getStartLocEntity, as explained at the field.
 */
public Integer getSelectedID() {
	return selectedID;
}

public void setSelectedID(Integer selectedID) {
	this.selectedID = selectedID;
}

/**
 * Reads the outcome code left by getStartLocEntity.
 */
public int getSelectedRC() {
	return selectedRC;
}

public void setSelectedRC(int selectedRC) {
	this.selectedRC = selectedRC;
}

}
