package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * {@code MouseListener} for rollovers.  Updates current button's
 * rollover state.
 *
 */
class RolloverListener extends MouseAdapter {
	final AbstractScrollBarUI scrollBarUI;
	final BaseArrowButton arrowButton;
	
	/**
	 * Constructor.
	 *
	 * @param button             focal button
	 * @param theScrollBarUI Associated {@code AbstractScrollBarUI}
	 */
	RolloverListener(final BaseArrowButton button,
			final AbstractScrollBarUI theScrollBarUI) {
		arrowButton = button;
		scrollBarUI = theScrollBarUI;
	}

	/**
	 * Set rollover state.
	 *
	 * @param me the {@code MouseEvent}
	 */
	@Override
	public void mouseEntered(final MouseEvent me) {
		arrowButton.getModel().setRollover(true);
	}

	/**
	 * Reset rollover state.
	 *
	 * @param me the {@code MouseEvent}
	 */
	@Override
	public void mouseExited(final MouseEvent me) {
		arrowButton.getModel().setRollover(false);
	}
}
