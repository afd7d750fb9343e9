package fr.pcsoft.wdjava.framework.ws;

import fr.pcsoft.wdjava.framework.exception.WDException2;

/**
 * Exception liee aux services web.<br>
 * 
 *
 */
public class WsException extends WDException2 {

	/**
	 * Constructeur
	 *
	 * @param strMessage
	 * @param strInfoSupp
	 */
	public WsException(final String strMessage, final String strInfoSupp) {
		super(strMessage, strInfoSupp);
	}

	/**
	 * Constructeur
	 *
	 * @param strMessage
	 */
	public WsException(final String strMessage) {
		super(strMessage);
	}

}
