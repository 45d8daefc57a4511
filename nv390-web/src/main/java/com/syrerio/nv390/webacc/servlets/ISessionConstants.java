/*
 * Declares the string constants used as HttpSession attribute keys, and each value is spelled the
 * same as its own name. Classes such as TaskClosedEventHandler implement the interface so they can
 * use the names unqualified. Changing a value changes the key, so code still storing or reading
 * under the old spelling would no longer find the attribute.
 */
package com.syrerio.nv390.webacc.servlets;

/** 
* <p>This interface contains all the commonly used variables.
</p>
*
**/
public interface ISessionConstants {
    public static final String COPYRIGHT = "Example Systems Confidential - OCO Source Materials\n" + 
    "5697-ENV (C) Copyright Example Systems 2002, 2005\n" +
    "The source code for this program is not published or otherwise\n" +
    "divested of its trade secrets, irrespective of what has been\n" + 
    "deposited with the U.S. Copyright Office.";
	
	
    // Navigator Constants.
    public static final String SESSVAR_WCL_FACADE = 	
	"SESSVAR_WCL_FACADE"; 
      
    public static final String SESSVAR_USERCONTEXT = 	
	"SESSVAR_USERCONTEXT"; 
     
    public static final String SESSVAR_IMUTILITY = 	
	"SESSVAR_IMUTILITY";
     
    public static final String SESSVAR_PORTFOLIO = 	
	"SESSVAR_PORTFOLIO";

    public static final String SESSVAR_MEDIATOR = 
	"SESSVAR_MEDIATOR";
	
    public static final String SESSVAR_CONSOLE = 
	"SESSVAR_CONSOLE";
	
    public static final String SESSVAR_WORKAREA_PAGE = 
	"SESSVAR_WORKAREA_PAGE";

    /**
     * Used as a prefix: inner-page attribute names begin with this value, a colon and the task
     * URL, and the task-close handler picks them out with startsWith.
     */
    public static final String SESSVAR_INNER_PAGE = 
	"SESSVAR_INNER_PAGE";
	
    /**
     * Joined straight onto the task URL with no separator to form a per-task key, which is removed
     * when that task closes.
     */
    public static final String SESSVAR_TASK_NAV_OBJ = 
	"SESSVAR_TASK_NAV_OBJ";
	
    public static final String SESSVAR_IS_PB_SHOWING = 
	"SESSVAR_IS_PB_SHOWING";
	
    public static final String SESSVAR_CMD_CONSOLE = 
	"SESSVAR_CMD_CONSOLE";
	
    public static final String SESSVAR_CEI_SERVER = 
	"SESSVAR_CEI_SERVER";

    public static final String SESSVAR_PREF_OVERRIDE =
	"SESSVAR_PREF_OVERRIDE";
	
    public static final String SESSVAR_RUNBOOK_URL =
	"SESSVAR_RUNBOOK_URL";

    public static final String SESSVAR_RUNBOOK_TASK =
	"SESSVAR_RUNBOOK_TASK";
	
    public static final String SESSVAR_NV_GMT_OFFSET =
	"SESSVAR_NV_GMT_OFFSET";
	
    public static final String SESSVAR_LAST_TIMESTAMP_FORMAT =
	"SESSVAR_LAST_TIMESTAMP_FORMAT";
	
    public static final String SESSVAR_LAST_SHORTTIME_FORMAT =
	"SESSVAR_LAST_SHORTTIME_FORMAT";
	
    public static final String SESSVAR_LAST_LONGTIME_FORMAT =
	"SESSVAR_LAST_LONGTIME_FORMAT";
	
    public static final String SESSVAR_LAST_SHORTDATE_FORMAT =
	"SESSVAR_LAST_SHORTDATE_FORMAT";
	
    public static final String SESSVAR_LAST_LONGDATE_FORMAT =
	"SESSVAR_LAST_LONGDATE_FORMAT";
	
    public static final String SESSVAR_FDA_HIDDEN_FLAG =
	"SESSVAR_FDA_HIDDEN_FLAG";
	
    public static final String SESSVAR_LAUNCH_CMD =
	"SESSVAR_LAUNCH_CMD";
	
    public static final String SESSVAR_LAUNCH_NETVASIS = 
    	"SESSVAR_LAUNCH_NETVASIS";
	
    public static final String SESSVAR_LAUNCH_HELP = 
    	"SESSVAR_LAUNCH_HELP";
	
    /**
     * Must already hold a Vector of attribute names before a task closes, since the close handler
     * casts it and appends to it without creating one.
     */
    public static final String SESSVAR_PAGES_TO_CLEAN =
	"SESSVAR_PAGES_TO_CLEAN";
	
    public static final String SESSVAR_PERFORMANCE_SOAP_REQUEST =
	"SESSVAR_PERFORMANCE_SOAP_REQUEST";

    public static final String SESSVAR_TAMS_ENDPOINT =
	"SESSVAR_TAMS_ENDPOINT";

    public static final String SESSVAR_TAMS_REMOTE_AGENT =
	"SESSVAR_TAMS_REMOTE_AGENT";
}
