package com.syrerio.nv390.util;

import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.nls.PortfoliomiscBundle;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;

import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Static helpers that resolve the user's date and time format choices into Java pattern strings,
 * using the host formats kept in the HTTP session.
 */
public class TimeDateUtil implements IUserConstants, ISessionConstants, RASITraceEvent
{
	static final String COPYRIGHT = "Example Confidential - OCO Source Materials\n5697-ENV (C) Copyright Example Corp. 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office.";

	static final String CLASSNAME = TimeDateUtil.class.getName();
	
	public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWUtil");

	//-------------------------------------------------------------
	// Constants
	//-------------------------------------------------------------
    static private final String RASgetTimestampFormat		= "getTimestampFormat(HttpServletRequest)";    
    static private final String RASgetTimeInfo				= "getTimeInfo(HttpServletRequest,Vector)";    

	
	
	/**
	 * Only static members, so no instances are created.
	 */
	private TimeDateUtil() {
	}


	/**
	 * This method will be used to retrieve the timestamp format maintained
	 * in session scope.  If it is not found in session then the default will
	 * be used.  That default is built from the first date and time formats
	 * in the lists of available formats.
	 */
	public static String getTimestampFormat(HttpServletRequest req)
	{
		// Callers need an existing session, because getSession(false) does not create one and the
		// session is read and written below. Whatever format is chosen is written back to the
		// session, so a later call whose preferences resolve empty reuses it.
		if (trcLogger.isLoggable(4L)) {
			trcLogger.entry(4L, CLASSNAME, RASgetTimestampFormat);
		}

		String ret = null;
		String dt  = getDateFormat(req);
		String tm  = getTimeFormat(req);

		// Concatenate these two strings together to form the format string
		if (dt != null && tm != null && dt.trim().length() > 0 && tm.trim().length() > 0) {
			// Date order 0 puts the date first, e.g. "MM/dd/yyyy HH:mm:ss"; any other value gives
			// "HH:mm:ss MM/dd/yyyy".
			if (UserPreferencesUtil.getDateOrder(req) == UP_DATE_ORDER_DATE) {
				ret = dt + " " + tm;
			} else {
				ret = tm + " " + dt;
			}
		}
		
		// Verify that it actually has something in it.
		Locale locale = req.getLocale();
		HttpSession session = req.getSession(false);
		// getDateFormat and getTimeFormat return "" when a host format has not been stored yet, so
		// ret stays null unless both halves are set, and then it falls through.
		if (ret == null || ret.trim().equals("")) {
			if (trcLogger.isLoggable(16L)) {
				trcLogger.trace(16L, CLASSNAME, RASgetTimestampFormat, ": The timestamp format retrieved was not found, see if a format has been saved.");
			}
			ret = (String)session.getAttribute("SESSVAR_LAST_TIMESTAMP_FORMAT");
		}
		
		// If still empty, fall back to the first formats in the lists
		if (ret == null || ret.trim().equals("")) {
			if (trcLogger.isLoggable(16L)) {
				trcLogger.trace(16L, CLASSNAME, RASgetTimestampFormat, ": No timestamp format has been previously saved, default to first in our list.");
			}
			// This fallback ignores the date order and always yields "MM/dd/yyyy HH:mm:ss", the
			// first row of each table.
			ret = TimeDateUtil.getDateFormatStrings(locale)[0][0] + " " +
					TimeDateUtil.getTimeFormatStrings(locale)[0][0];
		}
		
		// If ret was pulled out of session or updated, go ahead and remember this.
		session.setAttribute("SESSVAR_LAST_TIMESTAMP_FORMAT", ret);
		
		if (trcLogger.isLoggable(4L)) {
			trcLogger.exit(4L, CLASSNAME, RASgetTimestampFormat);
		}
		return ret;
	}


	/**
	 * This method will return the format string choice for the user.  If the
	 * user chose the long or short format of the time, the host format kept
	 * in the session is converted and returned.
	 */
	public static String getTimeFormat(HttpServletRequest req)
	{
		// Stays "" for the SHORT or LONG choice until getTimeInfo has stored the host formats in
		// the session.
		String ret = "";

		HttpSession session = req.getSession(false);
		
		// Get that the format they selected from the preferences
		int tmFmtIdx = UserPreferencesUtil.getTimeFormat(req);
		// Indexes 6 and 7 are the rows with an empty pattern in getTimeFormatStrings and are
		// resolved from the host format. Any other index must be 0 to 5; outside 0 to 7 the array
		// lookup throws ArrayIndexOutOfBoundsException.
		if (tmFmtIdx == UP_TIME_FORMAT_HOSTLONG) {
			// See if we have this in the session
			String fmt = (String)session.getAttribute("SESSVAR_LAST_LONGTIME_FORMAT");
			if (fmt != null) {
				// We have this, grab it.
				ret = FieldFormatter.hostToJavaTimeFormat(fmt);
			}
		} else if (tmFmtIdx == UP_TIME_FORMAT_HOSTSHORT) {
			// See if we have this in the session
			String fmt = (String)session.getAttribute("SESSVAR_LAST_SHORTTIME_FORMAT");
			if (fmt != null) {
				// We have this, grab it.
				ret = FieldFormatter.hostToJavaTimeFormat(fmt);
			}
		} else {
			// Now we have the time format chosen, let's create the string representation they want.
			ret = getTimeFormatStrings(req.getLocale())[tmFmtIdx][0];
		}
		return ret;
	}
	
	
	/**
	 * This method will return the NLS description of the time format chosen
	 * by the user.  For the LONG and SHORT formats the lowercased format
	 * string is returned instead.
	 */
	public static String getNLSTimeFormat(HttpServletRequest req)
	{
		String ret = "";

		// Resolved before the index check because the SHORT and LONG choices use the converted
		// pattern as their description.
		String fmt = getTimeFormat(req);
		
		// Get that the format they selected from the preferences
		int tmFmtIdx = UserPreferencesUtil.getTimeFormat(req);
		// For the host formats the description is the Java pattern lowercased, e.g. "HH:mm:ss"
		// becomes "hh:mm:ss".
		if ((tmFmtIdx == UP_TIME_FORMAT_HOSTLONG) ||
			(tmFmtIdx == UP_TIME_FORMAT_HOSTSHORT)) {
			if (fmt != null) {
				// We have this, grab the real format, not the localed string.
				ret = fmt.toLowerCase();
			}
		} else {
			// Now we have the time format chosen, let's create the string representation they want.
			ret = getTimeFormatStrings(req.getLocale())[tmFmtIdx][1];
		}
		return ret;
	}
	
	
	/**
	 * This method will return the format string choice for the user.  If the
	 * user chose the long format of the date, the host format kept in the
	 * session is converted and returned.
	 */
	public static String getDateFormat(HttpServletRequest req)
	{
		// Stays "" for the LONG choice until getTimeInfo has stored the host format in the
		// session.
		String ret = "";

		HttpSession session = req.getSession(false);

		// Get that the format they selected from the preferences
		int dtFmtIdx = UserPreferencesUtil.getDateFormat(req);
		// Index 18 is the last row, with an empty pattern, and is resolved from the host long date
		// format. Any other index must be 0 to 17, or the array lookup throws.
		if (dtFmtIdx == UP_DATE_FORMAT_HOST) {
			// See if we have this in the session
			String fmt = (String)session.getAttribute("SESSVAR_LAST_LONGDATE_FORMAT");
			if (fmt != null) {
				// We have this, grab it.
				ret = FieldFormatter.hostToJavaDateFormat(fmt);
			}
		} else {
			// Now we have the date format chosen, let's create the string representation they want.
			ret = getDateFormatStrings(req.getLocale())[dtFmtIdx][0];
		}
		return ret;
	}
			
	

	/**
	 * This method will return the NLS description of the date format chosen
	 * by the user.  For the LONG format the lowercased format string is
	 * returned instead.
	 */
	public static String getNLSDateFormat(HttpServletRequest req)
	{
		String ret = "";

		String fmt = getDateFormat(req);
		
		// Get that the format they selected from the preferences
		int dtFmtIdx = UserPreferencesUtil.getDateFormat(req);
		// For the LONG choice the description is the Java pattern lowercased, e.g. "yyyy-MM-dd"
		// becomes "yyyy-mm-dd".
		if (dtFmtIdx == UP_DATE_FORMAT_HOST) {
			if (fmt != null) {
				// We have this, grab the real format, not the localed string.
				ret = fmt.toLowerCase();
			}
		} else {
			// Now we have the date format chosen, let's create the string representation they want.
			ret = getDateFormatStrings(req.getLocale())[dtFmtIdx][1];
		}
		return ret;
	}
			
	

	/**
	 * This method will create the Time Info object that contains the various
	 * formats and data items that are needed to be retrieved from the host.
	 * The user preferences will use this information to format dates and
	 * times.  The unedited string from the host are also kept here.  These 
	 * may not be in the proper format this client needs to pick up on.
	 * 
	 * @param vh the Vector holding the values from the host
	 * @return the Time Info object which contains the data from the host
	 */
	public static TimeInfo getTimeInfo(HttpServletRequest req, Vector vh) 
	{
		if (trcLogger.isLoggable(4L)) {
			trcLogger.entry(4L, CLASSNAME, RASgetTimeInfo);
		}
		
		// When the vector is too short, an empty TimeInfo is returned (null strings, both long
		// times 0) and the session is left unchanged.
		TimeInfo ret = new TimeInfo();
		
		// Make sure we have a valid vector coming in.
		if (vh.size() >= TP_HEADER_TAGS.length) {
			// The vector order must match the constructor: long time, short time, long date, short
			// date, local date, local time, GMT date, GMT time, then elementAt(8). The error field
			// is always "" here.
			ret = new TimeInfo(
					(String)vh.elementAt(0),
					(String)vh.elementAt(1),
					(String)vh.elementAt(2),
					(String)vh.elementAt(3),
					(String)vh.elementAt(4),
					(String)vh.elementAt(5),
					(String)vh.elementAt(6),
					(String)vh.elementAt(7),
					(String)vh.elementAt(8),
					""
					);
			
			// Keep the host formats in session.
			HttpSession session = req.getSession(false);
			// getDateFormat (index 18) and getTimeFormat (indexes 6 and 7) read these values back.
			// This needs an existing session, because getSession(false) does not create one.
			session.setAttribute("SESSVAR_LAST_LONGDATE_FORMAT", ret.getLongDateFormat());
			session.setAttribute("SESSVAR_LAST_LONGTIME_FORMAT", ret.getLongTimeFormat());
			session.setAttribute("SESSVAR_LAST_SHORTDATE_FORMAT", ret.getShortDateFormat());
			session.setAttribute("SESSVAR_LAST_SHORTTIME_FORMAT", ret.getShortTimeFormat());
		}
		
		if (trcLogger.isLoggable(4L)) {
			trcLogger.exit(4L, CLASSNAME, RASgetTimeInfo);
		}
		return ret;
	}


	//-------------------------------------------------------------
	// Retrieve formats
	//-------------------------------------------------------------

	/**
	 * This method will return an array of Date format strings for the user's
	 * locale.  The format strings and the NLS descriptions are returned 
	 * as a multi-dimensional array for easy access.  The enum value should
	 * be set to the index of the one you wish to access in the string array
	 * for retrieving the actual string.
	 * 
	 * @param loc - the Locale of the current user
	 * @return String array of the possible date formats
	 */
	public static String[][] getDateFormatStrings(Locale loc)
	{
		// The row index is the stored preference value, so reordering rows changes what saved
		// preferences mean. Column 0 is the Java pattern and column 1 is the localized
		// description. A new array is built on every call.
		return new String[][] {
				{ "MM/dd/yyyy", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT00") },
				{ "dd/MM/yyyy", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT01") },
				{ "MM-dd-yyyy", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT02") },
				{ "dd-MM-yyyy", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT03") },
				{ "MM.dd.yyyy", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT04") },
				{ "dd.MM.yyyy", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT05") },
				{ "MM/dd/yy", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT06") },
				{ "dd/MM/yy", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT07") },
				{ "MM-dd-yy", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT08") },
				{ "dd-MM-yy", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT09") },
				{ "MM.dd.yy", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT10") },
				{ "dd.MM.yy", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT11") },
				{ "yyyy/MM/dd", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT12") },
				{ "yyyy-MM-dd", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT13") },
				{ "yyyy.MM.dd", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT14") },
				{ "yy/MM/dd", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT15") },
				{ "yy-MM-dd", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT16") },
				{ "yy.MM.dd", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT17") },
				{ "", PortfoliomiscBundle.getNLS(loc,"DATE_FORMAT18") },
		};
	}


	
	/**
	 * This method will return an array of Time format strings for the user's
	 * locale.  The format strings and the NLS descriptions are returned 
	 * as a multi-dimensional array for easy access.  The enum value should
	 * be set to the index of the one you wish to access in the string array
	 * for retrieving the actual string.
	 * 
	 * @param loc - the Locale of the current user
	 * @return String array of the possible time formats
	 */
	public static String[][] getTimeFormatStrings(Locale loc)
	{
		// Same layout as the date table. Rows 6 and 7 have no pattern of their own; they stand for
		// the host's SHORT and LONG time formats.
		return new String[][] {
				{ "HH:mm:ss", PortfoliomiscBundle.getNLS(loc,"TIME_FORMAT00") },
				{ "HH:mm", PortfoliomiscBundle.getNLS(loc,"TIME_FORMAT01") },
				{ "h:mm:ss a", PortfoliomiscBundle.getNLS(loc,"TIME_FORMAT02") },
				{ "h:mm a", PortfoliomiscBundle.getNLS(loc,"TIME_FORMAT03") },
				{ "HH.mm.ss", PortfoliomiscBundle.getNLS(loc,"TIME_FORMAT04") },
				{ "HH.mm", PortfoliomiscBundle.getNLS(loc,"TIME_FORMAT05") },
			    { "", PortfoliomiscBundle.getNLS(loc,"TIME_FORMAT06") },
				{ "", PortfoliomiscBundle.getNLS(loc,"TIME_FORMAT07") },
		};
	}
}
