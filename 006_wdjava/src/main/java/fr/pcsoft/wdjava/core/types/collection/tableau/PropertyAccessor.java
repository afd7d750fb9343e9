package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Accesseur vers une propriété d'un element.
 * 
 */
class PropertyAccessor implements ValueMapper {
	/** Propriété à accéder. */
	final EWDPropriete property;

	/** Le tableau source. */
	final BaseArray owner;

	/**
	 * Créé un accesseur vers la propriété donnée.
	 * 
	 * @param owner
	 *           le tableau source
	 * @param property
	 *           la propriété à accéder
	 */
	PropertyAccessor(BaseArray owner, EWDPropriete property) {
		this.property=property;
		this.owner=owner;
	}

	@Override
	public WDObjet map(WDObjet source) {
		return source.getProp(property);
	}

}
