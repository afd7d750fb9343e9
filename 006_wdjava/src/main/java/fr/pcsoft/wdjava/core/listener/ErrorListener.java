/*
 * Interface whose implementers receive event data and notifications, report whether they are
 * enabled, and can be started.
 */
package fr.pcsoft.wdjava.core.listener;

import fr.pcsoft.wdjava.event.WDEventInfo;
import fr.pcsoft.wdjava.thread.WDEventData;

public interface ErrorListener 
{
	void onEvent( WDEventData p_evtdata );

	void onNotify( WDEventInfo p_evtinfoOpere );
	
	boolean isEnabled();
	
	void start();
}
