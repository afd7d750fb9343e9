package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.core.allocation.ObjectFactory;

final class ConnexionFactory implements ObjectFactory<WDHF_Connexion> {
	public WDHF_Connexion create() {
		return new WDHF_Connexion("");
	}
}
