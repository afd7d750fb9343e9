package fr.pcsoft.wdjava.framework.exception;

/**
 * Identifiant d'exception wD numéro 2.
 */
public class WDExceptionTwo extends WDExceptionBase {
	
	/**
	 * Instancie une nouvelle wD exception 2.
	 * 
	 * @param message le message
	 */
	public WDExceptionTwo(String message) {
		super(message);
	}
	
	/**
	 * Instancie une nouvelle wD exception 2.
	 *
	 * @param _sMessage le message
	 * @param _sDetail le detail
	 */
	public WDExceptionTwo(String _sMessage, String _sDetail)
	{
		super(_sMessage,_sDetail);
	}
}
