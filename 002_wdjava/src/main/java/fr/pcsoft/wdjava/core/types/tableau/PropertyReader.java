/*
 * Adapts a WDObjet property to ValueReader: read returns getProp for the EWDPropriete given at
 * construction, while the WDTableauSimple is stored but never read.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * 
 * Lecteur depuis une propriété
 *
 */
class PropertyReader implements ValueReader
{
	final EWDPropriete propriete;
	final WDTableauSimple tableau;

	PropertyReader(final WDTableauSimple _tableau, final EWDPropriete _propriete)
	{
		tableau = _tableau;
		propriete = _propriete;
	}

	@Override
	public WDObjet read(final WDObjet _objet)
	{
		// A null _objet throws NullPointerException.
		return _objet.getProp(propriete);
	}
}
