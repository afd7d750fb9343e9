package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * L'indirection : l'élément que désigne un nom, cherché parmi les champs de la fenêtre en cours.
 */
public class WDIndirection
{
	public static WDObjet get2(String _sNom, int _nPortee)
	{
		WDAbstractFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		// Without a current window, the name resolves to null.
		return fenetre != null ? fenetre.getFils(_sNom) : null;
	}
}
