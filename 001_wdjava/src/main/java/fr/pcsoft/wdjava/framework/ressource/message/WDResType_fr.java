/*
 * A ListResourceBundle whose key/value table is built once, when the class is initialized, by
 * passing every literal through scramble and then unscramble. scramble copies the literal into a
 * new char array and XORs the first char with 1 when the literal has exactly one character.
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
public class WDResType_fr extends ListResourceBundle {
	/**
	 * Static and final, so each row is decoded exactly once, at class initialization. Each row is
	 * a pair whose first string is the key and whose second is the value.
	 */
	static final Object[][] messageTable = { 
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 1
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 3
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 5
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 7
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 9
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 11
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 13
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 15
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 17
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 19
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 21
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 23
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 25
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 27
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 28
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 29
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 30
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 32
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 34
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 36
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 38
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 40
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 42
		{ unscramble(scramble("")), unscramble(scramble("")) },
		{ unscramble(scramble("")), unscramble(scramble("")) }, // 44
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
			// The mask 1 equals the key that unscramble uses where the index modulo 5 is 4. A
			// one-char message is decoded at index 0 with key 102, so its net mask is 1 ^ 102 =
			// 103.
			int value = chars[0];
			value ^= 1;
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
			// The key cycles by position: 102, 92, 73, 65, 1, then repeats. For example, index 7
			// gives 7 % 5 = 2, which selects key 73.
			switch (i % 5) {
			case 0:
				key = 102;
				break;
			case 1:
				key = 92;
				break;
			case 2:
				key = 73;
				break;
			case 3:
				key = 65;
				break;
			default:
				key = 1;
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
