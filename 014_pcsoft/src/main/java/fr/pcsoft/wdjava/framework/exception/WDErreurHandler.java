package fr.pcsoft.wdjava.framework.exception;

/**
 * The Interface WDErreurHandler.
 */
public interface WDErreurHandler
{

	/**
	 * Permet de traiter une erreur non fatale.
	 * 
	 * @param _e L'erreur non fatale à traiter.
	 */
	public abstract void traiterErreur(WDErreurNonFatale _e);

	/**
	 * Gets the niveau.
	 *
	 * @return l'ordre dans lequel l'erreur doit être traitée
	 */
	public abstract int getNiveau();
}
