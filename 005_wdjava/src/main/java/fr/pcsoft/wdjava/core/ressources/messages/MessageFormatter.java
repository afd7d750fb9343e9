package fr.pcsoft.wdjava.core.ressources.messages;

/**
 * Messages du runtime sous les noms que les classes des parties 005 et 006 appellent : ceux de
 * ErrorMessages (la clé est le texte, ses paramètres %1, %2... remplacés).
 */
public class MessageFormatter extends ErrorMessages
{
	public static String localize(String cle)
	{
		return getMessage(cle);
	}

	public static String formatWithParam(String cle, String parametre)
	{
		return getMessage(cle, parametre);
	}

	/**
	 * The parameters fill %1, %2… in the order given.
	 */
	public static String formatWithParams(String cle, Object... parametres)
	{
		return getMessage(cle, parametres);
	}

	/** Le texte de la clé (le nom que 006's collections appellent). */
	public static String getString(String cle)
	{
		// Same result as localize.
		return getMessage(cle);
	}
}
