/*
 * Passes the formatted mask text to StringUtil.swap together with two constant strings, in the
 * order pairs[0] then pairs[1], the reverse of UnitSwapFormatter. The pair is built once, when the
 * class loads, by decodeChars and then decodeString.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class UnitSwapAltFormatter implements FiltreSaisie {

	final MaskFormatter2 owner;

	public String formater( String texte , final int _caractereSaisi , final ChampSaisie _champ ) {
		return StringUtil.swap(texte, pairs[0], pairs[1]);				
	}

	UnitSwapAltFormatter(MaskFormatter2 filtre) {
		owner = filtre;

	}

	/**
	 * Filled during static initialisation, so both entries exist before any formater call reads
	 * them.
	 */
	private static final String[] pairs = {
	decodeString(decodeChars("")),
			decodeString(decodeChars(""))};

	// Décodage des chaînes constantes
	private static char[] decodeChars(String chars) {
		char[] chrs = chars.toCharArray();
		if (chrs.length < 2) {
			chrs[0] ^= 0x77;
		}
		return chrs;
	}

	/**
	 * Changes the array it receives in place: each character is XORed with a key picked by its
	 * index modulo 5, and the interned String is returned.
	 */
	private static String decodeString(char[] source) {
		int limit = source.length;
		char[] dest = source;
		for (int i = 0; i < limit; i++) {
			dest[i] ^= (char) ((i % 5) == 0 ? 90
					: ((i % 5) == 1 ? 75 : ((i % 5) == 2 ? 53
							: ((i % 5) == 3 ? 80 : 119))));
		}
		return new String(dest).intern();
	}
}
