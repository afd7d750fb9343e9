/*
 * Exposes the mask separator change as a single static call, run inside a named context. The
 * context is entered with false and left in a finally block even when
 * MasqueEditable.changerSeparateur throws.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.masque.MasqueEditable;

public class WDAPIMasque
{
	/**
	 * Computed once during class initialisation and reused for every call to changeSeparateur.
	 */
	private static final String contextName = decodeChars(toXorChars(""));

	public static final void changeSeparateur(int p_iPosRepetition, String p_sSeparateurVisible)
	{
		WDContexte context = ContextManager.enter(contextName, false);
		try
		{
			MasqueEditable.changerSeparateur(p_iPosRepetition, p_sSeparateurVisible);
		}
		finally
		{
			context.leave();
		}
	}

	// First step of the string decoding: single-character strings get an extra XOR
	private static final char[] toXorChars(final String k)
	{
		final char[] chars = k.toCharArray();

		// A one-character input is first XORed with 'n', and decodeChars then applies its
		// position-based key.
		if (chars.length < 2)
			chars[0] ^= 'n';
		return chars;
	}

	// Second step: XOR each character with a key cycling over five values
	private static final String decodeChars(final char[] chars)
	{
		for (int i = 0, max = chars.length; max > i; i++)
		{
			switch (i % ((int) 5))
			{
			case 0:
				chars[i] ^= (char) 102;
				break;

			case 1:
				chars[i] ^= (char) 30;
				break;

			case 2:
				chars[i] ^= (char) 2;
				break;

			case 3:
				chars[i] ^= (char) 115;
				break;

			default:
				chars[i] ^= (char) 110;
			}
		}
		// The interned result lets contextName share one instance with any equal String.
		return new String(chars).intern();
	}
}
