package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.xml.XMLException;

/**
 * Interface de lecture du texte utilisé par l'objet stream rapide.
 */
public interface TextProvider {

	/**
	 * Renvoie le texte soit jusqu'au prochain espace ou jusqu'à la prochaine balise de fin
	 * @param allowSpace indique si on considère un espace comme un caractère ordinaire
	 * @return texte lu
	 * @throws XMLException si problème lors de la lecture du texte
	 */
	public String readText(boolean allowSpace) throws XMLException;
}
