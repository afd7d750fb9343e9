/*
 * Wraps another Swing border so that it is painted flipped top to bottom, while its insets and
 * opacity are reported unchanged from the wrapped border.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.AffineTransform;

import javax.swing.border.Border;

class BorderWrapper implements Border {
	final Border border;
	final SpinnerPanel spinnerPanel;
	
	BorderWrapper(SpinnerPanel spinner, Border border) {
		super();
		this.spinnerPanel = spinner;
		this.border=border;
	}

	/* (non-Javadoc)
	 * @see javax.swing.border.Border#getBorderInsets(java.awt.Component)
	 */
	public Insets getBorderInsets(Component c) {
		return border.getBorderInsets(c);
	}

	/* (non-Javadoc)
	 * @see javax.swing.border.Border#isBorderOpaque()
	 */
	public boolean isBorderOpaque() {
		return border.isBorderOpaque();
	}

	/* (non-Javadoc)
	 * @see javax.swing.border.Border#paintBorder(java.awt.Component, java.awt.Graphics, int, int, int, int)
	 */
	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {
		
		// Dessine la bordure encapsulée en miroir vertical
		AffineTransform miroirY = AffineTransform.getScaleInstance(1, -1);
		// Translating by minus the component height before the scale maps each row y to height
		// minus y. With height 20, row 0 lands at 20 and row 20 at 0, so the mirrored border stays
		// inside the component instead of at negative coordinates.
		miroirY.translate(0, -c.getHeight());
		Graphics2D g2d = (Graphics2D) g;
		// The caller's transform is saved here and restored after painting, so anything painted
		// after this border is not mirrored too.
		AffineTransform oldTransform = g2d.getTransform();
		g2d.transform(miroirY);
		border.paintBorder(c, g2d, x, y, width, height);
		g2d.setTransform(oldTransform);
	}
	
}
