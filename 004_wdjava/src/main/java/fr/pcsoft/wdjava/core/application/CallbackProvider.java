/*
 * Contract for objects that also walk callbacks and return a callback by integer argument.
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.ParcoursCallback;

public interface CallbackProvider extends ParcoursCallback
{
	WDCallback getCallback( int pParam );
}
