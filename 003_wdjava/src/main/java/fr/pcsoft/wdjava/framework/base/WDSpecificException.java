package fr.pcsoft.wdjava.framework.base;

/**
 * Exception levée pour signaler un probléme spécifique.
 * 
 */
public class WDSpecificException extends WDFrameworkException {
	public WDSpecificException(String _sErrReel) {
		super(_sErrReel);
	}
}
