package org.ksoap2;

/**
 * Stand-in for the ksoap2 library, which no registry here serves (see README, "Stand-ins"):
 * one HTTP header of a SOAP call.
 */
public class HeaderProperty
{
	private final String key;
	private final String value;

	public HeaderProperty(String key, String value)
	{
		this.key = key;
		this.value = value;
	}

	public String getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}
}
