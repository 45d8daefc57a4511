/*
 * Holds an IP network (network name and netmask) as a tree node and writes it into the directory
 * and topology dumps. getPhysicalTopo walks through each child's main node rather than the child
 * itself, and passes this subnet's own children table on as the set of valid connection endpoints.
 */
package com.syrerio.nv390.flcp.database;

import com.syrerio.nv390.flcp.common.FLCP_Constants;

import java.util.Hashtable;
import java.util.Iterator;

public class FLCP_DB_Subnet extends FLCP_DB_Entity
{
    /**
     * Neither field has a default, so both print as "null" until they are set.
     */
    private String netmask;
    private String network;

    public FLCP_DB_Subnet(FLCP_DB_Entity myEntity)
    {
        super(myEntity);
    }


    public FLCP_DB_Subnet(FLCP_DB_Base base, Integer oid, String label)
    {
        super(base, oid, label);
    }

    /**
     * The return value is always true.
     */
    public boolean getPhysicalDB(StringBuffer directory)
    {
        boolean retc = true;
        directory.append("Network NCIMID=" + getMyID());
        directory.append(" name=" + network);
        directory.append(" NetMask=" + netmask + "\n");

        return retc;
    }

    public String getNetmask()
    {
        return netmask;
    }

    public void setNetmask(String netmask)
    {
        this.netmask = netmask;
    }

    public String getNetwork()
    {
        return network;
    }

    public void setNetwork(String network)
    {
        this.network = network;
    }


    @Override
    public void getPhysicalTopo(StringBuffer topology, boolean recurse, int viewOptions, Hashtable validConnectionEndpoints, int depth)
    {
        // depth is incremented first, as in Interface; at the limit nothing is written, the END
        // marker included.
        if (++depth < FLCP_Constants.MAX_DEPTH)
        {
            topology.append("Network NCIMID=" + getMyID() );
            topology.append(" name=" + network );
            topology.append(" NetMask=" + netmask + "\n");

            if (recurse)
            {
                Iterator iter = myChildren.values().iterator();
                while (iter.hasNext())
                {
                    FLCP_DB_Member child = (FLCP_DB_Member)iter.next();
                    // A child with no main node throws NullPointerException here. The incoming
                    // validConnectionEndpoints is replaced by myChildren, so the subnet's members
                    // become the endpoint set for everything below it.
                    child.getMyMainNode().getPhysicalTopo(topology, true, viewOptions, myChildren, depth);
                }

            }
            topology.append("END OF NETWORK\n");
        }
    }


}
