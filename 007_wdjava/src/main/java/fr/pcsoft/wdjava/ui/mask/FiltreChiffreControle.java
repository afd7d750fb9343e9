package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class FiltreChiffreControle implements FiltreSaisie {
	final MaskFormatter2 formateur;

	FiltreChiffreControle(MaskFormatter2 formateur) {
		super();
		this.formateur = formateur;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.mask.FiltreSaisie#formater(java.lang.String, int,
	 *      fr.pcsoft.wdjava.ui.champs.ChampSaisie)
	 */
	@Override
	public String formater(String saisieBrut, int pos, ChampSaisie champAppli) {
		if (saisieBrut.length() != 1) {
			return saisieBrut;
		}

		char car = saisieBrut.charAt(0);

		// On ne s'intéresse qu'au chiffres
		if (!Character.isDigit(car)) {
			return saisieBrut;
		}

		// Sauvegarde du texte de saisie dans le champ
		String texteAffiche = champAppli.getTexteAffiche();

		if (texteAffiche.length() == 7) {
			// Il y a 7 caractères, on peut donc calculer un chiffre de vérification
			if ((car > '/') && (car < ':')) {
				int code = StringUtil.calculerChiffreControle((texteAffiche + saisieBrut));
				saisieBrut += code;
				MaskFormatter2.matchBounds[0] = 8;
				MaskFormatter2.matchBounds[1] = 9;
			}
		}

		return saisieBrut;
	}

}
