package fr.pcsoft.wdjava.framework.ihm.view;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ChampException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * La fenêtre que désigne le paramètre d'une fonction : sans paramètre, la fenêtre en cours.
 */
public class ChampResolver
{
	/**
	 * @throws ChampException l'objet n'est pas une fenêtre (l'appelant signale l'erreur du paramètre).
	 */
	public static WDAbstractFenetre getChamp(WDObjet objet, boolean videSiErreur, boolean autoErreur) throws ChampException
	{
		// A null object stands for no parameter, and gives the window in progress.
		if (objet == null)
			return WDAppelContexte.getContexte().getFenetreEnCours();
		if (objet.isFenetre())
			return (WDAbstractFenetre) objet;
		// Anything that is not a window throws, carrying its type name.
		throw new ChampException(objet.getNomType());
	}
}
