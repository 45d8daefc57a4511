/*
 * Serves one client connection on its own thread: run wraps the socket's streams, reads a single
 * command line, passes it with the client's host name to a command handler built for the agent,
 * and writes the reply back in blocks before closing the connection. Exactly one of the two socket
 * fields is set, by whichever constructor is used, and run, getClientName and the close paths all
 * branch on which one is null. When it finishes, normally or after an error, the manager removes
 * itself from the client set of the agent's socket server.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCP_BufferedReader;
import com.syrerio.nv390.flcp.common.FLCP_Constants;
import com.syrerio.nv390.flcp.common.FLCP_Exception;
import com.syrerio.nv390.flcp.common.FLCP_MessagesUtil;

import java.io.BufferedOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

public class FLCP_SocketManager extends Thread {

    private static final String COPYRIGHT = "Example Corp. Confidential - OCO Source Materials" + "\n" + "5697-ENV \u00a9 Copyright Example Corp. 2009"
    + "\n" + "The source code for this program is not published or otherwise" + "\n" + "divested of its trade secrets, irrespective of what has been"
    + "\n" + "deposited with the U.S. Copyright Office.";

    public static final String className = (FLCP_SocketManager.class).getName();

    private SSLSocket mySocket = null;
    private Socket socket = null;
    private FLCP_Agent myAgent;
    private FLCP_CommandHandler myCommandHandler;
    private boolean SecureMode;

    public int num = 0;

    /**
     * TLS path: only mySocket is set and socket stays null, which run reads as the secure case.
     */
    public FLCP_SocketManager(SSLSocket tmpSocket, FLCP_Agent tmpAgent) throws FLCP_Exception {
        super("FLCP_SocketManager");
        Object[] rasEntry = { tmpSocket, tmpAgent };
        String methodName = "FLCP_SocketManager";
        FLCPLog.entry(className, methodName, rasEntry);

        mySocket = tmpSocket;
        myAgent = tmpAgent;
        myCommandHandler = new FLCP_CommandHandler(myAgent);
        SecureMode = true;
        FLCPLog.exit(className, methodName);

    }

    /**
     * Plain path: only socket is set, so run, getClientName and the close code use it instead of
     * mySocket.
     */
    public FLCP_SocketManager(Socket tmpSocket, FLCP_Agent tmpAgent) throws FLCP_Exception {
        super("FLCP_SocketManager");
        Object[] rasEntry = { tmpSocket, tmpAgent };
        String methodName = "FLCP_SocketManager";
        FLCPLog.entry(className, methodName, rasEntry);

        socket = tmpSocket;
        myAgent = tmpAgent;
        myCommandHandler = new FLCP_CommandHandler(myAgent);
        SecureMode = false;
        FLCPLog.exit(className, methodName);
    }

    @Override
    public void run() {
        FLCP_BufferedReader is;
        PrintWriter os;
        String inLine;
        String outLine;
        String hostname;
        String methodName = "run";
        FLCPLog.entry(className, methodName);

        try {
            String hostAddress;
            if (socket == null) {
                hostname = mySocket.getInetAddress().getHostName();
                hostAddress = mySocket.getInetAddress().getHostAddress();
                // Renames the running thread after the client's address, replacing the name given
                // to the constructor, so log lines can be tied to one connection.
                Thread.currentThread().setName("SocketManager-" + hostAddress);
                InputStreamReader isr = new InputStreamReader(mySocket.getInputStream());
                is = new FLCP_BufferedReader(isr);
                // Auto-flush is off, so nothing reaches the client until the explicit flush calls
                // below.
                os = new PrintWriter(new BufferedOutputStream(mySocket.getOutputStream()), false);
            } else {

                hostname = socket.getInetAddress().getHostName();
                hostAddress = socket.getInetAddress().getHostAddress();
                Thread.currentThread().setName("SocketManager-" + hostAddress);

                InputStreamReader isr = new InputStreamReader(socket.getInputStream());
                is = new FLCP_BufferedReader(isr);
                os = new PrintWriter(new BufferedOutputStream(socket.getOutputStream()), false);
            }

            // Read the input from the client
            inLine = is.readLine(1024);

            // Only this one line is read per connection; a null result, meaning no line arrived,
            // gets a fixed error reply instead of reaching the command handler.
            if (inLine != null) {
                System.out.println(FLCP_MessagesUtil.getStringLog(null, "FLCP030I", inLine));
                // Call command handler
                outLine = myCommandHandler.execute(inLine, hostname);
            } else {
                outLine = "FLCI001E: Invalid command specified";
            }

            // Send long output in blocks, breaking at a newline where possible
            while (outLine.length() > FLCP_Constants.BLOCK_SIZE) {
                // The break is the first newline at or after index BLOCK_SIZE, so a block holds at
                // least BLOCK_SIZE + 1 characters and runs through that newline; with the first
                // such newline at index BLOCK_SIZE + 40, the block is BLOCK_SIZE + 41 characters
                // long. With no newline there, the text is cut after index BLOCK_SIZE.
                int breakPoint = outLine.indexOf('\n', FLCP_Constants.BLOCK_SIZE);
                if (breakPoint == -1) {
                    breakPoint = FLCP_Constants.BLOCK_SIZE;
                    FLCPLog.error(className, methodName, "No newline in 31900" + "of response");
                }

                // The character at breakPoint goes into this block, so the newline travels with
                // the block it ends and the remainder starts just after it.
                String sendBlock = outLine.substring(0, breakPoint + 1);
                outLine = outLine.substring(breakPoint + 1, outLine.length());
                os.print(sendBlock);
                // Each block is flushed as soon as it is printed, since the writer never flushes
                // on its own.
                os.flush();
            }

            if (outLine != null) {
                // Terminate the last block with a newline
                outLine = outLine.concat("\n");
                os.print(outLine);
            }

            os.flush();
            os.close();
            is.close();

            // Close our connection
            FLCPLog.debug_min(className, methodName, "Closing from " + hostAddress + " hostname " + hostname);

            // The branch mirrors the constructor's choice, closing whichever socket this manager
            // was given.
            if (mySocket != null) {
                mySocket.close();
            } else {
                socket.close();
            }

            // Deregisters from the server so listClients stops reporting this client.
            myAgent.getMySocketServer().removeClient(this);
        } // end try
        catch (Exception e) {
            // Any failure while reading, handling or writing ends the connection: the error is
            // logged, FLCP003E printed, and the cleanup below runs.
            FLCPLog.exception("FLCP_SocketManager", methodName, e);
            String returnString = FLCP_MessagesUtil.getStringLog(null, "FLCP003E");
            System.out.println(returnString);
            try {
                // Closing the socket also closes its streams
                if (mySocket != null) {
                    mySocket.close();
                } else {
                    socket.close();
                }
            } catch (Exception closeEx) {
                FLCPLog.exception("FLCP_SocketManager", methodName, closeEx);
            }
            // Kept in its own try so that a failure closing the socket does not skip removal from
            // the client set.
            try {
                myAgent.getMySocketServer().removeClient(this);
            } catch (Exception removeEx) {
                FLCPLog.exception("FLCP_SocketManager", methodName, removeEx);
            }
        }

        FLCPLog.exit(className, methodName);
    }

    /**
     * Host name of the connected peer, taken from whichever socket this manager was built with;
     * listClients on the server calls this for each live manager.
     */
    String getClientName() {
        if (mySocket != null)
            return mySocket.getInetAddress().getHostName();
        else
            return socket.getInetAddress().getHostName();
    }

}
