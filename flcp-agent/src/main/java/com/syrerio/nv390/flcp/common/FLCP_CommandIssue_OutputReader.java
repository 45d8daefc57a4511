package com.syrerio.nv390.flcp.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 *  FLCP_CommandIssue_OutputReader
 * This thread is created by the FLCP_CommandIssue thread in order to process a
 * stream of command output.  This thread runs and waits until data is put
 * on the buffer by the issued command, and then the output is sent back
 * to the commandIssue thread
 * 
 */

class FLCP_CommandIssue_OutputReader implements Runnable{
    
    /**
     * Data stream to read from
     */
    private InputStream inputStream;
    
    /**
     * Field for passing information over to the command
     */
    private FLCP_CommandIssue command;
    
    /**
     * Thread allowing outside processes to control this processes status
     */
    private Thread child;
    
    /**
     * Buffered reader for reading input off of the Data Stream
     */
    private BufferedReader BufReader;

    /**
     * Constructor to make a new thread to read from the output
     * @param iStream the stream to read from
     * @param cmd the command that receives the output
     */
    FLCP_CommandIssue_OutputReader(InputStream iStream, FLCP_CommandIssue cmd){

        Object[] rasEntry = new Object[]{iStream, cmd};
        FLCPLog.entry("FLCP_CommandIssue_OutputReader", "FLCP_CommandIssue_OutputReader", rasEntry);
        
        BufReader = null;
        inputStream = iStream;
        command = cmd;
        child = new Thread(this);
        child.start();

        FLCPLog.exit("FLCP_CommandIssue_OutputReader", "FLCP_CommandIssue_OutputReader");
    }
    
    /**
     * Closes the stream that the thread is attached to. If it is waiting on
     * a read, it will fail the read and the thread will terminate normally
     */
    public void close(){
        // Interrupting does not unblock a stream read. Closing the stream is what makes a pending
        // readLine fail, so the thread exits through the IOException path.
        child.interrupt();
        try{
            inputStream.close();
            inputStream = null;
        }catch(IOException e){
        }
    }

    /**
     * Function that will issue the reads to the stream, and deposit the information
     * read back into the parent command
     */
    public void run(){
        
        FLCPLog.entry("FLCP_CommandIssue_OutputReader", "run");
        // The thread name shows the command so the reader can be identified in thread dumps and
        // logs.
        Thread.currentThread().setName("CommandIssue "+command.getCommand());
        
        try{
            InputStream stream = inputStream;
            if(stream == null){
                throw new IOException("Stream closed");
            }
            InputStreamReader inputReader = new InputStreamReader(stream);
            // This local variable hides the BufReader field, so the field stays null.
            BufferedReader BufReader = new BufferedReader(inputReader);
            
            String returnString = null;

            // Lines go to the parent one at a time as they arrive. End of stream ends the loop
            // normally.
            while((returnString = BufReader.readLine()) != null){
                command.addOutputLine(returnString);
            }

        }catch(IOException e){
            // Expected when the stream is closed to stop the thread; log it and let the thread end
            FLCPLog.exception("FLCP_CommandIssue_OutputReader", "run", e);
        }
        
        // This runs whether the stream ended or failed, so the parent's complete count still goes
        // up and getOutput does not wait out the full timeout because a reader failed.
        command.doneTab();
        FLCPLog.exit("FLCP_CommandIssue_OutputReader", "run");
    }
}
