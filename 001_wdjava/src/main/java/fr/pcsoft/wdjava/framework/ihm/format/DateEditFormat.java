/*
 * Rewrites every occurrence of one fixed substring of the value into a second fixed string. Both
 * strings are built once, when the class loads, by the two static helpers below, and
 * formatWithPattern only reads them.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.EditableComponent;

class DateEditFormat implements TextFilter {
	private final DefaultSaisie	saisie;
	/**
	 * Index 0 holds the substring to search for and index 1 holds its replacement; both are fixed
	 * for the life of the class.
	 */
	@SuppressWarnings("all") 
	private static String[] strings =
		 
					{ 
					xorDecode(toXorChars("")),
					xorDecode(toXorChars(""))
					};

	DateEditFormat(DefaultSaisie defaultsaisie) {
		saisie = defaultsaisie;
	}

	@Override
	public String formatWithPattern(String value, int action, EditableComponent ihm) 
	{
		// Ignores the action code and the component, so the result depends only on the value and
		// the two stored strings.
		return StringUtils.replace(value, strings[0], strings[1]);
	}
	/**
	 * Turns a one-character input into its XOR with 58; longer input is returned unchanged.
	 */
	@SuppressWarnings("all")
	private static char[] toXorChars(String value)
	{
		char []chars = value.toCharArray();
		if(chars.length<2)
		{
			char car = chars[0];
			car ^= 58;
			chars[0] = car;
		}
		return chars;
	}
	@SuppressWarnings("all")
	private static String xorDecode(char []chars)
	{
		// XORs each character with a key chosen by its index modulo 5, so the five keys repeat
		// every five characters, and then interns the result.
		for (int i = 0,c=chars.length; i < c; i++) {
			char car = chars[i];
			switch(i%5)
			{
				case 0:car ^= 24; break;
				case 1:car ^= 83; break;
				case 2:car ^= 76; break;
				case 3:car ^= 123; break;
				default:car ^= 58; break;
			}
			chars[i] = car;
		}
		return new String(chars).intern();
	}

}
