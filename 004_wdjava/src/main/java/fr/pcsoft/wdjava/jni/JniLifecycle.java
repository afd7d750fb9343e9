package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.exceptions.BaseException;

public interface JniLifecycle
{
	/**
	 * Réinitialise les données utilisées par le cycle de vie JNI.
	 */
	public void reset();
	
	/**
	 * Libère toutes les données utilisées par le cycle de vie JNI.
	 */
	public void release() throws BaseException;
	
	/**
	 * Fournit une chaine descriptive de l'instance du cycle de vie JNI.
	 */
	public String describe();
}
