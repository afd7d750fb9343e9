package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.listeimage.ChampListeImage;

/**
 * Fonctions de liste communes aux plateformes : ListeSupprimeTout, ListeModifie, ListeInsere, et
 * la recherche du champ désigné.
 */
public class WDAPIListe_Commun
{
	/**
	 * All three functions share the class lock. The context is released in finally, even when the
	 * lookup raises an error.
	 */
	public static synchronized void listeSupprimeTout(WDObjet liste)
	{
		WDContexte c = GestionnaireContexte.getContexte("ListeSupprimeTout");
		try
		{
			((ChampListeImage) rechercherChamp(liste, 1, true, ChampListeImage.class)).supprimerTout();
		}
		finally
		{
			c.liberer();
		}
	}

	public static synchronized void listeModifie(WDObjet liste, String libelle, WDObjet rang)
	{
		WDContexte c = GestionnaireContexte.getContexte("ListeModifie");
		try
		{
			((ChampListeImage) rechercherChamp(liste, 1, true, ChampListeImage.class)).modifierElement(libelle, rang, -1);
		}
		finally
		{
			c.liberer();
		}
	}

	public static synchronized WDBooleen listeInsere(WDObjet liste, String libelle, WDObjet rang)
	{
		WDContexte c = GestionnaireContexte.getContexte("ListeInsere");
		try
		{
			return new WDBooleen(((ChampListeImage) rechercherChamp(liste, 1, true, ChampListeImage.class)).insererElement(libelle, rang));
		}
		finally
		{
			c.liberer();
		}
	}

	/**
	 * Le champ désigné (le champ lui-même, ou son nom dans la fenêtre en cours) s'il est du type
	 * demandé ; sinon une erreur (ou null si elle n'est pas demandée).
	 */
	protected static Object rechercherChamp(WDObjet champ, int numParam, boolean erreurSiAbsent, Class<?> type)
	{
		// A control is used as it is. Any other value is taken as a control name in the current
		// window.
		Object c = champ;
		if (!(champ instanceof ChampBase))
		{
			FenetreChamp f = FenetreChamp.getFenetreEnCours();
			// With no current window, c stays null and fails the type test below.
			c = f != null ? f.getChamp(champ.getString()) : null;
		}
		// isInstance is false for null, so an unknown name falls through to the error or null.
		if (type.isInstance(c))
			return c;
		if (erreurSiAbsent)
			WDErreurManager.raiseError("Parameter " + numParam + ": " + champ.getString() + " is not a list control");
		return null;
	}
}
