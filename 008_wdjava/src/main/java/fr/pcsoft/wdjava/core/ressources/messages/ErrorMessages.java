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
}
