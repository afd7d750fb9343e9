package fr.pcsoft.wdjava.framework.query;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Noeud pouvant se désigner comme source de données.
 */
public interface SourceNode {

	/**
	 * Renvoie la source de données associée à ce noeud.
	 */
	SourceNode getSourceDonnees();

	/**
	 * Recherche un sous-élément par son nom.
	 *
	 * @param name nom de l'élément recherché
	 * @return l'objet correspondant
	 */
	WDObjet chercherSousElement(String name);

	/**
	 * Renvoie le nom de la source de données.
	 */
	String getNomSourceDonnees();

}
