/*
 * Wraps a QName-to-QName map that is assigned once and then queried by name. Lookups return null
 * until setEntries has run, and again after release, which clears the map and drops it.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.xml.QName;

import java.util.Map;

public class XmlCache
	implements Releasable
{
	private Map<QName, QName>	entries	= null;

	private static final String	message	= decode(prepareChars(""));

	public XmlCache()
	{
	}

	public void release()
	{
		if (null != entries)
		{
			entries.clear();
			entries = null;
		}
	}

	final public void setEntries(Map<QName, QName> _entries)
	{
		// This check requires that no map is held yet, so release must run before a second
		// assignment.
		ErrorLog.verify(null == entries, message);
		entries = _entries;
	}

	final public QName getEntry(QName _name)
	{
		// Without a map every lookup yields null instead of failing.
		return null != entries ? entries.get(_name) : null;
	}

	final public QName getEntryByName(String _name)
	{
		// Wraps the plain string in a QName so the lookup uses the same key type as getEntry.
		return getEntry(new QName(_name));
	}

	// Restores a string stored in encoded form
	private static char[] prepareChars(String _text)
	{
		char[] chars = _text.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x6c;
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
					key = 109;
					break;
				case 1:
					key = 11;
					break;
				case 2:
					key = 101;
					break;
				case 3:
					key = 108;
					break;
				default:
					key = 108;
					break;
			}
			_chars[i] = (char) (_chars[i] ^ key);
		}
		return new String(_chars).intern();
	}
}
