package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * Stand-in for the ksoap2 library (see README, "Stand-ins"): an object that the envelope
 * writes and reads as a list of named properties.
 */
public interface KvmSerializable
{
	Object getProperty(int index);

	int getPropertyCount();

	void setProperty(int index, Object value);

	@SuppressWarnings("rawtypes")
	void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
