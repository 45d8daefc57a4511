package com.syrerio.nv390.ewas.config;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminClientFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.configservice.ConfigServiceProxy;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

/**
 * Command-line tool that shows the eWAS ports and shows or sets the
 * session invalidation timeout.
 */
public class EwasConfig
{
	private ResourceBundle bundle_;
	private ArrayList ports_ = new ArrayList();
	/**
	 * Static, so it keeps the last SOAP_CONNECTOR_ADDRESS read by any instance and stays at 10880
	 * when no port file gives one.
	 */
	private static String soapPort_ = EwasConfig.DFLT_SOAP;
	static AdminClient adminClient_ = null;
	static Session session_ = null;
	static ConfigServiceProxy configService_ = null;
	private static ObjectName tuningParams = null;
	private final static String INVALIDATIONTIMEOUT = "invalidationTimeout";
	private final static String SOAP_CONNECTOR_ADDRESS = "SOAP_CONNECTOR_ADDRESS";
	private final static String SERVER_ROOT = "server.root";
    private final static String TUNINGPARAMS = "TuningParams";
    private final static String LOCALHOST = "localhost";
    private final static String DFLT_SOAP = "10880";
    private final static String DFLT_TIMEOUT = "30";
    private final static String NETVHOME = "NETVIEW_HOME";
    private final static String PARENTDIR = "..";

	/**
	 * The bundle name for EWAS.
	 */
	private static final String EwasBundle = "com.syrerio.nv390.nls.EwasResourceBundle";
	//part of the default path 
	private final static String DEFAULT_PORT_FILE = "portdef.props";
	private final static String DEFAULT_PORT_PATH = "ewas" + File.separator + "profiles" + 
	                                                       File.separator + "profile1" + 
	                                                       File.separator + "properties" + 
	                                                       File.separator;


	/**
	 * This inner class contains a port name and number
	 */
	private static class Port
	{
		String portDesc_;
		String portNum_;

		/**
		 * The port constructor
		 * @param desc the port description
		 * @param num the port number
		 */
		public Port(String desc, String num)
		{
			portDesc_ = desc;
			portNum_ = num;
		}

		/**
		 * Get the port number
		 * @return String The port number
		 */
		public String getNum()
		{
			return portNum_;
		}
		
		/**
		 * Get the port description
		 * @return String The port description
		 */
		public String getDesc()
		{
			return portDesc_;
		}

		/**
		 * Return the port name and number 
		 * @return String The port name and number
		 */
		public String toString()
		{
			return portDesc_ + ": " + portNum_;
		}
	}


	//command-line options
	static final String HELP = "-help";
	static final String SHOW = "-show";
	static final String TIMEOUT = "-timeout";
	static final String DEBUG = "-debug";

	boolean debug = false;
	boolean timeout = false;
	String timeoutVal;
	boolean show = false;


	/**
	 * Main method
	 */
	public static void main(String[] args)
	{
		EwasConfig config = new EwasConfig();
		//Get the bundle to print wait message
		config.bundle_ = ResourceBundle.getBundle(EwasBundle);
		System.out.println(config.bundle_.getString("WAIT"));
		
		try
		{
			// The loop starts at 1, so args[0] is never read as an option; with fewer than two
			// arguments only the wait message is printed.
			for (int i=1; i<args.length; i++)
			{
				String arg = args[i];
				if (arg.equals(HELP))
				{
					config.usage();
					System.exit(0);
				}
				// Options are handled in order, so -debug only affects options after it, and -show
				// or -help ends the run, ignoring anything that follows.
				if (arg.equals(DEBUG))
				{
					config.debug = true;
				}
				else if (arg.equals(SHOW))
				{
					config.doShow();
					System.exit(0);
				}
				else if (arg.equals(TIMEOUT))
					config.doTimeout(args[++i]);
				else
				{
					config.usage();
					System.exit(0);
				}
			}
		}
		catch (IndexOutOfBoundsException ibe)
		{
			// A trailing -timeout with no value reaches here, because args[++i] runs past the end
			// of the array.
			System.out.println(config.bundle_.getString("SYNTAX"));
			config.usage();
		}
	}


	/**
	 * This function gets the ports and displays them on the screen
	 */
	private void doShow()
	{
		// getPorts empties ports_ before reading, so earlier calls do not leave duplicate entries.
		getPorts();
		Iterator itr = ports_.listIterator();		
		
		if (itr.hasNext())
			System.out.println(bundle_.getString("PORTS"));
		while (itr.hasNext())
		{
			Port port = (Port)itr.next();
			System.out.println(port.toString());
		} 
		
		String type = "SOAP";
		String host = LOCALHOST;
		
		Properties connProps = new Properties();
		connProps.setProperty(AdminClient.CONNECTOR_TYPE, type);
		connProps.setProperty(AdminClient.CONNECTOR_HOST, host);
		// soapPort_ is read only after getPorts has had a chance to replace the default.
		connProps.setProperty(AdminClient.CONNECTOR_PORT, soapPort_);

		try
		{
			adminClient_ = 
				AdminClientFactory.createAdminClient(connProps);
			
			configService_ = new ConfigServiceProxy(adminClient_);
			session_ = new Session();
	
			tuningParams = getConfigObject(TUNINGPARAMS);
			
			Object newValue = null;
			Object value = configService_.getAttribute(session_, 
					                                   tuningParams, 
					                                   INVALIDATIONTIMEOUT);
			if (value != null)
					System.out.println(bundle_.getString("TIMEOUT") + ": " + 
							                             value.toString());			
		}
		catch (Exception e)
		{
			if (debug)
				e.printStackTrace();
			// Every failure, including a refused connection or a missing TuningParams object,
			// gives this same message; the stack trace appears only with -debug.
			System.out.println(bundle_.getString("BOBCAT_DOWN"));
		}	
	
	} //doShow()


	/**
	 * Get the ports from the portdef file
	 */
	private void getPorts()
	{
		ports_.clear();
		//look for the value of the property.
		//If the property is not set, then use the parent directory
		String netvHomeDir = System.getProperty(NETVHOME);
		if ( netvHomeDir == null )
		{
			netvHomeDir = PARENTDIR;
		}		

		String profileDir = System.getProperty(SERVER_ROOT);
		String fullPath;

		// With neither property set and '/' as the separator, this reads
		// ../ewas/profiles/profile1/properties/portdef.props. With server.root=/p it reads
		// /p/properties/portdef.props.
		if ( profileDir == null ) //Property - server.root - is not set
		{
			String portPath = DEFAULT_PORT_PATH + DEFAULT_PORT_FILE;
			fullPath = netvHomeDir + File.separator + portPath;
		}
		else //Property - server.root - is set
		{
			fullPath = profileDir + File.separator + "properties" 
			+ File.separator + DEFAULT_PORT_FILE;
		}

		try
		{
			BufferedReader reader = 
				new BufferedReader(new FileReader(fullPath));
	
			String line;
			while ((line = reader.readLine()) != null)
			{
				StringTokenizer st = new StringTokenizer(line, "=");
				// Only lines that split into exactly two '='-separated tokens count, so blank
				// lines, lines without '=' and values containing '=' are skipped. Tokens are not
				// trimmed, so "SOAP_CONNECTOR_ADDRESS = 8880" will not match the SOAP name.
				if (st.countTokens() == 2)
				{
					Port port = new Port(st.nextToken(), st.nextToken());
					ports_.add(port);
					// When the name appears more than once, the last entry read sets the SOAP
					// port.
					if ((port.getDesc()).equals(SOAP_CONNECTOR_ADDRESS))
						soapPort_ = port.getNum();
				}
			}
			reader.close();
		}
		catch (IOException ioe)
		{
			if (bundle_ != null)
				System.out.println(bundle_.getString("BAD_PORTDEF"));
			if (debug)
				ioe.printStackTrace();
		}
	
		ports_.trimToSize();
	
	} //getPorts()


	/**
	 * This function sets the invalidation timeout of sessions
	 * @param timeoutVal a string value representing the timeout
	 */
	private void doTimeout(String timeoutVal)
	{
		getPorts();
		String type = "SOAP";
		String host = LOCALHOST;
		
		//set the connection props		
		Properties connProps = new Properties();
		
		//type of connection
		connProps.setProperty(AdminClient.CONNECTOR_TYPE, type);
		
		//host name
		connProps.setProperty(AdminClient.CONNECTOR_HOST, host);
		
		//port number
		connProps.setProperty(AdminClient.CONNECTOR_PORT, soapPort_);
		
		//Create the timeout as an int
		Integer timeout = null;
		
		try
		{
			// Non-numeric input, and numbers outside the int range, throw here and get the same
			// syntax message as values below 2.
			timeout = new Integer(timeoutVal);
			
			//values below 2 are rejected
			if (timeout.intValue() < 2 ||
				timeout.intValue() > Integer.MAX_VALUE)
			{
				throw new NumberFormatException();
			}
		}
		catch (NumberFormatException nfe)
		{
			System.out.println(bundle_.getString("SYNTAX"));
			usage();
			System.exit(0);
		}
				
		try
		{
			//creates the admin client
			adminClient_ = 
				AdminClientFactory.createAdminClient(connProps);
			
			configService_ = new ConfigServiceProxy(adminClient_);
			session_ = new Session();
		
			tuningParams = getConfigObject(TUNINGPARAMS);

			// The value printed afterwards is the one read back from the server after the save,
			// not the argument.
			setAttribute(tuningParams, INVALIDATIONTIMEOUT, timeout);
			
			Object newValue = null;

			Object value = configService_.getAttribute(session_, 
					                                   tuningParams, 
					                                   INVALIDATIONTIMEOUT);

			if (value != null)
					System.out.println(bundle_.getString("TIMEOUT") + ": " + value.toString());	
		}
		catch (Exception e)
		{
			if (debug)
				e.printStackTrace();
			System.out.println(bundle_.getString("BOBCAT_DOWN"));
		}	
		
	} //doTimeout(String timeoutVal)


	/**
	 * This function displays the usage to the user and exits
	 */
	private void usage()
	{
		System.out.println(bundle_.getString("USAGE"));
		System.out.println("\tnvsrvc config " + bundle_.getString("OPTION"));
		System.out.println(bundle_.getString("OPTIONS"));
		System.out.println("\t" + HELP + "\t\t" + bundle_.getString("HELP"));
		System.out.println("\t" + SHOW + "\t\t" + bundle_.getString("SHOW"));
		System.out.println("\t" + TIMEOUT + "\t" + bundle_.getString("TIMEOUT"));
		System.out.println("\t\t\t" + bundle_.getString("TIMEOUTRANGE") +
				           DFLT_TIMEOUT);
		
		// usage always ends the process, so callers never continue after it.
		System.exit(0);
	} //usage()


    /**
     * Method to find the config object of the given type
     * @param configName the name of the config object
     * @return the object name of the config object
     */
	private ObjectName getConfigObject(String configName)
		throws ConfigServiceException, ConnectorException
	{
		ObjectName objName = null;
		
		// An unknown type name ends the whole process, not just this call.
		if (!ConfigServiceHelper.checkIfNameValid(configName))
		{
			System.err.println("Invalid Configuration Object");
			System.exit(0);
		}
		
		objName =
			ConfigServiceHelper.createObjectName(null, configName);
		
		ObjectName[] objNames =
			configService_.queryConfigObjects(session_,
					                      null,
					                      objName,
					                      null);
		// Only the first match is used. An empty result throws, and the callers report that as
		// BOBCAT_DOWN.
		objName = objNames[0];

		return objName;
		
	} //getConfigObject


	/**
	* Sets an attribute of a config object
	* @param objectName the name of the config object
	* @param name the name of the attribute
	* @param value the value of the attribute
	*/
	private void setAttribute(ObjectName objectName, String name, Object value)
		throws ConfigServiceException, ConnectorException
	{			
		AttributeList attrList = new AttributeList();
	
		//change the value of the object
		attrList.add(new Attribute(name, value));
		// The new value exists only in session_ until it is saved.
		configService_.setAttributes(session_, objectName, attrList);
	
		//save the changes
		configService_.save(session_, false);
		
	} //setAttribute()


	/**
	 * The function returns the soap port
	 * @return String the port number
	 */
	public static String getSoapPort()
	{
		// A new instance starts with an empty ports_, but the SOAP port is read from the shared
		// static field.
		EwasConfig ewas = new EwasConfig();

		ewas.getPorts();
		
		return soapPort_;

	} //getSoapPort()


} //EwasConfig
