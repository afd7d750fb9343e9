/*
 * Queued by PopupFocusListener after a value change; calls the source field's appelPCode(17) if
 * the field is set.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

class FireChangeRunnable implements Runnable {
	final PopupFocusListener listener;

	FireChangeRunnable(PopupFocusListener listener) {
		this.listener = listener;
	}

	public void run() {
		if (listener.champSource != null)
			listener.champSource.appelPCode(17);
	}
}
