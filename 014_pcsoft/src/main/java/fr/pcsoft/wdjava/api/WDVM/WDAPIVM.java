package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Les fonctions de la machine virtuelle que le runtime Android appelle (ses actions prédéfinies) : ExécuteTraitement
 * et FinProgramme, dans la forme des copies de bureau de la famille (009).
 */
public class WDAPIVM
{
	/**
	 * ExécuteTraitement : exécute le traitement de numéro donné de l'élément (ou de l'élément que désigne son nom
	 * dans la fenêtre en cours) ; les traitements 9 et 10 sont une procédure, cherchée par son nom.
	 */
	public static WDObjet executeTraitement(WDObjet appele, int traitement)
	{
		// A null element is ignored: no error, and the result is null.
		if (appele == null)
			return null;
		// Treatments 9 and 10 name a procedure and go to the overload with an empty parameter
		// list.
		if (traitement == 9 || traitement == 10)
			return executeTraitement(appele, traitement, new WDObjet[0]);
		// A WLangage variable that is neither a field nor a column is replaced by its value, so a
		// variable holding a field name is looked up by that name below.
		if (appele.isObjetAPCode() && !appele.isChamp() && !appele.isColonne())
			appele = appele.getValeur();
		if (appele.isChaine())
		{
			// A string is resolved to the element of that name; an unknown name raises an error
			// and ends the call.
			WDObjet element = WDIndirection.get2(appele.getString(), 4);
			if (element == null)
			{
				ErrorHandler.raise("ExécuteTraitement : l'élément <" + appele.getString() + "> est inconnu.");
				return null;
			}
			appele = element;
		}
		// Only UI elements have numbered treatments; anything else raises an error.
		if (appele instanceof ElementIhm)
			((ElementIhm) appele).appelPCode(traitement);
		else
			ErrorHandler.raise("ExécuteTraitement : <" + appele.getString() + "> n'a pas de traitement.");
		// Apart from treatments 9 and 10, the result is always null.
		return null;
	}

	/** ExécuteTraitement d'une procédure (traitements 9 et 10) : la procédure de ce nom, avec ses paramètres ; sa valeur. */
	public static WDObjet executeTraitement(WDObjet appele, int traitement, WDObjet[] parametres)
	{
		// Each overload sends the other kind of treatment to the other overload, so they never
		// call each other in a loop.
		if (traitement != 9 && traitement != 10)
			return executeTraitement(appele, traitement);
		String nom = appele.getString();
		// The lookup uses the parameter count, so a procedure with a different number of
		// parameters counts as unknown.
		if (WDCallback.chercherProcedure(nom, parametres.length) == null)
		{
			ErrorHandler.raise("ExécuteTraitement : la procédure <" + nom + "> est inconnue.");
			return null;
		}
		return WDCallback.executerProcWL(nom, parametres);
	}

	/** FinProgramme : l'application se termine (le projet prévient ses écouteurs de fermeture et l'activité en cours se termine). */
	public static void finProgramme()
	{
		// This does not return an exit code or throw; the project does the shutdown work.
		WDProjet.getInstance().terminerApplication();
	}
}
