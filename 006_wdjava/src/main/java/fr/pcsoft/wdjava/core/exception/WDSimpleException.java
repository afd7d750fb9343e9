package fr.pcsoft.wdjava.core.exception;

/**
 * WDSimpleException
 *
 */
public class WDSimpleException extends WDAbstractException {

	/**
	 * Constructeur de base.
	 * @param message
	 */
	public WDSimpleException(String message) {
		super(message);
	}
}
