/*
 * Paints a navigation arrow on top of the inherited cell background. The glyph takes a third of
 * the cell, is centred, and shifts one pixel right and down while the cell is pressed.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

import fr.pcsoft.wdjava.ui.input.ImageTransforms;

class ArrowCell extends CellComponent {
	private int direction = 4;

	final WDCalendrier calendar;

	public ArrowCell(WDCalendrier c1, JComponent champ, int dir) {
		super(c1, champ);
		calendar = c1;
		direction = dir;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int decalageX = 0;
		int decalageY = 0;
		if (pressed) {
			decalageY = 1;
			decalageX = 1;
		}
		int diametreGlyphe = getHeight() / 3;//le glyphe occupe un tiers de la hauteur (ou de la largeur pour les directions 1 et 2)
		if (direction == 1 || direction == 2)
			diametreGlyphe = getWidth() / 3;
		Color sauvCouleur = g.getColor();
		g.setColor(getForeground());
		// Example: a 40x30 cell with direction 4 gets a 10-pixel glyph at x = round(30/2.0) = 15
		// and y = (30-10)/2 = 10.
		ImageTransforms.drawArrow(g, decalageX + (int) Math.round((getWidth() - diametreGlyphe) / 2D), decalageY + Math.round((getHeight() - diametreGlyphe) / 2), diametreGlyphe, direction, this);
		g.setColor(sauvCouleur);
	}
}
