package fr.pcsoft.wdjava.framework.context;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Contexte d'exécution des fonctions du langage : chaque fonction le prend en commençant et le
 * rend (finExecFoncWL) en finissant.
 */
public class ContextManager
{
	public static WDContexte beginFunction(String nomFonction)
	{
		// Gives the calling context held by WDAppelContexte; the caller hands it back through
		// finExecFoncWL when done.
		return WDAppelContexte.getContexte();
	}
}
