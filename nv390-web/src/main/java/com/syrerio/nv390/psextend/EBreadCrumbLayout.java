package com.syrerio.nv390.psextend;

import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcc.mediator.WccMediator;
import com.ibm.psw.wcc.portfolio.WccPortfolio;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.layout.WBoxLayout;
import com.ibm.psw.wcl.core.layout.WTitledLayout;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.resource.IResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.util.IUserConstants;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;
import com.syrerio.nv390.webacc.servlets.TaskNavManager;
import com.syrerio.nv390.webacc.servlets.TaskNavigationObject;
import com.syrerio.nv390.webacc.servlets.WorkAreaPage;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Breadcrumb row for a task page. It lists one link for each earlier page in the task history,
 * then the plain title of the current page.
 */
public class EBreadCrumbLayout extends WBoxLayout
    implements ISessionConstants, IUserConstants, RASITraceEvent
{
  static final String COPYRIGHT =
  "Acme Confidential - OCO Source Materials\n"+
  "5697-ENV (C) Copyright Acme Co. 2002, 2005\n"+
  "The source code for this program is not published or otherwise\n"+
  "divested of its trade secrets, irrespective of what has been\n"+
  "deposited with the U.S. Copyright Office.";

  static final String CLASSNAME = EBreadCrumbLayout.class.getName();
  public static final RASTraceLogger trcLogger =
                                RasUtil.getLogger("NVWPsextend");

  /**
   * Used only as the alt text of the delimiter images placed between links.
   */
  private static final String BC_DELIM   = " > ";
  /**
   * Fixed id given to the current page title. updateBreadCrumb checks for it to tell whether the
   * trail has already been built.
   */
  private static final String CRUMB_ID   = "lmnop";

  private WTitledLayout lineLayout_ = null;
  private WBoxLayout breadCrumbs_   = null;
  private WImage[]   delim_         = null;
  private WTextComponent pgTitle_   = null;
  private WHyperlink[] trail_       = null;
  private WTextComponent description_ = null;

  // Method names used in trace records.
  private static final String RASEBreadCrumbLayout  = "EBreadCrumbLayout";
  private static final String RASupdateBreadCrumb   = "updateBreadCrumb(AContext,String)";
  private static final String RASgetOutput          = "getOutput(RenderingContext)";
  private static final String RASBreadCrumbListener = "BreadCrumbListener";

  public EBreadCrumbLayout(HttpServletRequest request)
  {
    if (trcLogger.isLoggable(32L))
       trcLogger.trace(32L,
                     CLASSNAME, RASEBreadCrumbLayout, ": The constructor.");
    if (trcLogger.isLoggable(4L))
       trcLogger.entry(4L, CLASSNAME, RASEBreadCrumbLayout);
// vertical layout: a horizontal row of crumbs above a titled line layout

    setVertical();
    setWidth("100%");
    setGap(1);

    breadCrumbs_ = new WBoxLayout();
    breadCrumbs_.setHorizontal();
    // Left without a width so the crumb row keeps its natural size inside the full-width layout.
    breadCrumbs_.setWidth(null);
    breadCrumbs_.setGap(2);
    add(breadCrumbs_);

    lineLayout_ = new WTitledLayout();
    add(lineLayout_);
// hidden until updateBreadCrumb() decides to show it
    setVisible(false); 

    if (trcLogger.isLoggable(4L))
       trcLogger.exit(4L, CLASSNAME, RASEBreadCrumbLayout);
  } // end EBreadCrumbLayout(HttpServletRequest)

  // The description shown on the line below the crumbs; null or "" clears it.
  public String getDescription()
  {
    return (description_ == null) ? null : description_.getText();
  }

  public void setDescription(String desc)
  {
    if (description_ == null) {
      description_ = new WTextComponent(desc);
      lineLayout_.add(description_);
    }
    description_.setText(desc);
  }

  // Builds the crumb trail from the task's navigation history: one hyperlink
  //   per earlier page, followed by the title of the current page.
  public void updateBreadCrumb(AContext acontext, String pageType)
  {
    if (trcLogger.isLoggable(4L))
       trcLogger.entry(4L, CLASSNAME, RASupdateBreadCrumb);

    HttpSession session =
        (HttpSession) acontext.getSession();

    // Expects the mediator in the session under SESSVAR_MEDIATOR.
    WccCanvas wccCanvas =
         ((WccMediator)session.getAttribute("SESSVAR_MEDIATOR")).getCanvas();
    // The whole task URL, query included, keys the session objects, as in TaskNavManager.getPage.
    String taskURL = wccCanvas.getTaskURL();
                                                                                    
    TaskNavigationObject taskNavObj = 
      (TaskNavigationObject)session.getAttribute("SESSVAR_TASK_NAV_OBJ"+taskURL);
    // taskNavObj may be null if the task has been closed already or if the task
    // gets initialized improperly
    if (taskNavObj == null) {
	if (trcLogger.isLoggable(16L))
            trcLogger.trace(16L, CLASSNAME, RASupdateBreadCrumb,
               ": The task has been closed or was not properly opened before creating breadcrumb.");
        if (trcLogger.isLoggable(4L))
           trcLogger.exit(4L, CLASSNAME, RASupdateBreadCrumb);
        return;
    }
    Vector v      = taskNavObj.getHistory();
    // The last history entry is the current page, so both arrays have one slot per earlier page.
    // For example, four pages give three links and three delimiters. The history needs at least
    // one entry.
    trail_        = new WHyperlink[v.size()-1];
    delim_        = new WImage[v.size()-1];
    // The page title carries a fixed id; if it is already in the tree,
    //   do not build the trail again.
    if (breadCrumbs_.findComponentById(CRUMB_ID) != null)
       {
       if (trcLogger.isLoggable(16L))
          trcLogger.trace(16L, CLASSNAME, RASupdateBreadCrumb,
             ": Recognize the loop caused by JavaScript on ProgressPage.");
       if (trcLogger.isLoggable(4L))
          trcLogger.exit(4L, CLASSNAME, RASupdateBreadCrumb);
       return;
       }

    // Loop thru all the pages to generate the bread crumb.
    for (int i=0; i<v.size(); i++)
    {
       String nextPage = (String)v.elementAt(i);
       String sessPageName = TaskNavManager.createPageSessVar(taskURL, nextPage);
       // A page missing from the session leaves its title null.
       EPage afterPage = (EPage)session.getAttribute(sessPageName);

       String pgTitle = null;
                                                                                    
       if (afterPage != null)
         pgTitle = afterPage.getTitle();
       // The last entry becomes the plain title text rather than a link.
       if (i == v.size()-1)
       {
       	 if (trcLogger.isLoggable(16L))
         	trcLogger.trace(16L, CLASSNAME, RASupdateBreadCrumb,
      		": The title of this page, the end of the breadCrumb trail ==> " + pgTitle);
         pgTitle_ = new WTextComponent(pgTitle);
         pgTitle_.setID(CRUMB_ID);
         breadCrumbs_.add(pgTitle_);
       }
       else
       {
       	if (trcLogger.isLoggable(16L))
          trcLogger.trace(16L, CLASSNAME, RASupdateBreadCrumb,
	           ": The next hyperlink in the trail, the next crumb of the breadCrumb trail ==> "
       	     + pgTitle);
         // The listener keeps the page name from the history, not its title, because the name is
         // what it looks up later.
         trail_[i] = new WHyperlink( new BreadCrumbListener(nextPage),
				              pgTitle );
 	 breadCrumbs_.add(trail_[i]); 
         delim_[i] = new WImage();
         delim_[i].setAltText(BC_DELIM);
         breadCrumbs_.add(delim_[i]); 
       }
    } // end for each page
// Don't display the bread crumb for a progress or error page.
    if (pageType.equals("progress") || pageType.equals("errorpg")) {
       setVisible(false);
    } else // show bread crumbs
       setVisible(true);

    if (trcLogger.isLoggable(4L))
       trcLogger.exit(4L, CLASSNAME, RASupdateBreadCrumb);
  } // end updateBreadCrumb()

  /** Called before rendering.
      */
  @Override
  public IOutput getOutput (RenderingContext rendercontext)
      throws RendererException
  {
    if (trcLogger.isLoggable(4L))
       trcLogger.entry(4L, CLASSNAME, RASgetOutput);
    // pgTitle_ stays null until a trail has been built, so no styles are applied before then.
    if (pgTitle_ != null)
       {
       try {
          // These style values are set on the style info the skin returns for each component
          // class.
          AStyleInfo hyperlinkStyle = rendercontext.getSkin().getStyleInfo(WHyperlink.class);
          // font is bold
          hyperlinkStyle.setStyleValue("lnk1", "font-weight", "bold");
          hyperlinkStyle.setStyleValue("lnk1", "font-size", "smaller");
          // the page title takes the lyt3 color of the titled layout style
          AStyleInfo layoutStyleInfo = rendercontext.getSkin().getStyleInfo(WTitledLayout.class);
          AStyleInfo textStyleInfo = rendercontext.getSkin().getStyleInfo(WTextComponent.class);
    	  textStyleInfo.setStyleValue("txt", "font-weight", "bold");
          textStyleInfo.setStyleValue("txt", "font-size", "smaller");
          // The title text takes the lyt3 color of the titled layout style.
          textStyleInfo.setStyleValue("txt", "color", layoutStyleInfo.getStyleValue("lyt3", "color"));
          
    	  int i;
    	  // the delimiters use the portfolio's collapsed node image
    	  AStyleInfo portfolioStyleInfo = rendercontext.getSkin().getStyleInfo(WccPortfolio.class);
    	  IResource image = 
    	    (IResource)portfolioStyleInfo.getImageValue(rendercontext, 
    	  					"IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT");
    	  pgTitle_.setStyleInfo(textStyleInfo);
     	  // Slots can still be null here, so each entry is checked before it is styled.
     	  if (trail_ != null) {
     	     // have trail_[i] and delim_[i] get configured together
     	     for (i=0; i<trail_.length; i++)
     	     {
     	     	if (trail_[i] != null)
    	     	    trail_[i].setStyleInfo(hyperlinkStyle);
     	        if (delim_[i] != null)
     	     	    delim_[i].setResource(image);
     	     }
          }
       } catch (Exception e) {
   	    	      trcLogger.trace(16L, this, RASgetOutput, 
    	     	         ": "+e.getMessage());
    	      trcLogger.exception(8L, this, RASgetOutput, e);
    	      trcLogger.stackTrace(8L, this, RASgetOutput);
              }
       }
    if (trcLogger.isLoggable(4L))
       trcLogger.exit(4L, CLASSNAME, RASgetOutput);
    return super.getOutput(rendercontext);
  } // end getOutput(RenderingContext)

// When a crumb is clicked, go back to the page of that crumb and drop the
// pages after it from the task history.
  private class BreadCrumbListener implements ICommandListener {

    private String pageName_ = null;

    // Method name used in trace records.
    private static final String RAScommandPerformed = "BreadCrumbListener:commandPerformed(CommandEvent)";

    public BreadCrumbListener(String pageName)
    {
        // Page name as stored in the task history; commandPerformed looks it up there with
        // indexOf.
        pageName_ = pageName;
    } // end BreadCrumbListener(String)

    public void commandPerformed(CommandEvent commandevent)
    {
    	if (trcLogger.isLoggable(4L))
       		trcLogger.entry(4L, CLASSNAME, RAScommandPerformed);

        TriggerContext triggercontext = commandevent.getTriggerContext();
        HttpServletRequest request =
                (HttpServletRequest) triggercontext.getRequest();
        // getSession(false) does not create a session, so this handler relies on the one that is
        // already open.
        HttpSession session = request.getSession(false);
        WHyperlink clickedLink = (WHyperlink)commandevent.getSource();

        WccMediator wccMediator =
                (WccMediator)session.getAttribute("SESSVAR_MEDIATOR");

        WccCanvas wccCanvas = wccMediator.getCanvas();
        String taskURL = wccCanvas.getTaskURL();
	if (trcLogger.isLoggable(16L))
            trcLogger.trace(16L, CLASSNAME, RAScommandPerformed,
               ": Clicked bread crumb for task ID ==> " + taskURL);

		if (trcLogger.isLoggable(16L))
        	trcLogger.trace(16L, CLASSNAME, RAScommandPerformed,
               ": The text of the hyperlink clicked ==> " + clickedLink.getText());
		// Expects the task's navigation object to still be in the session under the same key that
		// updateBreadCrumb used.
		TaskNavigationObject taskNavObj = 
                   (TaskNavigationObject)session.getAttribute("SESSVAR_TASK_NAV_OBJ"+taskURL);

        // taskNavObj may be null if the task has been closed already
        if (taskNavObj == null) {
            if (trcLogger.isLoggable(16L))
                trcLogger.trace(16L, CLASSNAME, RAScommandPerformed,
                   ": The task has been closed or was not properly opened before the bread crumb was clicked.");
            if (trcLogger.isLoggable(4L))
                trcLogger.exit(4L, CLASSNAME, RAScommandPerformed);
            return;
        }

                // Clean up Task Navigation History, clean up Page Session Variable
        Vector history  = taskNavObj.getHistory();
        int historyPos  = history.size() - 1;
        // If the page is not in the history, indexOf gives -1 and the loop below runs over every
        // entry.
        int newHisPos   = history.indexOf(pageName_);
                // get the pages displaying in the session to clean
        Vector sessPagesToClean = (Vector) session.getAttribute("SESSVAR_PAGES_TO_CLEAN");

        // Goes from the newest entry back to just after the clicked page. For example, with five
        // pages and a click on index 1, it visits indices 4, 3 and 2. Each visited page's session
        // variable name is queued for cleanup.
        for (int i=historyPos; i>newHisPos; i--)
        {
        	String pageNameToRemove = (String)history.elementAt(i);
        	taskNavObj.removeCurrentPage();
                sessPagesToClean.addElement(TaskNavManager.createPageSessVar(taskURL, pageNameToRemove));
        }
                session.setAttribute("SESSVAR_PAGES_TO_CLEAN", sessPagesToClean);
                                
        // The clicked page is taken from its session variable and shown as the work area's inner
        // page.
        String sessionVar = TaskNavManager.createPageSessVar(taskURL, pageName_);
                EPage afterPage = (EPage)session.getAttribute(sessionVar);
                WorkAreaPage workAreaPage =
                       (WorkAreaPage)session.getAttribute("SESSVAR_WORKAREA_PAGE");
                workAreaPage.setInnerPage(triggercontext, afterPage);
                wccCanvas.setDirty(true);
        
        if (trcLogger.isLoggable(4L))
    		trcLogger.exit(4L, CLASSNAME, RAScommandPerformed);
    } // end BreadCrumbListener.commandPerformed()

  } // end class BreadCrumbListener
  
} // end class EBreadCrumbLayout
