/*
 * An arrow button for the combo that paints everything itself: a background, either flat or a
 * vertical gradient from white, then a border built by BorderFactory2 from the constructor's type,
 * width and radius, and last the base class's centred triangle. Its preferred width is fixed at
 * 16. release hands back a releasable border and clears the colours.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.bordure.BorderFactory2;
import fr.pcsoft.wdjava.ui.bordure.ReleasableBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicArrowButton;

public class GradientArrowButton extends BasicArrowButton
{
	private final int PREFERRED_WIDTH = 16;

	protected Border border;
	private Color foreground;
	private Color background;

	private boolean gradient;

	public GradientArrowButton(int direction, Color background, Color shadow, Color darkShadow, Color highLight, Color borderColor, int borderType, int borderWidth, int borderRadius)
	{
		super(direction, background, shadow, darkShadow, highLight);

		border = null;
		foreground = null;
		this.background = null;
		gradient = false;

		foreground = highLight;
		this.background = background;

		// A fully transparent background makes the button non-opaque, so Swing paints whatever
		// lies behind it.
		if(this.background.getAlpha()==0)this.setOpaque(false);

		border = BorderFactory2.createBorder(borderType,foreground,borderColor,borderWidth,borderRadius);
		// Only border types 17 and 18 switch paint to the gradient fill.
		if(borderType == 17||borderType == 18)gradient = true;
		// Swing's own border is cleared. The stored border is drawn by paint instead.
		setBorder(null);
	}

	public void release()
	{
		if(border != null)
		{
			if(border instanceof ReleasableBorder)((ReleasableBorder)border).release();
			border = null;
		}
		foreground = null;
		background = null;
	}

	public Dimension getPreferredSize()
	{
		Dimension size = super.getPreferredSize();
		// Only the width is forced. The height stays the base class's preferred height.
		size.width = PREFERRED_WIDTH;
		return size;
	}

	public void paint(Graphics graphics)
	{
		Color origColor;
		int w, h;

		origColor = graphics.getColor();
		// This holds isEnabled(), which paintTriangle takes as its enabled flag.
		boolean isPressed = this.isEnabled();

		w = this.getSize().width;
		h = this.getSize().height;

		graphics.setColor(background);
		if(gradient)
		{
			Graphics2D g2 = (Graphics2D)graphics;
			// The gradient starts 15% of the height above the top edge, so row 0 is already partly
			// blended. With h=20 it runs from white at y=-3 to the background colour at y=20.
			g2.setPaint(new GradientPaint(0, -(h*15f/100f), Color.white, 0, h, background, false));
			g2.fillRect(0, 0, w, h);
		}
		else
			graphics.fillRect(0, 0, w, h);
		if(border != null)
    		border.paintBorder(this,graphics,0,0,w,h);

		// Below 5 px in either dimension, only the fill and the border are drawn.
		if(h < 5 || w < 5)
		{
			graphics.setColor(origColor);
			return;
		}

		// With w=16 and h=22, the size is min(6, 4) = 4, and the triangle is drawn at x=7, y=9.
		// The size is never below 2.
		int size = Math.max(Math.min((h - 4) / 3, (w - 4) / 3), 2);
		paintTriangle(graphics, (w - size) / 2 + 1, (h - size) / 2, size, direction, isPressed);

		graphics.setColor(origColor);
	}
}
