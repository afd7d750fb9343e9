package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * Interface pour les différents filtre à utilisé dans le masque de saisie.
 */
interface FiltreSaisie {
	/**
	 * Permet d'ajouter des caractère au texte de saisie.<br>
	 * Vous pouvez utiliser la variable matchBounds de MaskFormatter2 pour
	 * positionner le curseur si besoin.
	 * @param saisieBrut le texte saisi.
	 * @param posCursor la position du curseur dans le champ
	 * @param champAppli référence du champ auquel a été appliqué le masque de saisie (utile pour
	 *            récupérer le texte saisie dans le champ).
	 * @return le nouveau texte saisie
	 */
	String formater(String saisieBrut, int posCursor, ChampSaisie champAppli);
}
