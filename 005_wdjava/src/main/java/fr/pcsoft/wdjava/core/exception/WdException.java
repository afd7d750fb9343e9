package fr.pcsoft.wdjava.core.exception;

/**
 * Classe <code>WdException</code><br>
 * <br>
 * Classe de base des exceptions portant un message et un détail
 */
public abstract class WdException extends Exception
{
	/**
	 * Champ <code>detail</code> :<br>
	 * <br>
	 * message associé à l'exception
	 */
	private String detail = null;

	/**
	 * Constructeur de la <code>WdException</code>. <br>
	 * <br>
	 * Créée une exception avec le message d'erreur.
	 * 
	 * @param _strMessage
	 *            message d'erreur.
	 */
	public WdException(String _strMessage)
	{
		super(_strMessage);
	}

	/**
	 * Constructeur de la <code>WdException</code>. <br>
	 * <br>
	 * Créée une exception avec le message d'erreur et la cause.
	 * 
	 * @param _strMessage
	 *            message d'erreur.
	 * @param _strDetail
	 *            cause du message d'erreur.
	 */
	public WdException(String _strMessage, String _strDetail)
	{
		super(_strMessage);
		detail = _strDetail;
	}

	/**
	 * Méthode <code>getDetail</code>. <br>
	 * <br>
	 * Retourne la cause du message d'erreur.
	 * 
	 * @return la cause du message d'erreur
	 */
	public String getDetail()
	{
		return (detail != null ? detail : "");//$NON-NLS-1$
	}
}
