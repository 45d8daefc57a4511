/*
 * Extends the message box so that clicking a message ID shows help for it, and so that its error,
 * warning and information icons come from the web application's own images. Adding a message
 * registers the box itself as the ID link listener, which routes each click to commandPerformed.
 * That method reads the work area page and the mediator from the HTTP session, so it needs an
 * existing session that holds both. At render time getOutput rewrites the skin's message box image
 * values before the inherited rendering runs.
 */
package com.syrerio.nv390.psextend;

import com.ibm.psw.wcc.mediator.WccMediator;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.util.IUserConstants;
import com.syrerio.nv390.util.PageBldUtil;
import com.syrerio.nv390.webacc.portfoliomisc.IPortfoliomiscConstants;
import com.syrerio.nv390.webacc.servlets.ISessionConstants;
import com.syrerio.nv390.webacc.servlets.WorkAreaPage;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 *  Message box whose message ID links display or launch help for the
 *  message (eg, CNM00246I).
 */
public class EMessageBox extends WMessageBox
    implements ICommandListener, ISessionConstants, IUserConstants,
               IPortfoliomiscConstants, RASITraceEvent
{
  static final String COPYRIGHT =
  "Acme Confidential - OCO Source Materials\n"+
  "5697-ENV (C) Copyright Acme Co. 2002, 2005\n"+
  "The source code for this program is not published or otherwise\n"+
  "divested of its trade secrets, irrespective of what has been\n"+
  "deposited with the U.S. Copyright Office.";

  static final String CLASSNAME = EMessageBox.class.getName();
  /**
   * Trace records go to the NVWPortfoliomisc logger; each isLoggable check skips the trace call
   * when that level is off.
   */
  public static final RASTraceLogger trcLogger =
                                             RasUtil.getLogger("NVWPortfoliomisc");

  // Method names used in trace records.
  private static final String RASEMessageBox       = "EMessageBox()";
  private static final String RAScommandPerformed  = ":commandPerformed(CommandEvent)";
  private static final String RASgetOutput         = "getOutput(RenderingContext)";

  /**
    * Creates an instance of EMessageBox
    */
  public EMessageBox()
  {
    if (trcLogger.isLoggable(32L))
       trcLogger.trace(32L,
                     CLASSNAME, RASEMessageBox, ": The constructor.");
    if (trcLogger.isLoggable(4L))
       trcLogger.entry(4L, CLASSNAME, RASEMessageBox);
    if (trcLogger.isLoggable(4L))
       trcLogger.exit(4L, CLASSNAME, RASEMessageBox);
  } // end EMessageBox()

  @Override
  public void addMessage(MessageInfo messageinfo)
  {
     // The listener is set after each add, so any box that has held at least one message routes
     // its ID links to this object.
     super.addMessage(messageinfo);
     super.setIDLinkListener(this);
  }

  /**
    * Called when component is destroyed.
    */
  @Override
  public void destroy()
  {
    super.destroy();
  } // end destroy()

  /**
    * Shows help for the clicked message ID: CNM message IDs in the work
    * area help frame, others through launched help.
    */
  public void commandPerformed (CommandEvent commandevent)
  {
    if (trcLogger.isLoggable(4L))
       trcLogger.entry(4L, CLASSNAME, RAScommandPerformed);
    TriggerContext triggercontext = commandevent.getTriggerContext();    
    HttpServletRequest request =
       (HttpServletRequest) triggercontext.getRequest();
    // getSession(false) does not create a session, so this handler depends on one that already
    // holds SESSVAR_MEDIATOR and SESSVAR_WORKAREA_PAGE.
    HttpSession session = request.getSession(false);
    WccMediator wccMediator =
                (WccMediator)session.getAttribute("SESSVAR_MEDIATOR");
                                                                                    
    // The command name of the clicked link is the message ID itself.
    String helpCode = commandevent.getCommandName();
                                                                                    
    // Only IDs with the product prefix and the exact expected length go to the work area help
    // frame; any other ID goes to launchHelp.
    if (helpCode.startsWith(NV_MSG_PREFIX) && helpCode.length() == NV_MSG_LENGTH)
    {
       WorkAreaPage workAreaPage = (WorkAreaPage)
                session.getAttribute("SESSVAR_WORKAREA_PAGE");
       // The first click opens the help frame and flags the canvas dirty so it is drawn again;
       // while help is showing, later clicks only report the new ID.
       if (!workAreaPage.isHelpDisplayed())
       {
          workAreaPage.setHelpDisplayed(true);
          workAreaPage.showUaFrame(helpCode);
          wccMediator.getCanvas().setDirty(true);
       }
       // help already shown: pass the new message ID to the work area page
       else
          workAreaPage.fireHelpChanged(helpCode);
    }
    else
       PageBldUtil.launchHelp(triggercontext, helpCode);
    if (trcLogger.isLoggable(4L))
       trcLogger.exit(4L, CLASSNAME, RAScommandPerformed);
  } // end commandPerformed(CommandEvent)

  /** Called before rendering.
   */
  @Override
  public IOutput getOutput (RenderingContext rendercontext)
      throws RendererException
  {
    if (trcLogger.isLoggable(4L))
       trcLogger.entry(4L, CLASSNAME, RASgetOutput);
	
    HttpServletRequest request = (HttpServletRequest) rendercontext.getRequest();
    String contextPath = request.getContextPath();
    AStyleInfo msgStyleInfo = rendercontext.getSkin().getStyleInfo(
    		WMessageBox.class);
    // Icon paths are prefixed with the context path so they resolve within the deployed
    // application. For example, a context path of /nv gives /nv/critical_32.gif, shown at 32 by
    // 32.
    msgStyleInfo.setImageValue("IMG_MESSAGE_ERROR", 
    		contextPath+"/critical_32.gif", "32", "32");
    msgStyleInfo.setImageValue("IMG_MESSAGE_WARNING", 
    		contextPath+"/minor_32.gif", "32", "32");
    msgStyleInfo.setImageValue("IMG_MESSAGE_INFORMATION", 
    		contextPath+"/information_32.gif", "32", "32");

    // The updated skin style is applied to this box before super.getOutput renders it, so the
    // replaced icons appear in this same pass.
    this.setStyleInfo(msgStyleInfo);
    if (trcLogger.isLoggable(4L))
       trcLogger.exit(4L, CLASSNAME, RASgetOutput);
    return super.getOutput(rendercontext);
  } // end getOutput(RenderingContext)
} // end class EMessageBox
