-- Stand-in schema of the host product's databases that the FLCP agent (flcp-agent) reads and
-- writes: the topology database NCIM (ncim, with ncpgui, ncmib and ncmonitor) and the alert
-- database of the ObjectServer (alerts). Only the tables and columns the agent uses. Re-runnable.

CREATE DATABASE IF NOT EXISTS ncim;
CREATE DATABASE IF NOT EXISTS ncpgui;
CREATE DATABASE IF NOT EXISTS ncmib;
CREATE DATABASE IF NOT EXISTS ncmonitor;
CREATE DATABASE IF NOT EXISTS alerts;

CREATE TABLE IF NOT EXISTS ncim.domainMgr (domainMgrId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  domainName VARCHAR(64), managerName VARCHAR(64));
CREATE TABLE IF NOT EXISTS ncim.manager (managerName VARCHAR(64), version VARCHAR(64));
CREATE TABLE IF NOT EXISTS ncim.entityType (entityType INT NOT NULL PRIMARY KEY, typeName VARCHAR(255));
CREATE TABLE IF NOT EXISTS ncim.entityNameCache (entityId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  entityName VARCHAR(255), domainMgrId INT);
CREATE TABLE IF NOT EXISTS ncim.entity (entityId INT NOT NULL PRIMARY KEY, entityName VARCHAR(255),
  domainMgrId INT, entityType INT, createTime DATETIME, changeTime DATETIME, displayLabel VARCHAR(255),
  alias VARCHAR(255), mainNodeEntityId INT);
CREATE TABLE IF NOT EXISTS ncim.chassis (entityId INT NOT NULL PRIMARY KEY, className VARCHAR(255),
  accessIPAddress VARCHAR(64), accessProtocol VARCHAR(16), sysDescr VARCHAR(255), sysObjectId VARCHAR(255),
  sysLocation VARCHAR(255), sysName VARCHAR(255), sysContact VARCHAR(255), osType VARCHAR(64),
  osVersion VARCHAR(64));
CREATE TABLE IF NOT EXISTS ncim.zOS (entityId INT NOT NULL PRIMARY KEY, mvsSystemName VARCHAR(255),
  mvsSysplexName VARCHAR(255), mvsTcpipName VARCHAR(255));
CREATE TABLE IF NOT EXISTS ncim.mainNodeDetails (entityId INT NOT NULL PRIMARY KEY, classType VARCHAR(64));
CREATE TABLE IF NOT EXISTS ncim.managedStatus (entityId INT NOT NULL PRIMARY KEY, status INT);
CREATE TABLE IF NOT EXISTS ncim.deviceFunction (sysObjectId VARCHAR(255) NOT NULL PRIMARY KEY,
  deviceFunction VARCHAR(64));
CREATE TABLE IF NOT EXISTS ncim.classMembers (entityId INT NOT NULL, classId INT);
CREATE TABLE IF NOT EXISTS ncim.subnet (entityId INT NOT NULL PRIMARY KEY, network VARCHAR(64),
  netmask VARCHAR(64));
CREATE TABLE IF NOT EXISTS ncim.interface (entityId INT NOT NULL PRIMARY KEY, ifIndex INT,
  ifPhysAddress VARCHAR(64), accessIpAddress VARCHAR(64), accessProtocol VARCHAR(16), ifType INT,
  ifTypeString VARCHAR(64));
CREATE TABLE IF NOT EXISTS ncim.ipEndPoint (entityId INT NOT NULL PRIMARY KEY, address VARCHAR(64),
  DNSName VARCHAR(255), subnet VARCHAR(64), netmask VARCHAR(64));
CREATE TABLE IF NOT EXISTS ncim.contains (containingEntityId INT NOT NULL, containedEntityId INT NOT NULL);
CREATE TABLE IF NOT EXISTS ncim.protocolEndPoint (implementingEntityId INT NOT NULL, endPointEntityId INT NOT NULL);
CREATE TABLE IF NOT EXISTS ncim.collects (collectingEntityId INT NOT NULL, collectedEntityId INT NOT NULL);
CREATE TABLE IF NOT EXISTS ncim.connects (connectionId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  aEndEntityId INT, zEndEntityId INT, unidirectional INT);
CREATE TABLE IF NOT EXISTS ncim.topologyLinks (entityId INT NOT NULL, connectionId INT NOT NULL);

CREATE TABLE IF NOT EXISTS ncpgui.networkView (viewId INT NOT NULL PRIMARY KEY, name VARCHAR(255),
  parent INT, accessId VARCHAR(64));
CREATE TABLE IF NOT EXISTS ncpgui.networkViewConnectivity (viewId INT NOT NULL, connectivity INT);
CREATE TABLE IF NOT EXISTS ncpgui.networkViewEndNodes (viewId INT NOT NULL, endNodes INT);
CREATE TABLE IF NOT EXISTS ncpgui.collectionView (viewId INT NOT NULL PRIMARY KEY);
CREATE TABLE IF NOT EXISTS ncpgui.collectionViewEntity (viewId INT NOT NULL, entityName VARCHAR(255),
  entityType INT);
CREATE TABLE IF NOT EXISTS ncpgui.filteredView (viewId INT NOT NULL, filterJoin INT);
CREATE TABLE IF NOT EXISTS ncpgui.filteredViewFilter (viewId INT NOT NULL, schemaName VARCHAR(64),
  tableName VARCHAR(64), filter VARCHAR(1024));

CREATE TABLE IF NOT EXISTS ncmib.mib_objects (OID VARCHAR(255) NOT NULL PRIMARY KEY, oLabel VARCHAR(255),
  parentOID VARCHAR(255), subId INT, moduleId INT, syntax INT, syntaxDesc VARCHAR(64), rangeLow INT,
  rangeHigh INT, enums VARCHAR(255), tc VARCHAR(64), displayHint VARCHAR(64), maxAccess VARCHAR(64),
  assType INT, indexId INT, dbLabel VARCHAR(64));
CREATE TABLE IF NOT EXISTS ncmonitor.gwplugins (pluginName VARCHAR(64) NOT NULL PRIMARY KEY,
  isEnabled VARCHAR(8));
-- The gateway's zNetView stitcher plug-in, off until the agent's configure step enables it.
INSERT IGNORE INTO ncmonitor.gwplugins (pluginName, isEnabled) VALUES ('zNetView', 'false');

-- The ObjectServer's event list. Identifier is no key: a repeated event is a new row here.
CREATE TABLE IF NOT EXISTS alerts.status (Serial INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  Identifier VARCHAR(255), Node VARCHAR(64), LocalNodeAlias VARCHAR(64), LocalRootObj VARCHAR(255),
  NmosCauseType INT, NmosSerial VARCHAR(64), Class INT, Agent VARCHAR(64), Manager VARCHAR(64),
  AlertGroup VARCHAR(255), AlertKey VARCHAR(255), Type INT, Summary VARCHAR(255), Severity INT,
  NmosEntityId INT DEFAULT 0, EventId VARCHAR(255), FirstOccurrence BIGINT, LastOccurrence BIGINT);

-- The agent's user, named in flcp-agent/agent/FLCP_Agent.properties (over TCP on 127.0.0.1).
CREATE USER IF NOT EXISTS 'flcpagent'@'127.0.0.1' IDENTIFIED BY 'Flcp4gent';
CREATE USER IF NOT EXISTS 'flcpagent'@'localhost' IDENTIFIED BY 'Flcp4gent';
GRANT ALL PRIVILEGES ON ncim.* TO 'flcpagent'@'127.0.0.1', 'flcpagent'@'localhost';
GRANT ALL PRIVILEGES ON ncpgui.* TO 'flcpagent'@'127.0.0.1', 'flcpagent'@'localhost';
GRANT ALL PRIVILEGES ON ncmib.* TO 'flcpagent'@'127.0.0.1', 'flcpagent'@'localhost';
GRANT ALL PRIVILEGES ON ncmonitor.* TO 'flcpagent'@'127.0.0.1', 'flcpagent'@'localhost';
GRANT ALL PRIVILEGES ON alerts.* TO 'flcpagent'@'127.0.0.1', 'flcpagent'@'localhost';
