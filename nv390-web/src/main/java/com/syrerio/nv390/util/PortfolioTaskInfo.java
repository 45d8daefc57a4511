package com.syrerio.nv390.util;

import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;

import java.util.Locale;

/**
 * Information for each of the portfolio's tasks.
 */
public class PortfolioTaskInfo
  	implements Stringable, RASITraceEvent
{
	public static final String COPYRIGHT = 
		"ExampleCo Confidential - OCO Source Materials\n" +
		"5697-ENV (C) Copyright ExampleCo 2002, 2005\n" +
		"The source code for this program is not published or otherwise\n" +
		"divested of its trade secrets, irrespective of what has been\n" +
		"deposited with the U.S. Copyright Office.";
	public static final String CLASSNAME = PortfolioTaskInfo.class.getName();
	public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWUtil");
	
	private String cmdUrl_ = null;
	private String cmdTxt_ = null;
	private String hdrTxt_ = null;
	private boolean reserve_ = false;
	private boolean initPage_ = false;


	/** 
	 * Creates a task information object (struct of sorts).
	 */
	public PortfolioTaskInfo()
	{
		if ( trcLogger.isLoggable(32L) )
		{
			trcLogger.trace(
				32L, 
				CLASSNAME,
				RASPortfolioTaskInfo1,
				": The constructor.");
		}
		if ( trcLogger.isLoggable(4L) )
		{
			trcLogger.entry(
				4L, 
				CLASSNAME,
				RASPortfolioTaskInfo1);
		}

		// Resets to the same defaults as the field initializers.
		cmdUrl_ = null;
		cmdTxt_ = null;
		hdrTxt_ = null;
		reserve_ = false;
		initPage_ = false;

		if ( trcLogger.isLoggable(4L) )
		{
			trcLogger.exit(
				4L, 
				CLASSNAME,
				RASPortfolioTaskInfo1);
		}
	}

	/** 
	 * Creates a task information object.
	 * @param cmdUrl Task command URL.
	 * @param cmdTxt Task command text.
	 * @param hdrTxt Task header text.
	 * @param reserve Task "do not show on reserve menu" marked "y/n".
	 * @param initPage Task "display as initial page" marked "y/n".
	 */
	public PortfolioTaskInfo(
		String cmdUrl, String cmdTxt, String hdrTxt,
		String reserve, String initPage)
	{
		if ( trcLogger.isLoggable(32L) )
		{
			trcLogger.trace(
				32L, 
				CLASSNAME,
				RASPortfolioTaskInfo2,
				": The constructor.");
		}
		if ( trcLogger.isLoggable(4L) )
		{
			trcLogger.entry(
				4L, 
				CLASSNAME,
				RASPortfolioTaskInfo2);
		}
		// Each trace call is guarded by isLoggable, so this concatenation only runs when that
		// level is enabled.
		if ( trcLogger.isLoggable(16L) )
		{
			trcLogger.trace(
				16L,
				CLASSNAME,
				RASPortfolioTaskInfo2,
				"\n" +
				" - cmdUrl      =" + cmdUrl + "\n" +
				" - cmdTxt      =" + cmdTxt + "\n" +
				" - hdrTxt      =" + hdrTxt + "\n" +
				" - reserve     =" + reserve + "\n" +
				" - initPage    =" + initPage);
		}

		cmdUrl_ = cmdUrl;
		cmdTxt_ = cmdTxt;
		hdrTxt_ = hdrTxt;

		if ( reserve != null ) 
		{
			// Only "y" or "yes", in any letter case, gives true. Null, "", "n", "true" and
			// anything else give false.
			reserve_ = reserve.equalsIgnoreCase("y") || reserve.equalsIgnoreCase("yes");
		}
		else
		{
			reserve_ = false;
		}

		if ( initPage != null ) 
		{
			initPage_ = initPage.equalsIgnoreCase("y") || initPage.equalsIgnoreCase("yes");
		}
		else
		{
			initPage_ = false;
		}

		if ( trcLogger.isLoggable(4L) )
		{
			trcLogger.exit(
				4L, 
				CLASSNAME,
				RASPortfolioTaskInfo2);
		}
	}

	/** 
	 * Creates a task information object.
	 */
	public PortfolioTaskInfo(String[] taskData)
	{
		// The array needs at least five entries, in order: URL, text, header, reserve, initPage. A
		// shorter array throws ArrayIndexOutOfBoundsException and extra entries are ignored.
		this(taskData[0], taskData[1], taskData[2], taskData[3], taskData[4]);
	}

	/**
	 * Set URL for command.
	 * @param cmdUrl Task command URL.
	 */
	public void setCmdUrl(String cmdUrl)
	{
		cmdUrl_ = cmdUrl;
	}

	/**
	 * Retrieves URL for command.
	 * @return Task command URL.
	 */
	public String getCmdUrl()
	{
		return(cmdUrl_);
	}

	/**
	 * Set text for command.
	 * @param cmdTxt Task command text.
	 */
	public void setCmdTxt(String cmdTxt)
	{
		cmdTxt_ = cmdTxt;
	}

	/**
	 * Retrieves text for command.
	 * @return Task command text.
	 */
	public String getCmdTxt()
	{
		return(cmdTxt_);
	}

	/**
	 * Set text for header/group menu for which command belongs.
	 * @param hdrTxt Task header text.
	 */
	public void setHdrTxt(String hdrTxt)
	{
		hdrTxt_ = hdrTxt;
	}

	/** 
	 * Retrieves text for header/group menu for which command belongs.
	 * @return Task header text.
	 */
	public String getHdrTxt()
	{
		return(hdrTxt_);
	}

	/**
	 * Set "to be shown or not shown" on a navigation page menu.
	 * @param reserve Task "do not show on reserve menu" marked "y/n".
	 */
	public void setReserved(boolean reserve)
	{
		reserve_ = reserve;
	}

	/**
	 * Determine if command is "to be shown or not shown" on a navigation page menu.
	 * @return Task "do not show on reserve menu" marked "y/n".
	 */
	public boolean isReserved()
	{
		return(reserve_);
	}

	/**
	 * Set "to be shown or not shown" as the main menu navigation page.
	 * @param init Task "display as initial page" marked "y/n".
	 */
	public void setInitPage(boolean init)
	{
		initPage_ = init;
	}

	/**
	 * Determine if command is "to be shown or not shown" as the main menu navigation page.
	 * @return Task "display as initial page" marked "y/n".
	 */
	public boolean isInitPage()
	{
		return(initPage_);
	}

	/**
	 * Creates a readable description of the task object data.  Useful for
	 * debugging contents of the task object data.
	 * @param locl Locale of audience.
	 * @return Description of the task object data.
	 */
	public String toOutputString(Locale locl)
	{
		if ( locl == null ) locl = DFLT_LOC;
		StringBuffer nbuff = new StringBuffer();
	
		nbuff = new StringBuffer();
		// Null fields print as "null". The booleans print as "true" or "false".
		nbuff = nbuff.append("Command URL/handler: " + getCmdUrl() + "\n");
		nbuff = nbuff.append("Task display name: " + getCmdTxt() + "\n");
		nbuff = nbuff.append("Task group display name: " + getHdrTxt() + "\n");
		nbuff = nbuff.append("Task is reserved: " + isReserved() + "\n");
		nbuff = nbuff.append("Is this the initial page?: " + isInitPage() + "\n");

		return(nbuff.toString());
	}


	// RAS tracing statics for class method names
	private static final String RASPortfolioTaskInfo1 = "PortfolioTaskInfo()";
	private static final String RASPortfolioTaskInfo2 = "PortfolioTaskInfo(String,String,String,String)";
}
