/*
 * Paints a scroll-bar arrow button from an ArrowStyle. The whole button is filled with the style
 * colour, or with a vertical white-to-colour gradient when the style asks for one. The style
 * border and a centred triangle are then drawn on top. paint reads the style on every call, from
 * construction until releaseStyle clears it.
 */
package fr.pcsoft.wdjava.ui.scroll;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.basic.BasicArrowButton;

public class GradientArrowButton extends BasicArrowButton
{
	private ArrowStyle	style	= null;

	protected GradientArrowButton(int direction, ArrowStyle style)
	{
		super(direction);
		this.style = style;
	}

	protected GradientArrowButton(int direction, Color background, Color shadow, Color darkShadow, Color highlight, ArrowStyle style)
	{
		super(direction, background, shadow, darkShadow, highlight);
		this.style = style;
	}
	
	/**
	 * paint dereferences style without a check, so call this only once the button will no longer
	 * be painted.
	 */
	public void releaseStyle()
	{
		style = null;		
	}

	@Override
	public void paint(Graphics g)
	{
		Color oldColor = g.getColor();
		int width, height, size;
		boolean enabled = isEnabled();

		width = getSize().width;
		height = getSize().height;
		
		g.setColor(style.getColor());
		if (style.isGradient()) {
			Graphics2D g2 = (Graphics2D) g;
			// The gradient starts 15% of the height above the top edge, so the top row is already
			// slightly tinted. For example, height 20 puts white at y = -3 and the full style
			// colour at y = 20.
			g2.setPaint(new GradientPaint(0, -height * 15 / 100.0f, Color.WHITE, 0, height, style.getColor(), false));
			g2.fillRect(0, 0, width, height);
		} else {
			g.fillRect(0, 0, width, height);
		}
		if (style.border != null) {
			style.border.paintBorder(this, g, 0, 0, width, height);
		}
		// Below 5 pixels on either side no triangle is drawn; the fill and border still are.
		if (height >= 5 && width >= 5) {
			// The triangle side is a third of the smaller dimension after a 4-pixel margin, but
			// never below 2. For example, width 20 and height 16 give min(4, 5) = 4, so the
			// triangle is drawn at x = 8, y = 6.
			size = Math.max(Math.min((height - 4) / 3, (width - 4) / 3), 2);
			paintTriangle(g, (width - size) / 2, (height - size) / 2, size, direction, enabled);
			// Restauration de la couleur
			g.setColor(oldColor);
		} else {
			// Restauration de la couleur
			g.setColor(oldColor);
		}
	}

}
