package org.ksoap2.serialization;

/**
 * Stand-in for the ksoap2 library (see README, "Stand-ins"): an element read with text only;
 * toString gives the text.
 */
public class SoapPrimitive
{
	private final String value;

	public SoapPrimitive(String value)
	{
		this.value = value;
	}

	@Override
	public String toString()
	{
		return value;
	}
}
