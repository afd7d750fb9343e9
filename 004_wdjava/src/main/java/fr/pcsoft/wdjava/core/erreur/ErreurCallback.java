/*
 * Callback that receives non-fatal errors and reports an error level.
 */
package fr.pcsoft.wdjava.core.erreur;

public interface ErreurCallback {
	void onErreurNonFatale(WDErreurNonFatale e);

	int getErrorLevel();
}
