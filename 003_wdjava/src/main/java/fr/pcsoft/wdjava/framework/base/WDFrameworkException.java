package fr.pcsoft.wdjava.framework.base;

/**
 * Exception pouvant être levée par le framework.
 * 
 */
public class WDFrameworkException extends Exception {
	public static boolean traceEnabled;
	
	/**
	 * Creates a new instance of WDFrameworkException
	 */
	public WDFrameworkException(String _sErrReel) {
		super(_sErrReel);
	}
}
