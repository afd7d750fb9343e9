/*
 * Progress bar that never handles mouse input itself. Each mouse and mouse-motion event is
 * converted into the coordinates of the parent of the owning gauge's panel and dispatched there,
 * so input over the gauge reaches the container beneath it.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import java.awt.event.MouseEvent;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Barre de progression transmettant les MouseEvent au parent du champ jauge spécifié.
 */
class JaugeMouseForwardBar extends JProgressBar {

	// Jauge attachée.
	private final WDJauge jauge;

	JaugeMouseForwardBar(final WDJauge pJauge) {
		super();

		jauge = pJauge;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#processMouseEvent(java.awt.event.MouseEvent)
	 */
	@Override
	protected void processMouseEvent(MouseEvent pE) {
		// Without a parent the event is simply dropped; super is never called, so listeners on the
		// bar itself receive nothing.
		if (jauge.getPanel().getParent() != null) {
			jauge.getPanel().getParent().dispatchEvent(SwingUtilities.convertMouseEvent(this, pE, jauge.getPanel().getParent()));
		}
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#processMouseMotionEvent(java.awt.event.MouseEvent)
	 */
	@Override
	protected void processMouseMotionEvent(MouseEvent pE) {
		if (jauge.getPanel().getParent() != null) {
			jauge.getPanel().getParent().dispatchEvent(SwingUtilities.convertMouseEvent(this, pE, jauge.getPanel().getParent()));
		}
	}
}
