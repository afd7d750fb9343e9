package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * L'accès au moteur HyperFileSQL : le texte d'une erreur HF, lu par son numéro dans les messages du framework.
 */
public class HyperFileAccess
{
	public static String getErrorMessage(int _nCode)
	{
		return WDMSG.getMessage(String.valueOf(_nCode));
	}
}
