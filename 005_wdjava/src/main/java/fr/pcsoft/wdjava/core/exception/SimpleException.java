package fr.pcsoft.wdjava.core.exception;

/**
 * Classe <code>SimpleException</code><br>
 * <br>
 * Exception simple portant un message d'erreur
 */
public class SimpleException extends WdException
{
	/**
	 * Constructeur de la <code>SimpleException</code>.<br>
	 * <br>
	 * Créée une exception avec le message d'erreur.
	 * 
	 * @param _strMessage
	 *            String : le message d'erreur
	 */
	public SimpleException(String _strMessage)
	{
		super(_strMessage);
	}
}
