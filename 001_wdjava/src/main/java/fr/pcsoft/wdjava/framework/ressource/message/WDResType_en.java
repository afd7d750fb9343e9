/*
 * A ListResourceBundle whose key/value table is built once, when the class is initialized, by
 * passing every literal through scramble and then unscramble. scramble copies the literal into a
 * new char array and XORs the first char with 67 when the literal has exactly one character.
 * unscramble then XORs each char in place with a five-value key chosen by index modulo 5, and
 * interns the result. getContents hands the finished table to ListResourceBundle, which answers
 * lookups by key.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Lookups such as getString and getObject are served by ListResourceBundle from the pairs that
 * getContents returns; this class adds only the table and how it is decoded.
 */
public class WDResType_en extends ListResourceBundle {
	/**
	 * Static and final, so each row is decoded exactly once, at class initialization. Each row is
	 * a pair whose first string is the key and whose second is the value.
	 */
	static final Object[][] messageTable = {
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) },
			{ unscramble(scramble("")), unscramble(scramble("")) }
	};

	/**
	 * Renvoie la table de traduction.
	 * 
	 * @return {@link #messageTable}.
	 */
	public Object[][] getContents() {
		// Returns the static array itself, not a copy, so all instances share the same decoded
		// rows.
		return messageTable;
	}

	/**
	 * Convertit le message en tableau de caractères ; un message d'un seul
	 * caractère reçoit un XOR préalable.
	 * 
	 * @param message
	 *            {@link String} contenant le message codé.
	 * @return {@link char}[] contenant le tableau de caractères.
	 */
	private static char[] scramble(String message) {
		// toCharArray returns a new array, so the in-place XOR here and in unscramble never alters
		// the literal.
		char[] chars = message.toCharArray();
		// Seul un message de moins de deux caractères est modifié ici.
		if (chars.length < 2) {
			// The mask 67 equals the key that unscramble uses where the index modulo 5 is 4. A
			// one-char message is decoded at index 0 with key 124, so its net mask is 67 ^ 124 =
			// 63.
			int value = chars[0];
			value ^= 67;
			chars[0] = (char) value;
		}
		return chars;
	}

	/**
	 * Décode le tableau de caractères par un XOR cyclique sur une clé de cinq
	 * valeurs.
	 * 
	 * @param chars
	 *            {@link char}[] contenant le tableau de caractères.
	 * @return {@link String} contenant le message décodé, internée.
	 */
	private static String unscramble(char[] chars) {
		int length = chars.length;
		// buffer is the same array as chars, so the array from scramble is decoded in place rather
		// than copied.
		char[] buffer = chars;
		int count = length;
		for (int i = 0; i < count; i++) {
			int key;
			// The key cycles by position: 124, 60, 6, 113, 67, then repeats. For example, index 7
			// gives 7 % 5 = 2, which selects key 6.
			switch (i % 5) {
			case 0:
				key = 124;
				break;
			case 1:
				key = 60;
				break;
			case 2:
				key = 6;
				break;
			case 3:
				key = 113;
				break;
			default:
				key = 67;
				break;
			}
			// Every key is below 128, so only the low seven bits change and the char cast loses
			// nothing. XOR with the same key again restores the input.
			buffer[i] = (char) (buffer[i] ^ key);
		}
		// Interning makes equal decoded strings share one pooled instance, so identical keys or
		// values across rows are the same object.
		return new String(buffer).intern();
	}
}
