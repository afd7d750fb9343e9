/*
 * Abstract arrow button that keeps its owner and installs a listener toggling the model's rollover
 * flag for subclasses' hover painting.
 */
package fr.pcsoft.wdjava.ui.scrollbar;

import javax.swing.plaf.basic.BasicArrowButton;

abstract class HoverArrowButton extends BasicArrowButton
{
	final ArrowButtonOwner owner;
	/**
	 * @param owner
	 * @param direction
	 */
	public HoverArrowButton(ArrowButtonOwner owner, int direction)
	{
		super(direction);
		this.owner = owner;
		// Without this listener, isRollover() would never turn true, so the rollover style would
		// not be drawn.
		addMouseListener(new RolloverListener(this, owner));
	}

}
