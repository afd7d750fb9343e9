package fr.pcsoft.wdjava.database.hf.jni;

/**
 * Erreur remontée par le moteur HF (sa bibliothèque native, ou ce qui la remplace).
 */
public class WDExceptionJNI extends Exception
{
	/**
	 * Keeps only the engine's message; no cause or error code.
	 */
	public WDExceptionJNI(String message)
	{
		super(message);
	}
}
