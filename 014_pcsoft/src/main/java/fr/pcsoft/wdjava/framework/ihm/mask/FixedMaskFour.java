/*
 * Filters entered text by replacing occurrences of the first of its two constant strings with the
 * second, through StringUtils.replace; the position and field arguments are ignored. Both
 * constants are built once when the class loads by passing each literal through toChars and then
 * decode.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;

class FixedMaskFour implements TextFilter
{
	final FilterState owner;

	/**
	 * Index 0 is the text searched for and index 1 its replacement.
	 */
	private static String[] strings = {decode(toChars("")), decode(toChars(""))};

	FixedMaskFour(FilterState state)
	{
		owner = state;
	}

	public String filter(String val, int unused, InputField field)
	{
		return StringUtils.replace(val, strings[0], strings[1]);
	}

	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2)
		{
			chars[0] = (char) (chars[0] ^ 81);
		}
		return chars;
	}

	// Decodes an obfuscated string constant with a 5-byte rolling XOR key
	private static String decode(char[] data)
	{
		int i = 0;
		int len = data.length;
		while (i < len)
		{
			int key;
			switch (i % 5)
			{
			case 0:
				key = 66;
				break;
			case 1:
				key = 115;
				break;
			case 2:
				key = 124;
				break;
			case 3:
				key = 92;
				break;
			default:
				key = 81;
				break;
			}
			data[i] = (char) (data[i] ^ key);
			i++;
		}
		return new String(data).intern();
	}
}
