/*
 * Replays a mouse event on a list later through two of the list's handlers in turn, but only while
 * the zone still has its list attached.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import java.awt.event.MouseEvent;

class MouseEventRunnable implements Runnable {
	final MouseEvent event;

	final RepeteeList	list;

	MouseEventRunnable( final RepeteeList list, final MouseEvent event ) {
		this.list = list;
		this.event = event;
	}

	public void run() {
		if( list.zoneRepetee.repeteeList != null ) {
			RepeteeList._access$800( list, event );
			RepeteeList._access$900( list, event );
		}
	}
}
