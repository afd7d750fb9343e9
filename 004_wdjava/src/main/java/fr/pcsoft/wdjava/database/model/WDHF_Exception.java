package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Exception portant un code erreur HF.
 */
public class WDHF_Exception extends WDJNIException {

	/**
	 * Code de l'erreur HF
	 */
	private int	codeErreur = 0;

	/**
	 * Constructeur de la classe <code>WDHF_Exception</code><br>
	 * @param code le code erreur HF
	 * @param message l'erreur retournée
	 */
	public WDHF_Exception(int code, String message) {
		super(message);
		codeErreur = code;
	}

	/**
	 * Retourne le code erreur spécifique HF
	 * @return le code erreur HF
	 */
	public final int getCodeErreurHF() {
		return codeErreur;
	}

}
