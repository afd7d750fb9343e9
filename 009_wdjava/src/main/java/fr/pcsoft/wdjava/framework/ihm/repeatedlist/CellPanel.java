/*
 * Swing panel that CellRenderer reuses to draw each row. Its size is taken from the zone's column
 * width and row height, not from layout. After normal painting it draws the bottom border and then
 * the right border, using the style and colour read from the owning renderer through static
 * accessors.
 */
package fr.pcsoft.wdjava.framework.ihm.repeatedlist;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.JPanel;

class CellPanel extends JPanel {

	private final CellRenderer owner;

	public CellPanel(final CellRenderer owner) {
		super();
		this.owner = owner;
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(getWidth(),getHeight());
	}

	/**
	 * Width and height are read from the zone on every call, so setSize or layout changes do not
	 * alter the drawn size; getPreferredSize follows them.
	 */
	@Override
	public int getWidth() {
		return CellRenderer.getZone(owner).getLargeurColonne();
	}

	@Override
	public int getHeight() {
		return CellRenderer.getZone(owner)._getHauteurLigne();
	}

	@Override
	public void paintComponent(final Graphics g) {
		super.paintComponent(g);
		paintBottomBorder((Graphics2D)g);
		paintRightBorder((Graphics2D)g);
	}

	/**
	 * Peint la bordure droite
	 * @param g2
	 */
	private void paintRightBorder(final Graphics2D g2) {
		final int bordureBasStyle = CellRenderer.getRightBorderStyle(owner);
		if (bordureBasStyle!=0) {
			final Color oldColor = g2.getColor();
			final Stroke oldStroke = g2.getStroke();
			// Style 3 sets the dashed stroke and falls through into case 1 to draw; style 1 draws
			// a solid line; any other non-zero style draws nothing.
			switch(bordureBasStyle) {
			case 3:
				// Trait pointillé, puis tracé commun avec le trait plein
				g2.setStroke(CellRenderer.getDashStroke());
			case 1:
				g2.setColor(CellRenderer.getRightBorderColor(owner));
				// Using width-1 keeps the line inside the panel's last pixel column; for example,
				// a width of 120 draws at x=119.
				final int x = getWidth()-1;
				g2.drawLine(x,0,x,getHeight());
				break;
			}
			// Restore colour and stroke so the rest of the painting on this Graphics is not
			// affected by the border settings.
			g2.setColor(oldColor);
			g2.setStroke(oldStroke);
		}
	}

	/**
	 * Peint la bordure inférieure
	 * @param g2
	 */
	private void paintBottomBorder(final Graphics2D g2) {
		final int bordureBasStyle = CellRenderer.getBottomBorderStyle(owner);
		if (bordureBasStyle!=0) {
			final Color oldColor = g2.getColor();
			final Stroke oldStroke = g2.getStroke();
			switch(bordureBasStyle) {
			case 3:
				// Trait pointillé, puis tracé commun avec le trait plein
				g2.setStroke(CellRenderer.getDashStroke());
			case 1:
				g2.setColor(CellRenderer.getBottomBorderColor(owner));
				final int y = getHeight()-1;
				g2.drawLine(0,y,getWidth(),y);
				break;
			}
			g2.setColor(oldColor);
			g2.setStroke(oldStroke);
		}
	}
}
