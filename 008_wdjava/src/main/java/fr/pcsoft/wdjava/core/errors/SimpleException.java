package fr.pcsoft.wdjava.core.errors;

/**
 * Classe des erreurs simples
 */
public class SimpleException extends DetailedException {

	/**
	 * 
	 * @param strMessage
	 *            String
	 */
	public SimpleException(String strMessage) {
		super(strMessage);
	}
}
