package com.syrerio.nv390.webacc.portfoliomisc;

import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.layout.WBoxLayout;
import com.ibm.psw.wcl.core.markup.WHeadMarkup;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.nls.GenResBundle;
import com.syrerio.nv390.psextend.EPage;
import com.syrerio.nv390.util.IUserConstants;
import com.syrerio.nv390.util.PageBldUtil;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;
import com.syrerio.nv390.webacc.servlets.TaskNavManager;

import javax.servlet.http.HttpServletRequest;

/**
 * Progress page that posts its own form after a delay. The posted form's listener then shows the
 * page set with setNextPage.
 */
public class ProgressPage extends EPage implements IUserConstants,IPortfoliomiscConstants,ISessionConstants,RASITraceEvent {
	
	// This class will display a page that is basically just a progress bar. The page uses
	// javascript to chain itself together with the task page that is supposed to follow it.
	
	public static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials\n5697-ENV (C) Copyright Example Corp. 2002, 2005\nThe source code for this program is not published or otherwise\ndivested of its trade secrets, irrespective of what has been\ndeposited with the U.S. Copyright Office.";
	public static final String CLASSNAME =  com.syrerio.nv390.webacc.portfoliomisc.ProgressPage.class.getName();  
	public static final RASTraceLogger trcLogger = RasUtil.getLogger("NVWPortfoliomisc");



	
	/**
	 * Must be set through setNextPage before the form is submitted. Otherwise the listener
	 * dereferences null.
	 */
	EPage epage_;
	/**
	 * Starts with one null slot, so the parms_[0] check in the listener never goes out of bounds
	 * before setParms is called.
	 */
	Object[] parms_ = {null};
		
    private static final String RASProgressPage = "ProgressPage(HttpServletRequest)";
    
	/**
	 * Constructor for ProgressPage.
	 */
	public ProgressPage(HttpServletRequest request) 
	{
		// Always call the base class constructor first
		super(request);
		
		// add the javascript to allow the pages to chain properly
		addProgress();
		
		if (trcLogger.isLoggable(32L)) {                                                               
			trcLogger.trace(32L, CLASSNAME, RASProgressPage,
                            ": The constructor.");  
        }  
      
    	if (trcLogger.isLoggable(4L)) {
    	    trcLogger.entry(4L, CLASSNAME, RASProgressPage);
    	}

		try
		{
			// Create a Progress bar and add it to the page
			String pbarText = GenResBundle.getNLS( request.getLocale(), "PROGRESS_BAR");
			WBoxLayout layout = new WBoxLayout();
			layout.setVertical();
			layout.setWidth("100%");
			layout.add(PageBldUtil.showBlankLine());		
			layout.add(PageBldUtil.showBlankLine());
			layout.add(PageBldUtil.showBlankLine());
			layout.add(PageBldUtil.showBlankLine());

			// Create the progress image
			String path = request.getContextPath();	
			// The image path comes from the web app's context path. For a context "/nv" it is
			// "/nv/progress_bar_blue.gif".
			path = path + "/progress_bar_blue.gif";
			WImage p_image = new WImage(path); 
	 		p_image.setAltText(pbarText);
			layout.add(p_image);
			layout.setAlignment(p_image, "center");
			layout.add(PageBldUtil.showBlankLine());
			
			// Create some text to also explain
			WTextComponent text = new WTextComponent(pbarText);
			layout.add(text);
			layout.setAlignment(text, "center");
			
			// Create a Form for the page
			setEForm(new WForm());
			
			// Add a listener to capture its submission
	  		getEForm().addCommandListener(new ICommandListener()
	  		{
	  			// Runs when the timed script submits the form. Parameters are passed on first,
	  			// then the next page is refreshed, then it is displayed.
	  			public void commandPerformed(CommandEvent event)
	  			{
	  				// Repost a trigger context to the next page
	  				TriggerContext tc = event.getTriggerContext();
					
	  				// Replace this into the calling page's supplied Trigger Context (if any)
	  				if (parms_[0] instanceof TriggerContext)
	  					parms_[0] = tc;	
	  	    		
	  				// where to go...
		    		epage_.setParms(parms_);
		    		epage_.refresh(tc);
	  				
					TaskNavManager.displayPage(tc,epage_);
	
	  			}
	  		}
	  		);
							
	  		// add the layout to the form and then the form to the page
			getEForm().add(layout);
			// The script submits document.forms[1], so this form must render as the second form on
			// the page.
			add(getEForm());

		}
		catch (Exception e) 
		{
           trcLogger.exception(8L, CLASSNAME, RASProgressPage, e);
           trcLogger.stackTrace(8L, CLASSNAME, RASProgressPage);
		}

        	if (trcLogger.isLoggable(4L)) {
        	    trcLogger.exit(4L, CLASSNAME, RASProgressPage);
        	}
	}
	
	  /**
	   * Set the parameters to hand on to the next page
	   * @param values The list of values
	   */
	  public void setParms(Object[] values)
	  {
	  		// The caller's array is stored by reference, not copied. The listener may later
	  		// overwrite its slot 0, and it must have at least one element.
	  		parms_ = values;
	  	
	  }
 
	  /**
 	   * Display this page immediately prior to the next page that should be
 	   * displayed once progress completes.
 	   *  
 	   * @param epage The page to go to when this one settles
 	   */
	  public void setNextPage(EPage epage)
	  {
	  	epage_ = epage;
	  	return;
	  }

	  
	  /**
	   * Adds a head script and an onload call. About 4000 ms after load the script submits the
	   * form, and leaving the page cancels the timer so no late submit happens.
	   */
	  private void addProgress() 
	  {
	  	
	  	// Code the JavaSCript to make this work
	  	String JavaScript = "<script language='JavaScript'>"
	  						+ "var timeoutID;"						// Handle of the pending timer
	  						+ "function waitReload()"   
	  						+ "{timeoutID = self.window.setTimeout(doNextPage, 4000);}"     // call next page after the specified time
	  						+ "function doNextPage()"
	  						+ "{document.forms[1].submit();}" 	 // invoke the server again which should be
	  																			 //   the second page of the task
	  						+ "function killClock()"
	  						+ "{clearTimeout(timeoutID);}"
	  						+ "window.onunload=killClock;"
	  						+ "</script>";
	
	  	// get a markup to use
	  	WHeadMarkup markup = new WHeadMarkup();       					  	
	  	
	  	// drop out our javascript into it
	  	markup.setMarkup(JavaScript,new RendererInfo());
	  	
	  	// Add the script to the page
	  	add(markup);
	  	
	  	// Now, we need to "call" the function when the page is being rendered
	  	appendOnLoad("waitReload()");
	  }

	
	  /**
	   * The refresh routine (a requirement of the Pages extension)
	   *
	   * @param tc  The trigger context of the request
	   */
	  public void refresh(TriggerContext tc)
	  {
		// we also ignore this
			return;  	
	  }
}
