package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextEditContext;

/**
 * Filtre ajoutant automatiquement un point lorsqu'un chiffre est tapé en fin de
 * texte à la suite d'un autre chiffre.
 * 
 * 
 */
class DateSeparatorFilter implements MaskFilter {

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
	DateSeparatorFilter(InputMask masqueSaisieAware) {
		mask = masqueSaisieAware;
	}

	public String format(String texteAModifier, int positionCurseur, TextEditContext contexteEdition) {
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
