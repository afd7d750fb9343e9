package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.IWDAction;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;

/**
 * La gestion automatique des erreurs non fatales d'un traitement (activerGestionAutoErreurNonFatale) :
 * son mode et, selon lui, l'action à lancer. Mode 0 : l'erreur n'est pas interceptée et remonte ;
 * les autres modes la notent dans le contexte (ErreurDetectee) et lancent l'action donnée, s'il y en a une.
 */
public class GestionErreurAuto
{
	private final WDContexte contexte;
	private final int type;
	private final Object code;
	private final PCode pcode;

	public GestionErreurAuto(WDContexte _contexte, int _type, Object _code, PCode _pcode)
	{
		contexte = _contexte;
		type = _type;
		code = _code;
		pcode = _pcode;
	}

	public int getType()
	{
		return type;
	}

	public void traiter(WDErreurNonFatale _erreur)
	{
		// Mode 0 rethrows the same error before anything is noted, so the context never records it
		// and the caller sees it unchanged.
		if (type == 0)
			throw _erreur;
		contexte.notifErreurNonFatale(_erreur);
		// Any code that is not an IWDAction, null included, means nothing is run after the error
		// is noted.
		if (code instanceof IWDAction)
			((IWDAction) code).execute();
	}
}
