/*
 * Adapts a WDCallback procedure to java.util.Comparator so elements can be sorted by user code.
 * compare passes both elements to the callback and returns its integer result as the ordering. An
 * IllegalArgumentException from the callback becomes a WDException, any other exception makes the
 * pair compare as equal, and a null result raises a WDException with a message looked up through
 * WDMSG.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Comparator;

/**
 * Orders two elements by calling a user callback that returns their comparison result.
 */
class CallbackComparator implements Comparator
{
	private WDCallback			callback;
	private static String		nullResultMessage		= xorDecode(toXorChars(""));

	public CallbackComparator(WDCallback pCallback)
	{
		callback = pCallback;
	}

	public int compare(Object o1, Object o2)
	{
		// The casts sit outside the try block, so an element that is not a WDObjet escapes as a
		// ClassCastException rather than being treated as equal.
		WDObjet object1 = (WDObjet) o1;
		WDObjet object2 = (WDObjet) o2;
		WDObjet result;
		try
		{
			// Both elements are passed in compare's own order, so the callback's sign follows
			// Comparator's convention.
			result = (WDObjet) callback.executerProcedureCallback(new WDObjet[] { object1, object2 }, false);
		}
		catch (IllegalArgumentException e)
		{
			throw new WDException(e.getMessage());
		}
		catch (Exception e)
		{
			// Any other failure makes the pair compare as equal, so the sort continues rather than
			// aborting.
			return 0;
		}
		if (result == null)
		{
			throw new WDException(WDMSG.getLibelle(nullResultMessage));
		}

		// The result is returned as-is; for example, a callback result of -3 sorts o1 before o2.
		return result.getInt();
	}
	
	private static char[] toXorChars(String s) {
		char c[] = s.toCharArray();
		if (c.length < 2)
			c[0] ^= 29;
		return c;
	}

	// Decodes an obfuscated string with a repeating five-value XOR key
	private static String xorDecode(char[] encodedChars) {
		final int[] magicKeys = new int[] { 0x52, 0x21, 0x12, 0x2d, 0x1d };
		for (int i = 0, len = encodedChars.length; i < len; i++) {
			encodedChars[i] ^= magicKeys[i % 5];
		}
		return new String(encodedChars).intern();
	}

}
