/*
 * A one-pixel line border in the system control-shadow colour, with fixed 1 px insets on every
 * side.
 */
package fr.pcsoft.wdjava.framework.ihm.laf;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

class ThinLineBorder extends AbstractBorder {
	private final Insets insets;

	private final Border border = BorderFactory.createLineBorder(SystemColor.controlShadow);

	final ThemedUI owner;

	public ThinLineBorder( ThemedUI source, int sizeX, int sizeY ) {
		owner = source;
		insets = new Insets(1,1,1,1);
	}

	public Insets getBorderInsets(Component c) {
		return insets;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// A component 10 px wide or less gets no line, but its 1 px insets stay reserved.
		if (c.getWidth() > 10) {
			border.paintBorder(c, g, x, y, width, height);
		}
	}
}
