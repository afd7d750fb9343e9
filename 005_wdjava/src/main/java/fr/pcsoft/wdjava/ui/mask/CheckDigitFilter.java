package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.ui.champs.TextEditContext;

/**
 * Filtre qui calcule et ajoute automatiquement la clé lorsque le huitième
 * chiffre est tapé.<br>
 * 
 * 
 */
class CheckDigitFilter implements MaskFilter {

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
	CheckDigitFilter(InputMask masqueSaisieAware) {
		mask = masqueSaisieAware;
	}

	public String format(String texteAModifier, int positionCurseur, TextEditContext contexteEdition) {
		if (texteAModifier.length() != 1)
			return texteAModifier;
		char charAt = texteAModifier.charAt(0);
		if (!Character.isDigit(charAt))
			return texteAModifier;
		String s = contexteEdition.getTexteAffiche();
		if (s.length() == 7 && charAt > '/' && charAt < ':') {
			int source = StringArrayUtils.computeCheckDigit(s + texteAModifier);
			texteAModifier += source;
			InputMask.matchBounds[0] = 8;//Selection
			InputMask.matchBounds[1] = 9;//Selection
		}
		return texteAModifier;
	}

}
