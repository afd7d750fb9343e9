package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.CalendarFactory;

public final class ErrorCodeException extends Exception {

	private int errorCode;

	public ErrorCodeException(int errorCode) {
		super();
		this.errorCode = errorCode;
	}

	/**
	 * @return the errorCode
	 */
	public final int getErrorCode() {
		return errorCode;
	}


	/**
	 * Retourne le code du message d'erreur à afficher.<br>
	 * 
	 * @return
	 * 		Le code du message d'erreur à afficher.
	 */
	public final int getErrorMessage() {
		return CalendarFactory.getMessageCode(errorCode);
	}
}
