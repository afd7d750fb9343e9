/*
 * Paints a navigation button's face as an arrow centred in the button, pointing in the stored
 * direction, drawn in the foreground colour. The arrow shifts one pixel right and down while the
 * button is pressed, and the previous graphics colour is restored afterwards.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

class CalendarButton extends NavigationButton {
	
	private int direction = 4;
	final WDCalendrier calendrier;

	public CalendarButton(WDCalendrier calendrier, JComponent parent, int direction) {
		super(calendrier,parent);
		this.calendrier = calendrier;
		this.direction = direction;
	}
	
	/** {@inheritDoc} */
	@Override
	protected void paintComponent(Graphics g) {
		// Construit le fond
		super.paintComponent(g);

		int x = 0, y = 0;
		if (pressed) {
			x = y = 1;
		}
		
		// On arrondi vers le bas
		int cote = getHeight() / 3;
		// Directions 1 and 2 size the arrow from the width instead; a 30-pixel-wide button gives a
		// 10-pixel arrow.
		if (direction == 1 || direction == 2) {
			cote = getWidth() / 3;
		}
		
		Color couleur = g.getColor();
		g.setColor(getForeground());
		ImageUtil.drawArrow(g,
				x + (int) Math.round((getWidth()  - cote) / 2.0),
				y + (int) Math.round((getHeight() - cote) / 2),
				cote,
				direction,
				this);
		g.setColor(couleur);
	}
}
