package com.syrerio.nv390.flcp.common;

import com.syrerio.nv390.flcp.cmdrecv.FLCP_Agent;

/**
 * Create a thread to do the shutdown and clean up 
 *
 */
public class FLCP_Shutdown extends Thread {

	  
		public static final String className = FLCP_Shutdown.class.getName();
		
		private FLCP_Agent myAgent = null; 
		
		/**
		 * A thread that runs the agent's shutdown. A null agent causes a NullPointerException only
		 * when run() executes.
		 */
		public FLCP_Shutdown(FLCP_Agent agnt){
			super(); 
			
			final String methodName = "FLCP_Shutdown";
			FLCPLog.entry(className, methodName, agnt);
	
			myAgent = agnt; 
		
			FLCPLog.exit(className, methodName);
		}
		
		@Override
		public void run() {
			
			final String methodName = "run";
			FLCPLog.entry(className, methodName);

			// The name is set inside run(), so it applies to the new thread and not to the thread
			// that created it.
			Thread.currentThread().setName("Shutdown");
			
			myAgent.shutdown();
			
			FLCPLog.exit(className, methodName);
			
		} // end of run 
	
} // End of class FLCP_Shutdown
