/*
 * Arrow button for ScrollBarUIBeta that fills itself with that UI's thumb colour or gradient,
 * draws the UI's border and then a centred triangle sized from its smaller side.
 */
package fr.pcsoft.wdjava.framework.ihm.scrollbar;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.basic.BasicArrowButton;

public class ThemedArrowButton
    extends BasicArrowButton
{
	private ScrollBarUIBeta thumbUI = null;

	protected ThemedArrowButton(int direction, ScrollBarUIBeta _thumb) {
		super(direction);
		thumbUI = _thumb;
	}

	protected ThemedArrowButton(int direction, Color background, Color shadow, Color darkShadow, Color highlight, ScrollBarUIBeta _thumb) {
		super(direction, background, shadow, darkShadow, highlight);
		thumbUI = _thumb;
	}

	/**
	* Dessine le fond et la bordure avec les couleurs du thumb, puis la flèche.
	*/
	@Override
	public void paint(final Graphics g) {
		final Color oldColor = g.getColor();
		final boolean isEnabled = isEnabled();
		final int w = getSize().width;
		final int h = getSize().height;

		g.setColor(thumbUI.getThumbColor());

		if (thumbUI.isGradientEnabled()) {
			Graphics2D g2 = (Graphics2D)g;
			// The gradient begins 15% of the height above the top, as on the thumb, so button and
			// thumb shade alike.
			g2.setPaint(new GradientPaint(0, -(h * 15f / 100f), Color.WHITE, 0, h, thumbUI.getThumbColor(), false));
			g2.fillRect(0, 0, w, h);
		}
		else {
			g.fillRect(0, 0, w, h);
		}
		// On dessine la bordure
		if (thumbUI.border != null)
			thumbUI.border.paintBorder(this, g, 0, 0, w, h);

		// Buttons under 5 pixels wide or high get no arrow; the colour is restored either way.
		if (h >= 5 && w >= 5) {
			// For a 15 by 30 button: min(26 / 3, 11 / 3) = min(8, 3) = 3, so a size 3 triangle
			// drawn at (6, 13).
			int size = Math.max(Math.min((h - 4) / 3, (w - 4) / 3), 2);
			int x = (w - size) / 2;
			int y = (h - size) / 2;
			paintTriangle(g, x, y, size, direction, isEnabled);
			g.setColor(oldColor);
		}
		else {
			g.setColor(oldColor);
		}

	}

}
