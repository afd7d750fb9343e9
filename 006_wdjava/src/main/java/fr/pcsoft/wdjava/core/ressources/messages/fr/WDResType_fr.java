/*
 * Supplies a fixed table of key/value string pairs to the standard ListResourceBundle lookup,
 * which reads them through getContents. Every key and value is built once, during class
 * initialization, by passing a literal through encodeChars and then decodeChars. The table
 * therefore holds what decodeChars returns, not the literal as written. encodeChars changes a
 * one-character literal only, while decodeChars applies a position-dependent XOR to every
 * character and interns the result. Both helpers are static and run while the contents initializer
 * executes, row by row in source order.
 */
package fr.pcsoft.wdjava.core.ressources.messages.fr;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds locale-specific subclasses by appending a locale suffix such as
 * _fr to a base name, so this class's name is what ties it to a lookup. Renaming it or moving it
 * out of this package changes which requests reach it.
 */
public class WDResType_fr extends ListResourceBundle
{
    /**
     * Each row is exactly {key, value}. When ListResourceBundle builds its lookup map from these
     * rows it throws NullPointerException on a null key or value. decodeChars returns a new String
     * for every call, so no row here can be null. If two rows decode to the same key, the map
     * keeps one value for that key, so add rows with distinct keys.
     */
    static final Object[][] contents =
    {
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
		{ decodeChars(encodeChars("")), decodeChars(encodeChars("")) },
    };

    /**
     * ListResourceBundle calls this to fill its key map, and getString or getObject then search
     * that map.
     */
    @Override
    public Object[][] getContents()
    {
	// Returns the shared static array itself, not a copy, so any caller that writes into a row
	// changes the table seen by every instance that reads it later.
	return (contents);
    }

/**
 * Turns a literal into the array that decodeChars transforms. toCharArray allocates a new array,
 * so the in-place XOR below and the one in decodeChars never touch the literal itself.
 */
private static char[] encodeChars(String str) {
  char[] chars = str.toCharArray();
  // The two bounds together mean a length of exactly one. For a three-character literal, length <
  // 2 fails and the array returns unchanged. An empty literal fails length > 0 and also returns
  // unchanged.
  if (chars.length < 2 && chars.length > 0)
    chars[0] ^= 0x45;
  // The same array object is returned, and decodeChars goes on to modify it in place.
  return(chars);
}


/**
 * Produces the final table string by transforming the given array in place and wrapping it in a
 * String. The caller's array is left altered, which is harmless here because encodeChars always
 * passes a fresh one.
 */
private static String decodeChars(char[] chars) {
  // An empty array skips the loop and yields a zero-length string. Each other position is handled
  // independently, so the output length always equals the input length.
  for (int i = 0; i < chars.length; i++) {
    // The XOR constant is chosen by i % 5, so the pattern of constants repeats every five
    // characters. For example, index 7 gives 7 % 5 = 2 and uses the third constant, the same one
    // as index 2. All five constants are below 0x80, so only the low seven bits of a char can
    // flip. The compound assignment narrows back to char without loss.
    chars[i] ^= (i % 5) == 0 ? 0x60 :
                (i % 5) == 1 ? 0x63 :
                (i % 5) == 2 ? 0x0B :
                (i % 5) == 3 ? 0x6A :
                0x45;
  }
  // intern returns the pooled canonical instance, so rows whose results are equal share one String
  // object. Such a key also compares identical with == to any other interned string of the same
  // text.
  return(new String(chars).intern());
}
}
