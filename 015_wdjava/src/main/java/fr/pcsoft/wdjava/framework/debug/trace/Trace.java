package fr.pcsoft.wdjava.framework.debug.trace;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;

/**
 * La trace des fonctions Trace, TraceDébut et TraceFin : ses lignes vont dans la fenêtre de
 * trace du runtime (celle de WDAPIDivers), qui s'ouvre à la première ligne.
 */
public class Trace
{
	/**
	 * One call writes one line; nothing is buffered here, each line goes straight to WDAPIDivers.
	 */
	public static void ecrire(String ligne)
	{
		WDAPIDivers.trace(ligne);
	}

	// la destination (typeTrace) et le libellé d'ouverture : la fenêtre de trace est la seule
	public static void debut(int typeTrace, String libelle)
	{
		WDAPIDivers.traceDebut();
	}

	/**
	 * Ends the trace begun by debut.
	 */
	public static void fin()
	{
		WDAPIDivers.traceFin();
	}
}
