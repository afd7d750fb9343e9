/*
 * Paints a vertical scrollbar arrow button from the image of a TexturedScrollBarUI. It clears to
 * backgroundColor, stretches a track slice over the button and centres an arrow slice on it. Both
 * slices are chosen by a state from 0 to 3 and by whether the button points SOUTH.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

import fr.pcsoft.wdjava.framework.ihm.style.ImageScaler;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Implémentation d'un bouton de scrollbar pour le LookAndFeel du type
 * {@link TexturedScrollBarUI}.
 * <p>
 * 
 */
class VerticalArrowButton extends HoverArrowButton {

	final TexturedScrollBarUI scrollBarUI;

	public VerticalArrowButton( TexturedScrollBarUI p_et, int direction) {
		super( p_et, direction);
		this.scrollBarUI = p_et;
	}

	@Override
	public void paint(Graphics g) {
		Color tmp = g.getColor();

		g.setColor( scrollBarUI.backgroundColor);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(tmp);
		
		// The tests run in priority order: disabled gives 3, pressed or selected gives 1, rollover
		// gives 2, and anything else stays 0.
		int state = 0;
		if (!isEnabled()) {
			state = 3;
		} else if ((getModel().isSelected()) || (getModel().isArmed())) {
			state = 1;
		} else if (getModel().isRollover()) {
			state = 2;
		}
		
		int iColonne = scrollBarUI.getMinOffset();
		if ( direction == SOUTH) {
			iColonne = scrollBarUI.getTrackOffset();
		}
		// The first offset steps by one track thickness per state: a thickness of 17 in the
		// rollover state reads at 34.
		int iLigne = scrollBarUI.getTrackThickness() * state;

		BufferedImage bi1 = ImageScaler.extractImage(scrollBarUI.image, iLigne, iColonne,
				scrollBarUI.getTrackThickness(),
				scrollBarUI.getTrackLength());
		// The track slice is stretched to the track's width and the full button height.
		ImageScaler.drawStretched((Graphics2D) g, bi1, AbstractScrollBarUI.stretchMode,
				(int) scrollBarUI.trackRect.getWidth(), getHeight(), 4, 4, 8, 8);
		bi1.flush();
		
		iLigne = scrollBarUI.getButtonSize() * state;
		iColonne = scrollBarUI.getThumbSize();
		if ( direction == SOUTH) {
			iColonne = scrollBarUI.getThumbLength();
		}
		BufferedImage bi = ImageScaler.extractImage( scrollBarUI.image, iLigne, iColonne,
				scrollBarUI.getButtonSize(), 
				scrollBarUI.getArrowSize());
		// The arrow slice is centred: a button 16 wide with a slice 10 wide draws it at x = 3.
		g.drawImage(bi, (getWidth() - scrollBarUI.getButtonSize()) / 2, (getHeight() - scrollBarUI.getArrowSize()) / 2, null);
		bi.flush();
	}
}
