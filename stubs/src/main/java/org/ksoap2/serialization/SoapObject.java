package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Stand-in for the ksoap2 library (see README, "Stand-ins"): a named element whose properties
 * are its child elements, in order.
 */
public class SoapObject implements KvmSerializable
{
	private final String namespace;
	private final String name;
	private final List<String> names = new ArrayList<String>();
	private final List<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name)
	{
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public String getName()
	{
		return name;
	}

	public SoapObject addProperty(String propertyName, Object value)
	{
		names.add(propertyName);
		values.add(value);
		return this;
	}

	@Override
	public Object getProperty(int index)
	{
		return values.get(index);
	}

	@Override
	public int getPropertyCount()
	{
		return values.size();
	}

	@Override
	public void setProperty(int index, Object value)
	{
		values.set(index, value);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.name = names.get(index);
		Object value = values.get(index);
		info.type = value == null ? PropertyInfo.OBJECT_CLASS : value.getClass();
	}

	/** The structure, for reading; an empty element gives "" (its text). */
	@Override
	public String toString()
	{
		// An object with no properties gives an empty string in this stub, unlike ksoap2, which
		// gives its name followed by empty braces.
		if (values.isEmpty())
			return "";
		StringBuilder text = new StringBuilder(name).append('{');
		for (int i = 0; i < names.size(); i++)
			text.append(names.get(i)).append('=').append(values.get(i)).append("; ");
		return text.append('}').toString();
	}
}
