/*
 * Supplies an English ListResourceBundle whose key and value strings are all computed during
 * static initialization instead of being stored as plain text. Each literal is first turned into a
 * char array by ToXorChars, which applies an extra XOR with 0x31 to the first char only when the
 * array holds fewer than two chars. FromXorChars then XORs every char with a key picked by its
 * position modulo five and returns the interned result. The helpers must have finished building
 * the contents table before getContents hands it to ListResourceBundle for key lookup.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Ressource Message pour la langue EN et pour le projet WDResType
 */
public class WDResType_en extends ListResourceBundle {
	/**
	 * Liste les messages.<br>
	 */
	final static Object[][] contents = {{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))}, {FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))}, {FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")),
		FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")),
		FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))}, {FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))}, {FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))}, {FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))}, {FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))}, {FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))}, {FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))}, {FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))}, {FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))}, {FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))},
		{FromXorChars(ToXorChars("")), FromXorChars(ToXorChars(""))}};

	/**
	 * ListResourceBundle calls this to build its lookup from the key/value pairs. The same static
	 * array is returned on every call, so any change a caller makes to it changes the table for
	 * every later lookup.
	 */
	@Override
	public Object[][] getContents()
	{
		return contents;
	}
 	/**
	* Convertit la chaine en tableau de caractères ; une chaine d'un seul
	* caractère est combinée avec la clef 0x31.<br>
	*/
	private static char [] ToXorChars(String sChaine)
	{
		// Holds the chars that FromXorChars will rewrite in place, so this method and that one
		// work on the same array.
		char [] bytes;
		
		// toCharArray always allocates a fresh array, so the in-place XOR here and in FromXorChars
		// never alters the literal passed in.
		bytes = sChaine.toCharArray();
		// Only arrays shorter than two chars get this extra pass. Longer strings reach
		// FromXorChars untouched.
		if (bytes.length < 2) {
			// A single char ends up XORed twice: here with 0x31, then with 0x5D in FromXorChars,
			// since it sits at position 0. For example 'A' (0x41) becomes 0x70 here and 0x2D
			// afterwards.
			bytes[0] ^= 0x31;
		}
		return bytes;
	}
	/**
	* Combine chaque caractère avec une clef qui tourne sur cinq valeurs
	* et renvoie la chaine obtenue.<br>
	*/
	private static String FromXorChars(char [] bytes)
	{
		int i, n;
		char car, clef;
		
		clef = 0x31;
		// The loop walks the whole array, so every char gets exactly one key from the cycle below.
		n = bytes.length;
		for (i = 0; i < n; i++) {
			car = bytes[i];
			// The key repeats every five positions: 0 takes 0x5D, 1 takes 0x7E, 2 takes 0x01, 3
			// takes 0x69 and 4 takes 0x31. For example index 7 gives 7 % 5 = 2 and uses 0x01.
			// Every branch assigns clef, so the value set before the loop is never the one
			// applied.
			switch (i % 5) {
				case 0:
					clef = 0x5D;
					break;
				case 1:
					clef = 0x7E;
					break;
				case 2:
					clef = 0x01;
					break;
				case 3:
					clef = 0x69;
					break;
				default:
					clef = 0x31;
					break;
			}
			// XOR is its own inverse, so running the same position keys over the output again
			// restores the input. Every key fits in the low byte, so the high byte of each char
			// passes through unchanged.
			bytes[i] = (char)(car ^ clef);
		}
		// The new String copies the rewritten array. intern returns the pooled instance for that
		// text, so equal keys or values produce the same String object wherever else the same text
		// is interned.
		return new String(bytes).intern();
	}	
}
