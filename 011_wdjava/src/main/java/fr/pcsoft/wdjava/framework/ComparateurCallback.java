/*
 * Adapts a language callback into a java.util.Comparator: each comparison passes both elements,
 * cast to WDObjet, to the callback and uses its integer result as the order. An argument error
 * from the callback becomes a WDException, and a null result raises a WDException built from a
 * message key.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Comparator;

class ComparateurCallback implements Comparator
{
	private WDCallback callback;

	public ComparateurCallback(WDCallback callback)
	{
		this.callback = callback;
	}

	public int compare(Object obj1, Object obj2)
	{
		WDObjet param1 = (WDObjet) obj1;
		WDObjet param2 = (WDObjet) obj2;

		WDObjet result = null;
		try
		{
			result = (WDObjet) callback.executerProcedureCallback(new WDObjet[] {param1, param2}, false);
		}
		catch (IllegalArgumentException e)
		{
			throw new WDException(e.getMessage());
		}
		catch (Exception e)
		{
			// Any other failure makes the two elements compare as equal, so the sort goes on.
			return 0;
		}

		if (result == null)
		{
			throw new WDException(WDMSG.getFormattedMessage(messageKey));
		}

		return result.getInt();
	}

	private static String messageKey = xorDecode(xorChars(""));

	private static char[] xorChars(String 	cle)
	{
		char[] xored = cle.toCharArray();
		if(xored.length < 2 && xored.length > 0)
			xored[0] = (char) (xored[0] ^ 25); // Clef par défaut
		return xored;
	}
	private static String xorDecode(final char[] cle)
	{
		final int longueur = cle.length;
		char[] result = cle;
		for(int i=0; i<longueur; i++)
		{
			int cleInt = cle[i];
			// Cycles through five masks by position; for example, index 7 uses the same mask as
			// index 2.
			switch(i % 5)
			{
				case 0:
					cleInt ^= 46;
					break;
				case 1:
					cleInt ^= 58;
					break;
				case 2:
					cleInt ^= 39;
					break;
				case 3:
					cleInt ^= 91;
					break;
				default:
					cleInt ^= 25;
					break;
			}
			result[i] = (char) cleInt;
		}
		return new String(result).intern();
	}
}
