package com.syrerio.nv390.flcp.common;

/**
 * Java call that will run a Command Line and retrieve the output.
 */

public class FLCP_CommandIssue implements Runnable{

    private static final String COPYRIGHT = "Example Vendor Confidential - OCO Source Materials\n" +
                                            "5697-ENV \u00a9 Copyright Example Vendor 2009\n" +
                                            "The source code for this program is not published or otherwise\n" +
                                            "divested of its trade secrets, irrespective of what has been\n" +
                                            "deposited with the U.S. Copyright Office.";

    /**
     * Setup the classname
     */
    public static final String className = FLCP_CommandIssue.class.getName();

    /**
     * Command issuer thread 
     */
    private Thread child;

    /**
     * Command to be issued
     */
    private String commandToIssue;
    
    /**
     * Command to be issued in a Object Array
     */
    private String[] commandArrToIssue;

    /**
     * Return String from the command execution
     */
    private String returnString;

    /**
     * RC from the command
     */
    int commandRC;
    
    /**
     * Timeout for the command to return, counted in 10 ms wait steps
     */    
    private int timeout;
    
    /**
     * Completion count of the command; 3 means it is finished, either succeeded or failed
     */
    private volatile int complete;
    
    /**
     * Exception which returns any exceptions that got returned
     */
    private FLCP_Exception myException = null;

    /**
     * Test driver. It joins all arguments into one command line and runs it again in an endless
     * loop, printing each result. With no arguments, args[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String [] args){

        String methodName = "main";

        String cmdBuf = new String(args[0]);

        try{
            new FLCPLog();
        }catch(FLCP_Exception e1){
            FLCPLog.exception(className, methodName, e1);
        }
        
//      Build up a string to issue
        for(int i = 1; i < args.length; i++){
            cmdBuf += " " + args[i];
        }

        int myCounter = 0;
        while(true){
            myCounter++;
            System.out.println("Interation " + myCounter);
            FLCP_CommandIssue cmd = new FLCP_CommandIssue(cmdBuf);

            try{
                System.out.println(cmd.getOutput());
            }catch(FLCP_Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Constructor for a String based command to be issue
     * @param command
     * 		String containing the command to be issued
     */
    public FLCP_CommandIssue(String command){

        String methodName = "FLCP_CommandIssue";
        FLCPLog.entry(className, methodName, command);
        commandToIssue = command;
        commandArrToIssue = null;
        returnString = new String("");
        
        // command_timeout is in seconds. A null or non-numeric value logs FLCP036E and falls back
        // to 10 seconds.
        String timeout_str = FLCP_Properties.getProperty("command_timeout");
        try{
    	    timeout = Integer.parseInt(timeout_str);
        }catch(NumberFormatException e){
        	FLCP_MessagesUtil.getStringLog(null, "FLCP036E", "command_timeout");
        	timeout = 10;
        }
        // getOutput waits in 10 ms steps, so seconds are turned into step counts: 10 s becomes
        // 1000 steps of 10 ms, which is 10 s.
        timeout *= 100;
        complete = 0;

        // The command starts as soon as the object is built. getOutput only waits for it to
        // finish.
        child = new Thread(this);
        child.start();

        FLCPLog.exit(className, methodName);
    }
    
    /**
     * Constructor for a String[] based command to be issued
     * @param command
     * 		String[] containing the command to be issued
     */
    public FLCP_CommandIssue(String[] command){

        String methodName = "FLCP_CommandIssue";
        FLCPLog.entry(className, methodName, command);

        commandArrToIssue = command;
        commandToIssue = null;
        // Same timeout handling as the String constructor: seconds, default 10, multiplied by 100
        // into 10 ms steps.
        String timeout_str = FLCP_Properties.getProperty("command_timeout");
        try{
    	    timeout = Integer.parseInt(timeout_str);
        }catch(NumberFormatException e){
        	FLCP_MessagesUtil.getStringLog(null, "FLCP036E", "command_timeout");
        	timeout = 10;
        }
        timeout *= 100;
        returnString = new String("");
        complete = 0;

        child = new Thread(this);
        child.start();

        FLCPLog.exit(className, methodName);
    }

    /**
     * Add a line to the output
     * @param outLine
     * 		A string containing the line to be added
     */
    public synchronized void addOutputLine(String outLine){

        // The first line replaces the empty start value, and later lines are joined with "\n".
        if(returnString != null && returnString.length() == 0){
            returnString = outLine;
        }else{
            returnString += "\n" + outLine;
        }
    }
    
    /**
     * Function called when there is no data left to be read
     */
    public synchronized void doneTab(){
        
        String methodName = "doneTab";
        FLCPLog.entry(className, methodName);
        // complete reaches 3 only after three calls: one from each of the two output reader
        // threads and one from run after waitFor. This lets getOutput wait until both streams are
        // drained and the process has ended.
        complete++;
        FLCPLog.exit(className, methodName);        
    }

    /**
     * Function called to end the command
     */
    public synchronized void endCommand(){
        
        String methodName = "endCommand";
        FLCPLog.entry(className, methodName);
        // This jumps straight to the finished state, so getOutput stops waiting whatever the
        // readers are still doing.
        complete = 3;
        FLCPLog.exit(className, methodName);        
    }

    /**
     * Function to get the command being processed
     * @return
     *	Returns the current command being processed
     */
    public synchronized String getCommand(){
    	
    	StringBuffer retString = new StringBuffer("");
    	if(commandToIssue != null){
    		retString.append(commandToIssue);
    	}
    	else{
    		// Each array element gets a leading space, so the result starts with a space. For
    		// {"ls","-l"} it gives " ls -l".
    		for(int i=0; i<commandArrToIssue.length; i++){
    			retString.append(" "+commandArrToIssue[i]);
    		}
    	}
    	
    	return retString.toString();
    }
    
    /**
     * Function to get the output from the command being run. Waits until the command
     * has been completed, either by failure or success, or until the timeout is reached.
     * Throws an FLCP_Exception if the command encountered any difficulties
     * @return
     * 		Returns a String object containing the output from the command. STDERR is sent to this, as it exists
     * @exception FLCP_Exception
     * 		Will throw any exceptions encountered during the information gathering, or on timeout
     * @see	FLCP_Exception
     */
    public String getOutput() throws FLCP_Exception{
        FLCPLog.entry(className, "getOutput");
        
        // This counts 10 ms steps and is compared with timeout, which is also in 10 ms steps.
        // complete is volatile, so this loop sees updates made by the other threads.
        int waitTime = 0;
        try{
        	// wait until it is complete, or the timeout
        	while(complete < 3 && waitTime < timeout){
        		waitTime++;
        		Thread.sleep(10);
        	}
        }catch(InterruptedException e){
            FLCPLog.exception(className, "getOutput", e);
        }
        
        // Timeout path: interrupt the runner, close both reader streams, and add FLCP041E to the
        // output. The exception then carries everything gathered so far. errorReader and
        // outputReader are set by the runner thread after exec returns.
        if(complete < 3){
            // The command didn't return before the timeout limit
            child.interrupt();
            FLCP_CommandIssue_OutputReader errReader = errorReader;
            FLCP_CommandIssue_OutputReader inReader = outputReader;
            if(errReader != null){
                errReader.close();
            }
            if(inReader != null){
                inReader.close();
            }
            String msg = FLCP_MessagesUtil.getStringLog(null, "FLCP041E", getCommand());
            System.out.println(msg);
            synchronized(this){
                returnString += msg;
            }
            endCommand();
            throw new FLCP_Exception(returnString, false);
        }
        
        // This is set only by run's general exception handler. The text gathered is FLCP038E, not
        // the process output.
        if(myException != null){
            // We got a legit failure, so kick any errors we got back to the client
            throw(myException);
        }
        
        FLCPLog.exit(className, "getOutput", returnString);
        return returnString;
    }

    volatile FLCP_CommandIssue_OutputReader errorReader;
    volatile FLCP_CommandIssue_OutputReader outputReader;

    /**
     * Issues the defined command to the OS, and capture the output
     */
	public void run(){

        String methodName = "run";
        FLCPLog.entry(className, methodName);

        Process thisProcess = null;
        
        try{
            Runtime thisRT = Runtime.getRuntime();

            if(commandToIssue != null){
                thisProcess = thisRT.exec(commandToIssue);
            }else{
                thisProcess = thisRT.exec(commandArrToIssue);
            }
            // The stdout and stderr readers start right after exec. Both must drain their pipes
            // while waitFor blocks, or a process that fills a pipe buffer could stall.
            outputReader = 
                    new FLCP_CommandIssue_OutputReader(thisProcess.getInputStream(), this);
            errorReader = 
                    new FLCP_CommandIssue_OutputReader(thisProcess.getErrorStream(), this);

            // The exit code is logged only. commandRC is never set and a nonzero code does not
            // raise an exception.
            thisProcess.waitFor();
            FLCPLog.debug_mid(className, methodName, "RC is " + thisProcess.exitValue());
            doneTab();
        }catch(InterruptedException e){
            // We got interrupted, so kill the processes that were issuing it, and clean up
            if(thisProcess != null){
                thisProcess.destroy();
            }
            endCommand();
        }catch(Exception e){
            String msg = FLCP_MessagesUtil.getStringLog(null, "FLCP038E", getCommand());
            System.out.println(msg);
            returnString = msg;
            FLCPLog.exception(className, methodName, e);
            myException = new FLCP_Exception(e);
            endCommand();
        }

        FLCPLog.exit(className, methodName);
    }
    
    /**
     * Set the command timeout variable
     * @param newTimeout 
     *		an <code>integer</code> to set the timeout to
     */
    public void setTimeout(int newTimeout){
    	// The value is taken as a count of 10 ms steps, not seconds. 500 means 5 s.
    	timeout = newTimeout;
    }
    
    /**
     * Get the command timeout variable
     * @return
     * 		an <code>integer</code> that the timeout is currently set to
     */
    public int getTimeout(){
    	return(timeout);
    }
}
