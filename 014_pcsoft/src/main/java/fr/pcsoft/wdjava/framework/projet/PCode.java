package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.IWDAction;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;

/**
 * Une entrée de la pile d'appels du contexte : le traitement en cours (type d'événement, objet,
 * nom de la procédure), l'action à lancer à sa fin et sa gestion automatique des erreurs.
 */
public class PCode
{
	protected WDContexte contexte;
	int typeEvent;
	ElementIhm objet;
	String nom = "";
	IWDAction actionFin = null;
	GestionErreurAuto gestionErreur = null;

	public PCode(WDContexte _contexte, int _typeEvent, ElementIhm _objet)
	{
		contexte = _contexte;
		typeEvent = _typeEvent;
		objet = _objet;
	}

	/**
	 * Drops the context, object, end action and error handling so a finished entry keeps none of
	 * them alive; the event type and name stay.
	 */
	public void release()
	{
		contexte = null;
		objet = null;
		actionFin = null;
		gestionErreur = null;
	}
}
