package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.ui.champs.EditableField;

interface TextFilter
{
	/**
	 * Cette fonction est ex\u00E9cut\u00E9e lors de la saisie de texte par l'utilisateur. <br>
	 * Cette fonction doit \u00EAtre impl\u00E9ment\u00E9e dans les formateurs du masque de saisie. <br>
	 * @param s contient le texte que l'utilisateur viens de saisir
	 * @param pos indique la position du curseur
	 * @param champ champ en cours de saisie
	 * @return le texte correctement format\u00E9 pour \u00EAtre affich\u00E9 dans le champ de saisie.
	 */
	public abstract String filter(String s, int pos, EditableField champ);
}
