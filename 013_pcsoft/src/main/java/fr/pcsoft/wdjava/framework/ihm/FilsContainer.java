package fr.pcsoft.wdjava.framework.ihm;

import java.util.Iterator;

/**
 * Interface commune aux objets contenant des éléments enfants.
 */
public interface FilsContainer
{
	/**
	 * Retourne le fils direct portant ce nom.
	 * 
	 * @param nomFils
	 *            Le nom du composant fils.
	 * @return le fils direct
	 */
	ComposantBase getFilsDirect(String nomFils);

	/**
	 * Retourne le fils portant ce nom.
	 * 
	 * @param nomFils
	 *            Le nom du composant fils.
	 * @return le fils
	 */
	ComposantBase getFils(String nomFils);

	/**
	 * Retourne la liste des fils du container.
	 * 
	 * @return un itérateur sur les fils
	 */
	Iterator getLstFils();
}
