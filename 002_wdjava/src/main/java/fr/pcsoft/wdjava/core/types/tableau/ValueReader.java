/*
 * Abstracts how one value is taken out of a WDObjet.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * 
 * Lecteur de propriété
 *
 */
interface ValueReader
{
	WDObjet read(final WDObjet _objet);
}
