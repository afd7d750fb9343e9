/*
 * Shared base for SOAP values: holds the element name and provides copy, which clones the object
 * and, when cloning fails, reports the exception through ErrorLog and returns null.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;

public abstract class ValueBase implements SoapProperty
{
	/**
	 * Starts as an empty string, which ComplexValue.addItem rejects, and becomes null after
	 * release.
	 */
	private String				name	= "";

	private static final String	message	= decode(prepareChars(""));

	public ValueBase()
	{
	}

	public void release()
	{
		name = null;
	}

	public SoapProperty copy()
	{
		try
		{
			// clone dispatches to the subclass override, so ComplexValue copies its children while
			// scalars get a shallow copy.
			return (SoapProperty) clone();
		}
		catch (CloneNotSupportedException _e)
		{
			ErrorLog.reportException(message, _e);
			return null;
		}
	}

	final public String getName()
	{
		return name;
	}

	final public void setName(String _name)
	{
		name = _name;
	}

	// Restores a string stored in encoded form
	private static char[] prepareChars(String _text)
	{
		char[] chars = _text.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x34;
		}
		return chars;
	}

	private static String decode(char[] _chars)
	{
		// Each character is XORed with one of five keys, chosen by its position modulo 5, and the
		// result is interned.
		for (int i = 0; i < _chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 114;
					break;
				case 1:
					key = 42;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 74;
					break;
				default:
					key = 52;
					break;
			}
			_chars[i] = (char) (_chars[i] ^ key);
		}
		return new String(_chars).intern();
	}
}
