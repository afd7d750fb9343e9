package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ de saisie vu des masques et filtres : son texte affiché et sa sélection.
 */
public interface InputField
{
	String getTexteAffiche();

	/**
	 * Start and end of the selection within the displayed text.
	 */
	int getDebutSelection();

	int getFinSelection();
}
