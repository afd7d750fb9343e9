package fr.pcsoft.wdjava.core.ressources.messages;

import fr.pcsoft.wdjava.core.io.MessageBuilder;

/**
 * Messages d'erreur du runtime, désignés par leur clé : la clé est le texte du message, ses
 * paramètres %1, %2... remplacés.
 */
public class ErrorMessages
{
	public static String getMessage(String cle, Object... parametres)
	{
		return MessageBuilder.format(cle, parametres);
	}

	public static String formatMessage(String cle, Object... parametres)
	{
		return MessageBuilder.format(cle, parametres);
	}

	public static String getText(String cle)
	{
		// Without parameters the key comes back unchanged; a null key gives "".
		return getMessage(cle);
	}

	public static String getErrorMessage(String cle)
	{
		return getMessage(cle);
	}

	public static String format(String cle, Object... parametres)
	{
		return getMessage(cle, parametres);
	}

	public static String formaterMessage(String cle, String parametre)
	{
		// A null parameter is written as "null".
		return getMessage(cle, parametre);
	}

	public static String formaterMessageDeuxParametres(String cle, String p1, String p2)
	{
		return getMessage(cle, p1, p2);
	}

	/** Message d'une opération impossible : opération, opérandes et type. */
	public static String formatOperationMessage(String cle, String p1, String p2, String p3)
	{
		return getMessage(cle, p1, p2, p3);
	}
}
