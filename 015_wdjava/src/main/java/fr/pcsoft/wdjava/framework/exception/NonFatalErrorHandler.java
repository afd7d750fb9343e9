package fr.pcsoft.wdjava.framework.exception;

public interface NonFatalErrorHandler
{
	/** Traite l'erreur non fatale passée en paramètre.
	 * @param erreur Erreur non fatale à traiter
	 */
	public void handleError( WDErreurNonFatale erreur );

	/** Renvoie le code d'erreur pris en compte par ce gestionnaire.
	 * @return code d'erreur à prendre en compte
	 */
	public int getErrorCode();
}
