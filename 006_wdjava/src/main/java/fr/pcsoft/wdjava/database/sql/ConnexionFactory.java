/*
 * Allocator creator that returns a new HF connection, built with an empty string, on each call.
 */
package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.core.allocation.WDCreator;
import fr.pcsoft.wdjava.database.model.WDHF_Connexion;

final class ConnexionFactory implements WDCreator<WDHF_Connexion> {
	public WDHF_Connexion allocate() {
		return new WDHF_Connexion("");
	}
}
