/*
 * Contract for a receiver of non-fatal errors that also reports a depth value.
 */
package fr.pcsoft.wdjava.framework.exception;

public interface NonFatalErrorHandler
{
	int getDepth();
	void handleError(WDErreurNonFatale _erreurNonFatal);
}
