package fr.pcsoft.wdjava.framework.exception;

/**
 * Identifiant d'exception wD numéro 4.
 */
public class WDExceptionFour extends WDExceptionBase {

	/**
	 * Instancie une nouvelle wD exception 4.
	 */
	public WDExceptionFour() {
		super("");
	}

	/**
	 * Instancie une nouvelle wD exception 4.
	 * 
	 * @param message le message
	 */
	public WDExceptionFour(String message) {
		super(message);
	}

	/**
	 * Instancie une nouvelle wD exception 4.
	 *
	 * @param _sMessage le message
	 * @param _sDetail le detail
	 */
	public WDExceptionFour(String _sMessage, String _sDetail) {
		super(_sMessage, _sDetail);
	}
}
