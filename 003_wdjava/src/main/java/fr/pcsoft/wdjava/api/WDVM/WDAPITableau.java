/*
 * Empties the W-Langage array held as the argument's value, clearing it in place.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableau;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;

/**
 * Fonctions des tableaux W-Langage.
 */
public class WDAPITableau
{
	/**
	 * TableauSupprimeTout : vide un tableau dynamique.
	 */
	public static void tableauSupprimeTout(WDObjet tableau)
	{
		try
		{
			((WDTableau) tableau.getValeur()).viderTableau();
		}
		catch (WDFrameworkException e)
		{
			// A framework failure is reported as a W-Langage error carrying its message, not
			// thrown to the caller.
			WDAPIJava.signalerErreur(e.getMessage());
		}
	}
}
