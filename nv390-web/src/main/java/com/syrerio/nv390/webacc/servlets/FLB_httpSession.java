package com.syrerio.nv390.webacc.servlets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import javax.servlet.http.HttpSession;

/**
 * <p><code>FLB_httpSession</code> is a wrapper class for the HttpSession object.
 * </p>
 *
 *
 * <p><code>FLB_httpSession</code> supports the following methods: 
 * <ul>
 * <li><code>public void setSession(HttpSession serverSession)</code></li>
 * <li><code>public HttpSession getSession(HttpSession session)</code></li>
 * </ul>
 * </p>
**/
public class FLB_httpSession {

    /**
    * Representation of Http Session
   **/       
    private HttpSession serverSession;
      
    /**
    * Input stream
    **/
    public DataInputStream inFromNetView;    
    
    /**
    * Output stream
    **/
    public DataOutputStream outToNetView;     
    
    /**
    * Socket
    **/
    public Socket socket;     
    
    
 /**
  * Public fields are set and read directly by callers; this class never touches them.
  */
 public double requestID;
	
    /** 
     * This method sets the wrapped Http Session
     * @param serverSession
     *
    **/
    public void setSession(HttpSession serverSession) 
    {    
    	// Replaces any session stored earlier.
    	this.serverSession = serverSession;
    }
    /**
	* This method is used to get the session. 
	* Returned value is of type HttpSession.
	* @param session not used
	* @return HttpSession
	*/

	public HttpSession getSession(HttpSession session)
	{
		
		// The argument is ignored. Returns the session from the last setSession call, or null if
		// setSession was never called.
		return serverSession;
	}
}
