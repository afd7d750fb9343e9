/*
 * WDVoid whose value is a WDBooleen telling whether the call context's current window, cast to
 * ParentWindow, is not locked; with no current window the result is false.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

	final class NotLockedWindowFunction extends WDVoid
	{
		@Override
		public WDObjet getValeur()
		{
			boolean detat = false;
	 
			WDAppelContexte appelcontexte = WDAppelContexte.getContexte();
			ParentWindow parentwindow = (ParentWindow) appelcontexte.getFenetreEnCours();
			if( parentwindow != null )
			{
				detat = !parentwindow.locked;
	 
			}
			return new WDBooleen(detat);
		}
	}
