package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ButtonMouseMotionAdapter
    extends MouseMotionAdapter
{
	/**
	* La référence à la classe mère.
	*/
	private final ImageScrollBarUI	scrollBarUI;

	/**
	* Constructeur à la classe.
	* @param scrollBarUI La classe qui utilise cette classe.
	*/
	ButtonMouseMotionAdapter(ImageScrollBarUI scrollBarUI) {
		this.scrollBarUI = scrollBarUI;
	}

	@Override
	public void mouseMoved(final MouseEvent e) {
		ImageScrollBarUI.setRollover(scrollBarUI, ImageScrollBarUI.getThumbExtent(scrollBarUI).contains(e.getPoint()));

		ImageScrollBarUI.refreshThumbState(scrollBarUI);
	}
}
