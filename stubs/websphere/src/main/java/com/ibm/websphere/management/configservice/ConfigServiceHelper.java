// Stand-in for the application server's admin client API (stubs/websphere): builds the object names
// that stand for objects of the configuration tree.
package com.ibm.websphere.management.configservice;

import com.ibm.websphere.management.ConfigDataId;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class ConfigServiceHelper
{
	static final String DOMAIN = "config";
	static final String TYPE = "type";
	static final String ID = "id";

	/** A configuration type name is a word of letters and digits that starts with a capital. */
	public static boolean checkIfNameValid(String type)
	{
		return type != null && type.matches("[A-Z][A-Za-z0-9]*");
	}

	/**
	 * The name of the object with the given id, or with id null a pattern that matches every
	 * object of the type.
	 */
	public static ObjectName createObjectName(ConfigDataId id, String type)
	{
		try
		{
			return new ObjectName(DOMAIN + ":" + TYPE + "=" + type
					+ (id == null ? ",*" : "," + ID + "=" + ObjectName.quote(id.toString())));
		}
		catch (MalformedObjectNameException e)
		{
			throw new IllegalArgumentException(e);
		}
	}
}
