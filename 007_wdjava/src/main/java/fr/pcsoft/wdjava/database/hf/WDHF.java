package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.rmi.IWDHF_RMI;

/**
 * Accès local au moteur HF : la bibliothèque native de l'éditeur en donne l'implémentation ; le
 * runtime la reçoit par setMoteur (voir WDHF_Manager) et passe par l'interface IWDHF_RMI.
 */
public abstract class WDHF implements IWDHF_RMI
{
	/**
	 * Static, so one engine serves the whole JVM.
	 */
	private static IWDHF_RMI moteur = null;

	/** Le moteur installé (null : aucun). */
	public static IWDHF_RMI getMoteur()
	{
		return moteur;
	}

	/**
	 * A later call replaces the engine already installed.
	 */
	public static void setMoteur(IWDHF_RMI m)
	{
		moteur = m;
	}
}
