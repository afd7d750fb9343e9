package fr.pcsoft.wdjava.core.errors;

public abstract class DetailedException extends Exception {
	/**
	 * Explication de l'erreur
	 */
	private String detail = null;

	/**
	 * 
	 * @param strMessage
	 *            String
	 */
	public DetailedException(String strMessage) {
		super(strMessage);
	}

	/**
	 * 
	 * @param strMessage
	 *            String
	 * @param strDetail
	 *            String
	 */
	public DetailedException(String strMessage, String strDetail) {
		super(strMessage);
		detail = strDetail;
	}

	/**
	 * 
	 * @return String
	 */
	public String getDetail() {
		return detail != null ? detail : "";
	}

	/** Le code de l'erreur (0 : sans code). */
	public int getErrorCode() {
		return 0;
	}
}
