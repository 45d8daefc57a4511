/*
 * Holds the text a logon page shows and the values it posts back: localized labels fetched by
 * locale from two resource bundles, changeable sentences, the entered user name, information and
 * error messages, and hidden redirect data. Every string field starts as an empty string and every
 * setter turns null into an empty string, so the field getters never return null and a page can
 * print them directly. setErrorMsg is the one setter with logic: it keeps the whole message and
 * also splits it at the first space into a number and a text, which it hands to setErrorMsgNo and
 * setErrorMsgText.
 */
package com.syrerio.nv390.webacc.security;

import com.syrerio.nv390.nls.GenResBundle;
import com.syrerio.nv390.nls.PortfoliomiscBundle;

/**
 *
 * A simple JavaBean for Logon page
 *
 */

public class ZNVSecurityLogonBean
{
	 public static final String COPYRIGHT =
	        "Example Corp Confidential - OCO Source Materials\n"
	        + "5697-ENV (C) Copyright Example Corp. 2002, 2005\n"
	        + "The source code for this program is not published or otherwise\n"
	        + "divested of its trade secrets, irrespective of what has been\n"
	        + "deposited with the U.S. Copyright Office.";
    public static final String CLASSNAME = ZNVSecurityLogonBean.class.getName();
    
    public static String ATTRIBUTE_NAME = "ZNVSecurityLogonBean";
	
	// attributes represeting changeable labels
	private String leadInSentence_        = "";

	private String detailedSentence_    = "";

	private String action_        = "";

	// attributes represeting text input fields
	private String userNameValue_        = "";

    private String informationMsg_     = "";

	// error message attributes
	private String  errorMsg_       = "";
	private String  errorMsgNo_     = "";
	private String  errorMsgText_   = "";

	// Hidden attribute for redirect links
	private String  origServletID_  = "";
	
	private String  continuationServletPath_  = "";
	
	private String  queryString_  = "";
	
	private String  znvDomain_  = "";

	private String  origServletMiscData_  = "";

	// Hidden attributes
	private String  contextRoot_  = "";
	
	private String  suppressUA_  = "";
	
	/**
	 * Each label getter looks its key up afresh for the given locale on every call and caches
	 * nothing in the bean; all use GenResBundle except getSubmitLabel, which reads
	 * PortfoliomiscBundle.
	 */
	public  String  getSignonTitle( java.util.Locale view_locale ) {
	        return GenResBundle.getNLS(view_locale, "SIGN_ON_TITLE");
	}    				  					

	public  String  getSignonMainframeTitle( java.util.Locale view_locale ) {
	        return GenResBundle.getNLS(view_locale, "SIGN_ON_MAINFRAME_TITLE");
	}    				  					

	public  String  getUserNameLabel( java.util.Locale view_locale ) {
	        return GenResBundle.getNLS(view_locale, "SIGN_ON_USER_NAME");
	}    				  					

	public  String  getDomainLabel( java.util.Locale view_locale ) {
	        return GenResBundle.getNLS(view_locale, "SIGN_ON_DOMAIN");
	}    				  					

	public  String  getPasswordLabel( java.util.Locale view_locale ) {
	        return GenResBundle.getNLS(view_locale, "SIGN_ON_PASSWORD");
	}    				  					

	public  String  getSubmitLabel( java.util.Locale view_locale ) {
	        return PortfoliomiscBundle.getNLS(view_locale, "OK_BUTTON");
	}    				  					

	public  String  getHelpImageAlt( java.util.Locale view_locale ) {
	        return GenResBundle.getNLS(view_locale, "GEN_HELP_IMAGE");
	}    				  					

	public  String  getRequiredFieldAlt( java.util.Locale view_locale ) {
	        return GenResBundle.getNLS(view_locale, "REQUIRED_FIELD_ALT");
	}    				  					

	public String getErrMsgImageAlt( java.util.Locale view_locale )
	{
		return GenResBundle.getNLS(view_locale, "ERR_MSG_IMAGE_ALT");
	}

	public String getInfMsgImageAlt( java.util.Locale view_locale )
	{
		return GenResBundle.getNLS(view_locale, "INF_MSG_IMAGE_ALT");
	}

	public  String  getWelcomeToNetView( java.util.Locale view_locale ) {
	        return GenResBundle.getNLS(view_locale, "WELCOME_TO_NETVIEW");
	}    				  					

	/**
	 * The field getters return the stored strings unchanged, with no lookup or formatting.
	 */
	public String getLeadInSentence()
	{
		return leadInSentence_;
	}

	public String getDetailedSentence()
	{
		return detailedSentence_;
	}

	public String getAction()
	{
		return action_;
	}

	public String getUserNameValue()
	{
		return userNameValue_;
	}

    public String getInformationMsg() 
    {
        return informationMsg_;
    }

	public String getErrorMsg()
	{
		return errorMsg_;
	}

	public String getErrorMsgNo()
	{
		return errorMsgNo_;
	}

	public String getErrorMsgText()
	{
		return errorMsgText_;
	}

	public String getOrigServletID()
	{
		return origServletID_;
	}

	public String getContinuationServletPath()
	{
		return continuationServletPath_;
	}

	public String getQueryString()
	{
		return queryString_;
	}
	
	public String getZnvDomain()
	{
		return znvDomain_;
	}
	

	public String getOrigServletMiscData()
	{
		return origServletMiscData_;
	}
	
	/**
	 * The context root and suppressUA values are only stored and returned here; nothing in this
	 * bean reads or interprets them.
	 */
	public String getContextRoot() { return contextRoot_; }

	public String getSuppressUA() { return suppressUA_; }


	/**
	 * Like every setter below, a null input is stored as an empty string, which keeps the getters
	 * from ever returning null.
	 */
	public void setLeadInSentence( String input )
	{
		if( input==null ) {
		    leadInSentence_ = "";
		} else {
			leadInSentence_ = input;
		}
	}

	public void setDetailedSentence( String input )
	{
		if( input==null ) {
		    detailedSentence_ = "";
		} else {
			detailedSentence_ = input;
		}
	}

	public void setAction( String input )
	{
		if( input==null ) {
		    action_ = "";
		} else {
			action_ = input;
		}
	}

	public void setUserNameValue( String input )
	{
		if( input==null ) {
			userNameValue_ = "";
		} else {
			userNameValue_ = input;
		}
	}

    public void setInformationMsg( String input )
    {
        if( input==null ) {
           informationMsg_ = "";
        } else {
            informationMsg_ = input;
        }
    }

	public void setOrigServletID( String input )
	{
		if( input==null ) {
			origServletID_ = "";
		} else {
			origServletID_ = input;
		}
	}

	public void setContinuationServletPath( String input )
	{
		if( input==null ) {
			continuationServletPath_ = "";
		} else {
			continuationServletPath_ = input;
		}
	}

	public void setQueryString( String input )
	{
		if( input==null ) {
			queryString_ = "";
		} else {
			queryString_ = input;
		}
	}
	
	public void setZnvDomain( String input )
	{
		if( input==null ) {
			znvDomain_ = "";
		} else {
			znvDomain_ = input;
		}
	}
	
	public void setOrigServletMiscData( String input )
	{
		if( input==null ) {
			origServletMiscData_ = "";
		} else {
			origServletMiscData_ = input;
		}
	}	

	public void setContextRoot( String input ) {
	    if (input==null) {
			contextRoot_ = "";
		} else {
			contextRoot_ = input;
		}
	}
	
	public void setSuppressUA( String input ) {
	    if (input==null) {
		    suppressUA_ = "";
		} else {
		    suppressUA_ = input;
		}
	}	

	// error message no
	public void setErrorMsgNo( String input )
	{
		if( input==null ) {
		    errorMsgNo_ = "";
		} else {
			errorMsgNo_ = input;
		}
	}

	// error message text
	public void setErrorMsgText( String input )
	{
		if( input==null ) {
			errorMsgText_ = "";
		} else {
			errorMsgText_ = input;
		}
	}

	// splitting error message to number and text
	public void setErrorMsg( String input )
	{
		// A null message resets all three error fields together, so the number and text can never
		// be left over from an earlier message.
		if( input==null ) {
		    // reset
			errorMsg_ = "";
			setErrorMsgNo(null);
			setErrorMsgText(null);		
		} else {
			// initialize
			errorMsg_ = input;

			// Only an empty message reaches the else branch, which clears the number and text
			// while errorMsg_ keeps the empty string.
			if ((input != null) && !input.equals("")) {
				int currIndex = 0;
				int targetIndex = 0;

				// Trimming first means leading blanks cannot put the first space at index 0 and
				// leave the number empty.
				String areaStr = input.trim();
			
				// For " E12 Bad password " the trimmed string is "E12 Bad password", the first
				// space is at index 3, so the number becomes "E12" and the text "Bad password".
				targetIndex = areaStr.indexOf(" ");
				// With no space the whole message is the number and the text ends up empty: "E12"
				// gives number "E12" and text "".
				if (targetIndex < 0) {
					targetIndex = areaStr.length();
				}

				setErrorMsgNo(
					areaStr.substring(currIndex, targetIndex).trim()
				);

				// The text substring begins at the space itself; the following trim removes it
				// along with any further blanks between number and text.
				currIndex = targetIndex;
				setErrorMsgText( areaStr.substring(currIndex).trim() );
			} else {
				setErrorMsgNo(null);
				setErrorMsgText(null);
			}
		}
	}
}
