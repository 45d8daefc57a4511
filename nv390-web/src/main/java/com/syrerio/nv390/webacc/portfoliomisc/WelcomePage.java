/*
 * Builds a fixed welcome page. The constructor sets the page's HMID and adds a head element that
 * links a login stylesheet. It then adds an HTML block with the product title, logos, licence text
 * and the UI build level. getHeader and getPanel each read the request's context path, so the
 * stylesheet and image URLs resolve under the deployed web application. Both helpers are called
 * only from the constructor, so the content is settled once the object exists, and refresh and
 * setParms leave it unchanged.
 */
package com.syrerio.nv390.webacc.portfoliomisc;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.layout.WBoxLayout;
import com.ibm.psw.wcl.core.markup.WHeadMarkup;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.psextend.EPage;
import com.syrerio.nv390.util.IUserConstants;
import com.syrerio.nv390.util.PageBldUtil;
import com.syrerio.nv390.util.UIBuildLevel;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;

import javax.servlet.http.HttpServletRequest;

/**
 *  WelcomePage shows the product title, logos, license text and build level.
 */
public class WelcomePage extends EPage implements IUserConstants, IPortfoliomiscConstants, ISessionConstants,
        RASITraceEvent
{
	public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials\n5697-ENV (C) Copyright IBM Corp. 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office.";

	/**
	 * Method labels passed to the trace logger, one per traced method, so entry, exit and
	 * exception records name the code that wrote them.
	 */
	private static final String RASWelcomePage="WelcomePage(HttpServletRequest)";
	private static final String RASgetPanel="getPanel(HttpServletRequest)";
	private static final String RASgetHeader="getHeader(HttpServletRequest)";
	
    /**
     *  The constructor.
     *  @param request HttpServletRequest
     **/
    public WelcomePage(HttpServletRequest request)
    {
        // The superclass gets the request and a fixed page key before anything here runs, so the
        // page exists before children are added to it.
        super(request, "cnm_ovw_netview");
    	// Each trace call is guarded by isLoggable at the same level, so the message is only built
    	// when that level is enabled.
    	if (trcLogger.isLoggable(32L))
    	{
    		trcLogger.trace(32L, CLASSNAME, RASWelcomePage,  ": The constructor.");
    	}
    	
    	// Entry is traced at level 4L, matching the exit trace at the end of the constructor.
    	if (trcLogger.isLoggable(4L))
    		trcLogger.entry(4L, CLASSNAME, RASWelcomePage);
        // Any exception while building the page is caught below, so construction never fails; the
        // page keeps whatever children were added before the failure.
        try
        {
          
            // Set the page parameters
            setHMID("welcome");

          
            // Vertical layout of blank lines
            WBoxLayout welcomePanel = new WBoxLayout();
            // Lays the panel out top to bottom at the full available width, holding three blank
            // lines.
            welcomePanel.setVertical();
            welcomePanel.setWidth("100%");
            welcomePanel.add(PageBldUtil.showBlankLine());
            welcomePanel.add(PageBldUtil.showBlankLine());
            welcomePanel.add(PageBldUtil.showBlankLine());
            
            // The head markup is added before the body HTML so the stylesheet link is in place for
            // the panel's isc-login class attributes; this link is the only stylesheet the shown
            // code adds.
            add(getHeader(request));
            // getPanel returns a raw HTML string, which PageBldUtil.showHTML wraps so it can be
            // added as a page element.
            add(PageBldUtil.showHTML(getPanel(request)));
            
        }
        catch (Exception e)
        {
            // The exception and a stack trace are logged at level 8L and then swallowed, so the
            // exit trace below still runs.
            trcLogger.exception(8L, CLASSNAME, RASWelcomePage,  e);
            trcLogger.stackTrace(8L, CLASSNAME, RASWelcomePage);
        }
        
        if (trcLogger.isLoggable(4L))
    		trcLogger.exit(4L, CLASSNAME, RASWelcomePage);
    }




    /**
     *  This must be overridden by each page element
     *     It is used to notify this page of trigger events from the framework.
     *  @param trigContext TriggerContext Context for the controller event that occurred and the targetID that it occured on.
     */
    public void refresh(TriggerContext trigContext)
    {
       // No state to update: the content is built once in the constructor and does not depend on
       // the trigger.
       ; //default. No implementation.
    }

    /**
     *  This must be overridden by each page element
     *   It is used to communicate HrefParms to targetID elements so that they can save
     *   them and use them after refresh.
     * @param objParms Object[] element 2-n are the parameters.
     */
    public void setParms(Object[] objParms)
    {
        // The parameters are ignored because the page has no fields that would use them after a
        // refresh.
        ; //default. No implementation
    }
    
    
    /**
     *  Build the panel of the page. Called when processing a request.
     *@param request HttpServletRequest
     */
    private String getPanel(HttpServletRequest request)
    {
    	if (trcLogger.isLoggable(4L))
    		trcLogger.entry(4L, CLASSNAME, RASgetPanel);
    	
    	String navDelimiter = "";
        // The context path is the web application's root as seen by the browser, for example
        // "/nv", or "" when deployed at the server root. Prefixing it gives image URLs such as
        // "/nv/title_znv.png" or "/title_znv.png".
        String contextPath  = request.getContextPath();

        // The long runs of spaces and tabs inside the literals are collapsed by the browser, so
        // they have no effect on layout. The licence lines use commented-out BR tags, so they flow
        // as one paragraph until the real br tags before the build level. The build level is
        // concatenated on each call; by Java string rules a null result would appear as the text
        // "null".
        String html =
        	  "<center>                                                                                                                                                                                                                                                                                                                                                                                                                       <table width='*' border='0' cellspacing='0' cellpadding='0'>                                                                                                                                                                                                                                                                                                                                                                  <tr>                                                                                                                                                                                                                                                                                                                                                                                                                         \t    <td>                                                                                                                                                                                                                                                                                                                                                                                                                      \t\t  <div class='isc-login-swoosh'>                                                                                                                                                                                                                                                                                                                                                                                          \t    <div class='isc-login-title-ltr'>    <img src='" + contextPath +
        	  "/title_znv.png'         border='0' alt='NetView for z/OS'><br>Version 6 Release 1</div> " +
        	  "    \t    <div class='isc-login-logoleft-ltr'> <img src='" + contextPath + "/tivoli_logo2.gif'      border='0' alt=''></div>\t\t           " +
        	  "    \t    <div class='isc-login-mainimage-ltr'><img src='" + contextPath + "/znv_login_graphic.gif' border='0' alt=''></div>                         " +
        	  "          <div class='isc-login-form-ltr'>\t                                                                                                   " +
        	  "          </div>                                                                                                                                    " +
        	  "    \t    <table>                                                                                                                                " +
        	  "    \t      <tr>                                                                                                                                 " +
        	  "\t\t\t\t<td valign='middle'>                                                                                                       " +
        	  "    \t\t\t  <div id='isc-login-companylogo'><img src='" + contextPath + "/ibm_logo.gif' width='93' height='37' border='0' alt='IBM logo'>" +
        	  "              </div>                                                                                                                                " +
        	  "    \t\t\t</td>                                                                                                                      " +
        	  "    \t\t\t<td>                                                                                                                       " +
        	  "\t\t\t\t  <div class='isc-login-license-ltr' align='left'>                                                                         " +
        	  "                <p>                                                                                                                                 " +
        	  "                Program Number 5697-NV6                        <!--BR-->                                                                            " +
        	  "                &#169; Copyright IBM Corp., 2002, 2011         <!--BR-->                                                                            " +
        	  "                All rights reserved.                           <!--BR><BR-->                                                                        " +
        	  "                US Government Users Restricted Rights          <!--BR-->                                                                            " +
        	  "                Use, duplication or disclosure restricted by   <!--BR-->                                                                            " +
        	  "                GSA ADP Schedule Contract with IBM Corp.       <!--BR-->                                                                            " +
        	  "                IBM and the IBM logo, Tivoli, NetView and z/OS <!--BR-->                                                                            " +
        	  "                are registered trademarks of the IBM Corp.     <br><br>                                                                             " +
        	  "                Build Level: " + UIBuildLevel.getUIBuildLevel()    +  "                                                                                     " +
        	  "                </p>                                                                                                                                " +
        	  "\t\t\t\t  </div>                                                                                                                   " +
        	  "    \t\t    </td>                                                                                                                          " +
        	  "    \t\t  </tr>                                                                                                                            " +
        	  "    \t    </table>                                                                                                                               " +
        	  "    \t  </div>  <!-- Login-swoosh -->                                                                                                            " +
        	  "\t    </td>                                                                                                                                          " +
        	  "      </tr>                                                                                                                                         " +
        	  "</table>                                                                                                                                            " +
        	  "</center>                                                                                                                                           ";
    	
    	// Exit is traced only on the normal path. Nothing in this method catches exceptions, so
    	// any thrown by getContextPath or UIBuildLevel propagate to the constructor's handler.
    	if (trcLogger.isLoggable(4L))
    		trcLogger.exit(4L, CLASSNAME, RASgetPanel);
        
        // Returns the assembled markup without escaping. Only the context path and build level
        // vary from one call to the next.
        return html;
    }
    

    /**
     *  Build the WHeadMarkup to style the page.
     *@param request HttpServletRequest
     */
    private WHeadMarkup getHeader(HttpServletRequest request)
    {
    	if (trcLogger.isLoggable(4L))
    		trcLogger.entry(4L, CLASSNAME, RASgetHeader);
    	
    	// A new head markup object is made for each call, so nothing is shared between pages.
    	WHeadMarkup headerMkp = new WHeadMarkup();
    	
    	String nvHeader;
    	
        String contextPath  = request.getContextPath();
        
        // The stylesheet URL is built with the same context path prefix as the panel's images, so
        // both resolve under one web application root.
        nvHeader =
    		"<link href='" + contextPath + "/isc_login.css' rel='stylesheet' type='text/css'>" ;
           
        // The link is registered for the HTML_ALL renderer type, the only renderer this page sets
        // markup for.
        headerMkp.setMarkup(nvHeader, RendererInfo.HTML_ALL);
        
    	if (trcLogger.isLoggable(4L))
    		trcLogger.exit(4L, CLASSNAME, RASgetHeader);
        
    	return headerMkp;
    }
    
    /**
     * Static fields are set when the class is initialized, before any constructor runs, so the
     * constructor can use CLASSNAME and trcLogger even though they are declared at the end of the
     * class.
     */
    public static final String CLASSNAME = WelcomePage.class.getName();

	/**
	 * A single logger obtained from RasUtil under the "NVWPortfoliomisc" name and shared by all
	 * instances of this page.
	 */
	public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWPortfoliomisc");
   
}
