// Stand-in for the application server's admin client API (stubs/websphere): reads and changes the
// server's configuration tree over an admin connection, within a Session.
package com.ibm.websphere.management.configservice;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.ConfigDataId;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;
import javax.management.QueryExp;

public class ConfigServiceProxy
{
	private final AdminClient client_;

	public ConfigServiceProxy(AdminClient client)
	{
		client_ = client;
	}

	/**
	 * The objects of the pattern's type in the whole tree; this stand-in takes no scope or query
	 * (callers pass null).
	 */
	public ObjectName[] queryConfigObjects(Session session, ObjectName scope, ObjectName pattern,
	                                       QueryExp query)
		throws ConfigServiceException, ConnectorException
	{
		String type = pattern.getKeyProperty(ConfigServiceHelper.TYPE);
		String[] ids = call("QUERY", session.toString(), type);
		ObjectName[] names = new ObjectName[ids.length];
		for (int i = 0; i < ids.length; i++)
			names[i] = ConfigServiceHelper.createObjectName(new ConfigDataId(ids[i]), type);
		return names;
	}

	/** The attribute's value as this session sees it, or null when the object has none. */
	public Object getAttribute(Session session, ObjectName object, String name)
		throws ConfigServiceException, ConnectorException
	{
		String[] value = call("GET", session.toString(), id(object), name);
		return value.length == 0 ? null : value[0];
	}

	/** Changes the attributes within the session; the server keeps them until save. */
	public void setAttributes(Session session, ObjectName object, AttributeList attributes)
		throws ConfigServiceException, ConnectorException
	{
		for (Attribute attribute : attributes.asList())
			call("SET", session.toString(), id(object), attribute.getName(),
			     String.valueOf(attribute.getValue()));
	}

	/** Writes the session's changes into the server's configuration file. */
	public void save(Session session, boolean overwriteOnConflict)
		throws ConfigServiceException, ConnectorException
	{
		call("SAVE", session.toString());
	}

	private static String id(ObjectName object)
	{
		return ObjectName.unquote(object.getKeyProperty(ConfigServiceHelper.ID));
	}

	/** Sends a request and returns the reply's fields after OK. */
	private String[] call(String... request) throws ConfigServiceException, ConnectorException
	{
		String[] reply = client_.invoke(request);
		if (!"OK".equals(reply[0]))
			throw new ConfigServiceException(reply.length > 1 ? reply[1] : reply[0]);
		String[] fields = new String[reply.length - 1];
		System.arraycopy(reply, 1, fields, 0, fields.length);
		return fields;
	}
}
