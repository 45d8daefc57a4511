package com.syrerio.nv390.webacc.portfoliomisc;

import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.nls.MsgResBundle;
import com.syrerio.nv390.nls.PortfoliomiscBundle;
import com.syrerio.nv390.psextend.EPage;
import com.syrerio.nv390.util.IUserConstants;
import com.syrerio.nv390.util.MessageInfoUtil;
import com.syrerio.nv390.util.PageBldUtil;
import com.syrerio.nv390.util.ResourceBundleHelper;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * Error page titled and described from PortfoliomiscBundle in the request's locale. Its help id is
 * PHELP_ERROR.
 */
public class ErrorPage extends EPage implements IUserConstants, IPortfoliomiscConstants,ISessionConstants,RASITraceEvent{
	public static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials\n5697-ENV (C) Copyright Example Corp. 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office.";
	public static final String CLASSNAME =  com.syrerio.nv390.webacc.portfoliomisc.ErrorPage.class.getName();  
	public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWPortfoliomisc");
	private String msgnum_ = null;
	private String message_ = null;
	
    private static final String RASErrorPage = "ErrorPage(HttpServletRequest)";

    /**
	 * Constructor for ErrorPage.
     * @param request the http request to this page
     */
	public ErrorPage(HttpServletRequest request) 
	{
		// super must stay the first statement. That is why the construction trace and the entry
		// trace come after it.
		super(request,
			  PortfoliomiscBundle.getNLS( request.getLocale(), "ERROR_PAGE_TITLE"),
			  PortfoliomiscBundle.getNLS( request.getLocale(), "ERROR_PAGE_DESC"),
			  PHELP_ERROR);

    	if (trcLogger.isLoggable(32L)) {                                                               
    		trcLogger.trace(32L, CLASSNAME, RASErrorPage,
                            ": The constructor.");  
        }  
      
    	if (trcLogger.isLoggable(4L)) {
    	    trcLogger.entry(4L, CLASSNAME, RASErrorPage);
    	}

    	if (trcLogger.isLoggable(16L)){
    		trcLogger.trace(16L,CLASSNAME,RASErrorPage,
	                        ": Called with a command in the query string: " + 
	                        request.getQueryString());
    	}

		// A failure while adding content is logged and swallowed, so the page is still built,
		// possibly without the spacing or help id.
		try 
		{
			// Two line breaks put space above the message that setMessage adds later.
			add(PageBldUtil.showHTML("<BR>"));
			add(PageBldUtil.showHTML("<BR>"));

			// set the help
			setHMID("errorpg");
			
		}
		catch (Exception e) 
		{
           trcLogger.exception(8L, CLASSNAME, RASErrorPage, e);
           trcLogger.stackTrace(8L, CLASSNAME, RASErrorPage);
		}

        	if (trcLogger.isLoggable(4L)) {
        	    trcLogger.exit(4L, CLASSNAME, RASErrorPage);
        	}
	}

     /** 
      * This page does not get any parameters, but to be compliant with
      * the EPage extension, we accept the parameter values and ignore them.
      * @param values The set of parameter values for this page.
      */
     public void setParms(Object[] values)
     {
     }

	/**
	 * This page has nothing to refresh.
	 */
 	public void refresh(TriggerContext tc) {
 	}
 	
 	/** Set the message field
 	 * 
 	 * @param tc triggerContext for this command issuance.
 	 * @param msgNum if supplied, we use this for the message number and look up the text.
 	 * @param msgTxt if supplied, we use the message number, but use this text for the message txt
 	 */
 	public void setMessage(AContext tc,String msgNum,String msgTxt) {
				
		// tc.getRequest() must be an HttpServletRequest, otherwise this cast throws
		// ClassCastException. The message is looked up in that request's locale.
		Locale loc = ((HttpServletRequest) tc.getRequest()).getLocale();
		// msgNum is kept in msgnum_ and used as the MsgResBundle key; msgTxt goes to the same
		// lookup.
		msgnum_ = msgNum;
		message_ = ResourceBundleHelper.getNLS( loc, MsgResBundle.class.getName(), msgnum_, msgTxt);		
		
		// Each call adds another message to the page; earlier messages are not cleared.
		addMessage(MessageInfoUtil.getMsgInfo(tc, message_));
		
 	}
 	
 	
}
