package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

/**
 * Filtre ajoutant automatiquement un point lorsqu'un chiffre est tapé en fin de
 * texte à la suite d'un autre chiffre.
 * 
 * 
 */
public class DateSeparatorFilter implements TextFilter {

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
	public DateSeparatorFilter(InputMask masqueSaisieAware) {
		mask = masqueSaisieAware;
	}

	public String filter(String texteAModifier, int positionCurseur, InputField contexteEdition) {
		if (texteAModifier.length() != 1)
			return texteAModifier;
		String texteAffiche = contexteEdition.getTexteAffiche();
		if (contexteEdition.getDebutSelection() == contexteEdition.getFinSelection() && positionCurseur >= 1
				&& positionCurseur == texteAffiche.length()
				&& Character.isDigit(texteAffiche.charAt(positionCurseur - 1))
				&& Character.isDigit(texteAModifier.charAt(0)) && texteAffiche.length()+1 < 14) {
			texteAModifier += '.';
			InputMask.matchBounds[0] = contexteEdition.getDebutSelection() + 2;
			InputMask.matchBounds[1] = contexteEdition.getDebutSelection() + 2;
		}
		return texteAModifier;
	}

}
