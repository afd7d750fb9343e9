package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Classe representant une gestion de la souris sur les differents ascenceurs.<br>
 * 
 *
 */
class ThumbMotionListener extends MouseMotionAdapter {

	final BaseScrollBarUI scrollBarUI;

	ThumbMotionListener( BaseScrollBarUI _p_basescrollbarui ) {
		super();
		scrollBarUI = _p_basescrollbarui;
	}

	@Override
	public void mouseMoved( MouseEvent e ) {
		scrollBarUI.hovered = scrollBarUI.getThumbBounds().contains( e.getPoint() );
		scrollBarUI.updateThumbState();
	}
}
