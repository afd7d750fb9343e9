package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Définit une manière de mapper une donnée d'entrée (éventuellement une
 * propriété d'un objet) en une valeur donnée.
 */
interface ValueMapper {

	/**
	 * Mapper une donnée d'entrée donnée.
	 * 
	 * @param source
	 *           la donnée d'entrée
	 * @return la valeur associée à <code>source</code>
	 */
	public WDObjet map(WDObjet source);
}
