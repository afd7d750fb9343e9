package fr.pcsoft.wdjava.ui.scrollbar;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Base button for scroll decrement / increment.
 *
 */
abstract class BaseArrowButton extends BasicArrowButton {
	final AbstractScrollBarUI owner;
	
	/**
	 * Constructor.
	 *
	 * @param theOwner
	 *            Associated {@code AbstractScrollBarUI}
	 * @param direction
	 *            Value indicating direction
	 */
	public BaseArrowButton(final AbstractScrollBarUI theOwner, final int direction) {
		super(direction);
		owner = theOwner;
		addMouseListener(new RolloverListener(this, theOwner));
	}
}
