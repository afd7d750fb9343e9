package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFEngine;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * L'accès au moteur HyperFileSQL : le texte d'une erreur HF, lu par son numéro dans les messages du framework,
 * et les sources de données du contexte HF par leur nom.
 */
public class HyperFileAccess
{
	public static String getErrorMessage(int _nCode)
	{
		return WDMSG.getMessage(String.valueOf(_nCode));
	}

	/** La source de données (fichier ou requête) de ce nom. */
	public static HyperFileSourceData getSourceData(String _sNom)
	{
		return HyperFileContext.getInstance().getSource(_sNom);
	}

	/** La source de ce nom si le contexte la connaît. */
	public static HyperFileSourceData findSource(HyperFileContext _contexte, String _sNom, boolean _bRequete)
	{
		return _contexte.findTable(_sNom);
	}

	/** La dernière erreur du moteur, levée : sans moteur, l'erreur HF 1089. */
	public static void reportLastError(HFEngine _moteur)
	{
		ErrorHandler.raise(getErrorMessage(1089));
	}
}
