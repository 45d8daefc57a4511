/*
 * Listens on the agent's port, over TLS or plain TCP as the agent's secure mode says, and hands
 * each accepted connection to a new FLCP_SocketManager thread. The constructor builds the TLS
 * server socket factory up front, run creates the listening socket and loops on accept, and close
 * shuts the listening socket to end that loop. Live managers are held in a shared Vector: run adds
 * each one before starting it, managers remove themselves through removeClient when done, and
 * listClients reads the set.
 */
package com.syrerio.nv390.flcp.cmdrecv;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCP_Exception;
import com.syrerio.nv390.flcp.common.FLCP_MessagesUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Vector;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public class FLCP_SocketServer implements Runnable {

    private static final String COPYRIGHT = "Example Corp. Confidential - OCO Source Materials" + "\n" + "5697-ENV \u00a9 Copyright Example Corp. 2009"
    + "\n" + "The source code for this program is not published or otherwise" + "\n" + "divested of its trade secrets, irrespective of what has been"
    + "\n" + "deposited with the U.S. Copyright Office.";

    public static final String className = (FLCP_SocketServer.class).getName();

    private KeyStore serverKeyStore;
    private KeyStore clientKeyStore;
    private SSLServerSocketFactory sf;
    private SSLContext sslContext;
    private SSLServerSocket socket;
    private ServerSocket unsecureSocket;

    private boolean SecureMode;
    private int portNumber;
    /**
     * Holds the FLCP_SocketManager threads still running; written by the accept thread and by each
     * manager thread, read by listClients.
     */
    private Vector clientSet;
    private FLCP_Agent myAgent;

    public FLCP_SocketServer(FLCP_Agent tmpAgent, int port) throws FLCP_Exception {
        String methodName = "FLCP_SocketServer";
        FLCPLog.entry(className, methodName, tmpAgent);

        myAgent = tmpAgent;
        portNumber = port;
        clientSet = new Vector();
        // Mode is fixed at construction; run and close branch on it, and only the matching
        // listening socket field is ever set.
        SecureMode = myAgent.getSecureMode();

        if (SecureMode) {
            SecureRandom secureRandom = new SecureRandom();
            // Drawing one value makes the generator seed itself before it is handed to the
            // SSLContext.
            secureRandom.nextInt();

            try {
                setupServerKeystore();
                setupClientKeyStore();

                // Initialize the Factories
                TrustManagerFactory tmf = TrustManagerFactory.getInstance("IbmX509");
                tmf.init(clientKeyStore);

                KeyManagerFactory kmf = KeyManagerFactory.getInstance("IbmX509");
                // The password that opened the key store is reused to unlock the private keys
                // inside it.
                kmf.init(serverKeyStore, myAgent.getServerKeyPW().toCharArray());

                // Initialize the SSLContext
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), secureRandom);

                // sf stays null in plain mode; run only uses it when SecureMode is true.
                sf = sslContext.getServerSocketFactory();
            } catch (IOException io) {
                FLCPLog.exception(className, methodName, io);
                // File and key store load failures are reported as FLCP082E; every other setup
                // error falls to FLCP076E below; either way construction fails with an
                // FLCP_Exception.
                String msgString = FLCP_MessagesUtil.getStringLog(null, "FLCP082E");
                throw new FLCP_Exception(msgString, true);
            } catch (Exception e) {
                FLCPLog.exception(className, methodName, e);
                String msgString = FLCP_MessagesUtil.getStringLog(null, "FLCP076E");
                throw new FLCP_Exception(msgString, true);
            }
        }
        unsecureSocket = null;
        FLCPLog.exit(className, methodName);
    }

    /*************************************************************
     * StartListening - waits for remote clients to connect on the configured port
     * 
     *************************************************************/
    @Override
    public void run() {
        SSLSocket client = null;
        Socket unsecureClient = null;
        boolean quit = false;
        int connCounter = 0;

        String methodName = "StartListening";
        FLCPLog.entry(className, methodName, new Integer(portNumber));

        try {
            if (SecureMode)
                socket = (SSLServerSocket) sf.createServerSocket(portNumber);
            else
                unsecureSocket = new ServerSocket(portNumber);
        } catch (IOException e) {
            FLCPLog.exception(className, methodName, e);
            String msgString = FLCP_MessagesUtil.getStringLog(null, "FLCP077E");
            System.out.println(msgString);
            // A bind failure ends the whole JVM with status 1 rather than just this thread.
            System.exit(1);
        }

        while (!quit) {
            // Guards against a missing listening socket for the active mode; this path returns
            // without the exit log entry.
            if (socket == null && SecureMode || unsecureSocket == null && !SecureMode) {
                System.out.println("A null socket was received.");
                return;
            }

            try {
                FLCP_SocketManager tmpSocketManager = null;
                if (SecureMode) {
                    client = (SSLSocket) socket.accept();
                    // The counter only numbers log messages, starting at 0 for the first
                    // connection.
                    System.out.println(FLCP_MessagesUtil.getStringLog(null, "FLCP032I", new Integer(connCounter), client.getInetAddress().getHostName()));
                    connCounter++;
                    tmpSocketManager = new FLCP_SocketManager(client, myAgent);
                }

                else {
                    unsecureClient = unsecureSocket.accept();
                    System.out.println(FLCP_MessagesUtil.getStringLog(null, "FLCP032I", new Integer(connCounter), unsecureClient.getInetAddress()
                            .getHostName()));
                    connCounter++;
                    tmpSocketManager = new FLCP_SocketManager(unsecureClient, myAgent);
                }

                // Added before start so the entry exists before the thread runs; starting first
                // could let a fast manager call removeClient before the add, leaving a finished
                // client listed for good.
                clientSet.add(tmpSocketManager);
                tmpSocketManager.start();

            } catch (SocketException e) {
                // Only a SocketException, which accept throws once close has shut the listening
                // socket, sets quit; it is caught before the broader IOException handler, which
                // would otherwise take it.
                quit = true;
            } catch (IOException e) {
                // Other I/O errors and manager construction failures are logged and the loop keeps
                // accepting.
                FLCPLog.exception(className, methodName, e);
            } catch (FLCP_Exception e) {
                FLCPLog.exception(className, methodName, e);
            }
        }

        FLCPLog.exit(className, methodName);
    }

    /**
     * Called by each manager as it finishes; Vector.removeElement is synchronized and returns
     * false if the manager is not in the set.
     */
    public boolean removeClient(Object objToRemove) {
        return clientSet.removeElement(objToRemove);
    }

    public String listClients() {
        String tmpString = new String();

        // Vector's iterator is not locked by itself, so holding the vector's monitor keeps
        // concurrent removeClient calls from changing it mid-iteration.
        synchronized (clientSet) {
            Iterator iterator = clientSet.iterator();
            while (iterator.hasNext()) {
                FLCP_SocketManager thisClient = (FLCP_SocketManager) iterator.next();
                // One host name per line; the result is an empty string when no clients remain.
                tmpString += (thisClient.getClientName() + "\n");
            }
        }

        return (tmpString);
    }

    /**
     * Closing the listening socket makes a blocked accept in run throw SocketException, which ends
     * the accept loop.
     */
    public void close() {
        String methodName = "close";
        FLCPLog.entry(className, methodName);

        try {
            if (SecureMode) {
                if (socket != null)
                    socket.close();
            } else if (unsecureSocket != null)
                unsecureSocket.close();
        } catch (IOException e) {
            // Ignore these
        }

        FLCPLog.exit(className, methodName);
    }

    private void setupServerKeystore() throws GeneralSecurityException, IOException {

        serverKeyStore = loadServerPrivateFile();
    }

    private void setupClientKeyStore() throws GeneralSecurityException, IOException {
        // The trust store is loaded from the same file and with the same password as the server
        // key store, so one file serves as both key material and trust material.
        clientKeyStore = loadServerPrivateFile();
    }

    /** @return the agent's key file as a JKS key store, the file closed on every path */
    private KeyStore loadServerPrivateFile() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        FileInputStream in = new FileInputStream(myAgent.getServerPrivateFile());
        try {
            // KeyStore.load throws IOException on a wrong password or a bad file format, which the
            // constructor reports as FLCP082E.
            keyStore.load(in, myAgent.getServerKeyPW().toCharArray());
        } finally {
            in.close();
        }
        return keyStore;
    }

}
