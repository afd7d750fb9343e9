package fr.pcsoft.wdjava.core.exception;

/**
 * Classe <code>CodedException</code><br>
 * <br>
 * Exception pouvant porter un code de référence associé
 */
public class CodedException extends WdException
{
	/**
	 * Champ <code>code</code> :<br>
	 * <br>
	 * Code de référence associé à l'erreur
	 */
	private int code = 0;

	/**
	 * Constructeur de la <code>CodedException</code>.<br>
	 * <br>
	 * Créée une exception sans message d'erreur.
	 */
	public CodedException()
	{
		super("");//$NON-NLS-1$
	}

	/**
	 * Constructeur de la <code>CodedException</code>.<br>
	 * <br>
	 * Créée une exception avec le message d'erreur.
	 * 
	 * @param _strMessage
	 *            String : le message d'erreur
	 */
	public CodedException(String _strMessage)
	{
		super(_strMessage);
	}

	/**
	 * Constructeur de la <code>CodedException</code>.<br>
	 * <br>
	 * Créée une exception avec le message d'erreur et son code d'erreur associée.
	 * 
	 * @param _strMessage
	 *            String : le message d'erreur
	 * @param _nCode
	 *            int : le code d'erreur associée
	 */
	public CodedException(String _strMessage, int _nCode)
	{
		super(_strMessage);
		code = _nCode;
	}

	/**
	 * Constructeur de la <code>CodedException</code>.<br>
	 * <br>
	 * Créée une exception avec le message d'erreur et une cause supplémentaire.
	 * 
	 * @param _strMessage
	 *            String : le message d'erreur
	 * @param _strDetail
	 *            String : la cause
	 */
	public CodedException(String _strMessage, String _strDetail)
	{
		super(_strMessage, _strDetail);
	}

	/**
	 * Accesseur <code>getCode</code>. <br>
	 * <br>
	 * Retourne le code de l'erreur Windev associé à l'expception.
	 * 
	 * @return le code de l'erreur Windev associé à l'expception.
	 */
	public final int getCode()
	{
		return code;
	}

	

}
