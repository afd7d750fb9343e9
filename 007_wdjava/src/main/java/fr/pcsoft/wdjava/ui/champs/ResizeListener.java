/*
 * Keeps a panel's image layout in step with its size by reacting only to resize events.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * ResizeListener
 */
class ResizeListener implements ComponentListener {
	final ChampBasePanel panel;

	ResizeListener(ChampBasePanel _p) {
		panel = _p;
	}

	public void componentHidden(ComponentEvent componentevent) {
	}

	public void componentMoved(ComponentEvent componentevent) {
	}

	public void componentResized(ComponentEvent componentevent) {
		// Reapplies the current mode to the new size; it does nothing while a palette is set or
		// when there is no image.
		panel.redraw();
	}

	public void componentShown(ComponentEvent componentevent) {
	}
}
