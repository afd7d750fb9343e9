package fr.pcsoft.wdjava.core.errors;

public class CodedException extends DetailedException {
	/**
	 * Code de l'exception
	 */
	private int code = 0;

	public CodedException() {
		super("");
	}

	/**
	 * 
	 * @param strMessage
	 *            String
	 */
	public CodedException(String strMessage) {
		super(strMessage);
	}

	/**
	 * 
	 * @param strMessage
	 *            String
	 * @param iCode
	 *            int
	 */
	public CodedException(String strMessage, int iCode) {
		super(strMessage);
		code = iCode;
	}

	/**
	 * 
	 * @param strMessage
	 *            String
	 * @param strDetail
	 *            String
	 */
	public CodedException(String strMessage, String strDetail) {
		super(strMessage, strDetail);
	}

	/**
	 * 
	 * @return int
	 */
	public final int getCode() {
		return code;
	}

}
