package org.ksoap2.serialization;

/**
 * Stand-in for the ksoap2 library (see README, "Stand-ins"): the name, namespace, type and
 * flags of one property of a KvmSerializable.
 */
public class PropertyInfo
{
	/** A property that is not written. */
	public static final int TRANSIENT = 1;
	public static final Class<?> OBJECT_CLASS = Object.class;
	public static final Class<?> STRING_CLASS = String.class;
	public static final Class<?> INTEGER_CLASS = Integer.class;
	public static final Class<?> LONG_CLASS = Long.class;
	public static final Class<?> BOOLEAN_CLASS = Boolean.class;

	public String name;
	public String namespace;
	public Object type = OBJECT_CLASS;
	public int flags;

	public String getName()
	{
		return name;
	}
}
