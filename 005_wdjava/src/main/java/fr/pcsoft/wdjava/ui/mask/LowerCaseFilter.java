package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextEditContext;

/**
 * Filtre permettant de transformer en minuscules le texte tapé lors de la
 * saisie.
 * 
 * 
 */
class LowerCaseFilter implements MaskFilter {

	/**
	 * Masque lié au filtre.
	 */
	private final InputMask mask;

	/**
	 * Constructeur.
	 * 
	 * @param masqueSaisieAware
	 *            Masque auquel le filtre est lié.
	 */
	LowerCaseFilter(InputMask masqueSaisieAware) {
		mask = masqueSaisieAware;
	}

	public String format(String texteAModifier, int positionCurseur, TextEditContext contexteEdition) {
		if (texteAModifier != null)
			texteAModifier = texteAModifier.toLowerCase();
		return texteAModifier;
	}
}
