package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

/**
 * Fonctions de fenêtre communes aux plateformes : Ferme, et la recherche d'une fenêtre.
 */
public class WDAPIFenetre_Commun
{
	/** Ferme : ferme la fenêtre en cours. */
	public static void ferme()
	{
		ferme(null);
	}

	public static void ferme(WDObjet fenetre)
	{
		FenetreChamp f = rechercherFenetre(fenetre, 1, true, true);
		if (f != null)
			f.fermer();
	}

	/** Ferme la fenêtre ("" : la fenêtre en cours) en renvoyant la valeur. */
	public static void ferme(WDObjet fenetre, WDObjet valeurRenvoyee)
	{
		// An empty name means the current window, as null does.
		FenetreChamp f = rechercherFenetre(fenetre.getString().length() == 0 ? null : fenetre, 1, true, true);
		if (f != null)
		{
			// The value is set before closing so it is in place when the window closes.
			f.setValeurRenvoyee(valeurRenvoyee);
			f.fermer();
		}
	}

	/**
	 * La fenêtre désignée : objet fenêtre, nom, ou (null) la fenêtre en cours.
	 */
	protected static FenetreChamp rechercherFenetre(WDObjet fenetre, int numParam, boolean fenEnCoursSiNull, boolean erreurSiAbsente)
	{
		if (fenetre == null)
			return fenEnCoursSiNull ? FenetreChamp.getFenetreEnCours() : null;
		if (fenetre instanceof FenetreChamp)
			return (FenetreChamp) fenetre;
		FenetreChamp f = WDProjet.getInstance().getFenetre(fenetre.getString());
		// Unknown name: an exception when erreurSiAbsente, otherwise null.
		if (f == null && erreurSiAbsente)
			throw new IllegalArgumentException("Fenêtre inconnue : " + fenetre.getString());
		return f;
	}
}
