package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class FiltrePointDecimal implements FiltreSaisie {
	final MaskFormatter2 formateur;

	FiltrePointDecimal(MaskFormatter2 mf) {
		super();
		this.formateur = mf;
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

		// Sauvegarde du texte de saisie dans le champ
		String texteAffiche = champAppli.getTexteAffiche();

		// S'il n'y a pas de sélection
		if (champAppli.getDebutSelection() == champAppli.getFinSelection()) {

			// On regarde si la position est en fin de texte et que l'on saisie un
			// chiffre
			if (pos >= 1) {
				if (pos == texteAffiche.length()
						&& Character.isDigit(texteAffiche.charAt(pos - 1)) && Character.isDigit(saisieBrut.charAt(0))) {

					if ( (texteAffiche.length() + 1) < 14)
					{
						// On ajoute le point et on positionne le curseur s'il y a
						// moins de 13 caractères déjà présents
						saisieBrut += '.';
						MaskFormatter2.matchBounds[0] = champAppli.getDebutSelection() + 2;
						MaskFormatter2.matchBounds[1] = champAppli.getDebutSelection() + 2;
					}
				}
			}
		}

		return saisieBrut;
	}

}
