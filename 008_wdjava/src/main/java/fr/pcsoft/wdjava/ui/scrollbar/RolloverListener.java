package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Ecouteur qui detecte quand la souris entre ou sort du composant
 */
class RolloverListener extends MouseAdapter
{
	final ArrowButtonOwner owner;
	final HoverArrowButton button;

	/**
	 * @param button
	 * @param owner 
	 */
	RolloverListener(HoverArrowButton button, ArrowButtonOwner owner)
	{
		super();
		this.button = button;
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) {
		button.getModel().setRollover(true);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {
		button.getModel().setRollover(false);
	}
}
