/*
 * Top-level named view that owns its own children table and writes a header and an END marker
 * around its members in the topology dump. In getPhysicalTopo the caller's view options are
 * ignored; they are rebuilt from the end-node flag and the view type set on this view. Its
 * children are passed on as the valid endpoints. setMyViewTypes maps a character code to a small
 * number, and setExcludeEndNodes maps zero or non-zero to an end-node flag.
 */
package com.syrerio.nv390.flcp.database;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCP_Constants;

import java.util.Hashtable;
import java.util.Iterator;

public class FLCP_DB_View extends FLCP_DB_Member
{
    private static final String COPYRIGHT = "Example Confidential - OCO Source Materials\n" +
            "5697-ENV © Copyright Example Corp. 2009\n" +
            "The source code for this program is not published or otherwise\n" +
            "divested of its trade secrets, irrespective of what has been\n" +
            "deposited with the U.S. Copyright Office.";
    private static String className = FLCP_DB_View.class.getName();

    /**
     * 0 until setMyViewTypes is called; it becomes 1 for 'I' and 2 for 'H'.
     */
    int myViewTypes = 0;
    int  excludeEndNodes = FLCP_Constants.ITNM_INCLUDE_ENDNODES;
    /**
     * Private; while it is false, getPhysicalDB always writes the header line.
     */
    private boolean hideSubnetView = false;


    /**
     * Creates its own empty children table, so addChild and toString(int) work right away; the
     * label is cleaned by setMyName.
     */
    public FLCP_DB_View(Integer Id, String label)
    {
        this.setMyName(label);
        this.myID = Id;

        this.myChildren = new Hashtable();

    }

    public void getPhysicalDB(StringBuffer directory)
    {
        if (!hideSubnetView)
        {
            directory.append("View name=" +  getMyName() + " View Id=" + getMyID() + "\n");
        }
    }

    @Override
    public void getPhysicalTopo(StringBuffer topology, boolean recurse, int ignore, Hashtable validConnectionEndpoints, int depth)
    {
        final String methodName = "getPhysicalTopo";
        FLCPLog.entry(className, methodName, topology, recurse, ignore, validConnectionEndpoints, depth);

        if (++depth < FLCP_Constants.MAX_DEPTH)
        {
            // Bitwise OR of the end-node flag and the view type. Example: after
            // setMyViewTypes('H'), the value 2 is ORed into whichever end-node constant is set.
            int viewOptions = excludeEndNodes | myViewTypes;

            boolean sameName = false;
            if (hideSubnetView && (myChildren.size() == 1))
            {
                Iterator iter = myChildren.values().iterator();
                while (iter.hasNext())
                {
                    FLCP_DB_Member child = (FLCP_DB_Member)iter.next();
                    if (child.getMyName().equals(getMyName()))
                    {
                        sameName = true;
                    }
                }
            }
            topology.append("View name=" +  getMyName() + " View Id=" + getMyID() + "\n");

            if (recurse)
            {
                Iterator iter = myChildren.values().iterator();
                while (iter.hasNext())
                {
                    FLCP_DB_Member child = (FLCP_DB_Member)iter.next();
                    // Every child gets the rebuilt viewOptions, this view's children as the
                    // endpoint table, and the already incremented depth.
                    child.getPhysicalTopo(topology, true, viewOptions, myChildren, depth);
                }

            }
            topology.append("END OF VIEW\n");
        }

    }

    public int getMyViewTypes()
    {
        return myViewTypes;
    }

    /**
     * Takes a character code as an int. Any value other than 'I' or 'H' leaves the current type
     * unchanged.
     */
    public void setMyViewTypes(int inViewTypes)
    {
        if (inViewTypes == 'I')
        {
            myViewTypes = 1;
        }
        else if (inViewTypes == 'H')
        {
            myViewTypes = 2;
        }
    }



    /**
     * Zero selects exclude and any other value selects include. A null argument throws
     * NullPointerException at intValue.
     */
    public void setExcludeEndNodes(Integer EndNodes)
    {
        if (EndNodes.intValue() == 0)
        {
            this.excludeEndNodes = FLCP_Constants.ITNM_EXCLUDE_ENDNODES;
        }
        else
        {
            this.excludeEndNodes = FLCP_Constants.ITNM_INCLUDE_ENDNODES;
        }
    }


    /**
     * Replaces the class name with the fixed label "Class View" and adds the current end-node flag
     * value.
     */
    @Override
    public String toString()
    {
        return myID + "\t" + getMyName() + "\t" + "Class View" + "\t" + excludeEndNodes + "\n";
    }
}
