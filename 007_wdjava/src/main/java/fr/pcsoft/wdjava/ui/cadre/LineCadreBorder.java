/*
 * Draws a 1-pixel line in the system control-shadow colour and always reserves a 1-pixel inset on
 * each side.
 */
package fr.pcsoft.wdjava.ui.cadre;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

public class LineCadreBorder extends AbstractBorder { 
	private Insets insets;
	private Border lineBorder = BorderFactory.createLineBorder(SystemColor.controlShadow);
	public LineCadreBorder() {
		insets = new Insets(1,1,1,1);
	}

	public void release() {
		lineBorder = null;
		insets = null;
	}

	@Override
	public Insets getBorderInsets(Component c) {
		return insets;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// Components 10 pixels wide or less keep the inset but get no line.
		if(c.getWidth() > 10) {
			lineBorder.paintBorder(c, g,  x, y, width, height);
		}
	}
}
