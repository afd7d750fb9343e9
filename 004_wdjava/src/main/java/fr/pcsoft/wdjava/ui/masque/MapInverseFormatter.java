/*
 * Rewrites the typed text with StringComparator.translate, mapping characters of the first static
 * string to the second. Both strings are built once when the class loads. The caret and the field
 * are not used.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class MapInverseFormatter implements InputFormatter
{
	final MaskEditor maskEditor_;
	private static final String[] strings = new String[] { decodeChars(prepareChars("")), decodeChars(prepareChars("")) };

	MapInverseFormatter(final MaskEditor maskEditor)
	{
		maskEditor_ = maskEditor;
	}
	@Override
	public String format(final String _word, final int _caretPosition, final ChampSaisie _champ)
	{
		return fr.pcsoft.wdjava.core.support.StringComparator.translate(_word, strings[0], strings[1]);
	}

	/**
	 * Only an array shorter than two characters has its first element XORed with 0x1a.
	 */
	private static char[] prepareChars(final String value)
	{
		char[] chars = value.toCharArray();
		if(chars.length < 2)
		{
			chars[0] ^= 0x1a;
		}
		return chars;
	}

	// Déchiffre une chaîne constante
	private static String decodeChars(final char[] chars)
	{
		// XORs each character with a key chosen by its index modulo 5. The caller's array is
		// changed in place before the string is interned.
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
				case 0:
					key = 47;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 37;
					break;
				case 3:
					key = 35;
					break;
				default:
					key = 26;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
