package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Interface de l'utilitaire permettant d'appliquer une transformation sur un texte.
 */
interface TextFormatter
{
	/**
	 * Exécute la transformation sur le texte.
	 * 
	 * @param p_texte Le texte à mettre à jour.
	 * @param position La position du curseur qui permet de faire la transformation.
	 * @param control l'objet gérant le contenu du texte.
	 * @return la chaîne de caractères formatée.
	 */
	String format(String p_texte, int position, TextComponent control);
}
// Fin de la classe TextFormatter.
