package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

/**
 * Filtre permettant de transformer en minuscules le texte tapé lors de la
 * saisie.
 * 
 * 
 */
public class LowerCaseFilter implements TextFilter {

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
	public LowerCaseFilter(InputMask masqueSaisieAware) {
		mask = masqueSaisieAware;
	}

	public String filter(String texteAModifier, int positionCurseur, InputField contexteEdition) {
		if (texteAModifier != null)
			texteAModifier = texteAModifier.toLowerCase();
		return texteAModifier;
	}
}
