package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.MouseAdapter;

/**
 * Listener de souris associé à une option du groupe
 */
class GroupeMouseAdapter extends MouseAdapter {
	
	/**
	 * Instance d'une option
	 */
	final ChampOptionBase option;
	/**
	 * Constructeur
	 * 
	 * @param champOption l'option associée au listener
	 */
	GroupeMouseAdapter(ChampOptionBase champOption)
	{
		// Only holds the option; no mouse callback is overridden.
		option = champOption;
	}
}
