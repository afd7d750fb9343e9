/*
 * Builds a French resource bundle whose key/text pairs are all computed once, when the class is
 * first initialized, by passing each literal through scramble and then unscramble. scramble turns
 * a string into a char array and changes it only when it is shorter than two characters.
 * unscramble XORs every character in place with a five-value key chosen by position, then returns
 * the interned result. getContents hands the finished table to ListResourceBundle, which resolves
 * lookups against it.
 */
package fr.pcsoft.wdjava.core.ressources.messages.fr;

import java.util.ListResourceBundle;

/**
 * Each row of the static table holds two Strings, key first and text second, which is the layout
 * ListResourceBundle expects from getContents.
 */
public class WDResType_fr extends ListResourceBundle {
	/* tableau des id et des chaines de fr  */
	static final Object[][] resourceEntries =
	{

        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))},
        { unscramble(scramble("")), unscramble(scramble(""))}
        };
        

	// Interface de ResourceBundle
	@Override
    public Object[][] getContents() {
		// Returns the shared static array itself, so every instance of this bundle reads the same
		// rows, and a change written into it would be visible to all of them.
		return resourceEntries;
	}
	
	/**
	 * toCharArray gives a new array on each call, so unscramble can rewrite the result in place
	 * without touching the literal.
	 */
	private static char[] scramble( String p_sIn ) {
		char[] aCaractere = p_sIn.toCharArray();
		// Only a one-character input is altered here. With two or more characters the array
		// reaches unscramble unchanged, so the result is just the input XORed with the cycling
		// key.
		if ( aCaractere.length<2 ) {
			// For a single character c, the value after unscramble is c ^ 40 ^ 97, which is c ^
			// 73, because index 0 uses key 97.
			aCaractere[0] ^= 40;
		}
		return aCaractere;
	}

	/**
	 * XOR is its own inverse, so running this pass twice over the same array restores the starting
	 * characters. The argument array is overwritten and no longer holds its input afterwards.
	 */
	private static String unscramble( char[] p_aCaractere ) {
		for ( int i=0, nCount = p_aCaractere.length; i<nCount ; i++ ) {
			// The key repeats every five positions: indexes 0 to 4 use 97, 5, 29, 51 and 40, and
			// index 5 starts over with 97. For example, index 7 gives 7 % 5 = 2 and so key 29.
			p_aCaractere[i] ^= (char)(i%5==0 ? 97:i%5==1 ? 5:i%5==2 ? 29:i%5==3 ? 51:40);
		}
		// Interning makes equal keys and texts share one String instance from the JVM string pool.
		return new String(p_aCaractere).intern();
	}


}
