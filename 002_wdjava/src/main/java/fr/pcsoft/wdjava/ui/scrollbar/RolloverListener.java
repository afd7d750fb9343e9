package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Description : Classe permettant de gerer les evenements le passage de la souris dans une zone.<br>
 *
 */
class RolloverListener extends MouseAdapter {

	final BaseScrollBarUI scrollBarUI;
	final BaseArrowButton arrowButton;

	RolloverListener( BaseArrowButton _p_arrowbutton, BaseScrollBarUI _p_basescrollbarui ) {
		super();
		arrowButton = _p_arrowbutton;
		scrollBarUI = _p_basescrollbarui;
	}

	@Override
	public void mouseEntered( MouseEvent e ) {
		arrowButton.getModel().setRollover( true );
	}

	@Override
	public void mouseExited( MouseEvent e ) {
		arrowButton.getModel().setRollover( false );
	}
}
