/*
 * Forwards only component-resized events to the owner's onResized; hidden, moved and shown events
 * are ignored.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ResizeListener implements ComponentListener {
	final ResizeTarget owner;

	ResizeListener(ResizeTarget owner) {
		this.owner = owner;
	}

	@Override
	public void componentHidden(ComponentEvent e) {
	}

	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentResized(ComponentEvent e) {
		owner.onResized();
	}

	@Override
	public void componentShown(ComponentEvent e) {
	}
}
