/*
 * Implements ValueReader by returning the getProp result for the EWDPropriete fixed at
 * construction; the stored WDTableauSimple is unused by read.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * 
 * Lecteur simple depuis une propriété
 *
 */
class PropertyValueReader implements ValueReader
{
	final EWDPropriete propriete;
	final WDTableauSimple tableau;

	PropertyValueReader(final WDTableauSimple _tableau, final EWDPropriete _propriete)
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
