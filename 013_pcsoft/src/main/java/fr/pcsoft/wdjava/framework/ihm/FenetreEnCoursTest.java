package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * Vrai s'il y a une fenêtre en cours et qu'elle n'est pas fermée.
 */
 final class FenetreEnCoursTest extends WDVoid
{
	public WDObjet getValeur()
	{
		boolean vrai = false;
		WDObjet objt = WDAppelContexte.getContexte().getFenetreEnCours();
		// With no current window the result is false. Otherwise it is true until the window is
		// closed.
		FenetrePrincipale fp = (FenetrePrincipale)objt;
		if (fp != null)
		{
			vrai = !fp.fermee;
		}
		return new WDBooleen(vrai);
	}
}
