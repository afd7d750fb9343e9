/*
 * Supplies a five-row key/value table to ListResourceBundle. It uses the same build scheme as
 * WDResType_fr but with its own constants. Each string is made at class initialization by
 * encodeChars and then decodeChars, and getContents returns the shared array itself.
 */
package fr.pcsoft.wdjava.core.ressources.messages.fr;

import java.util.ListResourceBundle;

public class WDResVar_fr extends ListResourceBundle
{
    static final Object[][] contents =
    {
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
    };

    @Override
    public Object[][] getContents()
    {
	return (contents);
    }

private static char[] encodeChars(String str) {
  char[] chars = str.toCharArray();
  if (chars.length < 2 && chars.length > 0)
    chars[0] ^= 0x52;
  return(chars);
}


/**
 * The constant is chosen by i % 5 and repeats every five characters. The changed array is then
 * wrapped in a new String and interned.
 */
private static String decodeChars(char[] chars) {
  for (int i = 0; i < chars.length; i++) {
    chars[i] ^= (i % 5) == 0 ? 0x76 :
                (i % 5) == 1 ? 0x3E :
                (i % 5) == 2 ? 0x60 :
                (i % 5) == 3 ? 0x65 :
                0x52;
  }
  return(new String(chars).intern());
}
}
