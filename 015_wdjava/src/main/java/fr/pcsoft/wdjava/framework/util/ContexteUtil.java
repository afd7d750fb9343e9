package fr.pcsoft.wdjava.framework.util;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Contexte d'exécution des fonctions du langage : chaque fonction le prend en commençant
 * (debutExecFoncWL) et le rend (finExecFoncWL) en finissant.
 */
public class ContexteUtil
{
	/**
	 * The current call's context is returned whatever function is named.
	 */
	public static WDContexte debutExecFoncWL(String nomFonction)
	{
		return WDAppelContexte.getContexte();
	}

	/**
	 * bOption leaves the result unchanged.
	 */
	public static WDContexte debutExecFoncWL(String nomFonction, boolean bOption)
	{
		return debutExecFoncWL(nomFonction);
	}
}
