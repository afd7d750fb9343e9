/*
 * Paints a horizontal scrollbar arrow button from the shared image of an ImageScrollBarUI. It
 * clears to backgroundColor, stretches a track slice over the whole button, then draws an arrow
 * slice centred on it. Both slices are found by offsets that grow with the button state and shift
 * for the EAST button.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

import fr.pcsoft.wdjava.framework.ihm.style.ImageScaler;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Implémentation d'un bouton de scrollbar pour le LookAndFeel du type
 * {@link AbstractScrollBarUI}.
 * <p>
 * 
 */
class HorizontalArrowButton extends HoverArrowButton {
	final ImageScrollBarUI scrollBarUI;

	public HorizontalArrowButton( ImageScrollBarUI p_et, int direction) {
		super( p_et, direction);
		this.scrollBarUI = p_et;
	}

	@Override
	public void paint(Graphics g) {
		Color tmp = g.getColor();

		g.setColor( scrollBarUI.backgroundColor);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(tmp);
		
		// The tests run in priority order: disabled (3) beats pressed or selected (1), which beats
		// rollover (2); 0 is the normal look.
		int state = 0;
		if (!isEnabled()) {
			state = 3;
		} else if ((getModel().isSelected()) || (getModel().isArmed())) {
			state = 1;
		} else if (getModel().isRollover()) {
			state = 2;
		}
		// With a full size of 17 and the rollover state, the first offset is 34, plus the track
		// offset for the EAST button.
		int iLigne = scrollBarUI.getFullSize() * state;
		if ( direction == EAST) {
			iLigne+=scrollBarUI.getTrackOffset();
		}

		BufferedImage bi1 = ImageScaler.extractImage( scrollBarUI.image, iLigne, 0,
				scrollBarUI.getTrackLength(), scrollBarUI
				.getTrackThickness());
		
		ImageScaler.drawStretched((Graphics2D) g, bi1, AbstractScrollBarUI.stretchMode,
				getWidth(), (int) scrollBarUI.trackRect.getHeight(), 8, 8, 4, 4);
		bi1.flush();
		
		iLigne = scrollBarUI.getButtonSize() * state;
		int iColonne = scrollBarUI.getThumbSize();
		if ( direction == EAST) {
			iColonne = scrollBarUI.getThumbLength();
		}
		BufferedImage bi = ImageScaler.extractImage(scrollBarUI.image, iLigne, iColonne,
				scrollBarUI.getButtonSize(),
				scrollBarUI.getArrowSize());
		// The arrow slice is centred: a 16-pixel-wide button with a 10-pixel-wide slice draws it
		// at x = 3.
		g.drawImage(bi, (getWidth() - scrollBarUI.getButtonSize()) / 2, (getHeight() - scrollBarUI.getArrowSize()) / 2, null);
		bi.flush();
	}
}
