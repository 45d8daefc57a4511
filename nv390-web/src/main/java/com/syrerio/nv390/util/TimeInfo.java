/*
 * Holds the date and time values reported by the host and derives epoch milliseconds for the
 * host's local and GMT current time. TimeDateUtil.getTimeInfo fills it from the first nine strings
 * of a host reply and passes "" as the error. The constructor turns the host long date format and
 * short time format into one Java pattern and parses both date/time pairs with it. The getters
 * only return what was stored, and toOutputString renders a line-per-value dump.
 */
package com.syrerio.nv390.util;

import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The purpose of this class is to store all the TP Date/Time Related info from the Host.
 */
public class TimeInfo implements Stringable, IUserConstants
{
	public static final String COPYRIGHT = "Example Confidential - OCO Source Materials\n5697-ENV (C) Copyright Example Corp. 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office.";
	
	public static final String CLASSNAME = TimeInfo.class.getName();
	
	public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWUtil");
	
	private String longtimeformat_ = null;
	private String shorttimeformat_ = null;
	private String longdateformat_ = null;
	private String shortdateformat_ = null;
	private String curdate_ = null;
	private String curtime_ = null;
	private String gmtdate_ = null;
	private String gmttime_ = null;
	private String wtimedate_ = null;
	private String tderror_ = null;
	/**
	 * Stays 0 when built with the no-argument constructor or when parsing fails.
	 */
	private long gmtLongTime_ = 0;
	private long curLongTime_ = 0;
	
	//----------------------------------------------------------------
	// Methods 
	//----------------------------------------------------------------
	
	public TimeInfo()
	{
	}
	
	/**
	 * The argument order must match the host reply order used by TimeDateUtil.getTimeInfo, since
	 * the values are taken by position.
	 */
	public TimeInfo(String longtimeformat, String shorttimeformat, String longdateformat, 
					String shortdateformat, String curdate, String curtime, String gmtdate, 
					String gmttime, String wtimedate, String tperror) 
	{
		if (trcLogger.isLoggable(4L)) {
			trcLogger.entry(4L, CLASSNAME, "void TimeInfo(a, b, c, d, e, f, g, h, i, j)");
		}
		
		this.longtimeformat_ = longtimeformat;
		this.shorttimeformat_ = shorttimeformat;
		this.longdateformat_ = longdateformat;
		this.shortdateformat_ = shortdateformat;
		this.curdate_ = curdate;
		this.curtime_ = curtime;
		this.gmtdate_ = gmtdate;
		this.gmttime_ = gmttime;
		this.wtimedate_ = wtimedate;
		this.tderror_ = tperror;
		
		//Let's make some longtimes for use here.
		String longD = FieldFormatter.hostToJavaDateFormat(this.longdateformat_);
		String shortT = FieldFormatter.hostToJavaTimeFormat(this.shorttimeformat_);
		
		// The pattern is the long date pattern, one space, then the short time pattern. For
		// example, "MM/dd/yyyy" and "HH:mm" give "MM/dd/yyyy HH:mm". The current date and time
		// strings must therefore follow the host's long date and short time formats.
		SimpleDateFormat dateFormat = new SimpleDateFormat(longD + " " + shortT);
		
		try {
			// Both pairs are parsed in the JVM default time zone, so the GMT value is not shifted
			// to UTC, and the two longs differ by the host's local offset. If this first parse
			// throws, the GMT parse is skipped and both longs keep 0.
			curLongTime_ = dateFormat.parse(this.curdate_ + " " + this.curtime_).getTime();
			gmtLongTime_ = dateFormat.parse(this.gmtdate_ + " " + this.gmttime_).getTime();
		} catch (ParseException pe) { 
			// Parse failures are only traced, not rethrown, so callers get an object with the raw
			// strings but zero long times.
			trcLogger.exception(8L, CLASSNAME, "TimeInfo", pe);
			trcLogger.stackTrace(8L, CLASSNAME, "TimeInfo");
		}
		
		if (trcLogger.isLoggable(4L)) {
			trcLogger.exit(4L, CLASSNAME, "void TimeInfo(a, b, c, d, e, f, g, h, i, j)");
		}
	}
	
	public String getLongTimeFormat() {
		return this.longtimeformat_;
	}
	
	public String getShortTimeFormat() {
		return this.shorttimeformat_;
	}
	
	public String getLongDateFormat() {
		return this.longdateformat_;
	}
	
	public String getShortDateFormat() {
		return this.shortdateformat_;
	}
	
	public String getCurDate() {
		return this.curdate_;
	}
	
	public String getCurTime() {
		return this.curtime_;
	}
	
	public String getGMTDate() {
		return this.gmtdate_;
	}
	
	public String getGMTTime() {
		return this.gmttime_;
	}
	
	public String getWTimeDate() {
		return this.wtimedate_;
	}
	
	public String getError() {
		return this.tderror_;
	}
	
	public long getCurLongTime() {
		return this.curLongTime_;
	}
	
	public long getGmtLongTime() {
		return this.gmtLongTime_;
	}
	
	/* (non-Javadoc)
	 * @see com.syrerio.nv390.util.Stringable#toOutputString(java.util.Locale)
	 */
	public String toOutputString(Locale loc) 
	{
		if (loc == null) {
			loc = DFLT_LOC;
		}
		
		StringBuffer sb = new StringBuffer();

		// The dump leaves out the wtimedate and error values and both long times.
		sb.append("Current NetView Local Date: "   + this.getCurDate()				 + "\n");
		sb.append("Current NetView Local Time: "   + this.getCurTime()				 + "\n");
		sb.append("Current GMT Date: "             + this.getGMTDate()				 + "\n");
		sb.append("Current GMT Time: "             + this.getGMTTime()				 + "\n");
		sb.append("Current Host Long Date Format: " + this.getLongDateFormat()			 + "\n");
		sb.append("Current Host Short Date Format: "+ this.getShortDateFormat()			 + "\n");
		sb.append("Current Host Long Time Format: " + this.getLongTimeFormat()			 + "\n");
		sb.append("Current Host Short Time Format: "+ this.getShortTimeFormat()			 + "\n");

		return(sb.toString());
	}

}
