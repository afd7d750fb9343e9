package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.InputField;

/**
 * Filtre d'un masque de saisie : transforme le texte saisi (touche, champ).
 */
public interface TextFilter
{
	/**
	 * May return null when given null, as SpacingFilter does.
	 */
	String filter(String texte, int touche, InputField champ);
}
