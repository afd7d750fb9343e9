package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

/**
 * Filtre qui calcule et ajoute automatiquement la clé lorsque le huitième
 * chiffre est tapé.<br>
 * 
 * 
 */
public class CheckDigitFilter implements TextFilter {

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
	public CheckDigitFilter(InputMask masqueSaisieAware) {
		mask = masqueSaisieAware;
	}

	public String filter(String texteAModifier, int positionCurseur, InputField contexteEdition) {
		if (texteAModifier.length() != 1)
			return texteAModifier;
		char charAt = texteAModifier.charAt(0);
		if (!Character.isDigit(charAt))
			return texteAModifier;
		String s = contexteEdition.getTexteAffiche();
		if (s.length() == 7 && charAt > '/' && charAt < ':') {
			int source = TextFormat.computeControlKey(s + texteAModifier);
			texteAModifier += source;
			InputMask.matchBounds[0] = 8;//Selection
			InputMask.matchBounds[1] = 9;//Selection
		}
		return texteAModifier;
	}

}
