/*
 * Arrow button whose background is filled either flat or with a vertical gradient from white to
 * the background color. The fill is framed by a border from ArrowBorderFactory, and the
 * BasicArrowButton triangle is drawn on top. The constructor derives all of this from the style
 * arguments, and paint reads it back on every repaint.
 */
package fr.pcsoft.wdjava.framework.ihm.ui;

import fr.pcsoft.wdjava.framework.ihm.border.ArrowBorderFactory;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicArrowButton;

public class GradientArrowButton extends BasicArrowButton
{
	protected Border border = null;

	private Color gradientColor = null;

	private Color background = null;

	private boolean gradient = false;

	public GradientArrowButton(int direction, Color backg, Color shadow, Color darkShadow, Color highlight, Color borderColor, int borderStyle, int paddingH, int paddingV)
	{
		super(direction, backg, shadow, darkShadow, highlight);

		// The highlight color also serves as the border's gradient color.
		gradientColor = highlight;
		background = backg;

		// A fully transparent background makes the button non-opaque.
		if (background
			.getAlpha() == 0)
		{
			setOpaque(false);
		}


		border = ArrowBorderFactory.createBorder(borderStyle, gradientColor, borderColor, paddingH, paddingV);

		// styles avec degrade
		if (borderStyle == 17 || borderStyle == 18)
		{
			// Border styles 17 and 18 select the gradient fill in paint.
			gradient = true;
		}
	}

	@Override
	public void paint(Graphics g)
	{
		Color origColor = g.getColor();
		boolean isPressed;
		// isPressed holds the enabled state, and that is the flag paintTriangle receives.
		isPressed = this.isEnabled();
		int w = getSize().width;
		int h = getSize().height;

		g.setColor(background);

		if (gradient)
		{
			Graphics2D g2 = (Graphics2D) g;
			// The gradient starts 15% of the height above the top edge. For h=20 it runs from
			// white at y=-3 to the background color at y=20.
			GradientPaint gr = new GradientPaint(0, -(h * 15.0f / 100f), Color.white, 0, h, background, false);
			g2.setPaint(gr);
			g2.fillRect(0, 0, w, h);
		}
		else
		{
			g.fillRect(0, 0, w, h);
		}


		if(null != border)
			border.paintBorder(this, g, 0, 0, w, h);
		// Below 5 pixels in either dimension no triangle is drawn, and the caller's color is
		// restored before returning.
		if(h<5 || w<5){
			g.setColor(origColor);
			return;
		}

		// The triangle is a third of the smaller dimension after subtracting 4, and at least 2. A
		// 20x14 button gives min(5, 3) = 3, centred in the button.
		int size = Math.min((h - 4) / 3, (w - 4) / 3);
		size = Math.max(size, 2);
		paintTriangle(g, (w - size) / 2, (h - size) / 2, size,
		              direction, isPressed);
		g.setColor(origColor);
	}
}
