/*
 * Holds one network interface (IP address, ifIndex, MAC address, ifType and its text form) that
 * belongs to a chassis, and writes it into the text dumps built by the database classes.
 * setMyChassis links the interface both ways: it keeps the chassis reference and registers itself
 * with that chassis under its own ID. getPhysicalDB writes the full one-line record.
 * getPhysicalTopo writes a shorter record, can recurse into the children, and stops at
 * FLCP_Constants.MAX_DEPTH.
 */
package com.syrerio.nv390.flcp.database;

import com.syrerio.nv390.flcp.common.FLCP_Constants;

import java.util.Hashtable;
import java.util.Iterator;

public class FLCP_DB_Interface extends FLCP_DB_Entity
{
    private static final String COPYRIGHT = "Example Confidential - OCO Source Materials\n" +
            "5697-ENV © Copyright Example Corp. 2009\n" +
            "The source code for this program is not published or otherwise\n" +
            "divested of its trade secrets, irrespective of what has been\n" +
            "deposited with the U.S. Copyright Office.";
    private static String className = FLCP_DB_Interface.class.getName();

    /**
     * Package-visible. Only setMyChassis also registers this interface with the chassis, so
     * assigning the field directly leaves the chassis unaware of it.
     */
    FLCP_DB_Chassis myChassis;

    /**
     * Starts as "" so the dumps print an empty value rather than "null"; setAddress ignores null,
     * so it cannot make this null.
     */
    String address = "";
    /**
     * ifIndex, ifType and ifTypeString have no default and appear as "null" in getPhysicalDB until
     * they are set.
     */
    private Integer ifIndex;
    private String macAddress = "";
    private Integer ifType;
    private String ifTypeString;

    public FLCP_DB_Interface(FLCP_DB_Entity thisEntity)
    {
        super(thisEntity);
        classType = "Interface";
    }

    public FLCP_DB_Entity getMyChassis()
    {
        return myChassis;
    }

    /**
     * The ID is read after the reference is stored, so setMyID should run first or the chassis
     * files this interface under the wrong key. A null chassis throws NullPointerException after
     * the field has already been overwritten.
     */
    public void setMyChassis(FLCP_DB_Chassis myChassis)
    {
        this.myChassis = myChassis;

        // Add ourselves to that chassis
        myChassis.addProtocolInterface(getMyID(), this);
    }

    public void getPhysicalDB(StringBuffer directory)
    {
        directory.append("Interface NCIMID=" + getMyID());
        directory.append(" displayName=" + getMyName());
        directory.append(" ipAddress=" + address);
        directory.append(" ifIndex=" + ifIndex);
        directory.append(" ifType=" + ifType);
        directory.append(" ifTypeString=" + ifTypeString);
        directory.append(" MacAddress=" + macAddress + "\n");

    }

    public String getAddress()
    {
        return address;
    }

    /**
     * A null argument is ignored and the previous address is kept, so a record with no address
     * still prints "".
     */
    public void setAddress(String address)
    {
        if (address != null)
        {
            this.address = address;
        }
    }

    public void setIfIndex(Integer ifIndex)
    {
        this.ifIndex = ifIndex;
    }

    public Integer getIfIndex()
    {
        return ifIndex;
    }

    /**
     * Like setAddress, null leaves the previous MAC value, "" at first, in place.
     */
    public void setMacAddress(String macAddress)
    {
        if (macAddress != null)
        {
            this.macAddress = macAddress;
        }
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    public void setifType(Integer ifType)
    {
        this.ifType = ifType;
    }

    public Integer getifType()
    {
        return ifType;
    }

    public void setifTypeString(String ifTypeString)
    {
        this.ifTypeString = ifTypeString;
    }

    public String getifTypeString()
    {
        return ifTypeString;
    }


    @Override
    public void getPhysicalTopo(StringBuffer topology, boolean recurse, int viewOptions, Hashtable validConnectionEndpoints, int depth)
    {
        // depth is incremented before the test, and that new value is passed to the children, so
        // each level down counts one deeper. Once the limit is reached nothing is written, not
        // even the END marker.
        if (++depth < FLCP_Constants.MAX_DEPTH)
        {
            topology.append("Interface NCIMID=" + getMyID());
            topology.append(" displayName=" + getMyName());
            topology.append(" ipAddress=" + address);
            topology.append(" MacAddress=" + macAddress + "\n");

            if (recurse)
            {
                // Needs myChildren to be non-null whenever recurse is true. Hashtable gives no
                // iteration order, so the order of the children in the output can vary.
                Iterator iter = myChildren.values().iterator();
                while (iter.hasNext())
                {
                    FLCP_DB_Entity child = (FLCP_DB_Entity)iter.next();
                    // The caller's endpoint table is passed on unchanged, unlike Subnet and View,
                    // which pass their own children.
                    child.getPhysicalTopo(topology, true, viewOptions, validConnectionEndpoints, depth);
                }

            }
            topology.append("END OF INTERFACE \n");
        }
    }
}
