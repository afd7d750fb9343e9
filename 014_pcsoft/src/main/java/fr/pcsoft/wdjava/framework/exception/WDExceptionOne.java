package fr.pcsoft.wdjava.framework.exception;

/**
 * Identifiant d'exception wD numéro 1.
 */
public class WDExceptionOne extends WDExceptionBase {
	
	/**
	 * Instancie une nouvelle wD exception 1.
	 * 
	 * @param message le message
	 */
	public WDExceptionOne(String message) {
		super(message);
	}
}
