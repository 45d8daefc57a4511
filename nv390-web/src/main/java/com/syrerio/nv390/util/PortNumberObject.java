package com.syrerio.nv390.util;

/** 
 * Object wrapper for host IP port numbers.  Used to maintain ordered sets of
 * port numbers.
 * <p>
 */
public class PortNumberObject implements Comparable, IUserConstants
{
	static final String COPYRIGHT =
		"ExampleCo Confidential - OCO Source Materials\n" +
		"5697-ENV (C) Copyright ExampleCo 2002, 2005\n" +
		"The source code for this program is not published or otherwise\n" +
		"divested of its trade secrets, irrespective of what has been\n" +
		"deposited with the U.S. Copyright Office.";
	static final String CLASSNAME = PortNumberObject.class.getName();

	/*********************************************************************************************
	 *                                   Object Variables                                        *
	 *********************************************************************************************/

	// Port number for which we provide an object wrapper. 
	private Integer port_ = null;

	/*********************************************************************************************
	 *                                       Constructors                                        *
	 *********************************************************************************************/

	/**
	 * Constructor. 
	 * @param portNum Port number.
	 */
	public PortNumberObject(int portNum)
	{
		port_ = new Integer(portNum);
	}

	/**
	 * Constructor. 
	 * @param portNum Port number.
	 */
	public PortNumberObject(Integer portNum)
	{
		// Null is accepted here, but equals, compareTo and toString then throw
		// NullPointerException.
		port_ = portNum;
	}

	/**
	 * Constructor. 
	 * @param portNum Port number.
	 */
	public PortNumberObject(String portNum)
	{
		// Non-numeric text, such as "80a", throws NumberFormatException.
		port_ = new Integer(portNum);
	}

	/*********************************************************************************************
	 *                                     Public Methods                                        *
	 *********************************************************************************************/

	@Override
	public boolean equals(Object obj)
	{
		// The cast is unchecked. A different type throws ClassCastException and null throws
		// NullPointerException.
		return(port_.equals(((PortNumberObject)obj).toInteger()));
	}

	@Override
	public int hashCode()
	{
		return(port_ == null ? 0 : port_.hashCode());
	}

	public int compareTo(Object obj)
	{
		// Numeric order, so 23 sorts before 8080, unlike the string order of "23" and "8080".
		return(port_.compareTo(((PortNumberObject)obj).toInteger()));
	}

	/**
	 * Retrieves the port number as an Integer.
	 * @return Port number.
	 */
	public Integer toInteger()
	{
		return(port_);
	}

	/**
	 * Retrieves the port number as a String.
	 * @return Port number.
	 */
	@Override
	public String toString()
	{
		return(port_.toString());
	}
}
