package fr.pcsoft.wdjava.framework.exception;

/**
 * L'erreur qu'une fonction du framework lève (envoi d'un e-mail, ouverture d'un fichier...) : un
 * message et son détail, que la fonction signale comme erreur non fatale.
 */
public class FrameworkException extends WDException2
{
	public FrameworkException(String _sMessage)
	{
		// Only the message is passed on to WDException2.
		super(_sMessage);
	}
}
