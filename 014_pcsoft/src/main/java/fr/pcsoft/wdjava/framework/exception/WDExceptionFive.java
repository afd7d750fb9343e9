package fr.pcsoft.wdjava.framework.exception;

/**
 * Identifiant d'exception wD numéro 5.
 */
public class WDExceptionFive extends WDExceptionBase {
	
	/**
	 * Instancie une nouvelle wD exception 5.
	 * 
	 * @param message le message
	 */
	public WDExceptionFive(String message) {
		super(message);
	}

	/**
	 * Instancie une nouvelle wD exception 5.
	 *
	 * @param _sMessage le message
	 * @param _sDetail le detail
	 */
	public WDExceptionFive(String _sMessage, String _sDetail)
	{
		super(_sMessage,_sDetail);
	}
}
