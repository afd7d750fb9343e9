package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.database.model.WDHF_Connexion;

/**
 * Interface notifiée d'une connexion.
 */
public interface ConnexionListener {
	/**
	 * Méthode appelée pour une connexion.
	 * @param connection
	 *           La connexion.
	 */
	void onConnexion(WDHF_Connexion connection);
}
