/*
 * Declares a handler for events and marker actions, plus a readiness check and execution.
 */
package fr.pcsoft.wdjava.core.callback;

import fr.pcsoft.wdjava.event.WDEvent;
import fr.pcsoft.wdjava.marker.Marker;

public interface Callback {

	public void onEvent(WDEvent event);

	public void onAction(Marker event);

	public boolean isReady();

	public void execute();
}
