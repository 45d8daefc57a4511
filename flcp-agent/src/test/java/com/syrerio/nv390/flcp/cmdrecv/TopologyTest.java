/*
 * Runs the database commands of one agent, shared by every test, against the network that
 * topology.sql loads. The script runs before the agent starts and again after it stops. Nothing is
 * reset between tests, so rows and events added by one test stay visible to the others. The
 * management URL setting is added to the defaults file before start, and it is what puts
 * ManagementURL lines into the topology reply.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The database commands of one agent, on the network of topology.sql in the stand-in
 * NCIM and alert databases; command.xml adds the scaffolding commands as INTERNAL.
 */
class TopologyTest {

	static AgentProcess agent;

	@BeforeAll
	static void startAgent() throws Exception {
		AgentProcess.sql("topology.sql");
		agent = new AgentProcess();
		// Registered before start() so the agent is launched with them; scaf_link and
		// scaf_addhosts below are called with only the "scaf_" entry added.
		for (String command : new String[] { "views", "chassis", "scaf_", "agent" }) {
			agent.addCommand(command, "INTERNAL");
		}
		agent.replace("FLCP_Defaults.properties", "GETTOPO_DEBUG=FALSE", "GETTOPO_DEBUG=FALSE\nMANAGEMENT_URL=gui.example.net");
		agent.start();
	}

	@AfterAll
	static void stopAgent() throws Exception {
		agent.close();
		AgentProcess.sql("topology.sql");
	}

	@Test
	void physicalTopologyReportsDirectoryAlertsAndLinks() throws Exception {
		String out = agent.client("asis", "flcpdrv", "-n", "ALL", "-d", "3", "-m", "itnmadmin");
		assertTrue(out.startsWith("FLCI000I Processing finished\nDirectory \nNetwork NCIMID=401 name=10.1.1.0 NetMask=255.255.255.0\n"), out);
		assertTrue(out.contains("Router NCIMID=101 sysName=r1 ipAddress=10.1.1.1\n"), out);
		assertTrue(out.contains("Host NCIMID=104 sysName=h2 ipAddress=10.1.1.4\n"), "a chassis with no class name: " + out);
		// The URL is https on port 16316 at the host set in startAgent, and it ends with the
		// entity ID of router r1.
		assertTrue(out.contains(" ManagementURL=https://gui.example.net:16316/ibm/console/ncp_structureview/Launch.do?entityId=101\n"), out);
		assertTrue(out.contains(" sysplexName=PLEX1\n mvsSystemName=MVS1\n tcpipProcName=TCPIP\n"), "z/OS system");
		assertTrue(out.contains("Alerts\nChassis NCIMID=101\n   r1_link_down=130\nzOS NCIMID=103\n   mvs1_slow=131\nEND of Alerts\n"), out);
		assertTrue(out.contains("View name=Net View Id=501\n") && out.contains("NetLink NCIMID=103 Type=zOS layer=3\n"), out);
		assertTrue(out.endsWith("END OF TOPOLOGY\nEND OF REPORT\n\n"), out);

		String zos = agent.client("asis", "flcpdrv", "-n", "zos", "-d", "1", "-m", "itnmadmin");
		// Cuts off the directory so that only the topology is searched; a reply without a Topology
		// line makes substring throw and fails the test.
		String topology = zos.substring(zos.indexOf("Topology\n"));
		assertTrue(topology.contains("Host NCIMID=103 name=mvs1") && !topology.contains("NCIMID=102"), zos);

		String routers = agent.client("asis", "flcpdrv", "-n", "subnet", "-d", "2", "-m", "itnmadmin");
		assertTrue(routers.contains("Router NCIMID=101") && !routers.contains("NCIMID=102 ")
				&& routers.endsWith("END OF REPORT\n\n"), "hosts left out, links to them skipped: " + routers);
	}

	@Test
	void detailStartsAtTheRequestedEntity() throws Exception {
		// With -s 201 the report starts at entity 201: router 101 is in its topology and host 102
		// is not.
		String router = agent.client("asis", "flcpdrv", "-n", "ALL", "-d", "3", "-m", "itnmadmin", "-s", "201");
		String topology = router.substring(router.indexOf("Topology\n"));
		assertTrue(topology.contains("Router NCIMID=101") && !topology.contains("NCIMID=102"), router);
		String subnet = agent.client("asis", "flcpdrv", "-d", "3", "-m", "itnmadmin", "-s", "401");
		assertTrue(subnet.contains("Host NCIMID=102 name=h1") && subnet.endsWith("END OF REPORT\n\n"), subnet);
		String zos = agent.client("asis", "flcpdrv", "-n", "zos", "-d", "3", "-m", "itnmadmin", "-s", "101");
		// Only the directory part, up to END OF DIRECTORY, is checked here.
		String directory = zos.substring(0, zos.indexOf("END OF DIRECTORY"));
		assertTrue(directory.contains("Host NCIMID=103 ") && !directory.contains("NCIMID=104"), "only the z/OS partner: " + zos);
		assertEquals("FLCP048I Requested entity 999 was not found in the database. \nEND OF REPORT\n\n",
				agent.client("asis", "flcpdrv", "-m", "itnmadmin", "-s", "999"));
	}

	@Test
	void viewsAndChassisListNcim() throws Exception {
		assertTrue(agent.client("views").startsWith("501\tNet\tClass View\t32\n"));
		String chassis = agent.client("chassis");
		assertTrue(chassis.startsWith("Entities *****") && chassis.contains("103\tmvs1\t1\tclass com.syrerio.nv390.flcp.database.FLCP_DB_zOS\n"), chassis);
	}

	@Test
	void scaffoldingInsertsIntoNcim() throws Exception {
		assertEquals("Insert Complete\n", agent.client("scaf_link", "linkType=2", "aEnd=101", "zEnd=102"));
		assertEquals(1, AgentProcess.count("SELECT COUNT(*) FROM connects JOIN topologyLinks USING (connectionId) "
				+ "WHERE aEndEntityId = 101 AND zEndEntityId = 102 AND entityId = 1"));
		// Without linkType and zEnd the command answers with its usage line.
		assertEquals("scaf_link linkType=x aEnd=y zEnd=z\n", agent.client("scaf_link", "aEnd=101"));

		assertEquals("Insert Complete\n", agent.client("scaf_addhosts", "name=scafhost", "addr=10.9.9", "count=2"));
		// count=2 with name scafhost gives scafhost1 and scafhost2, and each is its own main node.
		assertEquals(2, AgentProcess.count("SELECT COUNT(*) FROM entity JOIN chassis USING (entityId) "
				+ "WHERE entityName IN ('scafhost1', 'scafhost2') AND mainNodeEntityId = entityId"));
	}

	@Test
	void agentEventsGoToTheAlertDatabase() throws Exception {
		String key = agent.eventKey();
		String events = "SELECT COUNT(*) FROM alerts.status WHERE AlertKey = ?";
		assertEquals("Sent agent Down\n", agent.client("agentdn"));
		assertEquals(1, AgentProcess.count(events + " AND Severity = 5", key + "Down"));
		assertEquals("Sent agent up\n", agent.client("agentup"));
		// After agentup, no Down event has a nonzero severity. The Up count of 2 holds only if no
		// other test in this class sends agentup, because the events stay in the database.
		assertEquals(0, AgentProcess.count(events + " AND Severity <> 0", key + "Down"));
		assertEquals(2, AgentProcess.count(events, key + "Up"), "at the start and now");
	}
}
