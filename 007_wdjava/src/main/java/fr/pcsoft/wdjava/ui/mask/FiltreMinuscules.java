/*
 * Input filter that lower-cases non-null typed text with String.toLowerCase(), which follows the
 * default locale; null is returned unchanged and the cursor is left alone.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class FiltreMinuscules implements FiltreSaisie {
	final MaskFormatter2 formateur;

	FiltreMinuscules(MaskFormatter2 formateur) {
		super();
		this.formateur = formateur;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.mask.FiltreSaisie#formater(java.lang.String, int,
	 *      fr.pcsoft.wdjava.ui.champs.ChampSaisie)
	 */
	@Override
	public String formater(String saisieBrut, int pos, ChampSaisie champAppli) {
		if (saisieBrut!=null) {
			saisieBrut = saisieBrut.toLowerCase();
		}
		return saisieBrut;
	}
}
