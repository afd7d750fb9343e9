/*
 * Builds a table of key and value string pairs once, when the class is initialised, and hands it
 * to the standard resource bundle lookup. Each key and each value is produced by running a literal
 * through encodeChars and then through decodeString, so every entry passes through two character
 * transforms before it is stored. Neither helper keeps any state between calls: each call works on
 * its own character array, so the order in which the entries are built does not affect their
 * contents. After class initialisation the only runtime path is the bundle machinery calling
 * getContents and indexing the table by key.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass with the _fr suffix, ResourceBundle.getBundle can load it for a
 * French locale by class name, which needs the public no-argument constructor that Java supplies
 * implicitly here. Lookups by key go through the inherited getString and getObject.
 */
public class WDResFct_fr extends ListResourceBundle
{
	/**
	 * Each inner row must hold exactly two elements, key first and value second, because
	 * ListResourceBundle reads the rows in that layout. Keys must be non-null Strings. The decode
	 * calls run in the static initialiser, so any exception thrown there fails class loading
	 * rather than a single lookup. In each cell the inner encodeChars call runs first and its
	 * array is passed straight to decodeString.
	 */
	static final Object[][] resources = {
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))},
		{decodeString(encodeChars("")), decodeString(encodeChars(""))}, {decodeString(encodeChars("")), decodeString(encodeChars(""))}
	};

	/**
	 * The bundle base class calls this when it first needs a key and builds its own lookup map
	 * from the rows. It returns the shared static array itself, so the key strings in it are the
	 * ones the bundle matches against.
	 */
	@Override
  public Object[][] getContents()
	{
		// No decoding happens here; every string was already finished during static
		// initialisation.
		return resources;
	}

  // Strings shorter than two characters get their first character XORed with 'r'
  private static char[] encodeChars(String sText)
  {
    // toCharArray gives a new array for each call, so the in-place changes made here and later in
    // decodeString never reach the source literal or another entry.
    char[] tChar = sText.toCharArray();
    // The upper bound means only a text of exactly one character is altered. The lower bound keeps
    // an empty text from indexing tChar[0], which would throw ArrayIndexOutOfBoundsException. For
    // a one-character input c, this XOR with 'r' (114) is undone by decodeString, whose key at
    // index 0 is also 114: c ^ 114 ^ 114 gives back c. So a single character passes through both
    // helpers unchanged.
    if (tChar.length<2 && tChar.length > 0) tChar[0]^='r';
    // Texts of two or more characters come back untouched, so only decodeString alters them.
    return tChar;
  }

  // XORs each character with the repeating key 114, 10, 121, 102, 114
  private static String decodeString(char tChars[])
  {
    // This starting value is always overwritten by the switch before it is used, because the loop
    // sets xor on every pass, including the first.
    int xor=114;
    // curs and time start at zero and are incremented together, so both always equal the index of
    // the character being processed. The loop stops when time reaches the array length.
    int curs=0;
    // The length is read once; the loop only rewrites elements in place and never resizes the
    // array.
    int nbrChar = tChars.length;
    int time=0;

    // An empty array skips the loop entirely and comes back as a string of length zero.
    while(nbrChar>time)
    {
      // time is never negative, so time % 5 is always between 0 and 4 and one of the five cases
      // always matches. For example, index 7 gives 7 % 5 = 2 and uses key 121, and index 10 wraps
      // back to case 0 and uses key 114.
      switch(time%5)
      {
        case 0:
          xor=114;
          break;
        case 1:
          xor=10;
          break;
        case 2:
          xor=121;
          break;
        case 3:
          xor=102;
          break;
        case 4:
          // Cases 0 and 4 use the same key, so two adjacent characters, at indexes 4 and 5, 9 and
          // 10, and so on, are XORed with 114 across each wrap of the cycle.
          xor=114;
          break;
      }
      // XOR on a char keeps the result within 16 bits, so the cast back to char loses nothing.
      // Applying the same key twice at the same index restores the original character.
      tChars[curs]=(char)(tChars[curs]^xor);
      curs++;
      time++;
    }
    // The interned string is the JVM pool's canonical instance, so a key or value whose decoded
    // text equals another string literal in the program shares one String object with it.
    return new String(tChars).intern();
  }
}
