package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.exception.WDAbstractException;

/**
 * Description d'une opération lancé via l'API JNI.
 */
public interface WDJNIOperation
{
	/**
	 * Intialisation de l'opération.
	 */
	void initialize();

	/**
	 * Libération de l'opération
	 */
	void terminate() throws WDAbstractException;

	/**
	 * Retourne le libellé de l'opération.
	 *
	 * @return le libellé de l'opération.
	 */
	String getLabel();
}
