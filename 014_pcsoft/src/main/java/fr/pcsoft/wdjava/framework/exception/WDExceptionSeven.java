package fr.pcsoft.wdjava.framework.exception;

/**
 * Identifiant d'exception wD numéro 7.
 */
public class WDExceptionSeven extends WDExceptionBase {
	
	/**
	 * Instancie une nouvelle wD exception 7.
	 * 
	 * @param message le message
	 */
	public WDExceptionSeven(String message) {
		super(message);
	}
}
