/*
 * Abstract base for the web pages, giving each one a shared frame: a collapsible side description
 * area, an optional bread-crumb trail, a de-duplicating message box, and a button row whose tab
 * order follows the order the add-button methods are called. The constructor builds the frame in a
 * fixed order and reads the side area's hidden state from the HTTP session, so a choice made on
 * one page carries over to the next. Components a subclass adds after construction land beneath
 * the message box. Before each render the bread crumb is refreshed from the HM id, and subclasses
 * supply refresh and setParms.
 */
package com.syrerio.nv390.psextend;

import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.WclFacade;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.layout.FDATogglerAdapter;
import com.ibm.psw.wcl.core.layout.WBoxLayout;
import com.ibm.psw.wcl.core.layout.WFDALayout;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.ras.RASITraceEvent;
import com.syrerio.nv390.nls.PortfoliomiscBundle;
import com.syrerio.nv390.util.IUserConstants;
import com.syrerio.nv390.util.MessageInfoUtil;
import com.syrerio.nv390.webacc.servlets.FLB_NvServ;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;
import com.syrerio.nv390.webacc.servlets.UserContext;

import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public abstract class EPage extends WPage
                              implements ISessionConstants,
                                         IUserConstants,
                                         RASITraceEvent {


       // Gap between controls on page
       protected final int    DFLT_GAP = 10;
   
       static final String COPYRIGHT =
                "Example Corp. Confidential - OCO Source Materials\n"+
                "5697-ENV (C) Copyright Example Corp. 2002, 2005\n"+
                "The source code for this program is not published or otherwise\n"+
                "divested of its trade secrets, irrespective of what has been\n"+
                "deposited with the U.S. Copyright Office.";
   
       // Class name for RAS
       static final String CLASSNAME = EPage.class.getName();
   
       /**
        * Shown or hidden together with the side area by toggleFDA; it is told the new state so the
        * change can reach the client.
        */
       private FDATogglerAdapter toggler_    = null;
       /**
        * Root layout added straight onto the page; the bread crumb and message layout sit inside
        * it.
        */
       private WFDALayout        fdaLayout_  = null;
       /**
        * Vertical layout holding the message box first; add puts later components here, below the
        * messages.
        */
       private WBoxLayout        msgLayout_  = null;
       /**
        * Always created, but only placed on the page when fLine_ is true; its description still
        * drives the default description either way.
        */
       private EBreadCrumbLayout breadCrumbLayout_ = null;
       private EMessageBox       msgBox_     = null;
       /**
        * Stored and returned only; this class does not read it itself.
        */
       private String            helpID_     = null;
       /**
        * Handed to the bread crumb on every getOutput call, so setting it at any point before
        * rendering takes effect.
        */
       private String            hmID_     = null;
       /**
        * True places the bread crumb on the page; the one-argument-help constructor passes false.
        */
       private boolean           fLine_      = true;
       /**
        * Listeners called, in the order they were added, by fireHelpIDChanged.
        */
       private List              helpIDListeners_ = null;
       /**
        * Taken once at construction and used for all later session reads and writes, so this page
        * stays bound to that session.
        */
       private HttpSession       session_ = null;
       /**
        * Next tab index for the button row, starting at 1; each add-button call takes the current
        * value and raises it by one.
        */
       protected int               eTabIndex = 1;
       /**
        * Held for subclasses through getEForm and setEForm; not read here.
        */
       private WForm             eForm;
               
        // Available buttons
        protected WButton       eOkButton           = null;
        /**
         * Built in the constructor with localized text, but only shown once addRestoreButton puts
         * it in the button row.
         */
        protected WButton       eRestoreButton      = null;

        /**
         * Created by addBackCloseButtons, not by the constructor.
         */
        private EBackButton eBackButton;

        private ECloseTaskButton eCloseButton;
        
        /**
         * Filled by the add-button methods; this class's own code never places it on the page, so
         * getButtonLayout exposes it for that.
         */
        private WBoxLayout      buttonLayout = new WBoxLayout("horizontal");
        
        /**
         * Set up with DFLT_GAP and exposed by getPageLayout so subclasses can lay out their own
         * controls in it.
         */
        protected WBoxLayout    ePageLayout = new WBoxLayout();

 //**************************************************************
  // Constructor
  //***************************************************************

  public EPage(HttpServletRequest request, String title, String desc, String helpID, boolean fLine) {
       // super.setTitle is used below rather than this.setTitle because the override reads
       // breadCrumbLayout_, which does not exist yet at this point.
       super();

       // Set the page title (on the titlebar in the browser)
       super.setTitle(title);
       helpIDListeners_ = new Vector();
       // getSession(false) does not create a session, so one must already exist and hold a Boolean
       // under SESSVAR_FDA_HIDDEN_FLAG; the cast and booleanValue below rely on that.
       session_ = request.getSession(false);
       fLine_ = fLine;

       // Both buttons take their label and side-area text from the request locale's resource
       // bundle.
       eOkButton = new WButton("OK_BUTTON", PortfoliomiscBundle.getNLS(request.getLocale(), "OK_BUTTON"));
       eOkButton.setFDA(eOkButton.getText(), PortfoliomiscBundle.getNLS(request.getLocale(), "OK_BUTTON_FDA"));
       eRestoreButton = new WButton("RESTORE_DEFAULTS_BUTTON", 
                                                   PortfoliomiscBundle.getNLS(request.getLocale(), "RESTORE_DEFAULTS_BUTTON"));
       eRestoreButton.setFDA(eRestoreButton.getText(), PortfoliomiscBundle.getNLS(request.getLocale(), "RESTORE_DEFAULTS_BUTTON_FDA"));
       // If somebody has hidden the right toolbar, don't make it appear again when we refresh.
       boolean fHide = ((Boolean)session_.getAttribute("SESSVAR_FDA_HIDDEN_FLAG")).booleanValue();
       // Created before setDefaultDescription is called, since that method does nothing while
       // fdaLayout_ is null.
       fdaLayout_ = new WFDALayout();
       fdaLayout_.setFDAHidden(fHide);
       super.add(fdaLayout_); 
       // Set the default FDA description
       if (desc != null && !desc.equals("")) {
           // A null or empty description falls back to the title, which may itself be null for the
           // shorter constructors.
           this.setDefaultDescription(desc);
       } else {
           this.setDefaultDescription(title);
       }

       // Insert bread crumb layout into the FDA layout
       breadCrumbLayout_ = new EBreadCrumbLayout(request);
       // Without the bread crumb, the message layout becomes the first child of the side-area
       // layout.
       if (fLine_) {
           fdaLayout_.add(breadCrumbLayout_);
       }


       // Create the box layout
       msgLayout_ = new WBoxLayout();
       msgLayout_.setVertical();
       fdaLayout_.add(msgLayout_);

       // Add the message box to the FDA layout
       msgBox_ = new EMessageBox();
       // msgLayout_ is set before this point, so once construction ends every add call from
       // subclasses routes into it below the message box.
       msgLayout_.add(msgBox_);

       toggler_ = new FDATogglerAdapter();

       this.setHelpID(helpID); // Sets the F1 help
       
       // Set up buttonLayout component to hold the buttons
       buttonLayout.setGap(5);
       buttonLayout.setWidth(null);
       
       // Set up ePageLayout for adding components to
       ePageLayout.setGap(DFLT_GAP);
       ePageLayout.setWidth(null);   
   
   }
   

  
    //*****************************************************************************
    // addBackCloseButtons
    //*****************************************************************************

    public void addBackCloseButtons(HttpServletRequest request) {
        // Back gets the lower tab index of the two, so it is reached before Close; the indexes
        // follow any buttons already added, e.g. after addOKButton, OK is 1, Back 2 and Close 3.
        eCloseButton = new ECloseTaskButton(request);
        eBackButton = new EBackButton(request);

        eBackButton.setTabIndex(eTabIndex++);
        eCloseButton.setTabIndex(eTabIndex++);

        buttonLayout.add(eBackButton);
        buttonLayout.add(eCloseButton);
    }

    /*
    * Constructor for our page base
    */
   public EPage(HttpServletRequest request, String title, String desc, String helpID) {
       // Shows the bread crumb by default.
       this(request, title, desc, helpID, true);
   }

   public EPage(HttpServletRequest request) {
       // No title, description or help id; the default description is then set from the null
       // title.
       this(request, null, null, null, true);
   }
   
   public EPage(HttpServletRequest request, String help) {
       // Only this constructor hides the bread crumb.
       this(request, null, null, help, false);
   }


   //*****************************************************************************
   // setTitle
   //*****************************************************************************
   public void setTitle (String title) {
       super.setTitle(title);
       // Keeps the default description following the title until an explicit description has been
       // put on the bread crumb; once one is set, title changes leave it alone.
       String desc = breadCrumbLayout_.getDescription();
       if (desc == null || desc.equals("")) {
           this.setDefaultDescription(title);
       }
   }


   //*****************************************************************************
   // getTitle
   //*****************************************************************************
   public String getTitle () {
       return super.getTitle();
   }

   //*****************************************************************************
   // setDescription
   //*****************************************************************************
   public void setDescription (String desc) {
       // A null or empty value still clears the bread-crumb description, but the default
       // description keeps its earlier value.
       breadCrumbLayout_.setDescription(desc);
       if (desc != null && !desc.equals("")) {
           this.setDefaultDescription(desc);
       }
   }

   //*****************************************************************************
   // setDefaultDescription / getDefaultDescription
   //*****************************************************************************
   public void setDefaultDescription (String desc) {
       if (fdaLayout_ != null) {
           fdaLayout_.setDefaultDescription(desc);
       }
   }
   /**
    * Returns an empty string, not null, while the side-area layout is missing.
    */
   public String getDefaultDescription () {
       String desc = "";
       if (fdaLayout_ != null) {
           desc = fdaLayout_.getDefaultDescription();
       }
       return desc;
   }

   //*****************************************************************************
   // setHelpID / getHelpID
   //*****************************************************************************
   public void setHelpID(String id) {
       helpID_ = id;
   }
   public String getHelpID() {
       return helpID_;
   }

   //*****************************************************************************
   // setHMID / getHMID
   //*****************************************************************************
   public void setHMID(String id) {
       hmID_ = id;
   }
   public String getHMID() {
       return hmID_;
   }
   //*****************************************************************************
   // getBreadCrumbLayout
   //*****************************************************************************
   public EBreadCrumbLayout getBreadCrumbLayout() {
       return breadCrumbLayout_;
   }

   //*****************************************************************************
   // add the component to the layout
   //*****************************************************************************

   public void add(WComponent comp) {
       // Falls back to the side-area layout and then to the page itself only while the inner
       // layouts are null, which in this class happens only during construction.
       if (msgLayout_ != null) {
           msgLayout_.add(comp);
       } else if (fdaLayout_ != null) {
           fdaLayout_.add(comp);
       } else {
         super.add(comp);     
       }
   }


   //*****************************************************************************
   // toggleFDA
   //*****************************************************************************
   public void toggleFDA(RenderingContext rdrCntxt) {
       if (fdaLayout_ != null) {
           // Flips the current state, then tells the toggler and stores the new value in the
           // session; e.g. shown becomes hidden and Boolean TRUE is saved, so the next page built
           // in this session starts hidden.
           fdaLayout_.setFDAHidden(!fdaLayout_.isFDAHidden());
           toggler_.fireToggleUpdate(rdrCntxt, fdaLayout_.isFDAHidden());
           session_.setAttribute("SESSVAR_FDA_HIDDEN_FLAG", new Boolean(fdaLayout_.isFDAHidden()));
       }
   }

   //*****************************************************************************
   // setFDAVisibility
   //*****************************************************************************
   public void setFDAVisibility(boolean show) {     
           // Like toggleFDA, but sets the state outright and sends no toggler update; the session
           // copy is still written so later pages keep it.
           fdaLayout_.setFDAHidden(!show);
           session_.setAttribute("SESSVAR_FDA_HIDDEN_FLAG", new Boolean(fdaLayout_.isFDAHidden()));
   }

   //*****************************************************************************
   // isFDAVisible
   //*****************************************************************************
   public boolean isFDAVisible() {
           return !fdaLayout_.isFDAHidden();
   }

   //*****************************************************************************
   // hasMessages
   //*****************************************************************************
   public boolean hasMessages() {
         return msgBox_.hasMessages();
   }

   /*--- removeAllMessages ---------------------------------------------------*/
   public void removeAllMessages() {
         msgBox_.removeAllMessages();
   }

   // ***********************************************************************
   // addMessage
   // ***********************************************************************
   public void addMessage (MessageInfo msg) {
      // Duplicates are found by message text alone, so a message with the same text but other
      // commands or type is dropped; the text of the incoming message must not be null for equals
      // to be called.
      boolean fFound = false;
       // With an empty box the scan is skipped and the message is added directly.
       if (msgBox_.hasMessages()) {
           // Check if it is already in the list, no duplicates
           Iterator iter = msgBox_.getMessages();
           while (iter.hasNext()) {
               MessageInfo m = (MessageInfo)iter.next();
               if (msg.getMsgText().equals(m.getMsgText())) {
                   fFound = true;
               }
           }
       }
       if (!fFound) {
           msgBox_.addMessage(msg);
       }
   }

   // ***********************************************************************
   // addMessage - 0 to 8 message args, and/or command info array
   // ***********************************************************************
   public void addMessage (Locale locale, String key, Object[] args, CommandInfo[] cmds) {
      // All overloads end here; MessageInfoUtil builds the localized message from the key,
      // arguments and commands, and the single-argument addMessage applies the duplicate check.
      MessageInfo msg = MessageInfoUtil.getMsgInfo(locale, key, args, cmds);
      addMessage(msg);
   }
   public void addMessage (Locale locale, String key, String[] args, CommandInfo[] cmds) {
      // The cast picks the Object[] overload; left as String[], this call would resolve to itself
      // and recurse without end.
      addMessage(locale, key, (Object[])args, cmds);
   }
   public void addMessage (Locale locale, String key, String[] args) {
      addMessage(locale, key, (Object[])args, null);
   }
   public void addMessage (Locale locale, String key) {
      // The null is cast because a bare null would match several overloads, including the
      // two-String one.
      addMessage(locale, key, (Object[])null, null);
   }
   public void addMessage (Locale locale, String key, String arg1) {
      // Each String-argument overload wraps its values in order, so arg1 fills the first
      // placeholder of the message text.
      addMessage(locale, key, new Object[] {arg1}, null);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2) {
      addMessage(locale, key, new Object[] {arg1,arg2}, null);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2, String arg3) {
      addMessage(locale, key, new Object[] {arg1,arg2,arg3}, null);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2, String arg3, String arg4) {
      addMessage(locale, key, new Object[] {arg1,arg2,arg3,arg4}, null);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2, String arg3, String arg4, String arg5) {
      addMessage(locale, key, new Object[] {arg1,arg2,arg3,arg4,arg5}, null);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
      addMessage(locale, key, new Object[] {arg1,arg2,arg3,arg4,arg5,arg6}, null);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
      addMessage(locale, key, new Object[] {arg1,arg2,arg3,arg4,arg5,arg6,arg7}, null);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8) {
      addMessage(locale, key, new Object[] {arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8}, null);
   }
   /**
    * Command-only form: no text arguments, only the command links attached to the message.
    */
   public void addMessage (Locale locale, String key, CommandInfo[] cmds) {
      addMessage(locale, key, (Object[])null, cmds);
   }
   public void addMessage (Locale locale, String key, String arg1, CommandInfo[] cmds) {
      addMessage(locale, key, new Object[] {arg1}, cmds);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2, CommandInfo[] cmds) {
      addMessage(locale, key, new Object[] {arg1,arg2}, cmds);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2, String arg3, CommandInfo[] cmds) {
      addMessage(locale, key, new Object[] {arg1,arg2,arg3}, cmds);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2, String arg3, String arg4, CommandInfo[] cmds) {
      addMessage(locale, key, new Object[] {arg1,arg2,arg3,arg4}, cmds);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2, String arg3, String arg4, String arg5, CommandInfo[] cmds) {
      addMessage(locale, key, new Object[] {arg1,arg2,arg3,arg4,arg5}, cmds);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, CommandInfo[] cmds) {
      addMessage(locale, key, new Object[] {arg1,arg2,arg3,arg4,arg5,arg6}, cmds);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, CommandInfo[] cmds) {
      addMessage(locale, key, new Object[] {arg1,arg2,arg3,arg4,arg5,arg6,arg7}, cmds);
   }
   public void addMessage (Locale locale, String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, CommandInfo[] cmds) {
      addMessage(locale, key, new Object[] {arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8}, cmds);
   }


   //*****************************************************************************
   // setInitialFocus
   //*****************************************************************************
   public void setInitialFocus(String form, String element) {
       // Builds script run when the page loads; e.g. form "f", element "name" with an existing
       // onload "init()" gives "init();document.f.name.focus()", so earlier onload code still runs
       // first.
       String cmd = "document."+form+"."+element+".focus()";
       String onload = getOnLoad();
       if (onload != null && !onload.equals("")) {
           cmd = onload+";"+"document."+form+"."+element+".focus()";
       }
       this.setOnLoad(cmd);
   }

   //*****************************************************************************
   // fireHelpIDChanged()
   //*****************************************************************************
   public void fireHelpIDChanged() {
       // Each listener gets a null event, so listeners must not read the event object.
       for (int i = 0; i < helpIDListeners_.size(); i++) {
           PropertyChangeListener pcl = (PropertyChangeListener)helpIDListeners_.get(i);
       pcl.propertyChange(null);

       }
   }
   
   //*****************************************************************************
   // addHelpIDChangeListener
   //*****************************************************************************
   public void addHelpIDChangeListener(PropertyChangeListener pcl) {
       helpIDListeners_.add(pcl);
   }


   //*****************************************************************************
   // addOKButton
   //*****************************************************************************
   public void addOKButton() {
         // Buttons appear in the row in call order, and each takes the next tab index.
         eOkButton.setTabIndex(eTabIndex++);
         buttonLayout.add(eOkButton);
    }

   //*****************************************************************************
   // addRestoreButton
   //*****************************************************************************
    public void addRestoreButton() {
       eRestoreButton.setTabIndex(eTabIndex++);
       buttonLayout.add(eRestoreButton);
    }
    
    public WBoxLayout getPageLayout() {
        return ePageLayout;
    }    
    public WBoxLayout getButtonLayout() {
        return buttonLayout;
    }
    
    public WForm getEForm() {
        return eForm;
    }
    
    public void setEForm(WForm form) {
        eForm = form;
    }
    
    //*****************************************************************************
    // getCallingServlet
    //*****************************************************************************
    /**
    * Gets the calling servlet from the session.
    * return FLB_NvServ
    */
    public FLB_NvServ getCallingServlet() {
        // Returns null when the attribute is absent; the key includes the trailing colon.
        return (FLB_NvServ)session_.getAttribute("FLB_NvServ:");
    }
      
    
    //*****************************************************************************
    // getUC
    //*****************************************************************************
    /**
    * Gets the usercontext from the session.
    * return UserContext
    */
    public UserContext getUC() {
        // Read from the session on every call, so it reflects the current session value, not one
        // cached on the page.
        return (UserContext)session_.getAttribute("SESSVAR_USERCONTEXT");
    }

    
    //*****************************************************************************
    // getWclFacade
    //*****************************************************************************
    /**
    * Gets the wclFacade from the session.
    * return WclFacade
    */
    public WclFacade getWclFacade() {
        return (WclFacade)session_.getAttribute("SESSVAR_WCL_FACADE");
    }

    
    /**
     * Returns the session captured at construction.
     */
    public HttpSession getSession_() {
        return session_;
    }
    
    //*****************************************************************************
    // appendOnLoad
    //*****************************************************************************
    public void appendOnLoad(String cmd) {
        // Same joining rule as setInitialFocus: existing onload code first, then a semicolon, then
        // the new command.
        String onload = getOnLoad();
        if (onload != null && !onload.equals("")) {
            cmd = onload+";"+cmd;
        }
        this.setOnLoad(cmd);
    }
    

    /**
     * Lets subclasses work on the message box directly, bypassing the duplicate check in
     * addMessage.
     */
    protected EMessageBox getMsgBox_()
    {
      return msgBox_;
    }

    public IOutput getOutput(RenderingContext cntxt)
           throws RendererException {
       // Updates the bread crumb from the current HM id just before the page is rendered, so
       // setHMID can be called any time before output.
       breadCrumbLayout_.updateBreadCrumb(cntxt, getHMID());
       return super.getOutput(cntxt);
    }

   /**
    * Called by subclasses' owners to rebuild page content for a trigger; its use is defined by
    * each subclass.
    */
   public abstract void refresh(TriggerContext cntxt);
   public abstract void setParms(Object[] parms);


}
