package com.syrerio.nv390.webacc.servlets;

import com.ibm.ras.RASITraceEvent;
import com.ibm.ras.RASTraceLogger;
import com.syrerio.netview.ras.RasUtil;
import com.syrerio.nv390.util.IUserConstants;

import java.util.Hashtable;

/**
 * <p><code>FLB_handlerManager</code> is used to dynamically create and cast a 
 * handler object that performs Web application specific functions.  
 * </p>
 *
 * <p><code>FLB_handlerManager</code> supports the following methods:
 * <ul>
 * <li><code>public FLB_handlerManager()</code></li>
 * <li><code>public Class getHandler(String)</code></li>
 * <li><code>public void setAuthorization(String url)</code></li>
 * <li><code>public void resetAuthorization()</code></li>
 * <li><code>public boolean isAuthorized(String url)</code></li>
 * <li><code>public boolean doesTaskExist(String url)</code></li>
 * <li><code>public boolean needsWaitPage(String url)</code></li>
 * <li><code>public Hashtable getHandlers()</code></li>
 * </ul>
**/



public class FLB_handlerManager  implements IUserConstants,RASITraceEvent {
  
  public static final String COPYRIGHT = "Example Systems Confidential - OCO Source Materials\n" + 
  "5697-ENV (C) Copyright Example Systems 2002, 2005\n" +
  "The source code for this program is not published or otherwise\n" +
  "divested of its trade secrets, irrespective of what has been\n" + 
  "deposited with the U.S. Copyright Office."; 
  public static final String CLASSNAME = 
  FLB_handlerManager.class.getName();
  /**
   * One logger is shared by every instance of this class.
   */
  public static final RASTraceLogger trcLogger = 
  RasUtil.getLogger("NVWUtil");  

  
  /**
   * <code>handlers</code> is a hash table of all handlers that are available
   * for use in the utility.  The key is the name of the handler and the value
   * is the full name of its class.
   *
   **/
  private Hashtable handlers;
  
  /**
   * <code>handlerNames</code> is an array containing the names of all 
   * handlers.  For each handler the authorization for using the handler is 
   * specified. 
   *
   **/
  private Object[][] handlerNames =
  {
    { 
      Boolean.TRUE, Boolean.FALSE, "errorpg",
      "errorpg",
      "com.syrerio.nv390.webacc.portfoliomisc.ErrorPage"
    }, 
    {
      Boolean.TRUE, Boolean.FALSE, "progress",
      "progress", 
      "com.syrerio.nv390.webacc.portfoliomisc.ProgressPage"
    },
    {
      Boolean.TRUE, Boolean.FALSE, "welcome",
      "welcome",
      "com.syrerio.nv390.webacc.portfoliomisc.WelcomePage"
    }
  };
   
  
  /*
   * The following constants are used for debug prints. 
   */
  private static final String RASFLB_handlerManager = "FLB_HandlerManager()";
  /**
   * These labels name the method in each trace record and do not affect behaviour.
   */
  private static final String RASgetHandler = "getHandler(String)";
  private static final String RASsetAuthorization = "setAuthorization(String)";
  private static final String RASresetAuthorization = "resetAuthorization()";
  private static final String RASisAuthorized = "isAuthorized(String)";
  private static final String RASdoesTaskExist = "doesTaskExist(String)";
  private static final String RASneedsWaitPage = "needsWaitPage(String)";


  /**
   * <p><code>FLB_handlerManager</code> is the constructor that creates 
   * a hashtable containing a group of valid Web app handlers.   
   *
   **/
  
  public FLB_handlerManager()
  {
    // Each isLoggable guard skips building the trace call and its strings when that trace type is
    // off.
    if (trcLogger.isLoggable(32L))
    {
      trcLogger.trace(32L,
                    CLASSNAME, RASFLB_handlerManager, 
                    ": The constructor.");
    }
  
    if (trcLogger.isLoggable(4L))
    {
      trcLogger.entry(4L, 
                      CLASSNAME, RASFLB_handlerManager);    
    }
  
    // Columns of each handlerNames row: 0 is the authorization flag, 1 is the wait-page flag, 2 is
    // the handler name, 3 is the link URL and 4 is the class name. The field initializer builds
    // new rows for each instance, so flags set on one manager do not affect another.
    this.handlers = new Hashtable();   
    String handlerName = "";
    String handlerClassName = ""; 

    for (int i = 0; i < this.handlerNames.length; i++) 
    {
       
	// A row that fails its cast is logged and skipped, and the remaining rows still load.
	try 
	{
	  handlerName = (String) this.handlerNames[i][2];
	  handlerClassName = (String) this.handlerNames[i][4];
	  // Keys are upper-cased to match the upper-cased lookup in getHandler, which makes handler
	  // names case-insensitive. If two rows have the same name, the later row replaces the earlier
	  // one.
	  this.handlers.put(handlerName.toUpperCase(), handlerClassName);
	}
	catch(Exception handlingException) 
	{	  
	  trcLogger.exception(8L, 
			      CLASSNAME, RASFLB_handlerManager, handlingException);
	  
	  trcLogger.stackTrace(8L,
			       CLASSNAME, RASFLB_handlerManager);                                
    	    		     
	}
    }    
      
    if (trcLogger.isLoggable(4L))
    {
      trcLogger.exit(4L,
                     CLASSNAME, RASFLB_handlerManager);
    }
  }
  
  
  /**
   * <p><code>getHandler</code> dynamically creates a specific handler object.
   *
   * @param url    the name of the handler object to be returned
   *
   * @return a specific handler object 
   *
   **/
  
  public Class getHandler(String url) 
  {      
    if (trcLogger.isLoggable(4L))
    {
      trcLogger.entry(4L, 
                      CLASSNAME, RASgetHandler);    
    }
  
    if (trcLogger.isLoggable(16L))
    {
      trcLogger.trace(16L,
                      CLASSNAME, RASgetHandler, 
                      ": Get handler object for handler/URL -- " + url); 
    }

    String className = ""; // The class name of the handler object.        
    Class handlerClass = null; // The handler class.
     
    // A null url throws NullPointerException here. A name not registered in the constructor leaves
    // className null.
    String newHandlerName = url.toUpperCase();
         
    className = (String) this.handlers.get(newHandlerName);     
        
    try 
    {
      // Only the Class is loaded; no instance is created. A class that cannot be found is logged,
      // and null is returned.
      if (className == null)
      {
        throw new ClassNotFoundException(newHandlerName);
      }
      handlerClass = Class.forName(className);
    } 
    catch (ClassNotFoundException handlingException) 
    {
      trcLogger.exception(8L, 
		     CLASSNAME, RASgetHandler, handlingException);
				 
      trcLogger.stackTrace(8L,
			   CLASSNAME, RASgetHandler);   
    }
     
    if (trcLogger.isLoggable(4L))
    {
      trcLogger.exit(4L,
                     CLASSNAME, RASgetHandler);
    }

    return handlerClass;   
  }
  

  /**
   * <p><code>setAuthorization</code> makes a valid handler object (with the 
   * specified name) available for use once called.
   *
   * @param url    the name of the handler object to be made available 
   * 			for use
   *
   **/
  
  public void setAuthorization(String url) 
  {
    if (trcLogger.isLoggable(4L))
    {
      trcLogger.entry(4L, 
                      CLASSNAME, RASsetAuthorization);    
    }
  
    if (trcLogger.isLoggable(16L))
    {
      trcLogger.trace(16L,
                      CLASSNAME, RASsetAuthorization, 
                      ": Set authorization of handler/URL -- " + url); 
    }

    String linkURL = "";    
            
    for (int i = 0; i < this.handlerNames.length; i++) 
    {
      // This matches on column 3, while isAuthorized matches on column 2, so the two agree only
      // while those columns hold the same string, as in every row here. Every matching row is set,
      // not just the first.
      linkURL = (String) this.handlerNames[i][3];

      if(url.equalsIgnoreCase(linkURL))
      {
        this.handlerNames[i][0] = Boolean.TRUE;
      } 
    }   	
    
    if (trcLogger.isLoggable(4L))
    {
      trcLogger.exit(4L,
                     CLASSNAME, RASsetAuthorization);
    }
  }
  
  
  /**
   * <p><code>resetAuthorization</code> makes all handler objects (except
   * welcome, errorpg and progress) unavailable for use once called.
   *
   **/
  
  public void resetAuthorization() 
  {       
    if (trcLogger.isLoggable(4L))
    {
      trcLogger.entry(4L, 
                      CLASSNAME, RASresetAuthorization);    
    }
  
    if (trcLogger.isLoggable(16L))
    {
      trcLogger.trace(16L,
                      CLASSNAME, RASresetAuthorization, 
                      ": Reset authorization of all handlers/URLs"); 
    }

    String handlerName = "";

    for (int i = 0; i < this.handlerNames.length; i++) 
    {
	handlerName = (String) this.handlerNames[i][2];
			
	// The three built-in pages keep their flag so they stay usable after a reset. With the current
	// table every row is skipped, so a reset changes no flag.
	if(handlerName.equalsIgnoreCase("welcome") || 
	   handlerName.equalsIgnoreCase("errorpg")|| 
	   handlerName.equalsIgnoreCase("progress")) 
	{
	  continue;
	} 
	else 
	{
	  this.handlerNames[i][0] = Boolean.FALSE;
	  
	  if (trcLogger.isLoggable(16L))
	  {
	    trcLogger.trace(16L,
			    CLASSNAME, RASresetAuthorization, 
			    ": Reset authorization of " +  
			    this.handlerNames[i][2] + " to equal false"); 
	  }
	}    		
    }     
 
    if (trcLogger.isLoggable(4L))
    {
      trcLogger.exit(4L,
                     CLASSNAME, RASresetAuthorization);
    }
  }
  

  /**
   * <p><code>isAuthorized</code> allows this utility to know if a handler 
   * object with the specified name is valid.  If the request handler object is
   * not yet ready for use, then this method will return false, and return true
   * once the handler is ready.    
   *
   * @param url    name of handler
   *
   * @return true    if handler is ready for use<br>
   *	     false   if handler is not ready for use      
   **/
  
  public boolean isAuthorized(String url) 
  {
    if (trcLogger.isLoggable(4L))
    {
      trcLogger.entry(4L, 
                      CLASSNAME, RASisAuthorized);    
    }
  
    if (trcLogger.isLoggable(16L))
    {
      trcLogger.trace(16L,
                      CLASSNAME, RASisAuthorized, 
                      ": check if the user is authorized to use handler/URL " +
                      "--> " + url); 
    }
    
    int row = 0;
    int found = 0;
    String compareStrName = "";    
    boolean authorization = false;

    for (int i = 0; i < this.handlerNames.length; i++) 
    {
	compareStrName = (String) this.handlerNames[i][2];
	//compare the variable 'name' to the first string in full array.
	if(url.equalsIgnoreCase(compareStrName)) 
	{
	  found = 1;
	  break; 
	}
	row++;
    }    

    // An unknown name returns false, which is the same answer as a known but unauthorized handler.
    if(found != 0) 
    {
	authorization = ((Boolean) this.handlerNames[row][0])
	  			.booleanValue();	

	if (trcLogger.isLoggable(16L))
	{
	trcLogger.trace(16L,
			CLASSNAME, RASisAuthorized, 
			": the handler/URL --> " + url + " <-- has " + 
			"authorization equal to --> " + authorization);
	}			
    }
    else 
    {      
      if (trcLogger.isLoggable(16L))
      {  	
        trcLogger.trace(16L,
			CLASSNAME, RASisAuthorized, 
		": the following handler/URL was not found in the hashtable --> " + 
			url);   
      }	         
    }

    if (trcLogger.isLoggable(4L))
    {
      trcLogger.exit(4L,
                     CLASSNAME, RASisAuthorized);
    }
    
    return authorization;
  }
  
  
  /**
   * <p><code>doesTaskExist</code> allows this utility to know if a URL 
   * represents a Web application task.
   *
   * @param url    name of handler
   *
   * @return true    if URL is a task<br>
   *	     false   if URL is not a task
   **/
  
  public boolean doesTaskExist(String url) 
  {
    if (trcLogger.isLoggable(4L))
    {
      trcLogger.entry(4L, 
                      CLASSNAME, RASdoesTaskExist);    
    }
  
    if (trcLogger.isLoggable(16L))
    {
      trcLogger.trace(16L,
                      CLASSNAME, RASdoesTaskExist, 
                      ": check if the task for this handler/URL exists in " +
                      "the web app --> " + url); 
    }

    boolean taskExists = false;
    String compareStrName = "";    

    // The loop stops at the first match. Only column 2 is compared, never column 3.
    for (int i = 0; i < this.handlerNames.length && !taskExists; i++) 
    {
      compareStrName = (String) this.handlerNames[i][2];

      //compare the variable 'name' to the first string in full array.
      if(url.equalsIgnoreCase(compareStrName)) 
      {
        taskExists = true;
      }
    }    
    
    if (trcLogger.isLoggable(16L))
    {  	
	trcLogger.trace(16L,
			CLASSNAME, RASdoesTaskExist, 
			": the following handler/URL --> " + url + " " 
      + "is an existing task --> " + taskExists); 
    }

    if (trcLogger.isLoggable(4L))
    {
      trcLogger.exit(4L,
                     CLASSNAME, RASdoesTaskExist);
    }
    
    return taskExists;
  }  
  
  
  /**
   * <p><code>needsWaitPage</code> allows this utility to know if a wait page
   * is needed to be displayed.  
   *
   * @param url    name of handler
   *
   * @return true    if a wait page is needed to be displayed.<br>
   *	     false   if a wait page is not needed to be displayed.      
   **/
  
  public boolean needsWaitPage(String url) 
  {
    if (trcLogger.isLoggable(4L))
    {
      trcLogger.entry(4L, 
                      CLASSNAME, RASneedsWaitPage);    
    }
  
    if (trcLogger.isLoggable(16L))
    {
      trcLogger.trace(16L,
                      CLASSNAME, RASneedsWaitPage, 
                      ": check if the user is authorized to use handler/URL " +
                      "--> " + url); 
    }
    
    int row = 0;
    int found = 0;
    String compareStrName = "";    
    boolean wait = false;

    for (int i = 0; i < this.handlerNames.length; i++) 
    {
	compareStrName = (String) this.handlerNames[i][2];
	  //compare the variable 'name' to the first string in full array.
	if(url.equalsIgnoreCase(compareStrName)) 
	{
	  found = 1;
	  break; 
	}

	row++;
    }    

    if(found != 0) 
    {
	// This reads column 1. An unknown name returns false.
	wait = ((Boolean) this.handlerNames[row][1]).booleanValue();	

	if (trcLogger.isLoggable(16L))
	{
	trcLogger.trace(16L,
			CLASSNAME, RASneedsWaitPage, 
			": the handler/URL --> " + url + " <-- " + 
			"needs processing indicator --> " + wait);
	}			
    }
    else 
    {      
	if (trcLogger.isLoggable(16L))
	{  	
	trcLogger.trace(16L,
			CLASSNAME, RASneedsWaitPage, 
			": the following handler/URL was not found in the hashtable --> " + 
			url);   
	}	         
    }

    if (trcLogger.isLoggable(4L))
    {
      trcLogger.exit(4L,
                     CLASSNAME, RASneedsWaitPage);
    }
    
    return wait;
  }

  

  /**
   * 
   * @return hashtable of handlers
   **/
  
  public Hashtable getHandlers() 
  {
    // Returns the live table rather than a copy; callers that change it change the lookups in
    // getHandler.
    return handlers;
  }
}
