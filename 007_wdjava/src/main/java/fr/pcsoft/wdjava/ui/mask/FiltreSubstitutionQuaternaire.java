/*
 * Input filter that passes all typed text to StringUtil.substituer with its two code strings,
 * _codes[1] then _codes[0], ignoring position and field; the codes are built once at class loading
 * by versCaracteres and then dechiffrer.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class FiltreSubstitutionQuaternaire implements FiltreSaisie {
	final MaskFormatter2 formateur;
	private final static String[] _codes = new String[]{
			dechiffrer(versCaracteres("")),
			dechiffrer(versCaracteres("")),
	};

	FiltreSubstitutionQuaternaire(MaskFormatter2 formateur) {
		super();
		this.formateur = formateur;
	}

	@Override
	public String formater(String saisieBrut, int pos, ChampSaisie champAppli) {
		return StringUtil.substituer(saisieBrut, _codes[1], _codes[0]);
	}

	private static char[] versCaracteres(String code) {
		char[] status = code.toCharArray();
		if (status.length < 2) {
			status[0] ^= 31;
		}
		return status;
	}

	/**
	 * XORs each character in place with one of five keys cycled by index modulo 5, then interns
	 * the resulting string.
	 */
	private static String dechiffrer(char[] data) {
		int dl = data.length;
		for (int i = 0; i < dl; i++) {
			switch (i % 5) {
			case 0:
				data[i] ^= 'C';
				break;
			case 1:
				data[i] ^= '\002';
				break;
			case 2:
				data[i] ^= 'U';
				break;
			case 3:
				data[i] ^= '\005';
				break;
			default:
				data[i] ^= '\037';
			}
		}
		return new String(data).intern();
	}
}
