/*
 * Base node of the in-memory topology tree: an ID, a cleaned name, a link to its database, parent
 * and main-node references, and a Hashtable of children keyed by ID. addChild keeps the first
 * child registered under each ID. The directory and connects flags are plain booleans that callers
 * set and read. getPhysicalTopo, getPhysicalLinks and getMyParent are default hooks that only log;
 * the subclasses in this package override getPhysicalTopo to write their own records.
 * toString(int) prints the tree with indents and also returns it as a string.
 */
package com.syrerio.nv390.flcp.database;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCP_Constants;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

public class FLCP_DB_Member
{
    private static final String COPYRIGHT = "Example Confidential - OCO Source Materials\n" +
            "5697-ENV © Copyright Example Corp. 2009\n" +
            "The source code for this program is not published or otherwise\n" +
            "divested of its trade secrets, irrespective of what has been\n" +
            "deposited with the U.S. Copyright Office.";
    private static String className = FLCP_DB_Member.class.getName();

    // Immediate parent
    protected FLCP_DB_Member    myParent;

    // Immediately accessible entity
    protected FLCP_DB_Member    myMainNode  = null;
    protected FLCP_DB_Base          myDatabase;
    protected Integer               myID;
    protected Integer               myFilter    = null;

    /**
     * Keyed by child ID. It is null until setMyChildren or a subclass constructor sets it, and
     * addChild and toString(int) dereference it without checking. Hashtable also rejects null
     * keys, so a child with a null ID throws in addChild.
     */
    protected Hashtable     myChildren;
    /**
     * Default type tag, written by getTopoPeer; subclasses replace it, as Interface sets
     * "Interface".
     */
    protected String        classType   = new String("Entity");
    private boolean        inDirectory = false;
    private boolean        inConnects = false;
    private String         myName;
    /**
     * Holds "ERROR" until setChassisType sets a real value.
     */
    private String         chassisType = "ERROR";

    public FLCP_DB_Member(){}

    /**
     * A null entity is ignored, and a duplicate ID never replaces the existing child. Example:
     * after adding A with ID 5, adding B with ID 5 keeps A.
     */
    public void addChild(FLCP_DB_Member entity)
    {
        if (entity != null)
        {
            FLCP_DB_Member child = (FLCP_DB_Member)myChildren.get(entity.getMyID());
            if (child == null)
            {
                myChildren.put(entity.getMyID(), entity);
            }
        }
    }

    public Hashtable getMyChildren()
    {
        return myChildren;
    }

    /**
     * Stores the reference, not a copy, so changes made through either holder are seen by both.
     */
    public void setMyChildren(Hashtable myChildren)
    {
        this.myChildren = myChildren;
    }

    public FLCP_DB_Base getMyDatabase()
    {
        return myDatabase;
    }

    public void setMyDatabase(FLCP_DB_Base myDatabase)
    {
        this.myDatabase = myDatabase;
    }

    public Integer getMyID()
    {
        return myID;
    }

    public Integer getMyFilter()
    {
        return myFilter;
    }

    public void setMyID(Integer myID)
    {
        this.myID = myID;
    }

    public void setMyFilter(Integer myFilter)
    {
        this.myFilter = myFilter;
    }

    public String getMyName()
    {
        return myName;
    }

    /**
     * Stores the result of FLCP_Constants.cleanForRODM, so getMyName returns the cleaned label,
     * not the one passed in.
     */
    public void setMyName(String myLabel)
    {
        this.myName = FLCP_Constants.cleanForRODM(myLabel);
    }


    public void setinDirectory()
    {
        inDirectory = true;
    }

    public void setNotinDirectory()
    {
        inDirectory = false;
    }

    public boolean getinDirectory()
    {
        return inDirectory;
    }

    /**
     * Tab-separated ID, name and runtime class, ending in a newline.
     */
    public String toString()
    {
        return myID + "\t" + getMyName() + "\t" + this.getClass() + "\n";
    }

    /**
     * Example: with x=1 this node's line gets one tab and its children are called with 3. Each
     * level prints its own line to standard output, and the lines are also joined into the
     * returned string.
     */
    public String toString(int x)
    {
        String buffer = "";

        for (int index = 0; index < x; index++)
        {
            buffer += "\t";
        }

        String retString = new String(buffer + this.toString());
        System.out.println(retString);

        // Tests the runtime class name, so only a class whose name contains "FLCP_DB_Entity" skips
        // its children; subclasses such as FLCP_DB_Interface still recurse.
        if (-1 != this.getClass().toString().indexOf("FLCP_DB_Entity"))
        {

        }
        else
        {
            Iterator iter = myChildren.values().iterator();
            while (iter.hasNext())
            {
                retString += ((FLCP_DB_Member)iter.next()).toString(x+2);
            }
        }
        return retString;
    }

    /**
     * The default appends nothing to topology and only logs entry and exit.
     */
    public void getPhysicalTopo(StringBuffer topology, boolean recurse, int viewOptions, Hashtable validConnectionEndpoints, int depth)
    {
        final String methodName = "getPhysicalTopo";
        FLCPLog.entry(className, methodName, topology, recurse, viewOptions);

        FLCPLog.exit(className, methodName);
    }

    /**
     * The default logs an error and returns this object, not myParent.
     */
    public FLCP_DB_Member getMyParent()
    {
        final String  methodName    = "getMyParent";

        FLCPLog.entry(className, methodName);

        FLCPLog.error(className, methodName, "Using default method getMyParent\n");

        FLCPLog.exit(className, methodName);

        return this;
    }

    public void setMyParent(FLCP_DB_Member myParent)
    {
        this.myParent = myParent;
    }

    public FLCP_DB_Member getMyMainNode()
    {
        return myMainNode;
    }

    public void setMyMainNode(FLCP_DB_Member myMainNode)
    {
        this.myMainNode = myMainNode;
    }

    public boolean getInConnects()
    {
        return inConnects;
    }

    public void setInConnects()
    {
        inConnects = true;
    }
    public void setNotInConnects()
    {
        inConnects = false;
    }


    public String getMyClassType()
    {
        return classType;
    }


    /**
     * The ID is unboxed for the int return, so a null myID throws NullPointerException after the
     * text has already been appended.
     */
    public int getTopoPeer(StringBuffer topology)
    {
        topology.append("NCIMID=" + getMyID() + " Type=" + classType);

        return getMyID();
    }

    /**
     * The default returns null, so callers that use the result must check for null.
     */
    public HashSet<Integer> getPhysicalLinks(StringBuffer linkBuffer, HashSet<Integer> linkList, Integer type, int linkDepth)
    {
        final String methodName = "getPhysicalLinks";

        FLCPLog.entry(className, methodName, linkBuffer, type);

        FLCPLog.error(className, methodName, "Using default method getPhysicalLinks\n");

        FLCPLog.exit(className, methodName);

        return null;
    }

    public String getChassisType()
    {
        return chassisType;
    }

    public void setChassisType(String chassisType)
    {
        this.chassisType = chassisType;
    }
}
