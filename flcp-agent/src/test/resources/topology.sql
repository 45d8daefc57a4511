-- A small network as NCIM and the ObjectServer hold it: router r1 (101) with interface 201 and
-- IP endpoint 301, z/OS system MVS1 (103), host h1 (102), host h2 (104) with no class name,
-- subnet 10.1.1.0 (401) collecting them, a layer-3 link r1-MVS1, a layer-2 link r1-h2, a network
-- view "Net" (user itnmadmin) of that subnet, and alerts.
DELETE FROM ncim.entity WHERE entityId IN (1, 2, 101, 102, 103, 104, 201, 301, 401) OR entityName LIKE 'scafhost%';
DELETE FROM ncim.entityNameCache WHERE entityId IN (1, 2, 101, 102, 103, 104, 201, 301, 401) OR entityName LIKE 'scafhost%';
DELETE FROM ncim.chassis WHERE className = 'NoSNMPAccess';
DELETE FROM ncim.interface WHERE entityId NOT IN (SELECT entityId FROM ncim.entity);
DELETE FROM ncim.contains WHERE containedEntityId NOT IN (SELECT entityId FROM ncim.entity);
DELETE FROM ncim.classMembers WHERE entityId NOT IN (SELECT entityId FROM ncim.entity);
DELETE FROM ncim.chassis WHERE entityId IN (101, 102, 103, 104);
DELETE FROM ncim.zOS WHERE entityId = 103;
DELETE FROM ncim.mainNodeDetails WHERE entityId IN (101, 102, 103, 104);
DELETE FROM ncim.managedStatus WHERE entityId IN (101, 102, 103, 104);
DELETE FROM ncim.deviceFunction WHERE sysObjectId IN ('1.3.6.1.4.1.9.1.1', '1.3.6.1.4.1.2.3.1');
DELETE FROM ncim.entityType WHERE entityType IN (1, 2, 3, 15, 72, 73);
DELETE FROM ncim.interface WHERE entityId = 201;
DELETE FROM ncim.ipEndPoint WHERE entityId = 301;
DELETE FROM ncim.subnet WHERE entityId = 401;
DELETE FROM ncim.contains WHERE containingEntityId = 101;
DELETE FROM ncim.protocolEndPoint WHERE implementingEntityId = 201;
DELETE FROM ncim.collects WHERE collectingEntityId = 401;
DELETE FROM ncim.topologyLinks WHERE connectionId IN (SELECT connectionId FROM ncim.connects WHERE aEndEntityId IN (101, 201));
DELETE FROM ncim.connects WHERE aEndEntityId IN (101, 201);
DELETE FROM ncpgui.networkView WHERE viewId = 501;
DELETE FROM ncpgui.networkViewConnectivity WHERE viewId = 501;
DELETE FROM ncpgui.networkViewEndNodes WHERE viewId = 501;
DELETE FROM ncpgui.collectionView WHERE viewId = 501;
DELETE FROM ncpgui.collectionViewEntity WHERE viewId = 501;
DELETE FROM alerts.status WHERE NmosEntityId IN (101, 103);

INSERT INTO ncim.entityType (entityType, typeName) VALUES (1, 'Chassis'), (2, 'Interface'),
  (3, 'IP Endpoint'), (15, 'Subnet'), (72, 'Layer 2 Topology'), (73, 'Layer 3 Topology');
INSERT INTO ncim.entityNameCache (entityId, entityName, domainMgrId) VALUES (1, 'Layer2', 1), (2, 'Layer3', 1),
  (101, 'r1', 1), (102, 'h1', 1), (103, 'mvs1', 1), (104, 'h2', 1), (201, 'r1[ 0 [ 1 ] ]', 1), (301, 'r1 10.1.1.1', 1), (401, '10.1.1.0/24', 1);
INSERT INTO ncim.entity (entityId, entityName, entityType, displayLabel, mainNodeEntityId) VALUES
  (1, 'Layer2', 72, 'Layer2', 1), (2, 'Layer3', 73, 'Layer3', 2),
  (101, 'r1', 1, 'r1', 101), (102, 'h1', 1, 'h1', 102), (103, 'mvs1', 1, 'mvs1', 103), (104, 'h2', 1, 'h2', 104),
  (201, 'r1[ 0 [ 1 ] ]', 2, 'r1 eth0', 101), (301, 'r1 10.1.1.1', 3, '10.1.1.1', 101),
  (401, '10.1.1.0/24', 15, '10.1.1.0', 401);
INSERT INTO ncim.chassis (entityId, className, accessIPAddress, sysDescr, sysObjectId, sysLocation,
  sysName, sysContact, osType, osVersion) VALUES
  (101, 'CiscoRouter', '10.1.1.1', 'Router r1', '1.3.6.1.4.1.9.1.1', 'Rack 1', 'r1', 'noc', NULL, NULL),
  (102, 'LinuxHost', '10.1.1.2', 'Host h1', NULL, NULL, 'h1', NULL, 'Linux', '6.1'),
  (103, 'zOS', '10.1.1.3', 'z/OS system', '1.3.6.1.4.1.2.3.1', NULL, 'mvs1', NULL, 'z/OS', '2.5'),
  (104, NULL, '10.1.1.4', 'Host h2', NULL, NULL, 'h2', NULL, NULL, NULL);
INSERT INTO ncim.zOS (entityId, mvsSystemName, mvsSysplexName, mvsTcpipName) VALUES (103, 'MVS1', 'PLEX1', 'TCPIP');
INSERT INTO ncim.mainNodeDetails (entityId, classType) VALUES (101, 'Core'), (102, 'EndNode'), (103, 'EndNode'), (104, 'EndNode');
INSERT INTO ncim.managedStatus (entityId, status) VALUES (101, 0), (102, 0), (103, 0), (104, 0);
INSERT INTO ncim.deviceFunction (sysObjectId, deviceFunction) VALUES ('1.3.6.1.4.1.9.1.1', 'Router'),
  ('1.3.6.1.4.1.2.3.1', 'Host');
INSERT INTO ncim.interface (entityId, ifIndex, ifPhysAddress, accessIpAddress, ifType, ifTypeString) VALUES
  (201, 1, '00:11:22:33:44:55', '10.1.1.1', 6, 'ethernetCsmacd');
INSERT INTO ncim.ipEndPoint (entityId, address, DNSName, subnet, netmask) VALUES
  (301, '10.1.1.1', 'r1.example.net', '10.1.1.0', '255.255.255.0');
INSERT INTO ncim.subnet (entityId, network, netmask) VALUES (401, '10.1.1.0', '255.255.255.0');
INSERT INTO ncim.contains (containingEntityId, containedEntityId) VALUES (101, 201);
INSERT INTO ncim.protocolEndPoint (implementingEntityId, endPointEntityId) VALUES (201, 301);
INSERT INTO ncim.collects (collectingEntityId, collectedEntityId) VALUES (401, 101), (401, 102), (401, 103), (401, 104);
INSERT INTO ncim.connects (connectionId, aEndEntityId, zEndEntityId, unidirectional) VALUES (901, 201, 103, 0),
  (902, 201, 104, 0);
INSERT INTO ncim.topologyLinks (entityId, connectionId) VALUES (2, 901), (1, 902);
INSERT INTO ncpgui.networkView (viewId, name, parent, accessId) VALUES (501, 'Net', -1, 'itnmadmin');
INSERT INTO ncpgui.networkViewConnectivity (viewId, connectivity) VALUES (501, 73);
INSERT INTO ncpgui.networkViewEndNodes (viewId, endNodes) VALUES (501, 1);
INSERT INTO ncpgui.collectionView (viewId) VALUES (501);
INSERT INTO ncpgui.collectionViewEntity (viewId, entityName, entityType) VALUES (501, '10.1.1.0/24', 15);
INSERT INTO alerts.status (Identifier, Node, Agent, Manager, AlertGroup, AlertKey, Type, Summary, Severity,
  NmosEntityId, FirstOccurrence, LastOccurrence) VALUES
  ('r1 link down', 'r1', 'ITNM', 'ITNM', 'ITNM Link', 'r1 link down', 1, 'Link down on r1', 4, 101, 0, 0),
  ('mvs1 slow', 'mvs1', 'ITNM', 'ITNM', 'ITNM', 'mvs1 slow', 1, 'MVS1 responds slowly', 2, 103, 0, 0);
