package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Interface implémentée par les filtres de saisie.
 * @see FilterContext
 */
interface TextFilter {
	/**
	 * On retourne la chaine saisie, modifiée ou non, après appui sur une touche de caractère.<br/>
	 * @param string chaine saisie
	 * @param caretPosition position du curseur de saisie
	 * @param textControl composant de saisie
	 */
	String filter(String string,int caretPosition,TextComponent textControl);
}
