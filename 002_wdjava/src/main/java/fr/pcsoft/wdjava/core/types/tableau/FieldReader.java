/*
 * Returns the value of one reflected field of a WDObjet, cast to WDObjet; the WDTableauSimple is
 * stored but read does not use it. If access is refused, the exception is logged with a message
 * decoded once at class load, and null is returned.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.lang.reflect.Field;

/**
 * 
 * Lecteur depuis un champs
 * 
 */
class FieldReader implements ValueReader
{
	final Field field;
	final WDTableauSimple tableau;

	FieldReader(final WDTableauSimple _tableau, final Field _field)
	{
		tableau = _tableau;
		field = _field;
	}

	@Override
	public WDObjet read(final WDObjet _objet)
	{
		try
		{
			// A non-WDObjet value raises ClassCastException; only IllegalAccessException is
			// caught, so callers see any other failure.
			return (WDObjet) field.get(_objet);
		}
		catch (IllegalAccessException e)
		{
			DebugLog.logException(chaines, e);
		}

		return null;
	}

	private final static String chaines = decode(toXorChars(""));

	// --------------------------------------------------------------------------------------------
	private static char[] toXorChars(String s)
	{
		char[] chars = s.toCharArray();
		// A single-character input is XORed with 0x19 here, then again with decode's key for index
		// 0.
		if (chars.length < 2 && chars.length > 0)
			chars[0] ^= 0x19;
		return chars;
	}// de toXorChars

	// -------------------------------------------------------------------------

	// --------------------------------------------------------------------------------------------
	private static String decode(char[] sb)
	{
		for (int i = 0, n = sb.length; i < n; i++)
		{
			// The key is picked by index modulo 5, so index 7 gives 7 % 5 = 2 and uses 0x4D.
			switch (i % 5)
			{
				case 0:
					sb[i] ^= 0x53;
					break;
				case 1:
					sb[i] ^= 0x3D;
					break;
				case 2:
					sb[i] ^= 0x4D;
					break;
				case 3:
					sb[i] ^= 0x2A;
					break;
				default:
					sb[i] ^= 0x19;
					break;
			}
		}
		return new String(sb).intern();
	}// de decode
	// --------------------------------------------------------------------------------------------
}
