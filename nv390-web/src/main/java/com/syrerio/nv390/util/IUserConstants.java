/*
 * Holds the shared constants of the web layer: separator and keyword strings, receive timeouts,
 * request parameter names, color codes, preference tag names with their defaults and limits, and
 * diagnostic component names. Classes implement the interface to use the names without
 * qualification; IPAddressValidator does so and reads PERIOD, COLON, DOUBLECOLON, SLASH and SPLAT
 * while checking an address. Most fields are string or primitive literals, which Java inlines into
 * each class that uses them, so changing one needs those classes recompiled. Fields computed at
 * run time, such as the default time zone, the boxed GMT offset, the release string and the
 * arrays, are set once when the interface is initialized.
 */
package com.syrerio.nv390.util;

import com.syrerio.netview.ras.ZNVVerRelMod;

import java.util.TimeZone;

public interface IUserConstants {

	static final String COPYRIGHT = "ExampleCo Confidential - OCO Source Materials\n5697-ENV (C) Copyright ExampleCo Corp. 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office.";

	// various strings
	public static final String OK = "OK";
	/**
	 * These keyword strings are upper case, so comparing them with equals only matches input in
	 * the same case.
	 */
	public static final String YES = "YES";
	public static final String NO = "NO";
	public static final String TRUE = "TRUE";
	public static final String FALSE = "FALSE";
	public static final String HTML_TAG = "<HTML>";
	public static final String BREAK = "<BR>";
	/**
	 * IPAddressValidator counts dots through PERIOD.charAt(0) and rejects any value containing
	 * PERIOD+PERIOD, so this must stay a single character.
	 */
	public static final String PERIOD = ".";
	public static final String HYPHEN = "-";
	/**
	 * IPAddressValidator splits on COLON + PERIOD, so with these values both ":" and "." end a
	 * token, and "::" yields no empty token between the colons.
	 */
	public static final String COLON = ":";
	public static final String COMMA = ",";
	/**
	 * The validator rejects an address when the first and last index of this string differ, so
	 * "1::2::3" fails while "1::2" passes this check.
	 */
	public static final String DOUBLECOLON = "::";
	/**
	 * A single occurrence of this character makes the validator reject the whole value.
	 */
	public static final String SLASH = "/";
	public static final String DOUBLESLASH = "//";
	public static final String LEFTPARAN = "(";
	public static final String RIGHTPARAN = ")";
	public static final String SPACE = " ";
	public static final String ASTERISK = "*";
	/**
	 * SPLAT and ASTERISK hold the same text but are separate constants; the validator accepts a
	 * bare SPLAT only when built with allowSplat true, so changing ASTERISK does not affect it.
	 */
	public static final String SPLAT = "*";
	public static final String EMPTY = "";
	public static final String EQUAL = "=";
	public static final String AMPERSAND = "&";
	public static final String QUESTION = "?";
	public static final String POUND = "#";
	public static final String SEMICOLON = ";";

	public static final String DEFAULT_OUT_KEY = "OUTKEYXX";
	public static final String DEFAULT_IN_KEY = "INKEYXXX";

	// receive timeout levels
	public static final int TO_DEFAULT = 0;
	/**
	 * The levels run from 0 to 3, and each pairs by name with one of the RCV_TIMEOUT values below,
	 * e.g. TO_LONGER with 360.
	 */
	public static final int TO_LONG = 1;
	public static final int TO_LONGER = 2;
	public static final int TO_LONGEST = 3;

	/**
	 * The values rise with the level: 60, 300, 360 and 540.
	 */
	public static final int RCV_TIMEOUT_DEFAULT_VALUE = 60;
	public static final int RCV_TIMEOUT_LONG_VALUE = 300;
	public static final int RCV_TIMEOUT_LONGER_VALUE = 360;
	public static final int RCV_TIMEOUT_LONGEST_VALUE = 540;

	// Servlet context variables
	public static final String CONTEXT_VAR_RENDERER_FACTORY = "rendererFactory";
	public static final String CONTEXT_VAR_SKIN_MANAGER = "skinManager";
	/**
	 * The value ends with a colon.
	 */
	public static final String KEY_SERVLET_CONTEXT = "FLB_NvServ:";

	public static final String HELPSET_NAME = "netview";

	// message prefix and message id length
	public static final String NV_MSG_PREFIX = "CNM";
	/**
	 * With the three-character NV_MSG_PREFIX this leaves five characters for the rest of an
	 * eight-character message id.
	 */
	public static final int NV_MSG_LENGTH = 8;

	/**
	 * This is a boxed object rather than a literal, so compare it with equals and not with ==.
	 */
	public static final Double DEFAULT_GMT_OFFSET = new Double(0.0);

	// login-parameter names
	public static final String REQ_PARM_USERNAME = "username";
	public static final String REQ_PARM_PASSWORD = "password";
	public static final String REQ_PARM_DOMAIN = "domain";
	public static final String REQ_PARM_TECPORT = "tecport";
	public static final String REQ_PARM_TZOFFSET = "timezoneOffset";
	public static final String REQ_PARM_CLIENT_TIME = "clientTime";

	/**
	 * The first four names pair with the login parameters above by adding "no" in front;
	 * nosession, authfailed and connfailed have no such partner.
	 */
	public static final String REQ_PARM_NOUSERNAME = "nousername";
	public static final String REQ_PARM_NOPASSWORD = "nopassword";
	public static final String REQ_PARM_NODOMAIN = "nodomain";
	public static final String REQ_PARM_NOTECPORT = "notecport";
	public static final String REQ_PARM_NOSESSION = "nosession";
	public static final String REQ_PARM_AUTHFAILED = "authfailed";
	public static final String REQ_PARM_CONNFAILED = "connfailed";

	// Applet to application navigation parms values
	public static final String REQ_DSICMDS = "DSICMDS";
	/**
	 * The value is CMDCONS even though the name says launch; callers must send the value as
	 * written.
	 */
	public static final String REQ_LAUNCH = "CMDCONS";

	// Transport DD area
	public static final String HM_DD = "DD";
	public static final String HM_DSN = "DSN";

	// zNetView tool-related pages
	public static final String HM_ERROR = "errorpg";
	public static final String HM_PROGRESS = "progress";
	public static final String HM_WELCOME = "welcome";
	public static final String HM_APPL_LAUNCH = "appletlaunch";
	public static final String HM_CMDLINE = "cmdline";
	public static final String HM_NVHELP = "nvhelp";

	// stack information tags
	public static final String STACK_INFO_TBLTAG = "stacklist";
	public static final String STACK_INFO_ROWTAG = "stack";
	/**
	 * The final modifier fixes only the array reference; all ten tag strings in it are shared by
	 * every class that reads them.
	 */
	public static final String[] STACK_INFO_COLTAGS = {"policyname", "type", "addr", "hostnm", "tso", "unix",
			"domain", "tcpname", "community", "ossysname"};

	public static final String REQ_PARM_DOTRIGGER = "doTrigger";

	// Colors
	public static final String BLACK = "#000000";
	/**
	 * Each color is a "#" followed by six hex digits in red, green, blue order.
	 */
	public static final String BLUE = "#0000FF";
	public static final String RED = "#FF0000";
	public static final String PINK = "#FF00FF";
	public static final String GREEN = "#00A200";
	public static final String CYAN = "#00FFFF";
	public static final String YELLOW = "#FFFF00";
	public static final String WHITE = "#FFFFFF";

	public static final String DARKGRAY = "#808080";
	public static final String DARKRED = "#800000";
	public static final String DARKPINK = "#800080";
	public static final String DARKBLUE = "#000080";
	public static final String DARKCYAN = "#008080";
	public static final String DARKGREEN = "#008000";
	public static final String DARKYELLOW = "#808000";
	public static final String DARKORANGE = "#D2691E";
	public static final String BROWN = "#8B4513";

	public static final String PALEGRAY = "#B9B9B9";
	public static final String LIGHTGREEN = "#3CFA28";
	public static final String LIGHTBLUE = "#19A2E2";
	public static final String LIGHTPINK = "#F5CEF5";
	public static final String LIGHTCYAN = "#C0FFFF";
	public static final String YELLOWGREEN = "#AADC00";
	public static final String LIGHTRED = "#E18000";
	public static final String LIGHTBROWN = "#DEA520";
	public static final String BEIGE = "#FFFFA5";
	public static final String ORANGE = "#FFA500";
	public static final String SALMON = "#FFAFAF";
	public static final String GOLD = "#FFD700";

	// Background graph theme colors
	public static final String RGB1 = "#5C97E2";
	/**
	 * RGB9 has the same value as BLACK.
	 */
	public static final String RGB2 = "#84BDB5";
	public static final String RGB3 = "#FFEF9C";
	public static final String RGB4 = "#FFCF73";
	public static final String RGB5 = "#FF9C31";
	public static final String RGB6 = "#EB721D";
	public static final String RGB7 = "#CE3100";
	public static final String RGB8 = "#922200";
	public static final String RGB9 = "#000000";
	public static final String RGB10 = "#E088E0";

	// Netview colors
	public static final String COLOR1 = "#118740";
	/**
	 * Some entries repeat a value: COLOR5 equals COLOR6, COLOR7 equals COLOR8, COLOR16 equals
	 * WHITE and COLOR17 equals BLACK.
	 */
	public static final String COLOR2 = "#10B030";
	public static final String COLOR3 = "#96DD94";
	public static final String COLOR4 = "#88A8F8";
	public static final String COLOR5 = "#F8E840";
	public static final String COLOR6 = "#F8E840";
	public static final String COLOR7 = "#F09800";
	public static final String COLOR8 = "#F09800";
	public static final String COLOR9 = "#F50000";
	public static final String COLOR10 = "#BDBDBD";
	public static final String COLOR11 = "#8C4210";
	public static final String COLOR12 = "#1028D0";
	public static final String COLOR13 = "#B098E0";
	public static final String COLOR14 = "#B0C0F8";
	public static final String COLOR15 = "#DD5B31";
	public static final String COLOR16 = "#FFFFFF";
	public static final String COLOR17 = "#000000";

	// Time Page
	public static final String TP_HEADER_LSTTAG = "header-data";
	/**
	 * Nine header tags, listed in a fixed order that index-based readers rely on.
	 */
	public static final String[] TP_HEADER_TAGS = {
		"longtimeformat",
		"shorttimeformat",
		"longdateformat",
		"shortdateformat",
		"curdate",
		"curtime",
		"gmtdate",
		"gmttime",
		"wdatetime"};

	public static final String TP_ERROR_LSTTAG = "error-list";
	/**
	 * Two tags, one for the error text and one for the status text.
	 */
	public static final String[] TP_ERROR_TAGS = {
		"errormsg",
		"statusmsg"};

	public static final String TP_OTHER_LSTTAG = "other-data";

	// User Preference Panel tag's
	public static final String UP_STATUS_REP = "StatusRepresentation";
	/**
	 * Each preference tag in this group has an UP_AUTH_ partner below, whose value starts with
	 * "Auth".
	 */
	public static final String UP_MAX_ROWS = "MaxRowsPerPage";
	public static final String UP_IPV4_FORMAT = "IPV4AddressFormat";
	public static final String UP_IPV4_COMPRESS = "IPV4AddressCompress";
	public static final String UP_IPV6_COMPRESS = "IPV6AddressCompress";
	public static final String UP_AUTO_REFRESH_MC = "AutoRefreshRateMngConn";
	public static final String UP_DISABLE_REFRESH_MC = "DisableAutoRefreshRateMngConn";
	public static final String UP_AUTO_REFRESH_STM = "AutoRefreshRateSysTopoMgr";
	public static final String UP_DISABLE_REFRESH_STM = "DisableAutoRefreshRateSysTopoMgr";
	public static final String UP_AUTO_REFRESH_EV = "AutoRefreshRateEventVwr";
	public static final String UP_DISABLE_REFRESH_EV = "DisableAutoRefreshRateEventVwr";
	public static final String UP_AUTO_REFRESH_DVIPA = "AutoRefreshRateDvipa";
	public static final String UP_DISABLE_REFRESH_DVIPA = "DisableAutoRefreshRateDvipa";
	public static final String UP_AUTO_REFRESH_PD = "AutoRefreshRatePerfData";
	public static final String UP_DISABLE_REFRESH_PD = "DisableAutoRefreshRatePerfData";
	public static final String UP_TIME_ZONE = "TimeZone";
	public static final String UP_DATE_FORMAT = "DateFormat";
	public static final String UP_TIME_FORMAT = "TimeFormat";
	public static final String UP_DATE_ORDER = "DateTimeOrder";
	public static final String UP_EVENTS_RETURNED = "EventsReturned";
	public static final String UP_QUICK_FILTER = "QuickFilterRow";
	public static final String UP_HISTORY_LEN = "ItemHistoryLength";
	public static final String UP_RESP_ROWS = "VisibleCmdConsLine";
	public static final String UP_NETVASIS = "NetvasisShortcut";
	public static final String UP_SKIN = "SkinThemeChoice";

	// The User Auth Panel tags
	public static final String UP_AUTH_STATUS_REP = "AuthStatusRep";
	/**
	 * The defaults for all these tags, at DEFAULT_UP_AUTH_ below, are true.
	 */
	public static final String UP_AUTH_MAX_ROWS = "AuthMaxTableRows";
	public static final String UP_AUTH_IP_ADDR = "AuthIPAddress";
	public static final String UP_AUTH_AUTO_REFRESH_MC = "AuthAutoRefreshRateMngConn";
	public static final String UP_AUTH_DISABLE_REFRESH_MC = "AuthDisableAutoRefreshRateMngConn";
	public static final String UP_AUTH_AUTO_REFRESH_STM = "AuthAutoRefreshRateSysTopoMgr";
	public static final String UP_AUTH_DISABLE_REFRESH_STM = "AuthDisableAutoRefreshRateSysTopoMgr";
	public static final String UP_AUTH_AUTO_REFRESH_EV = "AuthAutoRefreshRateEventVwr";
	public static final String UP_AUTH_DISABLE_REFRESH_EV = "AuthDisableAutoRefreshRateEventVwr";
	public static final String UP_AUTH_AUTO_REFRESH_DVIPA = "AuthAutoRefreshRateDvipa";
	public static final String UP_AUTH_DISABLE_REFRESH_DVIPA = "AuthDisableAutoRefreshRateDvipa";
	public static final String UP_AUTH_AUTO_REFRESH_PD = "AuthAutoRefreshRatePerfData";
	public static final String UP_AUTH_DISABLE_REFRESH_PD = "AuthDisableAutoRefreshRatePerData";
	public static final String UP_AUTH_TIME_ZONE = "AuthTimeZone";
	public static final String UP_AUTH_DATE_FORMAT = "AuthDateFormat";
	public static final String UP_AUTH_TIME_FORMAT = "AuthTimeFormat";
	public static final String UP_AUTH_DATE_ORDER = "AuthDateTimeOrder";
	public static final String UP_AUTH_EVENTS_RETURNED = "AuthEventsReturned";
	public static final String UP_AUTH_QUICK_FILTER = "AuthQuickFilter";
	public static final String UP_AUTH_HISTORY_LEN = "AuthHistoryList";
	public static final String UP_AUTH_RESP_ROWS = "AuthResponeLine";
	public static final String UP_AUTH_NETVASIS = "AuthNetvasisShortcut";
	public static final String UP_AUTH_SKIN = "AuthSkinThemeChoice";

	// User Preferences constants for Collection Portfolios
	public static final String UP_DVIPAPCKG = "com.syrerio.nv390.webacc.dvipa";
	/**
	 * These values are dotted package-style names, one for each collection portfolio.
	 */
	public static final String UP_SYSTOPOPCKG = "com.syrerio.nv390.webacc.sysplex";
	public static final String UP_EVNTVWRPCKG = "com.syrerio.nv390.webacc.eventviewer";
	public static final String UP_CONNMNGPCKG = "com.syrerio.nv390.webacc.connmgmt";

	// status display values
	public static final int STATUS_DISPLAY_TEXT = 0;
	/**
	 * The three display levels are numbered 0 to 2, each adding to the one before.
	 */
	public static final int STATUS_DISPLAY_TEXT_COLORS = 1;
	public static final int STATUS_DISPLAY_TEXT_COLORS_ICONS = 2;

	/**
	 * ABBREV is 0 and LONG is 1 here, while UP_STATUS_LEN_FULL is 0 and ABBR is 1 below, so the
	 * two pairs must not be mixed.
	 */
	public static final int STATUS_TEXT_LENGTH_ABBREV = 0;
	public static final int STATUS_TEXT_LENGTH_LONG = 1;

	public static final int UP_IPV4_STANDARD = 0;
	/**
	 * DEFAULT_UP_IPV4_FORMAT uses UP_IPV4_STANDARD, so the default is 0.
	 */
	public static final int UP_IPV4_COMPATIBLE = 1;
	public static final int UP_IPV4_MAPPED = 2;

	public static final int UP_STATUS_T = 0;
	/**
	 * Codes 0 to 4; DEFAULT_UP_STATUS_REP takes UP_STATUS_TCI, the value 4.
	 */
	public static final int UP_STATUS_I = 1;
	public static final int UP_STATUS_TC = 2;
	public static final int UP_STATUS_TI = 3;
	public static final int UP_STATUS_TCI = 4;


	public static final int UP_STATUS_LEN_FULL = 0;
	public static final int UP_STATUS_LEN_ABBR = 1;


	/**
	 * This value and UP_TIME_FORMAT_HOSTLONG are the defaults picked for the date and time formats
	 * below.
	 */
	public static final int UP_DATE_FORMAT_HOST = 18;

	public static final int UP_TIME_FORMAT_HOSTSHORT = 6;
	public static final int UP_TIME_FORMAT_HOSTLONG = 7;

	// 0 is date first, 1 is time first
	public static final int UP_DATE_ORDER_DATE = 0;
	public static final int UP_DATE_ORDER_TIME = 1;

	// defaults
	public static final int DEFAULT_UP_STATUS_REP = UP_STATUS_TCI;
	/**
	 * Defaults fall inside the limits further down: 15 rows lies within 10 to 1000.
	 */
	public static final int DEFAULT_UP_MAX_ROWS = 15;
	public static final int DEFAULT_UP_IPV4_FORMAT = UP_IPV4_STANDARD;
	public static final boolean DEFAULT_UP_IPV4_COMPRESS = false;
	public static final boolean DEFAULT_UP_IPV6_COMPRESS = false;


	// auto refresh defaults
	public static final int DEFAULT_UP_AUTO_REFRESH = 5;
	/**
	 * Every screen's refresh default refers to DEFAULT_UP_AUTO_REFRESH, so changing that one value
	 * from 5 moves them all, and 5 lies within the range of 1 to 30.
	 */
	public static final int DEFAULT_UP_AUTO_REFRESH_MC = DEFAULT_UP_AUTO_REFRESH;
	public static final boolean DEFAULT_UP_DISABLE_REFRESH_MC = false;
	public static final int DEFAULT_UP_AUTO_REFRESH_STM = DEFAULT_UP_AUTO_REFRESH;
	public static final boolean DEFAULT_UP_DISABLE_REFRESH_STM = false;
	public static final int DEFAULT_UP_AUTO_REFRESH_EV = DEFAULT_UP_AUTO_REFRESH;
	public static final boolean DEFAULT_UP_DISABLE_REFRESH_EV = false;
	public static final int DEFAULT_UP_AUTO_REFRESH_DVIPA = DEFAULT_UP_AUTO_REFRESH;
	public static final boolean DEFAULT_UP_DISABLE_REFRESH_DVIPA = false;
	public static final int DEFAULT_UP_AUTO_REFRESH_PD = DEFAULT_UP_AUTO_REFRESH;
	public static final boolean DEFAULT_UP_DISABLE_REFRESH_PD = false;


	/**
	 * Read once when the interface is initialized, so a later change to the JVM default time zone
	 * does not change this value.
	 */
	public static final String DEFAULT_UP_TIME_ZONE = TimeZone.getDefault().getID();
	public static final int DEFAULT_UP_DATE_FORMAT = UP_DATE_FORMAT_HOST;
	public static final int DEFAULT_UP_TIME_FORMAT = UP_TIME_FORMAT_HOSTLONG;
	public static final int DEFAULT_UP_DATE_ORDER = UP_DATE_ORDER_DATE;
	/**
	 * Each numeric default lies within its limits: 100 events in 20 to 10000, a history of 10 in 0
	 * to 25, 15 response rows in 10 to 1000.
	 */
	public static final int DEFAULT_UP_EVENTS_RETURNED = 100;

	public static final boolean DEFAULT_UP_QUICK_FILTER = true;
	public static final int DEFAULT_UP_HISTORY_LEN = 10;
	public static final int DEFAULT_UP_RESP_ROWS = 15;
	public static final boolean DEFAULT_UP_NETVASIS = true;
	public static final String DEFAULT_UP_SKIN = "BaseSkin";

	/**
	 * Every UP_AUTH default in this block is true.
	 */
	public static final boolean DEFAULT_UP_AUTH_STATUS_REP = true;
	public static final boolean DEFAULT_UP_AUTH_MAX_ROWS = true;
	public static final boolean DEFAULT_UP_AUTH_IP_ADDR = true;
	public static final boolean DEFAULT_UP_AUTH_AUTO_REFRESH_MC = true;
	public static final boolean DEFAULT_UP_AUTH_DISABLE_REFRESH_MC = true;
	public static final boolean DEFAULT_UP_AUTH_AUTO_REFRESH_STM = true;
	public static final boolean DEFAULT_UP_AUTH_DISABLE_REFRESH_STM = true;
	public static final boolean DEFAULT_UP_AUTH_AUTO_REFRESH_EV = true;
	public static final boolean DEFAULT_UP_AUTH_DISABLE_REFRESH_EV = true;
	public static final boolean DEFAULT_UP_AUTH_AUTO_REFRESH_DVIPA = true;
	public static final boolean DEFAULT_UP_AUTH_DISABLE_REFRESH_DVIPA = true;
	public static final boolean DEFAULT_UP_AUTH_AUTO_REFRESH_PD = true;
	public static final boolean DEFAULT_UP_AUTH_DISABLE_REFRESH_PD = true;
	public static final boolean DEFAULT_UP_AUTH_TIME_ZONE = true;
	public static final boolean DEFAULT_UP_AUTH_DATE_FORMAT = true;
	public static final boolean DEFAULT_UP_AUTH_TIME_FORMAT = true;
	public static final boolean DEFAULT_UP_AUTH_DATE_ORDER = true;
	public static final boolean DEFAULT_UP_AUTH_EVENTS_RETURNED = true;
	public static final boolean DEFAULT_UP_AUTH_QUICK_FILTER = true;
	public static final boolean DEFAULT_UP_AUTH_HISTORY_LEN = true;
	public static final boolean DEFAULT_UP_AUTH_RESP_ROWS = true;
	public static final boolean DEFAULT_UP_AUTH_NETVASIS = true;
	public static final boolean DEFAULT_UP_AUTH_SKIN = true;

	//----------- MIN ----------------
	public static final int MIN_UP_AUTO_REFRESH = 1;

	/**
	 * A history length of 0 is allowed, while every other minimum here is at least 1.
	 */
	public static final int MIN_UP_MAX_ROWS = 10;
	public static final int MIN_UP_EVENTS_RETURNED = 20;
	public static final int MIN_UP_HISTORY_LEN = 0;
	// User Response Prefs Resize Min Limit
	public static final int MIN_UP_RESP_ROWS = 10;

	//----------- MAX ----------------
	public static final int MAX_UP_AUTO_REFRESH = 30;

	/**
	 * Each maximum pairs with the minimum of the same suffix above, e.g. MAX_UP_MAX_ROWS 1000
	 * against MIN_UP_MAX_ROWS 10.
	 */
	public static final int MAX_UP_MAX_ROWS = 1000;
	public static final int MAX_UP_EVENTS_RETURNED = 10000;
	public static final int MAX_UP_HISTORY_LEN = 25;
	// User Response Prefs Resize Max Limit
	public static final int MAX_UP_RESP_ROWS = 1000;

	// Standard entry field size constants
	public static final int ENTRYFIELD_XS = 8;
	/**
	 * Sizes grow from 8 to 75 across the six steps.
	 */
	public static final int ENTRYFIELD_SM = 10;
	public static final int ENTRYFIELD_MED = 20;
	public static final int ENTRYFIELD_LG = 30;
	public static final int ENTRYFIELD_XL = 55;
	public static final int ENTRYFIELD_XXL = 75;

	// Servlet Version component tag
	public static final String SV_COMPONENT = "NetViewWebApp";
	public static final String SV_UI_GROUP = "uiRasGroup";
	public static final String SV_COMPANY = "ExampleCo/ExampleDivision";
	public static final String SV_PRODUCT = "z/NetView";
	/**
	 * Computed by calling ZNVVerRelMod.getVRMS() when the interface is initialized; an exception
	 * there would stop initialization of the whole interface.
	 */
	public static final String SV_RELEASE = ZNVVerRelMod.getVRMS();

	// RAS Maintenance constants
	public static final String SV_C_NUI = "NVUi";
	public static final String SV_C_NRAS = "NVRas";
	public static final String SV_C_NVW_UTIL = "NVWUtil";
	public static final String SV_C_NVW_RENDERERS = "NVWRenderers";
	public static final String SV_C_NVW_PSEXTEND = "NVWPsextend";
	public static final String SV_C_NVW_ZNVTOPOVIEWER = "NVWZnvtopoviewer";
	public static final String SV_C_NVW_EVENTVIEWER = "NVWEventViewer";
	public static final String SV_C_NVW_CONNMGMT = "NVWConnmgmt";
	public static final String SV_C_NVW_DVIPA = "NVWDvipa";
	public static final String SV_C_NVW_PORTMISC = "NVWPortfoliomisc";
	public static final String SV_C_NVW_SYSPLEX = "NVWSysplex";
	public static final String SV_C_NVW_SERVLETS = "NVWServlets";
	public static final String SV_C_NVW_VIEWSTACKS = "NVWViewstacks";
	public static final String SV_C_NVW_SECURITY = "NVWSecurity";
	public static final String SV_C_NXMLE = "NVXmlEditor";


	/**
	 * These two names, like several above, are not in the SV_C array below.
	 */
	public static final String SV_C_NVW_INCIDENT = "NVWIncident";
	public static final String SV_C_NVW_SOAP = "NVWSoap";

	/**
	 * Holds seven of the component names defined above; the rest, such as SV_C_NVW_DVIPA and
	 * SV_C_NVW_SOAP, are only available as single constants.
	 */
	public static final String[] SV_C = {
		SV_C_NUI,
		SV_C_NRAS,
		SV_C_NVW_UTIL,
		SV_C_NVW_RENDERERS,
		SV_C_NVW_PSEXTEND,
		SV_C_NVW_SERVLETS,
		SV_C_NVW_SECURITY
	};

}
