/*
 * Paints a single-colour, one-pixel rounded outline using the arc sizes given at construction, and
 * reports a 1-pixel inset on each side.
 */
package fr.pcsoft.wdjava.ui.cadre;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

public class RoundRectCadre extends AbstractCadre {
	private int arcWidth = 0;
	private int arcHeight = 0;
	private Color color = Color.black;

	public RoundRectCadre(int thickness,int arcWidth,int arcHeight,Color couleur1) {
		super(thickness);
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
		this.color = couleur1;
	}

	@Override		
	public void release() {
		color=null;
	}
	
	public boolean isBorderOpaque() {
		return true;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Color oldcolor = g.getColor();
		g.setColor(color);
		// drawRoundRect covers width + 1 pixels, so width - 1 and height - 1 keep the right and
		// bottom edges inside the area.
		g.drawRoundRect(x, y, width-1, height-1, arcWidth, arcHeight);
		// Restoring the previous colour leaves later painting with this Graphics unaffected.
		g.setColor(oldcolor);
	}

	public Insets getBorderInsets(Component c) {
		return new Insets(1,1,1,1);
	}

}
