/*
 * Supplies a French ListResourceBundle whose key/value table is built once, when the class
 * initializes, by running every string literal through encode and then decode. encode copies the
 * literal into a new char array and, for inputs under two characters, first flips the first
 * character; decode then XORs each position with one of five keys chosen by index modulo 5 and
 * interns the result. getContents hands the finished static table to ListResourceBundle, which
 * reads it on the first lookup. The same two helpers produce both the key and the value of each
 * row, so both go through one transformation.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Each row of the contents table is a two-element pair, key first and value second, as
 * ListResourceBundle expects, and the whole table is computed in the static initializer before any
 * getContents call.
 */
public class WDResType_fr extends ListResourceBundle {

	/**
	 * Table des ressources (clé, valeur).
	 */
	static final Object[][] contents = { 
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) },
			{ decode(encode("")), decode(encode("")) } };

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself rather than a copy, so every instance and caller sees
		// the same rows, and changing an element would change the bundle for all of them.
		return contents;
	}

	/**
	 * Prépare la chaîne avant son décodage.
	 */
	private static char[] encode(String i_strBefore) {
		// toCharArray yields a fresh array, which lets decode overwrite characters in place
		// without touching the literal.
		char[] cChar = i_strBefore.toCharArray();
		// Only strings shorter than two characters get this extra step; longer ones pass to decode
		// unchanged.
		if (cChar.length < 2) {
			// The key 0x69 matches the one decode uses at positions whose index modulo 5 is 4, and
			// for a one-character string the first character ends up XORed with 0x69 here and then
			// with 0x1f in decode.
			cChar[0] = (char) (cChar[0] ^ 0x69);
		}
		return cChar;
	}

	/**
	 * Décode la chaîne par un XOR cyclique sur cinq clés.
	 */
	private static String decode(char[] i_cChar) {
		int iLen = i_cChar.length;
		// XOR is its own inverse, so applying the same key to the same position twice restores the
		// original character.
		for (int i = 0; i < iLen; i++) {
			// The key cycles every five characters: index 7 gives 7 % 5 = 2 and uses 0x56, while
			// index 10 wraps back to 0x1f.
			switch (i % 5) {
				case 0:
					i_cChar[i] = (char) (i_cChar[i] ^ 0x1f);
					break;
				case 1:
					i_cChar[i] = (char) (i_cChar[i] ^ 0x0D);
					break;
				case 2:
					i_cChar[i] = (char) (i_cChar[i] ^ 0x56);
					break;
				case 3:
					i_cChar[i] = (char) (i_cChar[i] ^ 0x6E);
					break;
				default:
					i_cChar[i] = (char) (i_cChar[i] ^ 0x69);
					break;
			}
		}
		// intern returns the pooled instance, so equal keys or values across bundles share one
		// String object.
		return new String(i_cChar).intern();
	}

}
