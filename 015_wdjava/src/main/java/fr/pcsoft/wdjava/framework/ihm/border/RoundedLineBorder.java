/*
 * Draws a one-pixel rounded rectangle outline in a fixed color, restores the Graphics color
 * afterwards, and reports a one-pixel inset on each side.
 */
package fr.pcsoft.wdjava.framework.ihm.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

public class RoundedLineBorder implements DisposableBorder {
	private int arcWidth = 0;
	private int arcHeight = 0;
	private Color color = Color.black;

	public RoundedLineBorder(int arcWidth, int arcHeight, Color color) {
		this.arcWidth= arcWidth;
		this.arcHeight= arcHeight;
		this.color= color;
	}

	@Override
	public void clear() {
		color= null;
	}

	@Override
	public boolean isBorderOpaque() {
		return true;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Color oldColor= g.getColor();
		g.setColor(this.color);
		// drawRoundRect covers width + 1 by height + 1 pixels, so 1 is taken off to keep the
		// outline inside the area.
		g.drawRoundRect(x, y, width - 1, height - 1, this.arcWidth, this.arcHeight);
		g.setColor(oldColor);
	}

	@Override
	public Insets getBorderInsets(Component c) {
		return new Insets(1, 1, 1, 1);
	}

}
