package com.syrerio.nv390.webacc.servlets;

import com.ibm.psw.ua.web.UaHelp;
import com.ibm.psw.ua.web.UaHelpService;
import com.ibm.psw.ua.web.UaHelpView;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.mediator.WccMediator;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.WclFacade;
import com.ibm.psw.wcl.core.frame.WFrame;
import com.ibm.psw.wcl.core.layout.WFramesetLayout;
import com.ibm.psw.wcl.core.trigger.IFrameReloadManager;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.psextend.EPage;
import com.syrerio.nv390.util.IUserConstants;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.EventListener;
import java.util.EventObject;
import java.util.Locale;

import javax.help.HelpSet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.swing.event.EventListenerList;

/**
 * The WorkAreaPage displays help and the TiVoli NetView console application.
 * <p>
 * This page contains two main resources, the canvas application page and the
 * help view frame.  Information about the canvas application page is passed up and 
 * displayed using the help frame.
 */

public class WorkAreaPage extends WPage implements IUserConstants, ISessionConstants, RASITraceEvent {
    public static final String COPYRIGHT = "Example Confidential - OCO Source Materials\n5697-ENV (C) Copyright Example Corp. 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office.";	
	public static final String CLASSNAME = WorkAreaPage.class.getName();
	public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWServlets");	
	
	protected WFrame mainFrame_= null;
	protected WFramesetLayout frameset_ = null;
	protected EventListenerList listeners_= new EventListenerList();
	protected EventListenerList helpListeners_= new EventListenerList();
	protected boolean helpDisplayed_ = false;
	protected Locale locale_ = null;
	private String langCode_ = null;
	private String helpUrl_ = null;
	private String httpPrefix_ = null;
	private WFrame appFrame_ = null;
	private UaHelpView uaHelpView_ = null;
	private UaHelp uaHelp_ = null;
	private UaHelpService uaHelpService_ = null;
	private EPage innerPage_ =  null;
	private static final String RasShowUaFrame = "showUaFrame(String)"; 
	private static final String RasToggleHelp = "toggleHelp()"; 
	private static final String RasInitializeHelp = "initializeHelp()"; 
	private static final String RasGetUaHelp = "getUaHelp()"; 
	private static final String RASsetInnerPage = "setInnerPage(AContext,EPage)"; 
	
	
	
	/**
	 * Constructor for the Work Area Page.
	 * 
	 * Build the content for this page that will be called to render the work area.
	 * The content for the work area begins with the creation of a frameset. 
	 * In the case of the TNV Web Access Console, this frameset contains at least two frames:
	 * <br>1) The Application Frame that contains the output from the Console Application Frame.
	 * <br>2) The Help view frame that contains output from the help.  
	 * <p>
	 * NOTE: The help view frame will not be added to the frameset until help is visible.
	 * The request is also parsed in order to create a URL that will be passed to the 
	 * help view frame.   
	 * 
	 *  @param context, the rendering context holding the request for the Work Area Page.
	 */
    public WorkAreaPage(RenderingContext context) {	 
        // Get the request from the context and the frame reload manager from the wclFacade
	    HttpServletRequest request = (HttpServletRequest)context.getRequest(); 
	    // The session must already hold a WclFacade under this key, or this line throws.
	    IFrameReloadManager frm = ((WclFacade)request.getSession().getAttribute("SESSVAR_WCL_FACADE")).getFrameReloadManager(context);
        
	    // The port is always written out, even when it is the scheme default. With context path
	    // "/nv" the result ends in ":<port>/nv/help/". httpPrefix_ is the same prefix without
	    // "/help/".
	    helpUrl_ = request.getScheme() + "://" +
			request.getServerName() + ":" +
			request.getServerPort() + 
			request.getContextPath() + "/help/";

		httpPrefix_ = request.getScheme() + "://" +
			request.getServerName() + ":" +
			request.getServerPort() + request.getContextPath();
		locale_ = request.getLocale();
		// getLanguage() gives only the language part, for example "fr" for a French-Canada locale.
		// It selects the per-language help folder.
		langCode_ = locale_.getLanguage();

		// Begin Frameset.
		frameset_ = new WFramesetLayout(
			new String[] {},
			new String[] { "*" }
			);
		frameset_.setFrameBorder("1");

		// Application Frame 
		// NOTE: The application frame contains the output from the NetView console application
		// (a.k.a. the canvas task frame).
		appFrame_ = new WFrame(new WPage());
		appFrame_.setID("app_frame");
        appFrame_.setBorderShown(true);
		// This script runs in the browser each time the frame loads. The top-level document must
		// define refreshConsole().
		appFrame_.setOnLoad("top.refreshConsole();");
		frameset_.add(appFrame_);
		
		// Get the help for this page
		uaHelp_ = getUaHelp();
	
		// Pass the help, frameReloadManager and locale to the UAHelpView.
	    uaHelpView_ = new UaHelpView(uaHelp_, frm, locale_);
	    uaHelpView_.setBorderShown(false);
	    // Registered so the reload manager can reload the help view frame.
	    frm.registerFrameReloadable(uaHelpView_);
	    
        add(frameset_);
	    
        // Add page change listeners.
		addListener(new PageChangeListener());
		// Both listeners call showUaFrame. A page change passes null, so the inner page's help ID
		// is used. A help change passes the new ID.
		addListener(new HelpListener());
	}
    
	/**
	 * Show or hide the help view frame according to the help displayed flag.
	 * <p>
	 * If no help ID is given, the help ID of the inner page is used.
	 */
	public void showUaFrame(String id) {
		if (trcLogger.isLoggable(4L)) {
			trcLogger.entry(4L, this, RasShowUaFrame);
		}
	
		// The help pane is shown only when the flag is set and a UaHelp exists. Otherwise the hide
		// branch runs.
		if(isHelpDisplayed() && uaHelp_ != null) {
			uaHelp_.setUaVisible(true);
			
			if(id != null){
				uaHelp_.setCurrentHelpID(id);
			}
			else {
				// With no explicit id, the inner page supplies the help ID, so innerPage_ must not
				// be null here.
				uaHelp_.setCurrentHelpID(this.innerPage_.getHelpID());
			}

			// Make sure the uaHelpView's uaHelp member is replaced and up to date. 
			uaHelpView_.setUaHelp(uaHelp_);
			
			// Add the Help Pane to the frameset.
			uaHelpView_.setVisible(true);
			
			// Change column sizes (70%/30% for app/help).
			frameset_.setColumns(new String[] { "70%", "30%"});
			frameset_.add(uaHelpView_);
		}
		else {
			uaHelp_.setUaVisible(false);
			
			// Remove the Help Pane from the frameset.
			uaHelpView_.setVisible(false);

			// Change column sizes (100% for app).
			frameset_.setColumns(new String[] { "*" });
			frameset_.remove(uaHelpView_);
		}
		
		if (trcLogger.isLoggable(4L)) {
			trcLogger.exit(4L, this, RasShowUaFrame);
		}
	}
	
	/**
	 * Toggle the Help displayed
	 * <p>
	 * Reset the help to the correct setting and fire a page change.
	 */
	public void toggleHelp() {
		if (trcLogger.isLoggable(4L)) {
			trcLogger.entry(4L, this, RasToggleHelp);
		}
	
		// Toggle the helpDisplayed flag
		helpDisplayed_ = !helpDisplayed_;
		if (trcLogger.isLoggable(16L)) {
			trcLogger.trace(16L, this, RasToggleHelp, ": The help display flag = " + helpDisplayed_);
		}

		// Fire the change event.
		fireTaskAreaDataChanged();

		if (trcLogger.isLoggable(4L)) {
			trcLogger.exit(4L, this, RasToggleHelp);
		}

		return;
	}
	
	/**
	 * Initialize the help Service.
	 */
	public void initializeHelp() {

		if (trcLogger.isLoggable(4L)) {
			trcLogger.entry(4L, this, RasInitializeHelp);
		}
		
		// Create the help service.
		this.uaHelpService_ = new UaHelpService();
	
		if (trcLogger.isLoggable(4L)) {
			trcLogger.exit(4L, this, RasInitializeHelp);
		}

		return;
	}
	
	/**
	 * Create the help for this session.
	 * <p>
	 * Use the help service to create a local Ua Help for this page.
	 * If the inner page has no help ID, the help is set to not visible.
	 * 
	 * @return UaHelp for this page.
	 */
	public UaHelp getUaHelp() {

		if (trcLogger.isLoggable(4L)) {
			trcLogger.entry(4L, this, RasGetUaHelp);
		}
		
		String id = null;
		
		// If the help service has not been initialized, initialize it.
		if(this.uaHelpService_ == null) {
			initializeHelp();
		}
		
		// Get the help ID for the current page.
		if(this.innerPage_ != null) {
			id = this.innerPage_.getHelpID();
		}
		
		if (trcLogger.isLoggable(16L)) {
			trcLogger.trace(16L, this, RasGetUaHelp, ": The help ID = " + id);
		}
		
		// If the help does not exist for this session, create it.
		if (this.uaHelp_ == null)
		{
			// Use the help service to find a Help Set for this uaHelp.
			HelpSet helpSet = uaHelpService_.findHelpSet(
					"netview", 
					null, 
					this.locale_);
			if (trcLogger.isLoggable(16L)) {
				trcLogger.trace(16L, this, RasGetUaHelp, ": helpset = " + helpSet);
			}
			
			// Create a new UaHelp for this session
			this.uaHelp_ = new UaHelp(helpSet);
		}
		else 
		{
			if (trcLogger.isLoggable(16L)) {
				trcLogger.trace(16L, this, RasGetUaHelp, ": Inside else uaHelp_ = " + this.uaHelp_);
			}
		}
		
		// If there is no help ID, turn the help off.
		// Otherwise, set the current help ID to the inner page ID. 
		if (id == null)
		{
			id = "";
			this.uaHelp_.setUaVisible(false);
		}
		else
		{
			this.uaHelp_.setUaVisible(true);
			this.uaHelp_.setCurrentHelpID(id);
		}

		// Whether or not the help is visible, 
		// set the httpPrefix and current help URL.
		this.uaHelp_.setHttpPrefix(httpPrefix_);	
		// With language "en" and help ID "abc", this appends "en/jsp/abc.jsp" to helpUrl_. With no
		// help ID the file name is just ".jsp".
		this.uaHelp_.setCurrentHelpUrl(helpUrl_ +langCode_ +"/jsp/" + id + ".jsp");
		
		if (trcLogger.isLoggable(16L)) {
			trcLogger.trace(16L, this, RasGetUaHelp, ": setHTTPPrefix to " + httpPrefix_);
			trcLogger.trace(16L, this, RasGetUaHelp, ": CurrentHelpUrl is " 
				+ helpUrl_ + langCode_ +"/jsp/" + id + ".jsp");
		}
		
		if (trcLogger.isLoggable(4L)) {
			trcLogger.exit(4L, this, RasGetUaHelp);
		}

		return this.uaHelp_;
	}
	
	/**
	 * The helpDispayed_ flag determines whether or not the uaHelpView will be visible.
	 * 
	 * @return true if the help is displayed
	 */
	public boolean isHelpDisplayed() {
		return this.helpDisplayed_;
	}
	
	/**
	 * Set the helpDisplayed_ flag in order to toggle the ua help view.
	 * 
	 * @param helpDisplayed
	 */
	public void setHelpDisplayed(boolean helpDisplayed) {
		this.helpDisplayed_ = helpDisplayed;
	}
	
	/**
	 * The inner page is the original page that needs to be displayed inside the work area frame.
	 * 
	 * @return EPage
	 */
	public EPage getInnerPage() {
		return this.innerPage_;
	}

	/**
	 * The inner page is the original page that needs to be displayed inside the work area frame.
	 *
	 * When the page is changed, the UA frame must be refreshed.   
	 * <p>
	 * The fireTaskAreaDataChanged method is invoked in order to refresh this
	 * page.
	 * 
	 * The help is refreshed by setting the url and letting the ua help
	 * view make the final changes.
	 */
	public void setInnerPage(AContext context, EPage innerPage) {
		if (trcLogger.isLoggable(4L)) {
			trcLogger.entry(4L, this, RASsetInnerPage);
		}

		boolean helpIdChanged = false;
		
		if(this.innerPage_!= null){ 
			// The help-ID comparison uses the HMID of the old and new page, and it must run before
			// innerPage_ is replaced. On the first call there is no old page, so the flag stays
			// false and no refresh is fired.
			helpIdChanged = !this.innerPage_.getHMID().equals(innerPage.getHMID());
		}
			
		// Set the inner page, add a listener in order to change a help ID for the ua help frame.
		// Make sure to only overwrite the innerPage_ AFTER the helpIdChanged flag is set.
		this.innerPage_ = innerPage;
		this.innerPage_.addHelpIDChangeListener(new PropertyChangeListener() {
		     public void propertyChange(PropertyChangeEvent event) {
		          // This reads innerPage_ when the event arrives, not when the listener was added.
		          // It therefore reports the help ID of whichever page is current at that time; a
		          // null ID (no help) leaves the help as it is. A new listener is added on every call.
		          String helpId = innerPage_.getHelpID();
		          if (helpId != null) {
		               fireHelpChanged(helpId);
		          }
		     }
		});
		
		// Get the canvas task UA URL by using the WCC Api.
		IWccContext wccContext = ((WccMediator) ((HttpSession) context.getSession()).getAttribute("SESSVAR_MEDIATOR")).getCanvas().getContext();
		String ctfUrlString = (String) wccContext.get("IWccCanvasProperties.CANVAS_TASK_UA_URL")
		+ "&timeStamp=" + new Date().getTime();  // and add a timestamp
		
		// The close button reloads the canvas task URL into the frame named "canvas_task_frame".
		uaHelpView_.setCloseButtonUrl(ctfUrlString , "canvas_task_frame");
			
		// Set the app page on the frame
		appFrame_.setPage(this.innerPage_);
		
		// A refresh is fired only when the new page has a different HMID. Replacing a page with
		// one of the same HMID does not re-show the help frame.
		if(helpIdChanged) this.fireTaskAreaDataChanged();

		if (trcLogger.isLoggable(4L)) {
			trcLogger.exit(4L, this, RASsetInnerPage);
		}		
		
	  	return;
	}
	
	/**
	 * Notify all listeners that the task area has changed.
	 */
	public void fireTaskAreaChanged(EventObject e) {
		Object[] listeners = listeners_.getListenerList();
		// EventListenerList stores flat (class, listener) pairs, so the loop steps by two from the
		// end. The most recently added listener is notified first.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == PageChangeListener.class) {
				((PageChangeListener) listeners[i + 1]).taskAreaChanged(e);
			}
		}
	}
		
	/**
	 * Refresh the task area.
	 */
	public void fireTaskAreaDataChanged() {
		String id = "";
		// A null help ID becomes "" because EventObject rejects a null source with
		// IllegalArgumentException. This method dereferences innerPage_, so it needs setInnerPage
		// to have run first; toggleHelp depends on that too.
		if(this.innerPage_.getHelpID() != null) {id = this.innerPage_.getHelpID(); }
		fireTaskAreaChanged(new EventObject(id));
	}
	
	public void fireHelpChanged(EventObject e) {
		Object[] listeners = helpListeners_.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == HelpListener.class) {
				((HelpListener) listeners[i + 1]).helpChanged(e);
			}
		}
	}
	
	public void fireHelpChanged(String id) {
		// A null id makes the EventObject constructor throw IllegalArgumentException. HelpListener
		// casts the source back to String.
		fireHelpChanged(new EventObject(id));
	}
	
	public void addListener(PageChangeListener listener) {
		listeners_.add(PageChangeListener.class, listener);
	}
	
	public void removeListener(PageChangeListener listener) {
		listeners_.remove(PageChangeListener.class, listener);
	}
	
	public void addListener(HelpListener listener) {
		helpListeners_.add(HelpListener.class, listener);
	}
	
	public void removeListener(HelpListener listener) {
		helpListeners_.remove(HelpListener.class, listener);
	}
	
	private class PageChangeListener implements EventListener {
		public void taskAreaChanged(EventObject e) {
			showUaFrame(null);
		}
	}
	
	private class HelpListener implements EventListener {
		public void helpChanged(EventObject e) {
			// The event source must be a String help ID, as built by fireHelpChanged(String).
			showUaFrame((String)e.getSource());
		}
	}

}
