package com.syrerio.nv390.flcp.cmdrecv;

import com.syrerio.nv390.flcp.common.FLCPLog;
import com.syrerio.nv390.flcp.common.FLCPMessageResources;
import com.syrerio.nv390.flcp.common.FLCP_BufferedReader;
import com.syrerio.nv390.flcp.common.FLCP_Exception;
import com.syrerio.nv390.flcp.common.FLCP_MessagesUtil;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.BitSet;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * This is the client program. Not complicated at all
 * 
 * 
 */
@SuppressWarnings({"DuplicateStringLiteralInspection"})
public class FLCP_Client {
    /**
     * This is my copyright statement
     */
	@SuppressWarnings({"UnusedDeclaration", "AccessStaticViaInstance"})
    private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials\n" + //$NON-NLS-1$
            "5697-ENV © Copyright Acme Corp. 2009\n" + //$NON-NLS-1$
            "The source code for this program is not published or otherwise\n" + //$NON-NLS-1$
            "divested of its trade secrets, irrespective of what has been\n" + //$NON-NLS-1$
            "deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /** Fully qualified class name */
    public static final String className = FLCP_Client.class.getName();

    /** port for the server */
    private int myPort;

    /** Name of the remote server that we are connecting to */
    private String myServer;

    /** If we are doing ssl, this is our socket */
    private SSLSocket mySocket;

    /** This is our socket, if we are doing non-secure communication */
    private Socket unsecureSocket;

    /** Our messages */
    private static FLCPMessageResources myMessages;

    /** Our logger */
    private FLCPLog myLogger;

    /** Are we doing ssl? */
    private boolean SecureMode;                      // flag indication SecureMode

    /** This is my command. */
    private String myCommand;

    /** This is my properties reader */
    private FLCP_UI_FileHandler properties;

    /** This is the pass phrase for the key */
    private String passphrase;

    /** If we are doing ssl, this is our keystore */
    private KeyStore serverKeyStore;

    /** Used for getting the SSL socket */
    private SSLSocketFactory sf;

    /** Used for getting the SSL socket */
    private SSLContext sslContext;

    // Loads the defaults for port, secure mode and key passphrase from the properties file first,
    // so -h and -p on the command line override them.
    public FLCP_Client(String[] args) throws FLCP_Exception {
        String methodName = "FLCP_Client";
        mySocket = null;
        SecureMode = false;
        unsecureSocket = null;
        myMessages = new FLCPMessageResources();
        // The BitSet is passed empty to processProperties.
        BitSet ignore = new BitSet();
        myLogger = new FLCPLog("Client");
        FLCPLog.entry( className, "FLCP_Client", ( Object[] ) args );
        properties = new FLCP_UI_FileHandler();
        properties.processProperties( ignore );
        // The host is only changed from localhost by the -h option.
        myServer = "localhost"; // by default connect to the local host
        myPort = properties.getPortNumber();  // get portnumber
        SecureMode = properties.getSecureMode();            // get secure mode
        passphrase = properties.getServerKeyPW();  // get passphrase
        if ( validate_set_parms( args ) == 3 ) {
            myCommand = null;   // a parameter has no value, so no command is sent
        }
        FLCPLog.exit( className, "FLCP_Client" );
    }


    /**
     * This does the actual work of sending the command.
     */
    public void sendCommand() {
        String methodName = "sendCommand";
        FLCPLog.entry( className, "sendCommand" );
        if ( myCommand == null ) {
            return;
        }

        TrustManagerFactory tmf;
        KeyManagerFactory kmf;
        SecureRandom secureRandom;
        // In secure mode the same keystore serves as both key store and trust store, opened with
        // the one passphrase. If setup throws, the exception is logged and no connection is made.
        if ( SecureMode ) {
            secureRandom = new SecureRandom();
            secureRandom.nextInt(); // just a check
            try {
                setupServerKeystore();
                // "IbmX509" is a provider-specific algorithm name, so getInstance throws
                // NoSuchAlgorithmException on runtimes that lack it.
                tmf = TrustManagerFactory.getInstance( "IbmX509" );
                tmf.init( serverKeyStore );
                kmf = KeyManagerFactory.getInstance( "IbmX509" );
                kmf.init( serverKeyStore, passphrase.toCharArray() );
                // allocate a new SSL context
                sslContext = SSLContext.getInstance( "TLS" ); //$NON-NLS-1$
                // initialize the SSL context

                sslContext.init( kmf.getKeyManagers(), tmf.getTrustManagers(),
                        secureRandom );
                // create a new instance of an SSL socket factory
                sf = sslContext.getSocketFactory();
            }
            catch ( Exception e ) {
                FLCPLog.exception( className, "sendCommand", e );
                return;
            }
        }
        // run and disconnect happen only after a successful connect. A failed connect has already
        // printed its message.
        if ( connect() ) {
            run( myCommand );
            disconnect();
        }
    }

    /**
     * This is the main line.
     *
     * @param args command line parameters
     */
    public static void main( String[] args ) {
        try {

            FLCP_Client client = new FLCP_Client( args );
            client.sendCommand();
        }
        catch ( FLCP_Exception e ) {
            // Exceptions flagged as not for display end the program silently.
            if ( e.isDisplay() ) System.out.println( e.getMessage() );
        }
    }

    /**
     * This start the connection to the remote server
     * @return yes=true, no=false
     */
    public boolean connect() {
        String methodName = "connect";
        FLCPLog.entry( className, "connect" );
        boolean retBool = false;      // return value
        try {
            // Resolving the name first means an unknown host is reported as FLCP040E instead of as
            // a general I/O error.
            InetAddress.getByName( myServer );
            if ( SecureMode )
                mySocket = ( SSLSocket ) sf.createSocket( myServer, myPort );
            else
                unsecureSocket = new Socket( myServer, myPort );
            // Only set once the socket for the current mode has been created.
            retBool = true;
        }
        catch ( UnknownHostException e ) {
            String msgString = FLCP_MessagesUtil.getString( null, "FLCP040E", myServer );
            System.out.println( msgString );
        }
        catch ( ConnectException e ) {
            FLCPLog.exception( className, "connect", e );
            String msgString = FLCP_MessagesUtil.getStringLog( null, "FLCP043E", myServer, new Integer( myPort ) );
            System.out.println( msgString );
        }
        catch ( IOException e ) {
            FLCPLog.exception( className, "connect", e );
            String msgString = FLCP_MessagesUtil.getStringLog( null, "FLCP042E" );
            System.out.println( msgString );
        }
        FLCPLog.exit( className, "connect" );
        return retBool;
    }

    /**
     * Disconnet from remote server
     */
    public void disconnect() {
        // Only the socket for the current mode is non-null, so at most one branch runs.
        // unsecureSocket is not reset to null after closing.
        if ( mySocket != null ) {
            try {
                mySocket.close();
            } catch ( IOException e ) {
                e.printStackTrace();
            }
            mySocket = null;
        }
        else if ( unsecureSocket != null ) {
            try {
                unsecureSocket.close();
            } catch ( IOException e ) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This what really does the work.
     * @param command the command to send, the reply is printed
     */
    public void run( String command ) {
        try {

            PrintWriter os;          // printwriter of server output stream
            FLCP_BufferedReader is;   // server input stream
            InputStreamReader isr;


            // The output is not auto-flushed, so the explicit flush after println is what actually
            // sends the command.
            if ( SecureMode ) {
                isr = new InputStreamReader( mySocket.getInputStream());
                is = new FLCP_BufferedReader( isr );
                os = new PrintWriter( new BufferedOutputStream( mySocket.getOutputStream()), false );
            }
            else {

                isr = new InputStreamReader( unsecureSocket.getInputStream());
                is = new FLCP_BufferedReader( isr );
                os = new PrintWriter( new BufferedOutputStream( unsecureSocket.getOutputStream()), false );

            }
            os.println( command );
            os.flush();
            // Reads reply lines until the server closes the stream, printing each one. 1024 is
            // passed to FLCP_BufferedReader as the per-line limit argument.
            String inLine = is.readLine( 1024 );
            while ( inLine != null ) {
                System.out.println( inLine );
                inLine = is.readLine( 1024 );
            }
        }
        catch ( Exception e ) {
            e.printStackTrace( System.err );
        }
    }

    /**
     * This is the routine that sets up the server key store.
     * @throws GeneralSecurityException yes
     * @throws IOException yes
     */
    private void setupServerKeystore() throws GeneralSecurityException, IOException {
        // The keystore file and passphrase come from the properties. The input stream opened here
        // is closed after loading.
        String keyFile = properties.getServerPrivateFile();   // get filename
        serverKeyStore = KeyStore.getInstance( "JKS" );
        FileInputStream keyStream = new FileInputStream( keyFile );
        try {
            serverKeyStore.load( keyStream, passphrase.toCharArray());
        }
        finally {
            keyStream.close();
        }
    }

    /**
     * This validates the command line parameters.
     * @param options These are the command line options that I am looking for.
     * @return 3=a parameter has no value, 2=warnings, 1=host or port given, 0=no host or port given
     */
    public  int validate_set_parms( String[] options ) {
        // j always equals i + 1, the index of the argument after the current one, which is the
        // value of -h or -p. skipNext makes the loop step over that value.
        boolean errFlag = false;
        int i;
        boolean gotParms = false;
        boolean strFlag = false;
        int locRet = 0;          // return code
        StringBuffer command = new StringBuffer();           // the command to send
        int j = 0;
        boolean skipNext = false;         // should I skip the next parameter

        for ( i = 0; i < options.length; i++ ) {
            j++;
            if ( ! skipNext ) {
                // Option names match without regard to case. A value that starts with '-' is
                // rejected, so negative ports cannot be given.
                if ( options[i].equalsIgnoreCase( "-h" ) ) {
                    gotParms = true;

                    if ( j >= options.length ) {
                        errFlag = true;
                    }
                    else {
                        if ( options[j].startsWith( "-" ) ) {
                            System.out.println( "Parameter -h has no value" );
                            errFlag = true;
                        }
                        else {
                            myServer = options[j];
                            skipNext = true;
                        }
                    }
                }

                else if ( options[i].equalsIgnoreCase( "-p" ) ) {
                    gotParms = true;

                    if ( j >= options.length ) {
                        errFlag = true;
                    }
                    else {
                        if ( options[j].startsWith( "-" ) ) {
                            System.out.println( "Parameter -p has no value" );
                            errFlag = true;
                        }
                        else {
                            // A non-numeric port throws NumberFormatException out of this method
                            // and the constructor.
                            myPort = Integer.parseInt( options[j] );
                            skipNext = true;
                        }
                    }
                }

                else {
                    // Every argument that is not an option or an option value becomes part of the
                    // command. For example, "-h host1 list all" gives myServer host1, the command
                    // "list all", and a return of 1.
                    command.append( options[i] + " " );
                }
            }           // skipNext

            else {           // skipNext was true (ie, it set the flag)
                skipNext = false;
            }  // skip a parameter
        }

        // strFlag is never set, so 2 is never returned. An error takes precedence over having
        // parameters.
        if ( errFlag ) {
            locRet = 3;
        }
        else if ( strFlag ) {
            locRet = 2;
        }
        else if ( gotParms ) {
            locRet = 1;
        }
        else {
            locRet = 0;
        }

        // trim removes the trailing space added after the last word. With no command words the
        // command is empty.
        myCommand = command.toString().trim();

        return locRet;
    }
}
