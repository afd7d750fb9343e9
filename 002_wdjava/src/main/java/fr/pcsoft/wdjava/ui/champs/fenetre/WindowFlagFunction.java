/*
 * Returns WDBooleen true when a current window exists and is not deactivated. It returns false
 * when there is no current window.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDVoid;

 final class WindowFlagFunction extends WDVoid
{
	public WDObjet getValeur()
	{
		boolean bValide = false;
		FenetreWindow fenetre = (FenetreWindow)WDAppelContexte.getContexte().getFenetreCourante();
		if(fenetre!=null)
		{
			bValide = !fenetre.desactivee;
		}
		return new WDBooleen(bValide);
	}
}// WindowFlagFunction - Fin
