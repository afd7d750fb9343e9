package fr.pcsoft.wdjava.api.WDVM;

/**
 * Les réglages communs des fonctions du WLangage.
 */
public class WDAPIVM_Commun
{
	/**
	 * Ancien comportement : une fonction continue après avoir signalé une erreur non fatale
	 * (ThreadExécute lance alors le thread même si la procédure n'est pas trouvée). Faux : elle
	 * s'arrête.
	 */
	public static boolean sb_Deprecated_UseTidyIf = false;
}
