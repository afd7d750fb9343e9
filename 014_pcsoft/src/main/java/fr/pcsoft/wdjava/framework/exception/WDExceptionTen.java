/*
 * Checked exception subtype of WDExceptionBase that adds no state or behavior of its own.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Identifiant d'exception wD numéro 10.
 */
public class WDExceptionTen extends WDExceptionBase {
	
	/**
	 * Takes no detail, so the inherited getDetail always returns an empty string.
	 */
	public WDExceptionTen(String _sMessage) {
		super(_sMessage);
	}
	
	
}
