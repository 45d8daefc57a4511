/*
 * Provides typed static access to a user's display and auto-refresh preferences, layered over
 * UserPreferences. Each preference has a fixed key string and a fallback value, and can be read
 * three ways: by user name, by HttpServletRequest, or from the object returned by
 * getDefaultUserPreferences. The Auth-prefixed checkbox keys are read only from the defaults. The
 * clear methods remove one key from a user's preferences, using the remove call that matches the
 * getter's value kind (text, int or checkbox). Two dispatch methods choose a refresh rate or
 * disable flag from the exact package name of a caller's class.
 */
package com.syrerio.nv390.util;

/**
 * Implementing IUserConstants is what lets the DEFAULT_UP_* fallback constants below be used
 * unqualified, since the class imports nothing.
 */
public class UserPreferencesUtil implements IUserConstants
{
	/**
	 * Package-private compile-time constant that keeps the notice text with the compiled class; no
	 * preference lookup depends on it.
	 */
	static final String COPYRIGHT =
		"Acme Confidential - OCO Source Materials\n" +
		"5697-ENV (C) Copyright Acme Ltd. 2002, 2005\n" +
		"The source code for this program is not published or otherwise\n" +
		"divested of its trade secrets, irrespective of what has been\n" +
		"deposited with the U.S. Copyright Office."; 

	/**
	 * Class name 
	 */
	static String CLASSNAME = UserPreferencesUtil.class.getName();

	/**
	 * The private constructor keeps the class from being instantiated, so callers reach all
	 * behaviour through the static methods.
	 */
	private UserPreferencesUtil()
	{
	}

	/**
	 * Reads the text entry "TimeZone" and passes DEFAULT_UP_TIME_ZONE to getText as the fallback.
	 * This overload locates the preferences by user name, while the next one locates them from the
	 * servlet request.
	 */
	public static String getTimeZone(String user)
	{
		return UserPreferences.getUserPreferences( user ).getText( "TimeZone", DEFAULT_UP_TIME_ZONE );
	}

	/**
	 * Same key and fallback as the user-name overload, so both paths stay consistent for a given
	 * preference set.
	 */
	public static String getTimeZone(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getText( "TimeZone", DEFAULT_UP_TIME_ZONE );
	}

	/**
	 * Integer entry read with getInt. The key string "DateFormat" must match the one used by
	 * getDateFormatDefault and clearDateFormat, or the three would address different entries.
	 */
	public static int getDateFormat(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "DateFormat", DEFAULT_UP_DATE_FORMAT );
	}

	public static int getDateFormat(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "DateFormat", DEFAULT_UP_DATE_FORMAT );
	}

	/**
	 * Integer entry "TimeFormat" with fallback DEFAULT_UP_TIME_FORMAT. Its clear counterpart uses
	 * removeInt, the int-kind remove call.
	 */
	public static int getTimeFormat(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "TimeFormat", DEFAULT_UP_TIME_FORMAT );
	}

	public static int getTimeFormat(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "TimeFormat", DEFAULT_UP_TIME_FORMAT );
	}

	/**
	 * The key is "DateTimeOrder", not a name built from the method name. Any new accessor for this
	 * preference must reuse that exact string.
	 */
	public static int getDateOrder(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "DateTimeOrder", DEFAULT_UP_DATE_ORDER );
	}

	public static int getDateOrder(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "DateTimeOrder", DEFAULT_UP_DATE_ORDER );
	}

	/**
	 * A checkbox preference whose fallback is true, so the quick filter row is on unless the
	 * stored state says otherwise.
	 */
	public static boolean getQuickFilter(String user)
	{
		return UserPreferences.getUserPreferences( user ).getCheckboxState( "QuickFilterRow", true );
	}

	public static boolean getQuickFilter(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getCheckboxState( "QuickFilterRow", true );
	}

	/**
	 * A checkbox entry "NetvasisShortcut" with fallback true, read in the same way as the quick
	 * filter flag.
	 */
	public static boolean getNetvasis(String user)
	{
		return UserPreferences.getUserPreferences( user ).getCheckboxState( "NetvasisShortcut", true );
	}

	public static boolean getNetvasis(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getCheckboxState( "NetvasisShortcut", true );
        
	}

	/**
	 * Integer entry for IPv4 address format. Its fallback comes from the interface constant
	 * DEFAULT_UP_IPV4_FORMAT.
	 */
	public static int getIPV4Format(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "IPV4AddressFormat", DEFAULT_UP_IPV4_FORMAT );
	}

	public static int getIPV4Format(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "IPV4AddressFormat", DEFAULT_UP_IPV4_FORMAT );
	}

	/**
	 * Checkbox entries for address compression fall back to false, the opposite of the quick
	 * filter and shortcut flags.
	 */
	public static boolean getIPV4Compress(String user)
	{
		return UserPreferences.getUserPreferences( user ).getCheckboxState( "IPV4AddressCompress", false );
	}

	public static boolean getIPV4Compress(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getCheckboxState( "IPV4AddressCompress", false );
	}

	/**
	 * The IPv6 counterpart of the IPv4 compression flag, with the same false fallback and its own
	 * key.
	 */
	public static boolean getIPV6Compress(String user)
	{
		return UserPreferences.getUserPreferences( user ).getCheckboxState( "IPV6AddressCompress", false );
	}

	public static boolean getIPV6Compress(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getCheckboxState( "IPV6AddressCompress", false );
	}

	/**
	 * Integer entry "StatusRepresentation". The returned number is passed through as stored; no
	 * range check happens here.
	 */
	public static int getStatusRep(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "StatusRepresentation", DEFAULT_UP_STATUS_REP );
	}

	public static int getStatusRep(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "StatusRepresentation", DEFAULT_UP_STATUS_REP );
	}

	/**
	 * Integer entry "EventsReturned". Callers receive the raw stored value or
	 * DEFAULT_UP_EVENTS_RETURNED.
	 */
	public static int getEventsReturned(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "EventsReturned", DEFAULT_UP_EVENTS_RETURNED );
	}

	public static int getEventsReturned(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "EventsReturned", DEFAULT_UP_EVENTS_RETURNED );
	}

	/**
	 * The method name says table rows, but the key is "MaxRowsPerPage". Keep that key when adding
	 * related accessors.
	 */
	public static int getMaxTableRows(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "MaxRowsPerPage", DEFAULT_UP_MAX_ROWS );
	}

	public static int getMaxTableRows(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "MaxRowsPerPage", DEFAULT_UP_MAX_ROWS );
	}

	/**
	 * Unlike the other integer preferences, the fallback here is the literal 15 rather than an
	 * interface constant. The request overload and getRespRowsDefault repeat that literal, so
	 * changing it means editing all three.
	 */
	public static int getRespRows(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "VisibleCmdConsLine", 15 );
	}

	public static int getRespRows(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "VisibleCmdConsLine", 15 );
	}

	/**
	 * Integer entry "ItemHistoryLength" with fallback DEFAULT_UP_HISTORY_LEN.
	 */
	public static int getHistListLength(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "ItemHistoryLength", DEFAULT_UP_HISTORY_LEN );
	}

	public static int getHistListLength(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "ItemHistoryLength", DEFAULT_UP_HISTORY_LEN );
	}


	/**
	 * Maps the caller's class to one of three disable flags by the class's package name. A class
	 * in the dvipa package reads getDisableRefreshDVIPA, one in sysplex reads
	 * getDisableRefreshSTM, and one in eventviewer reads getDisableRefreshEV. Any other package,
	 * including the ones served by the MC and PD getters, yields false.
	 */
	public static boolean isAutoRefreshDisabled(javax.servlet.http.HttpServletRequest request, Class clazz)
	{
		// Starting at false means that an unmatched package reports auto-refresh as enabled.
		boolean refresh = false;
		// Class.getPackage() returns null for array and primitive types, so passing such a clazz
		// makes getName() throw NullPointerException.
		String pkg = clazz.getPackage().getName();
		// The comparison uses equals, so subpackages do not match. For example, a class in
		// com.syrerio.nv390.webacc.sysplex.detail falls through to false.
		if(pkg.equals("com.syrerio.nv390.webacc.dvipa"))
			refresh = getDisableRefreshDVIPA(request);
		else if(pkg.equals("com.syrerio.nv390.webacc.sysplex"))		
			refresh = getDisableRefreshSTM(request);		
		else if(pkg.equals("com.syrerio.nv390.webacc.eventviewer"))		
			refresh = getDisableRefreshEV(request);		
		// Only the branch that matched has touched the preferences, so at most one preference
		// lookup happens per call.
		return refresh;
	}
	
	/**
	 * Uses the same package-to-preference dispatch as isAutoRefreshDisabled, but for the rate. For
	 * example, a class in the eventviewer package returns getAutoRefreshEV(request), which is the
	 * stored value or DEFAULT_UP_AUTO_REFRESH_EV.
	 */
	public static int getAutoRefreshRate(javax.servlet.http.HttpServletRequest request, Class clazz)
	{
		// An unmatched package returns the general DEFAULT_UP_AUTO_REFRESH without reading any
		// preference.
		int rate = DEFAULT_UP_AUTO_REFRESH;
		String pkg = clazz.getPackage().getName();
		// This package list must stay in step with the one in isAutoRefreshDisabled, so that a
		// page's rate and its disable flag come from the same feature.
		if(pkg.equals("com.syrerio.nv390.webacc.dvipa"))
			rate = getAutoRefreshDVIPA(request);
		else if(pkg.equals("com.syrerio.nv390.webacc.sysplex"))		
			rate = getAutoRefreshSTM(request);		
		else if(pkg.equals("com.syrerio.nv390.webacc.eventviewer"))		
			rate = getAutoRefreshEV(request);		
		return rate;
	}
	
	/**
	 * Adapter for event handlers. It takes the request from the event's trigger context and
	 * delegates to the request-based dispatch above.
	 */
	public static int getAutoRefreshRate(com.ibm.psw.wcl.core.CommandEvent command, Class clazz)
	{
		// The cast throws ClassCastException if the trigger context's request is not an
		// HttpServletRequest.
		return  getAutoRefreshRate((javax.servlet.http.HttpServletRequest)command.getTriggerContext().getRequest(), clazz);
	}
	
	/**
	 * The managed-connection rate is not reachable through getAutoRefreshRate's package dispatch.
	 * Pages that need it must call this method directly.
	 */
	public static int getAutoRefreshMC(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "AutoRefreshRateMngConn", DEFAULT_UP_AUTO_REFRESH_MC );
	}

	public static int getAutoRefreshMC(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "AutoRefreshRateMngConn", DEFAULT_UP_AUTO_REFRESH_MC );
	}

	/**
	 * The rate for the sysplex package branch of getAutoRefreshRate. Its key is
	 * "AutoRefreshRateSysTopoMgr".
	 */
	public static int getAutoRefreshSTM(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "AutoRefreshRateSysTopoMgr", DEFAULT_UP_AUTO_REFRESH_STM );
	}

	public static int getAutoRefreshSTM(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "AutoRefreshRateSysTopoMgr", DEFAULT_UP_AUTO_REFRESH_STM );
	}

	/**
	 * The rate for the eventviewer package branch, with its own fallback constant
	 * DEFAULT_UP_AUTO_REFRESH_EV.
	 */
	public static int getAutoRefreshEV(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "AutoRefreshRateEventVwr", DEFAULT_UP_AUTO_REFRESH_EV );
	}

	public static int getAutoRefreshEV(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "AutoRefreshRateEventVwr", DEFAULT_UP_AUTO_REFRESH_EV );
	}

	/**
	 * The rate for the dvipa package branch, stored under "AutoRefreshRateDvipa".
	 */
	public static int getAutoRefreshDVIPA(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "AutoRefreshRateDvipa", DEFAULT_UP_AUTO_REFRESH_DVIPA );
	}

	public static int getAutoRefreshDVIPA(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "AutoRefreshRateDvipa", DEFAULT_UP_AUTO_REFRESH_DVIPA );
	}

	/**
	 * The performance data rate, like the MC rate, sits outside the package dispatch and is read
	 * only by direct calls.
	 */
	public static int getAutoRefreshPD(String user)
	{
		return UserPreferences.getUserPreferences( user ).getInt( "AutoRefreshRatePerfData", DEFAULT_UP_AUTO_REFRESH_PD );
	}

	public static int getAutoRefreshPD(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getInt( "AutoRefreshRatePerfData", DEFAULT_UP_AUTO_REFRESH_PD );
	}

	/**
	 * Disable flags all fall back to false, so auto-refresh counts as enabled until a stored
	 * checkbox says otherwise.
	 */
	public static boolean getDisableRefreshMC(String user)
	{
		return UserPreferences.getUserPreferences( user ).getCheckboxState( "DisableAutoRefreshRateMngConn", false);
	}

	public static boolean getDisableRefreshMC(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getCheckboxState( "DisableAutoRefreshRateMngConn", false );
	}

	/**
	 * The disable flag consulted by isAutoRefreshDisabled for the sysplex package.
	 */
	public static boolean getDisableRefreshSTM(String user)
	{
		return UserPreferences.getUserPreferences( user ).getCheckboxState( "DisableAutoRefreshRateSysTopoMgr", false);
	}

	public static boolean getDisableRefreshSTM(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getCheckboxState( "DisableAutoRefreshRateSysTopoMgr", false);
	}

	/**
	 * The disable flag consulted by isAutoRefreshDisabled for the eventviewer package.
	 */
	public static boolean getDisableRefreshEV(String user)
	{
		return UserPreferences.getUserPreferences( user ).getCheckboxState( "DisableAutoRefreshRateEventVwr", false);
	}

	public static boolean getDisableRefreshEV(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getCheckboxState( "DisableAutoRefreshRateEventVwr", false);
	}

	/**
	 * The disable flag consulted by isAutoRefreshDisabled for the dvipa package.
	 */
	public static boolean getDisableRefreshDVIPA(String user)
	{
		return UserPreferences.getUserPreferences( user ).getCheckboxState( "DisableAutoRefreshRateDvipa", false);
	}

	public static boolean getDisableRefreshDVIPA(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getCheckboxState( "DisableAutoRefreshRateDvipa", false);
	}

	/**
	 * The performance data disable flag is read only by direct calls, since the package dispatch
	 * does not cover it.
	 */
	public static boolean getDisableRefreshPD(String user)
	{
		return UserPreferences.getUserPreferences( user ).getCheckboxState( "DisableAutoRefreshRatePerfData", false);
	}

	public static boolean getDisableRefreshPD(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getCheckboxState( "DisableAutoRefreshRatePerfData", false);
	}


	/**
	 * A text preference whose fallback is the literal "BaseSkin". The same literal is repeated in
	 * the request overload and in getSkinThemeDefault.
	 */
	public static String getSkinTheme(String user)
	{
		return UserPreferences.getUserPreferences( user ).getText( "SkinThemeChoice", "BaseSkin" );
	}

	public static String getSkinTheme(javax.servlet.http.HttpServletRequest request)
	{
		return UserPreferences.getUserPreferences( request ).getText( "SkinThemeChoice", "BaseSkin" );
	}

	/**
	 * From here, each getter reads the object from getDefaultUserPreferences instead of a user's
	 * preferences. It uses the same key and fallback as the per-user getter of the same
	 * preference.
	 */
	public static String getTimeZoneDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getText( "TimeZone", DEFAULT_UP_TIME_ZONE );
	}

	public static int getDateFormatDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "DateFormat", DEFAULT_UP_DATE_FORMAT );
	}

	public static int getTimeFormatDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "TimeFormat", DEFAULT_UP_TIME_FORMAT );
	}

	public static int getDateOrderDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "DateTimeOrder", DEFAULT_UP_DATE_ORDER );
	}

	/**
	 * This no-argument overload reads the same key and fallback as getQuickFilterDefault, so both
	 * return the same value.
	 */
	public static boolean getQuickFilter( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "QuickFilterRow", true );
	}

	/**
	 * This no-argument overload reads the same key and fallback as getNetvasisDefault, so both
	 * return the same value.
	 */
	public static boolean getNetvasis( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "NetvasisShortcut", true );
	}

	public static int getIPV4FormatDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "IPV4AddressFormat", DEFAULT_UP_IPV4_FORMAT );
	}

	public static boolean getIPV4CompressDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "IPV4AddressCompress", false );
	}

	public static boolean getIPV6CompressDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "IPV6AddressCompress", false );
	}

	public static int getStatusRepDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "StatusRepresentation", DEFAULT_UP_STATUS_REP );
	}

	public static int getEventsReturnedDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "EventsReturned", DEFAULT_UP_EVENTS_RETURNED );
	}

	public static int getMaxTableRowsDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "MaxRowsPerPage", DEFAULT_UP_MAX_ROWS );
	}

	/**
	 * The literal fallback 15 here must be kept equal to the one in the two getRespRows overloads.
	 */
	public static int getRespRowsDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "VisibleCmdConsLine", 15 );
	}

	public static int getHistListLengthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "ItemHistoryLength", DEFAULT_UP_HISTORY_LEN );
	}

	/**
	 * The default managed-connection rate, which falls back to DEFAULT_UP_AUTO_REFRESH_MC like its
	 * per-user getters.
	 */
	public static int getAutoRefreshMCDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "AutoRefreshRateMngConn", DEFAULT_UP_AUTO_REFRESH_MC );
	}
	
	public static int getAutoRefreshSTMDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "AutoRefreshRateSysTopoMgr", DEFAULT_UP_AUTO_REFRESH_STM );
	}

	public static int getAutoRefreshEVDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "AutoRefreshRateEventVwr", DEFAULT_UP_AUTO_REFRESH_EV );
	}

	public static int getAutoRefreshDVIPADefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "AutoRefreshRateDvipa", DEFAULT_UP_AUTO_REFRESH_DVIPA );
	}

	/**
	 * The default-side disable flags keep the false fallback of their per-user counterparts.
	 */
	public static boolean getDisableRefreshMCDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "DisableAutoRefreshRateMngConn", false );
	}

	public static int getAutoRefreshPDDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getInt( "AutoRefreshRatePerfData", DEFAULT_UP_AUTO_REFRESH_PD );
	}

	public static boolean getDisableRefreshSTMDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "DisableAutoRefreshRateSysTopoMgr", false );
	}

	public static boolean getDisableRefreshEVDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "DisableAutoRefreshRateEventVwr", false );
	}

	public static boolean getDisableRefreshDVIPADefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "DisableAutoRefreshRateDvipa", false );
	}

	public static boolean getDisableRefreshPDDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "DisableAutoRefreshRatePerfData", false );
	}
	
	public static boolean getQuickFilterDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "QuickFilterRow", true );
	}

	public static boolean getNetvasisDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "NetvasisShortcut", true );
        
	}

	/**
	 * The default skin falls back to the same "BaseSkin" literal as the per-user getters.
	 */
	public static String getSkinThemeDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getText( "SkinThemeChoice", "BaseSkin" );
	}


	/**
	 * The Auth-prefixed checkbox keys exist only on the defaults side, and this class has no
	 * per-user or clear methods for them. Each one falls back to true when the default preferences
	 * hold no state for it.
	 */
	public static boolean getTimeZoneAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthTimeZone", true );
	}

	public static boolean getDateFormatAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthDateFormat", true );
	}

	public static boolean getTimeFormatAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthTimeFormat", true );
	}

	public static boolean getDateOrderAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthDateTimeOrder", true );
	}

	/**
	 * A single key, "AuthIPAddress", is used here. This class has no separate Auth key for the
	 * IPv4 format, IPv4 compression or IPv6 compression getters.
	 */
	public static boolean getIPAddressAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthIPAddress", true );
	}

	public static boolean getStatusRepAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthStatusRep", true );
	}

	public static boolean getEventsReturnedAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthEventsReturned", true );
	}


	public static boolean getQuickFilterAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthQuickFilter", true );
	}

	public static boolean getMaxTableRowsAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthMaxTableRows", true );
	}

	public static boolean getRespRowsAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthResponeLine", true );
	}

	public static boolean getNetvasisAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthNetvasisShortcut", true );
        
	}

	public static boolean getHistListLengthAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthHistoryList", true );
	}

	/**
	 * The Auth keys for refresh rates prefix "Auth" to the key of the rate they pair with, for
	 * example "AuthAutoRefreshRateDvipa" for "AutoRefreshRateDvipa".
	 */
	public static boolean getAutoRefreshMCAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthAutoRefreshRateMngConn", true );
	}
	public static boolean getAutoRefreshSTMAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthAutoRefreshRateSysTopoMgr", true );
	}

	public static boolean getAutoRefreshEVAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthAutoRefreshRateEventVwr", true );
	}

	public static boolean getAutoRefreshDVIPAAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthAutoRefreshRateDvipa", true );
	}

	public static boolean getAutoRefreshPDAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthAutoRefreshRatePerfData", true );
	}

	/**
	 * The Auth keys for the disable flags likewise prefix "Auth" to the checkbox key, and they
	 * also fall back to true.
	 */
	public static boolean getDisableRefreshMCAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthDisableAutoRefreshRateMngConn", true );
	}

	public static boolean getDisableRefreshSTMAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthDisableAutoRefreshRateSysTopoMgr", true );
	}

	public static boolean getDisableRefreshEVAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthDisableAutoRefreshRateEventVwr", true );
	}

	public static boolean getDisableRefreshDVIPAAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthDisableAutoRefreshRateDvipa", true );
	}

	
	public static boolean getDisableRefreshPDAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthDisableAutoRefreshRatePerData", true );
	}

	
	/**
	 * The Auth flag for the skin choice, stored under "AuthSkinThemeChoice" in the default
	 * preferences.
	 */
	public static boolean getSkinThemeAuthDefault( )
	{
		return UserPreferences.getDefaultUserPreferences().getCheckboxState( "AuthSkinThemeChoice", true );
	}

	/**
	 * The clear methods call removeText, removeInt or removeCheckboxState, matching the kind used
	 * by the getter, on the same key string. Using a different kind or key would leave the stored
	 * entry in place.
	 */
	public static void clearTimeZone(String user)
	{
		UserPreferences.getUserPreferences(user).removeText( "TimeZone");
	}

	public static void clearTimeZone(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request).removeText( "TimeZone" );
	}

	/**
	 * DateFormat is read with getInt, so it is removed with removeInt.
	 */
	public static void clearDateFormat(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "DateFormat");
	}

	public static void clearDateFormat(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request).removeInt( "DateFormat" );
	}

	public static void clearTimeFormat(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "TimeFormat");
	}

	public static void clearTimeFormat(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeInt( "TimeFormat" );
	}

	/**
	 * Removes "DateTimeOrder", the key that getDateOrder reads, despite the shorter method name.
	 */
	public static void clearDateOrder(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "DateTimeOrder");
	}

	public static void clearDateOrder(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeInt( "DateTimeOrder" );
	}

	/**
	 * Checkbox preferences are removed with removeCheckboxState, under the same key that
	 * getQuickFilter reads.
	 */
	public static void clearQuickFilter(String user)
	{
		UserPreferences.getUserPreferences(user).removeCheckboxState( "QuickFilterRow");
	}

	public static void clearQuickFilter(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeCheckboxState( "QuickFilterRow" );
	}

	public static void clearNetvasis(String user)
	{
		UserPreferences.getUserPreferences(user).removeCheckboxState( "NetvasisShortcut");
	}

	public static void clearNetvasis(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeCheckboxState( "NetvasisShortcut" );
	}

	/**
	 * The IPv4 format is an integer entry, while the two compression flags that follow are
	 * checkbox entries, so the remove calls differ.
	 */
	public static void clearIPV4Format(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "IPV4AddressFormat");
	}

	public static void clearIPV4Format(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeInt( "IPV4AddressFormat" );
	}

	public static void clearIPV4Compress(String user)
	{
		UserPreferences.getUserPreferences(user).removeCheckboxState( "IPV4AddressCompress");
	}

	public static void clearIPV4Compress(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeCheckboxState( "IPV4AddressCompress" );
	}

	public static void clearIPV6Compress(String user)
	{
		UserPreferences.getUserPreferences(user).removeCheckboxState( "IPV6AddressCompress");
	}

	public static void clearIPV6Compress(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeCheckboxState( "IPV6AddressCompress" );
	}

	public static void clearStatusRep(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "StatusRepresentation");
	}

	public static void clearStatusRep(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeInt( "StatusRepresentation" );
	}


	public static void clearEventsReturned(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "EventsReturned");
	}

	public static void clearEventsReturned(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeInt( "EventsReturned" );
	}

	public static void clearMaxTableRows(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "MaxRowsPerPage");
	}

	public static void clearMaxTableRows(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeInt( "MaxRowsPerPage" );
	}
	/**
	 * Removes "VisibleCmdConsLine", the entry that getRespRows reads with the literal fallback 15.
	 */
	public static void clearRespRows(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "VisibleCmdConsLine");
	}

	public static void clearRespRows(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeInt( "VisibleCmdConsLine" );
	}

	public static void clearHistListLength(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "ItemHistoryLength");
	}

	public static void clearHistListLength(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeInt( "ItemHistoryLength" );
	}	
	
	/**
	 * The rate entries are integers and are removed with removeInt under their AutoRefreshRate
	 * keys.
	 */
	public static void clearAutoRefreshMC(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "AutoRefreshRateMngConn");
	}

	public static void clearAutoRefreshMC(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeInt( "AutoRefreshRateMngConn" );
	}

	public static void clearAutoRefreshSTM(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "AutoRefreshRateSysTopoMgr");
	}

	public static void clearAutoRefreshSTM(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeInt( "AutoRefreshRateSysTopoMgr");
	}

	public static void clearAutoRefreshEV(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "AutoRefreshRateEventVwr");
	}

	public static void clearAutoRefreshEV(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeInt( "AutoRefreshRateEventVwr");
	}

	public static void clearAutoRefreshDVIPA(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "AutoRefreshRateDvipa");
	}

	public static void clearAutoRefreshDVIPA(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeInt( "AutoRefreshRateDvipa");
	}

	public static void clearAutoRefreshPD(String user)
	{
		UserPreferences.getUserPreferences(user).removeInt( "AutoRefreshRatePerfData");
	}

	public static void clearAutoRefreshPD(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeInt( "AutoRefreshRatePerfData");
	}

	/**
	 * The disable flags are checkbox entries and are removed with removeCheckboxState under their
	 * DisableAutoRefreshRate keys.
	 */
	public static void clearDisableRefreshMC(String user)
	{
		UserPreferences.getUserPreferences(user).removeCheckboxState( "DisableAutoRefreshRateMngConn");
	}

	public static void clearDisableRefreshMC(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeCheckboxState( "DisableAutoRefreshRateMngConn" );
	}

	public static void clearDisableRefreshSTM(String user)
	{
		UserPreferences.getUserPreferences(user).removeCheckboxState( "DisableAutoRefreshRateSysTopoMgr");
	}

	public static void clearDisableRefreshSTM(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeCheckboxState( "DisableAutoRefreshRateSysTopoMgr");
	}

	public static void clearDisableRefreshEV(String user)
	{
		UserPreferences.getUserPreferences(user).removeCheckboxState( "DisableAutoRefreshRateEventVwr");
	}

	public static void clearDisableRefreshEV(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeCheckboxState( "DisableAutoRefreshRateEventVwr");
	}

	public static void clearDisableRefreshDVIPA(String user)
	{
		UserPreferences.getUserPreferences(user).removeCheckboxState( "DisableAutoRefreshRateDvipa");
	}

	public static void clearDisableRefreshDVIPA(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeCheckboxState( "DisableAutoRefreshRateDvipa");
	}

	public static void clearDisableRefreshPD(String user)
	{
		UserPreferences.getUserPreferences(user).removeCheckboxState( "DisableAutoRefreshRatePerfData");
	}

	public static void clearDisableRefreshPD(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeCheckboxState( "DisableAutoRefreshRatePerfData");
	}

	/**
	 * The skin theme is a text entry, so it is removed with removeText under "SkinThemeChoice".
	 */
	public static void clearSkinTheme(String user)
	{
		UserPreferences.getUserPreferences(user).removeText( "SkinThemeChoice");
	}

	/**
	 * The request-based counterpart, which removes the same "SkinThemeChoice" text entry from the
	 * preferences resolved from the request.
	 */
	public static void clearSkinTheme(javax.servlet.http.HttpServletRequest request)
	{
		UserPreferences.getUserPreferences( request ).removeText( "SkinThemeChoice" );
	}
}
