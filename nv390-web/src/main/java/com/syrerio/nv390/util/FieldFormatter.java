package com.syrerio.nv390.util;

import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;
import com.syrerio.nv390.webacc.servlets.UserContext;

import java.math.BigDecimal;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

/**
 * This class performs data field formatting that is specific to NetView.
 *
 * Host timestamps are converted into user-selectable date/time formats and time zones, host date/time
 * formats are converted into Java patterns, and IP addresses are formatted according to the user's preference.
 */

public class FieldFormatter implements ISessionConstants, IUserConstants, RASITraceEvent
{
    public static final String COPYRIGHT = "Northwind Confidential - OCO Source Materials\n" +
                                           "5697-ENV (C) Copyright Northwind Ltd. 2002, 2005\n" +
                                           "The source code for this program is not published or otherwise\n" +
                                           "divested of its trade secrets, irrespective of what has been\n" +
                                           "deposited with the U.S. Copyright Office.";

    public  static String CLASSNAME  = FieldFormatter.class.getName();
    final static RASTraceLogger trcLogger = RasUtil.getLogger("NVWUtil");

    /**
     * The order is relied on. Delim[0] is '.', Delim[1] is ':' and Delim[3] is '/', and
     * convertIPAddress and unCompressIPV6 pick them by index. isDelimiter accepts all four.
     */
    private static final String[] Delim = new String[]{".", ":", "-", "/"};
    /**
     * Each prefix ends in ':', so a dotted IPv4 can be appended directly. The compatible form has
     * six zero groups; the mapped form has five zero groups and FFFF.
     */
    private static final String CompPrefix = "0:0:0:0:0:0:";      // Compatible format
    private static final String MapPrefix  = "0:0:0:0:0:FFFF:"; // Mapped format
    private static final String FourFoxes  = "FFFF";

    /**
     * A single shared UTC zone keeps host timestamps independent of the server's zone.
     */
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private static final String RAShostStringToJavaDate   = "hostStringToJavaDate(String)";
    private static final String RASomegamonStringToHostFormat   = "omegamonStringToHostFormat(String)";
    private static final String RASpreferredTimestamp1 = "preferredTimestamp(HttpServletRequest,String)";
    private static final String RASpreferredTimestamp2 = "preferredTimestamp(HttpServletRequest,Date)";
    private static final String RASconvertTimestamp     = "convertTimestamp(HttpServletRequest,Date,String,String)";
    private static final String RASserverToHostTime      = "serverToHostTime(HttpServletRequest,Date)";
    private static final String RASserverToHostDate      = "serverToHostDate(HttpServletRequest,Date)";
    private static final String RAShostToJavaDateFormat = "hostToJavaDateFormat(String)";
    private static final String RAShostToJavaTimeFormat = "hostToJavaDateFormat(String)";
    private static final String RASpreferredIPAddress1 = "preferredIPAddress(HttpServletRequest,IPAddressObject)";
    private static final String RASpreferredIPAddress2 = "preferredIPAddress(UserContext,IPAddressObject)";
    private static final String RASconvertIPAddress = "convertIPAddress(IPAddressObject,int,boolean,boolean)";
    private static final String RASunCompressIPV6 = "unCompressIPV6(String)";
    private static final String RAScompressIPV6   = "compressIPV6(String)";
    private static final String RASfixZeros = "fixZeros(String)";
    private static final String RASadjustToPreferredTimeZone1 = "adjustToPreferredTimeZone(HttpServletRequest,TimeZone,Date)";
    private static final String RASadjustToPreferredTimeZone2 = "adjustToPreferredTimeZone(HttpServletRequest,Date)";
    private static final String RASadjustToGMT1 = "adjustToGMT(HttpServletRequest,TimeZone,Date)";
    private static final String RASadjustToGMT2 = "adjustToGMT(HttpServletRequest,Date)";
    private static final String RASadjustNvTimeToGMT  = "adjustNvToGMT(HttpServletRequest,Date)";
    private static final String RASconvertGregorianCalendarToSOAPString = "convertGregorianCalendarToSOAPString";

    private FieldFormatter() {}

	/**
	 * return a Date object that is corresponding to the timestamp string.
     *
     * @param timestamp
     * @return
     */
    public static Date hostStringToJavaDate(String timestamp)
    {
        return hostStringToJavaDate(timestamp, null);
    }

    /**
     * Convert the host formatted datetime string to a Java Date object.
     * The field separators can be any character (such as "/" or "."). The input formats are:
     *    mm/dd/yyyy hh:mm:ss (for DDS long date and time field)
     *    mm/dd/yy hh:mm:ss (for DDS short date and time field)
     *
     * The timestamp is read as UTC. When a request is given, NetView's GMT offset
     * from the session is taken off the result.
	 *
	 * @param timestamp
     * @param request
	 * @return the date, or null if the timestamp has an invalid length
	 */
	public static Date hostStringToJavaDate(String timestamp, HttpServletRequest request)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RAShostStringToJavaDate);

        GregorianCalendar gc = null;
        Date result = null;
        int month = 0;
        int day = 0;
        int year = 0;
        int hour = 0;
        int min = 0;
        int sec = 0;
        int shortYear = 0;

        // Trim off any blanks
        timestamp = timestamp.trim();

        // 19 characters is mm/dd/yyyy hh:mm:ss. The separators are never checked, only their
        // positions. A non-digit field throws NumberFormatException, and a null timestamp fails at
        // trim.
        if (timestamp.length() == 19)
        {
            // Calendar months are zero-based, so 01 becomes 0.
            month = Integer.parseInt( timestamp.substring(0,2) ) - 1;
            day   = Integer.parseInt( timestamp.substring(3,5) );
            shortYear   = Integer.parseInt( timestamp.substring(8, 10));
            year  = Integer.parseInt( timestamp.substring(6,10) );
            hour  = Integer.parseInt( timestamp.substring(11,13) );
            min   = Integer.parseInt( timestamp.substring(14,16) );
            sec   = Integer.parseInt( timestamp.substring(17,19) );
        }
        else if (timestamp.length() == 17)
        {
            month = Integer.parseInt( timestamp.substring(0,2) ) - 1;
            day   = Integer.parseInt( timestamp.substring(3,5) );
            year  = Integer.parseInt( timestamp.substring(6,8) );
            hour  = Integer.parseInt( timestamp.substring(9,11) );
            min   = Integer.parseInt( timestamp.substring(12,14) );
            sec   = Integer.parseInt( timestamp.substring(15,17) );

            // The two-digit year is windowed: 70..99 becomes 1970..1999, and 00..69 becomes
            // 2000..2069.
            if (year >= 70 && year <= 99)
            {
                year = 1900 + year;
            }
            else
            {
                year = 2000 + year;
            }
        }
        else
        {
            if (trcLogger.isLoggable(16))
                trcLogger.trace(16, CLASSNAME, RAShostStringToJavaDate,
                                                ": The timestamp is invalid ==> " + timestamp);
            // Only lengths 17 and 19 are accepted. Anything else returns null, which
            // convertTimestamp turns into "".
            return result;
        }

        // The fields are set in UTC so that the JVM default zone has no effect. Only the NetView
        // offset below shifts the value.
        gc = new GregorianCalendar(UTC);
        gc.set(year,  // year
        	    month,  // month
        		  day,    // day of month
        		  hour,   // hour of day
        		  min,    // minute
        		  sec );  // second
        gc.set(GregorianCalendar.MILLISECOND, 0);

        // Adjust off of GMT to get the Java GMT value.
        if (request != null)
        {
            Double gmtOffset = (Double) request.getSession(false).getAttribute("SESSVAR_NV_GMT_OFFSET");
            if (trcLogger.isLoggable(16))
                trcLogger.trace(16, CLASSNAME, RAShostStringToJavaDate,
                                                ": gmtOffset from NetView is ==> " + gmtOffset);
            // The offset is in hours and is subtracted as whole minutes, truncated toward zero. An
            // offset of 5.75 takes off 345 minutes, and -5.0 adds 300. The session and its
            // SESSVAR_NV_GMT_OFFSET attribute must exist.
            gc.add(GregorianCalendar.MINUTE, (int)(gmtOffset*-60.0));
        }

        result = gc.getTime();

        if (trcLogger.isLoggable(16))
            trcLogger.trace(16, CLASSNAME, RAShostStringToJavaDate,
                                            ": result is ==> " + result.toString());

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RAShostStringToJavaDate);

        return result;
	}

	/**
	 * Format OMEGAMON II datetime strings into the standard NetView host format.
     * The OMEGAMON string is 16 characters long; the yymmddhhmmss fields start at offset 1.
     * The result is mm/dd/yy hh:mm:ss.
	 *
	 * @param timestamp
	 * @return
	 */
    public static String omegamonStringToHostFormat(String timestamp)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASomegamonStringToHostFormat);

        StringBuffer result = null;

        // Trim off any blanks
        timestamp = timestamp.trim();
        if (trcLogger.isLoggable(16))
          trcLogger.trace(16, CLASSNAME, RASomegamonStringToHostFormat,  
                                      ": The OMEGAMON date/time string is ==> '" + timestamp + "'");
        if (timestamp.length() == 16)
        { 
           // Characters 1..12 hold yymmddhhmmss. Characters 1..12 of "020227090100" give "02/27/02
           // 09:01:00", the 17-character form hostStringToJavaDate reads.
           result = new StringBuffer(timestamp.substring(3,5) + "/" + timestamp.substring(5,7) + "/" +
                                         timestamp.substring(1,3) + " " + timestamp.substring(7,9) + ":" +
                                         timestamp.substring(9,11) + ":" + timestamp.substring(11,13));          
            if (trcLogger.isLoggable(16))        
            trcLogger.trace(16, CLASSNAME, RASomegamonStringToHostFormat,  
                                      ": The converted string is ==> '" + result.toString() + "'");
        }
        else // Invalid length of datetime from OMEGAMON
        {
           result=new StringBuffer("");  // Set result to an empty string
           if (trcLogger.isLoggable(16))        
             trcLogger.trace(16, CLASSNAME, RASomegamonStringToHostFormat,  
                                      ": The OMEGAMON string '" + timestamp + "' is invalid. " +
                                      "Return an empty string.");
        }
        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASomegamonStringToHostFormat);

        return result.toString();            
    }



	/**
	 * return a preference formatted timestamp string according to user's preference in timezone, time format, and date format.
	 *
	 * @param hostTimestamp
	 * @return
	 */
	public static String preferredTimestamp(HttpServletRequest request, String hostTimestamp)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASpreferredTimestamp1);

		// No request is passed, so the NetView GMT offset is not applied here.
		Date date = hostStringToJavaDate(hostTimestamp);

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASpreferredTimestamp1);

        return preferredTimestamp(request, date);
    }

    public static String preferredTimestamp(CommandEvent evt, java.util.Date javaDate)
    {
        // The trigger context's request is assumed to be an HttpServletRequest; otherwise the cast
        // throws ClassCastException.
        return preferredTimestamp((HttpServletRequest)evt.getTriggerContext().getRequest(),javaDate);
    }

	public static String preferredTimestamp(HttpServletRequest request, Date javaDate)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASpreferredTimestamp2);

		String preferredTimeDateFormat = "";

		String preferredTimestamp = convertTimestamp(request,
													 javaDate,
													 TimeDateUtil.getTimestampFormat(request),
													 UserPreferencesUtil.getTimeZone(request));

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASpreferredTimestamp2);

		return preferredTimestamp;
	}
	
	/**
	 * This method formats the date with the given pattern in the given time zone, using the request's locale.
	 * A null date gives an empty string.
	 * @param request
	 * @param javaDate
	 * @param timeDateFormat
	 * @param userTimeZone
	 * @return
	 */
	public static String convertTimestamp(HttpServletRequest request, Date javaDate, String timeDateFormat, String userTimeZone)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASconvertTimestamp);

		String preferredTimeDateFormat = "";
		String preferredTimestamp = "";

		// make sure this value is not null
		if (javaDate == null)
		{
			preferredTimestamp = "";
		}
		else
		{
			// A new formatter is built on each call because SimpleDateFormat keeps mutable state
			// and these static methods may run concurrently. An unknown zone ID falls back to GMT
			// in TimeZone.getTimeZone.
			SimpleDateFormat timestampFormatter = new SimpleDateFormat(timeDateFormat, request.getLocale());

			// Format according to this timezone
			timestampFormatter.setTimeZone(TimeZone.getTimeZone(userTimeZone));
			StringBuffer sb = new StringBuffer("");
			preferredTimestamp = timestampFormatter.format(javaDate, sb, new FieldPosition(0)).toString();
		}

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASconvertTimestamp);

		return preferredTimestamp;
	}


	/**
	 * convert the serverTimestamp to a timestamp string that uses the host's timeformat.
	 * @param request
	 * @param serverTimestamp
	 * @return
	 */
	public static String serverToHostTime(HttpServletRequest request, Date serverTimestamp)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASserverToHostTime);

        String inTimeFormat = null;
        String result = "";

        // No time zone is set on the formatter, so the JVM default zone is used. The session must
        // hold SESSVAR_LAST_LONGTIME_FORMAT.
        if (serverTimestamp == null)
		{
			result = "";
		}
		else
		{
			// get the long time format from the host:
			inTimeFormat = (String) request.getSession(false).getAttribute("SESSVAR_LAST_LONGTIME_FORMAT");

			// convert to a java time format that can be used to format the time:
			inTimeFormat = hostToJavaTimeFormat(inTimeFormat);

			// format the time:
			SimpleDateFormat sdf = new SimpleDateFormat(inTimeFormat, request.getLocale());
			StringBuffer sb = new StringBuffer("");
			result = sdf.format(serverTimestamp, sb, new FieldPosition(0)).toString();
		}

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASserverToHostTime);

		return result;
	}




	/**
	 * convert the serverTimestamp to a date string that uses the host's DATE format.
	 * @param request
	 * @param serverTimestamp
	 * @return
	 */
	public static String serverToHostDate(HttpServletRequest request, Date serverTimestamp)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASserverToHostDate);

        String inDateFormat = null;
        String result = "";

        // The session must hold SESSVAR_LAST_LONGDATE_FORMAT. Formatting uses the JVM default
        // zone.
        if (serverTimestamp == null)
		{
			result = "";
		}
		else
		{
			// get the long date format from the host:
			inDateFormat = (String) request.getSession(false).getAttribute("SESSVAR_LAST_LONGDATE_FORMAT");

			// convert to a java date format that can be used to format the date:
			inDateFormat = hostToJavaDateFormat(inDateFormat);

			// format the date:
			SimpleDateFormat sdf = new SimpleDateFormat(inDateFormat, request.getLocale());
			StringBuffer sb = new StringBuffer("");
			result = sdf.format(serverTimestamp, sb, new FieldPosition(0)).toString();
		}

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASserverToHostTime);

		return result;
	}

	/**
	 * convert a host date format to a Java date format.
	 * @param inDateFormat
	 * @return
	 */
	public static String hostToJavaDateFormat(String inDateFormat)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RAShostToJavaDateFormat);

        int dayPos = -1;
        String result = "";

        // use all lower-case
        result = inDateFormat.toLowerCase().trim();

        // make the m's upper-case (the m's are months, not minutes)
        result = result.replace('m', 'M');

    	// A leading or trailing "ddd" is replaced with a single "D" (day in year)
    	dayPos = result.indexOf("ddd");
    	// Examples: "yy.ddd" becomes "yy.D" and "dddyy" becomes "Dyy". A single D prints the day
    	// of year without zero padding, e.g. 5 rather than 005.
    	if (result.endsWith("ddd"))
    	{
    		result = result.substring(0, result.length() - 3) + "D";
    	}
    	else if (result.startsWith("ddd"))
    	{
    		result = "D" + result.substring(3);
    	}
    	else if (dayPos != -1)	// the "ddd" is inside the format, which is left as it is
    	{
    		result = result.substring(0, dayPos + 1) + result.substring(dayPos + 1);
    	}

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RAShostToJavaDateFormat);

		return result;
	}

	/**
	 * convert a host time format to a Java time format.
	 * @param inTimeFormat
	 * @return
	 */
	public static String hostToJavaTimeFormat(String inTimeFormat)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RAShostToJavaTimeFormat);

        // Example: "HH:MM:SS" becomes "HH:mm:ss". After lower-casing, m means minutes in Java.
        String result = "";

        // use all lower-case
        result = inTimeFormat.toLowerCase().trim();

        // make the H's upper-case (the H's Java's formatting "hour in day" (0-23))
        result = result.replace('h', 'H');

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RAShostToJavaTimeFormat);

    	return result;
	}

	/**
	 * return a preference formatted IP address according to user's preference in compress IP format, IPV4 format, etc.
	 *
	 * @param ip
	 * @return
	 */
	public static String preferredIPAddress(HttpServletRequest request, IPAddressObject ip)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASpreferredIPAddress1);

		String preferredIPAddress = "";

        preferredIPAddress = convertIPAddress(ip,
                                              UserPreferencesUtil.getIPV4Format(request),
                                              UserPreferencesUtil.getIPV4Compress(request),
                                              UserPreferencesUtil.getIPV6Compress(request));

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASpreferredIPAddress1);

        return preferredIPAddress;
    }

    /**
     * Format the inputted IP address based on the preferences defined for the user of the given context.
     * @param ci
     * @param ip
     * @return
     */
    public static String preferredIPAddress(UserContext ci, IPAddressObject ip)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASpreferredIPAddress2);

        String preferredIPAddress = "";

        // Get the user's name
        String username = ci.getUsername();

        preferredIPAddress = convertIPAddress(ip,
                UserPreferencesUtil.getIPV4Format(username),
                UserPreferencesUtil.getIPV4Compress(username),
                UserPreferencesUtil.getIPV6Compress(username));

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASpreferredIPAddress2);

        return preferredIPAddress;
    }

	/**
	 * return a preference formatted IP address according to the preferences values passed to this method.
	 *
	 * @param ip
	 * @return preferredIPAddress
	 */
	public static String convertIPAddress(IPAddressObject ip, int preferredIPV4Format,
									boolean preferredIPV4Compress, boolean preferredIPV6Compress)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASconvertIPAddress);

        if (trcLogger.isLoggable(16))
            trcLogger.trace(16, CLASSNAME, RASconvertIPAddress,
                            ": ipAddrIn   = " + ip.toString() + "\n" +
                            ": IPV4Format = " + preferredIPV4Format + "\n" +
                            ": compIPV4   = " + preferredIPV4Compress + "\n" +
                            ": compIPV6   = " + preferredIPV6Compress);

		// Trim off any blanks
		String ipIn = ip.toString().trim();

		// '*' matches all resources in the internet domain, so it is passed
		// back unaltered and no error is returned for it.
		if (ipIn.equals("*"))
			return "*";

		String preferredIPAddress = "";
		int cntDot = 0;							// This is the number of dots in the input IP address
		int cntColon = 0;						// This is the number of colons in the input IP address
		int cntSlash = 0;						// This is the number of slashes in the input IP address
		boolean compressedIPV6 = false;	// Indicates whether the user's IPV6 address is compressed already

		// Count fields of dots, colons, and slashes to check IP address patterns
		ipIn = fixZeros(ipIn.toUpperCase().trim());
		for (int i = 0; i < ipIn.length(); i++)
		{
			if (ipIn.charAt(i) == Delim[0].charAt(0))	// This is a '.'
				++cntDot;
			if (ipIn.charAt(i) == Delim[1].charAt(0))	// This is a ':'
				++cntColon;
			if (ipIn.charAt(i) == Delim[3].charAt(0))	// This is a '/'
				++cntSlash;
		}

		// Check if the IPV6 user's entered value uses a compressed IP address
		if (ipIn.indexOf("::") != -1)
			compressedIPV6 = true;
		if (compressedIPV6)
			if (trcLogger.isLoggable(16))
				trcLogger.trace(16, CLASSNAME, RASconvertIPAddress,
												": We have recognized an IPv6 address which is compressed.");

		// Get the pattern of the IP address
		if (cntDot == 3)			// This is an IPV4 like address format
		{
			String IPV4;				// This is the IPV4 address without a prefix
			String compat;			// This is the IPV4 compatible format
			String mapped;			// This is the IPV4 mapped format
			String shortCompat;	// This is the short IPV4 compatible format
			String shortMapped;	// This is the short IPV4 mapped format

			if (cntColon != 0)	// This is a combination of IPV6 and IPV4 address formats
			{
				// Any "FFFF" in the address marks it as mapped, wherever it appears. The IPv4 part
				// is taken after the last ':'.
				if (ipIn.indexOf(FourFoxes) != -1)	// This is an IPV4 mapped address
				{
					IPV4 = ipIn.substring(ipIn.lastIndexOf(":")+1);
					compat = CompPrefix + IPV4;
					mapped = ipIn;
					shortCompat = "::" + IPV4;
					shortMapped = "::FFFF:" + IPV4;
				}
				else if (ipIn.lastIndexOf(":") > ipIn.lastIndexOf("."))
				{
					// The last field is separated by a ':'; every ':' is turned into a '/'
					// for the prefixed formats.
					IPV4 = ipIn;
					compat = CompPrefix + ipIn.replace(Delim[1].charAt(0), Delim[3].charAt(0));
					mapped = MapPrefix + ipIn.replace(Delim[1].charAt(0), Delim[3].charAt(0));
					shortCompat = "::" + IPV4.replace(Delim[1].charAt(0), Delim[3].charAt(0));
					shortMapped = "::FFFF:" + IPV4.replace(Delim[1].charAt(0), Delim[3].charAt(0));
				}
				else	// This is an IPV4 compatible address
				{
					IPV4 = ipIn.substring(ipIn.lastIndexOf(":")+1);
					compat = ipIn;
					mapped = MapPrefix + IPV4;
					shortCompat = "::" + IPV4;
					shortMapped = "::FFFF:" + IPV4;
				}
			}
			else	// Only IPV4 (defined using '.' only)
			{
				IPV4 = ipIn;
				compat = CompPrefix + ipIn;
				mapped = MapPrefix + ipIn;
				shortCompat = "::" + IPV4;
				shortMapped = "::FFFF:" + IPV4;
			}

			// A format value outside 0..2 matches none of these branches and returns "". Because
			// format 0 is tested separately, the three checks do not overwrite each other.
			if (preferredIPV4Format == UP_IPV4_STANDARD)		// plain IPV4
				preferredIPAddress = IPV4;
			if (preferredIPV4Format == UP_IPV4_COMPATIBLE)		// compatible
			{
				if (preferredIPV4Compress)
					preferredIPAddress = shortCompat;
				else
					preferredIPAddress = compat;
			}
			if (preferredIPV4Format == UP_IPV4_MAPPED)		// mapped
			{
				if (preferredIPV4Compress)
					preferredIPAddress = shortMapped;
				else
					preferredIPAddress = mapped;
			}
		}
		else if ((cntDot == 0) && (cntColon != 0))	// This is an IPV6 address format
		{
			String IPV6Compat;	// This is an IPV6 format with all fields present
			String IPV6Short;		// This is an IPV6 compressed format

			// Set the ipv6 compatible and ipv6 short values
			if ( cntColon == 7 )	// We have a full IPV6 address from the user
			{
				// A seven-colon input that already contains "::" comes back unchanged from
				// compressIPV6, so both forms are the same.
				IPV6Compat = ipIn;
				IPV6Short = compressIPV6(ipIn);
			}
			else	// IPV6 short was used
			{
				// Every colon count other than 7 is assumed to be a short form containing "::".
				// unCompressIPV6 throws if it is missing.
				IPV6Compat = unCompressIPV6(ipIn);
				IPV6Short = ipIn;
			}

			// Conditionally set the ipv6 to be compressed or not
			if (preferredIPV6Compress)
				preferredIPAddress = IPV6Short;
			else
				preferredIPAddress = IPV6Compat;
		}
		else if (ipIn.equals(""))	// Blank IP address
		{
			if (trcLogger.isLoggable(16))
				trcLogger.trace(16, CLASSNAME, RASconvertIPAddress,
												": A blank IP address was inputted and will be returned.");
			// An empty input has neither dots nor colons, so it reaches this branch rather than
			// the invalid one.
			preferredIPAddress = ipIn;
		}
		else	// The inputted IP address is invalid, an empty string is returned.
		{
			// Addresses with 1, 2 or 4 or more dots, or with no delimiters at all, return "".
			// Three dots are accepted whatever the field values are.
			if (trcLogger.isLoggable(16))
				trcLogger.trace(16, CLASSNAME, RASconvertIPAddress,
												": An invalid IP address was inputted - " + ip.toString());
		}

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASconvertIPAddress);

		return preferredIPAddress;
	}

	/**
	 * Convert a short IPV6 to a full IPV6 address field.  This must be of valid IPV6 short format.
	 *
	 * Example:  Input - ::45:0:F21
	 * 					Output - 0:0:0:0:0:45:0:F21
	 * @param ipIn
	 * @return
	 */
	private static String unCompressIPV6(String ipIn)
	{
	    if (trcLogger.isLoggable(4))
	        trcLogger.entry(4, CLASSNAME, RASunCompressIPV6);

	    String cf = "";             // This is the compressed filler field for the IPV6 address
		String fullAddr = "";				// This is the full IPV6 address
		int cntColon = 0;				// Number of colons ':'
		// A full address has 7 colons and 8 fields. Any input with fewer colons must contain "::".
		// Without it, indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
		int fieldsReq = 7;			// The number of colons in a full IPV6 address
		ipIn = fixZeros(ipIn.toUpperCase().trim());

		// Get count of colons
		for (int i = 0; i < ipIn.length(); i++)
			if (ipIn.charAt(i) == Delim[1].charAt(0))		// Is colon
				++cntColon;

		// The compressed filler field is used in place of the '::' string and
		// holds the zeros that are added to make a full address.
		if (cntColon == fieldsReq) // Address is already full, so return input
		{
		    if (trcLogger.isLoggable(4))
		        trcLogger.exit(4, CLASSNAME, RASunCompressIPV6);
			return ipIn;
		}

		// A leading or trailing '::' counts one colon more than it stands for
		if (ipIn.startsWith("::")) ++fieldsReq;	// Zeros filled in front
		// A leading or trailing "::" spends one of its two colons on a boundary with no field
		// behind it, so one more zero field is needed.
		if (ipIn.endsWith("::")) ++fieldsReq;	// Zeros filled in back

		// Get the filler that will be added to the standard address
		for (int i = 0; i <  fieldsReq - cntColon; i++)
			cf = cf + "0:";
		// The filler holds fieldsReq - cntColon + 1 zeros. For "::45:0:F21" there are 4 colons and
		// fieldsReq is 8, so the filler is 0:0:0:0:0 and the result is 0:0:0:0:0:45:0:F21. For
		// "1::2" there are 2 colons and fieldsReq is 7, so six zeros fill the gap. For "::" alone,
		// fieldsReq is 9 and the result is eight zeros.
		cf = cf + "0";

		// Generate the standard IPV6 address field
		if (ipIn.equals("::"))
			fullAddr = cf;
		else if (ipIn.startsWith("::"))
			fullAddr = cf + ":" + ipIn.substring(2);
		else if (ipIn.endsWith("::"))
			fullAddr = ipIn.substring(0,ipIn.indexOf("::")) + ":" + cf;
		else
			fullAddr = ipIn.substring(0,ipIn.indexOf("::")) + ":" + cf + ":"
										+ ipIn.substring(ipIn.indexOf("::")+2);

	    if (trcLogger.isLoggable(4))
	        trcLogger.exit(4, CLASSNAME, RASunCompressIPV6);

	    return fullAddr;
	}

	/**
	 * Convert a long IPV6 to a short IPV6 address field.  This must be of valid IPV6 long format.
	 *
	 * Example:  Input - 0:0:0:0:0:45:0:F21
	 * 					Output - ::45:0:F21
	 * @param ipIn
	 * @return
	 */
	private static String compressIPV6(String ipIn)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RAScompressIPV6);

		int cntStart = 0;             // This is the start of the zero fields
		int cntEnd = 0;               // This is one past the first non-zero character
		boolean foundDigit = false;   // Indicates whether a non-zero digit was found
		String prefix = "";           // First string of IPV6 address
		String suffix = "";           // Second string of IPV6 address
		String result = "";          // This holds the result

		// fixZeros must run first. The ":0:0" search and the scan below rely on every zero field
		// being exactly "0"; after fixZeros, 0:00:0 reads as 0:0:0.
		ipIn = fixZeros(ipIn.toUpperCase().trim());

		// First check if this is already shortened, if so then return input
		if (ipIn.indexOf("::") != -1)
			result = ipIn;
		else
		{
			// Make the first char ':' so that our logic doesn't have to "specialize"
			// on the leading ':'
			String padded = ":" + ipIn;

			// Get the index where the first range of 0:0 begins
			cntStart = padded.indexOf(":0:0");

			if (cntStart == -1)		// No compression needed
				result = ipIn;
			else
			{
				// Only the first run of two or more zero fields is compressed, even when a longer
				// run follows: 1:0:0:2:0:0:0:3 becomes 1::2:0:0:0:3. A single zero field never
				// matches ":0:0", so it is never compressed.
				int paddedLen = padded.length();
				int i;
				for (i = cntStart; ((i < paddedLen) && (foundDigit == false)); i++)
				{
					char c1 = padded.charAt(i);
		            boolean isZeroOrColon = false;
		            String charC1 = String.valueOf(c1);

		            if (charC1.equals(":") || charC1.equals("0"))
		                isZeroOrColon = true;

		            if (!isZeroOrColon)	// Found a non-zero digit
						foundDigit = true;
				}
				// cntEnd is one past the first character that is neither '0' nor ':', so cntEnd-1
				// points at it. When the address has no such character, the loop runs to paddedLen.
				cntEnd = i;

				// Now have the end of the 0:0 entity
				if (cntStart == 0)	// This is a leading compressed field
				{
					// Leading run. ":0:0:0:0:0:45:0:F21" gives cntStart 0 and cntEnd 12, and the
					// suffix from 11 is "45:0:F21", so the result is "::45:0:F21".
					prefix = padded.substring(0,cntStart);
					suffix = padded.substring(cntEnd-1);
					// For 0:0:0:0:0:0:0:0, cntEnd is paddedLen and the suffix would be the last "0".
					// Dropping it makes the result "::".
					if (suffix.equals("0")) suffix = "";	// Address was all zeros
				}
				else if ((cntEnd == paddedLen) && (foundDigit == false)) // No suffix needed since only zeros follow
				{
					// Trailing run. 1:2:0:0:0:0:0:0 becomes "1:2::", with the leading ':' added
					// for padding skipped.
					prefix = padded.substring(1,cntStart);	// Skip over our artificial ':'
					suffix = "";
				}
				else	// Prefix and suffix needed
				{
					// Middle run. ":1:0:0:2" gives cntStart 2 and cntEnd 8, so the prefix is "1"
					// and the suffix is "2", giving "1::2".
					prefix = padded.substring(1,cntStart);
					suffix = padded.substring(cntEnd-1);
				}

				// Create compressed string to return back
				result = prefix + "::" + suffix;
			}
		}

	    if (trcLogger.isLoggable(4))
	        trcLogger.exit(4, CLASSNAME, RAScompressIPV6);

	    return result;
	}

	/**
	 * This routine traverses all fields of the input string and
	 * strips the leading zeros of each field, keeping at least
	 * one character per field.
	 *
	 * Example:
	 *		Input:   F2:1100:02:01
	 * Output:  F2:1100:2:1
	 *
	 * Example:
	 *		Input:   F2:1100:2:00
	 * Output:  F2:1100:2:0
	 *
	 * Example:
	 *		Input:   :::::
	 * Output:  :::::
	 *
	 * @param inputIn
	 * @return
	 */
	private static String fixZeros(String inputIn)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASfixZeros);

		inputIn = inputIn.toUpperCase().trim();
		String outputString = "";
		String inline = "";           // Individual address field
		String fp = "";
		String outField = "";         // Field without leading zeros plus its delimiter
		String holder = "";           // Used as a holder area
		String outHolder = "";        // Used to unload the holder area after processing
		// The extra ':' flushes the last field through the else branch. It is removed again after
		// the loop.
		String padded = inputIn + ":";

		for (int i = 0; i < padded.length(); i++)
		{
			String val = String.valueOf(padded.charAt(i));
			if (!isDelimiter(val))
				inline = inline + val;
			else    // Process the position
			{
				// Strip the leading zeros, keeping at least one character
				String ncf = inline;
				// At most length-1 zeros are removed, so "000" keeps a single "0" and "" stays "".
				for (int k = 0; k < inline.length() - 1; k++)
					if (ncf.startsWith("0"))
						ncf = ncf.substring(1);
				outHolder = ncf;
				outHolder = outHolder + val;
				outField = outHolder;



				outputString = outputString + outField;    // Append the final value
				inline = "";
				outHolder = "";
			}    // End of full string
		}    // End of each field level

		outputString = outputString.substring(0,outputString.length()-1);

	    if (trcLogger.isLoggable(4))
	        trcLogger.exit(4, CLASSNAME, RASfixZeros);

	    return outputString;
	}    // End of fixZeros(String)

	/**
	 * Performs a comparison of the input value to
	 * see if this value is a member of the array
	 * of delimiters of this class.
	 *
	 * @param val
	 * @return
	 */
	private static boolean isDelimiter(String val)
	{
		boolean b = false;
		for (int i = 0; (i < Delim.length) && (b == false); i++)
			if (val.equals(Delim[i])) b = true;
		return b;
	}

    private static String paddedNum(int numIn) {
      String returnVal=String.valueOf(numIn);

      // Values 0..9 get a leading zero, so the fields in convertGregorianCalendarToSOAPString are
      // two digits wide.
      if (numIn<=9)	
	returnVal=new String("0".concat(returnVal));
      
      return returnVal;
    }

    public static int millisToHours(int millis) 
    { 
      int result=0;
	
      // This gives whole hours truncated toward zero. 5,400,000 ms is 1.5000000000, which becomes
      // 1, and -5,400,000 becomes -1. Trimming the scale does not change the integer part.
      BigDecimal actualValue=BigDecimal.valueOf(millis);      
      java.math.BigDecimal accuracy=BigDecimal.valueOf((long)(60*60*1000));
      
      actualValue=actualValue.setScale(10);
      
      BigDecimal withScale=actualValue.divide(accuracy,BigDecimal.ROUND_DOWN);
      BigDecimal lowerScale;
      
      int scale=withScale.scale();
      
      // Drop trailing decimal places as long as no rounding is needed
      while (scale>=0) {
	try {
	  lowerScale=withScale.setScale(--scale,BigDecimal.ROUND_UNNECESSARY);
          withScale=lowerScale;
	}
	catch(ArithmeticException ae) {
	  break;
        } 
      }
      
      result=withScale.toBigInteger().intValue();
      
      return result; 
    }

    /**
     * This is int arithmetic, so it is correct only for |hours| up to 596. At 597 the product,
     * 2,149,200,000, overflows.
     */
    public static int hoursToMillis(int hours) { return hours * 60 * 60 * 1000; }

    /**
     * Shift the incoming date by the raw offset of the given TimeZone and return a new Date object.
     *
     * NOTE: This method does not consider daylight saving time (DST)
     *
     * @param javaDate
     * @return
     */
    public static Date adjustToPreferredTimeZone(HttpServletRequest request, TimeZone fromTimeZone, Date javaDate)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASadjustToPreferredTimeZone1);

		// (Note: could use aTimeZone.getDisplayName(boolean, int) to get EST, CST, etc. but can't get just digits)
		// get the timezone offset in milliseconds:
		int zoneOffsetMilliSec = fromTimeZone.getRawOffset();

		// add the offset to the date
		long zonedMilliSec = javaDate.getTime() + zoneOffsetMilliSec;
		// The result is shifted by the raw offset, so formatting it in UTC shows the zone's
		// standard wall time. With a -5h zone, 12:00 UTC becomes 07:00.
		Date zonedDate = new Date(zonedMilliSec);
		
        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASadjustToPreferredTimeZone1);

        return zonedDate;
    }

    public static Date adjustToPreferredTimeZone(HttpServletRequest request, Date javaDate)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASadjustToPreferredTimeZone2);

        Date prefTimeZoneDate = adjustToPreferredTimeZone(request,
                                                          TimeZone.getTimeZone(UserPreferencesUtil.getTimeZone(request)),
                                                          javaDate);

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASadjustToPreferredTimeZone2);

        return prefTimeZoneDate;
    }


    public static Date adjustToGMT(HttpServletRequest request, TimeZone fromTimeZone, Date preferredTimeZoneDate)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASadjustToGMT1);

        // (Note: could use aTimeZone.getDisplayName(boolean, int) to get EST, CST, etc. but can't get just digits)
        // get the timezone offset in milliseconds:
        int toGMTOffsetMilliSec = fromTimeZone.getRawOffset();

        // subtract the offset from the date:
        long gmtDateMilliSec = preferredTimeZoneDate.getTime() - toGMTOffsetMilliSec;
        // This is the inverse of adjustToPreferredTimeZone for the same zone, so a round trip
        // returns the original instant.
        Date gmtDate = new Date(gmtDateMilliSec);

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASadjustToGMT1);

        return gmtDate;
    }

    public static Date adjustToGMT(HttpServletRequest request, Date javaDate)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASadjustToGMT2);

        Date gmtDate = adjustToGMT(request,
                                   TimeZone.getTimeZone(UserPreferencesUtil.getTimeZone(request)),
                                   javaDate);

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASadjustToGMT2);

        return gmtDate;
    }
    
    public static Date adjustNvTimeToGMT(HttpServletRequest request, Date localTime)
    {
        // SESSVAR_NV_GMT_OFFSET must be set, since unboxing a missing Double throws
        // NullPointerException.
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASadjustNvTimeToGMT);

        // Get NetView's GMT offset (hours) from the session
        Double gmtOffset = (Double) request.getSession(false).getAttribute("SESSVAR_NV_GMT_OFFSET");

        // Adjust time to a GMT timestamp.  gmtOffset is in hours, so multiply by 60 min, 
        // 60 sec, and 1000 mSec to get the Java's timestamp convention of mSec.
        long gmtMilliSec =localTime.getTime() - ((long)((double)gmtOffset * 60 * 60 * 1000));
        // An offset of 2.0 subtracts 7,200,000 ms. Unlike hostStringToJavaDate, fractional minutes
        // are kept to the millisecond.
        Date gmtDate = new Date(gmtMilliSec);

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASadjustNvTimeToGMT);


        if (trcLogger.isLoggable(16))
            trcLogger.trace(16, CLASSNAME, RASadjustNvTimeToGMT,
            ": localTime is ==> " + gmtDate.toString());                        

        return gmtDate;
    }
    
    
	/**
	 * Description: This method formats a Gregorian Calendar to a string of
	 * yymmddhhmmss.
	 * gcIn of '2002/02/27 09:01:00' is converted to 020227090100
	 *
	 * @param gcIn - The incoming GregorianCalendar object to format for the SOAP stack.
	 * @return String - A formatted string of yymmddhhmmss.
	 */
    public static String convertGregorianCalendarToSOAPString(GregorianCalendar gcIn)
    {
        if (trcLogger.isLoggable(4))
            trcLogger.entry(4, CLASSNAME, RASconvertGregorianCalendarToSOAPString);

        StringBuffer returnVal = null;
        String yearStr = "";
        String monthStr = "";
        String dayStr = "";
        String hourStr = "";
        String minuteStr = "";
        String secondStr = "";

        if (trcLogger.isLoggable(16))
            trcLogger.trace(16, CLASSNAME, RASconvertGregorianCalendarToSOAPString,
                                            ": gcIn is '" + gcIn.toString());

        // Get each portion of the date and concatenate
        yearStr   = new String((new Integer(gcIn.get(GregorianCalendar.YEAR))).toString());
        // MONTH is zero-based, hence the +1. All fields are read in the calendar's own time zone.
        monthStr  = paddedNum(gcIn.get(GregorianCalendar.MONTH)+1);
        dayStr    = paddedNum(gcIn.get(GregorianCalendar.DAY_OF_MONTH));
        hourStr   = paddedNum(gcIn.get(GregorianCalendar.HOUR_OF_DAY));
        minuteStr = paddedNum(gcIn.get(GregorianCalendar.MINUTE));
        secondStr = paddedNum(gcIn.get(GregorianCalendar.SECOND));


	// This takes characters 2..3 of the year, so it assumes a four-digit year. A year below 1000
	// makes the substring throw.
	returnVal = new StringBuffer(yearStr.substring(2, 4) + monthStr + dayStr + 
                                     hourStr + minuteStr + secondStr);

        if (trcLogger.isLoggable(16))
          trcLogger.trace(16, CLASSNAME, RASconvertGregorianCalendarToSOAPString,
                          ": The converted string is ==> '" + returnVal.toString() + "'");
                                  

        if (trcLogger.isLoggable(4))
            trcLogger.exit(4, CLASSNAME, RASconvertGregorianCalendarToSOAPString);

        return returnVal.toString();
    }
}
