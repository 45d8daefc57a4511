// Stand-in for the application server's admin client API (stubs/websphere): the id of one object in
// the server's configuration tree.
package com.ibm.websphere.management;

public class ConfigDataId
{
	private final String id_;

	public ConfigDataId(String id)
	{
		id_ = id;
	}

	public String toString()
	{
		return id_;
	}
}
