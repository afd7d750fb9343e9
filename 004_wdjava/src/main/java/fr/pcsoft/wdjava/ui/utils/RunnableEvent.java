/*
 * AWT event with id 0 and a shared placeholder source whose dispatch, called by the event queue
 * for an ActiveEvent, does nothing.
 */
package fr.pcsoft.wdjava.ui.utils;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;

class RunnableEvent extends AWTEvent implements ActiveEvent {

	private static Object SOURCE_OBJECT = new Object();

	public RunnableEvent() {
		super(SOURCE_OBJECT, 0);
	}

	public void dispatch() {}
}
