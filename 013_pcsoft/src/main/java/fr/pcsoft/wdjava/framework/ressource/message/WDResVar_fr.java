/*
 * Builds a second French ListResourceBundle the same way, passing each literal of a five-row
 * key/value table through encode and decode at class initialization, but with its own five XOR
 * keys and its own first-character key.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResVar_fr extends ListResourceBundle {

	/**
	 * Table des ressources (clé, valeur).
	 */
	static final Object[][] contents = { 
			{ decode(encode("")), decode(encode("")), },
			{ decode(encode("")), decode(encode("")), },
			{ decode(encode("")), decode(encode("")), },
			{ decode(encode("")), decode(encode("")), },
			{ decode(encode("")), decode(encode("")), } };

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Prépare la chaîne avant son décodage.
	 */
	private static char[] encode(String i_strBefore) {
		char[] cChar = i_strBefore.toCharArray();
		if (cChar.length < 2) {
			// For a one-character input the first character is XORed with 0x5e here and then with
			// 0x5b in decode, since 0 % 5 selects 0x5b.
			cChar[0] = (char) (cChar[0] ^ 0x5e);
		}
		return cChar;
	}

	/**
	 * Décode la chaîne par un XOR cyclique sur cinq clés.
	 */
	private static String decode(char[] i_cChar) {
		int iLen = i_cChar.length;
		for (int i = 0; i < iLen; i++) {
			// Index 6 gives 6 % 5 = 1 and so the key 0x17.
			switch (i % 5) {
				case 0:
					i_cChar[i] = (char) (i_cChar[i] ^ 0x5b);
					break;
				case 1:
					i_cChar[i] = (char) (i_cChar[i] ^ 0x17);
					break;
				case 2:
					i_cChar[i] = (char) (i_cChar[i] ^ 0x5c);
					break;
				case 3:
					i_cChar[i] = (char) (i_cChar[i] ^ 0x1D);
					break;
				default:
					i_cChar[i] = (char) (i_cChar[i] ^ 0x5e);
					break;
			}
		}
		// Interning makes the result the pooled String instance shared with any equal string.
		return new String(i_cChar).intern();
	}
}
