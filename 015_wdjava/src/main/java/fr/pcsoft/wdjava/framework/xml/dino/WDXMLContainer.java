package fr.pcsoft.wdjava.framework.xml.dino;

import org.w3c.dom.Node;

/**
 * Permet de meubler le type d'un conteneur XML:
 * <ul>
 *    <li>Liens de parenté</li>
 *    <li>DOM</li>
 * </ul>
 */
public interface WDXMLContainer 
{
	/**
	 * Retourne l'élément DOM associé
	 * @return
	 */
	public Node getElementDOM();
	/**
	 * Retourne le conteneur parent (ou null si aucun)
	 * @return
	 */
	public WDXMLContainer getParent();
}
