/*
 * Keeps the scroll bar UI's rollover and pressed flags in step with mouse events, calling
 * refreshThumbState after every change so the thumb's look follows the flags.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ButtonMouseAdapter
    extends MouseAdapter
{
	/**
	* La référence à la classe mère.
	*/
	private final ImageScrollBarUI	scrollBarUI;

	/**
	* Constructeur à la classe.
	* @param scrollBarUI La classe qui utilise cette classe.
	*/
	ButtonMouseAdapter(ImageScrollBarUI scrollBarUI) {
		this.scrollBarUI = scrollBarUI;
	}

	@Override
	public void mouseExited(final MouseEvent e) {
		// Leaving the component clears both flags, even while a mouse button is still held.
		ImageScrollBarUI.setRollover(scrollBarUI, false);
		ImageScrollBarUI.setPressed(scrollBarUI, false);

		ImageScrollBarUI.refreshThumbState(scrollBarUI);
	}

	@Override
	public void mouseEntered(final MouseEvent e) {
		// Rollover is set only when the entry point lies inside the thumb rectangle.
		ImageScrollBarUI.setRollover(scrollBarUI, ImageScrollBarUI.getThumbRectangle(scrollBarUI).contains(e.getPoint()));

		ImageScrollBarUI.refreshThumbState(scrollBarUI);
	}

	@Override
	public void mousePressed(final MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e)) {
			// Only a left press counts, and only inside the thumb area; other buttons leave both
			// flags untouched.
			ImageScrollBarUI.setPressed(scrollBarUI, ImageScrollBarUI.getThumbArea(scrollBarUI).contains(e.getPoint()));

			ImageScrollBarUI.refreshThumbState(scrollBarUI);
		}
	}

	@Override
	public void mouseReleased(final MouseEvent e) {
		ImageScrollBarUI.setPressed(scrollBarUI, false);

		ImageScrollBarUI.refreshThumbState(scrollBarUI);
	}
}
