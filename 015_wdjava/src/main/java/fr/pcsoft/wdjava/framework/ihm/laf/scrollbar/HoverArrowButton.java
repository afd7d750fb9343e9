package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Implémentation de base d'un bouton de scrollbar pour le
 * LookAndFeel du type {@link AbstractScrollBarUI}.
 * <p>
 * 
 */
abstract class HoverArrowButton extends BasicArrowButton {
	
	final AbstractScrollBarUI scrollBarUI;

	public HoverArrowButton( AbstractScrollBarUI p_et, int direction) {
		super(direction);
		this.scrollBarUI = p_et;
		addMouseListener( new RolloverListener( this, p_et));
	}

}
