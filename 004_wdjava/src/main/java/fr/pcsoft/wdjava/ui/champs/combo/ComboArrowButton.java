/*
 * Draws a combo's drop-down arrow at a fixed width of 16 pixels. It fills its area with the
 * background colour, or with a white-to-background vertical gradient for border types 17 and 18,
 * then paints a border built by WDCadreFactory and a centred triangle. Swing's own border is set
 * to null so only the painted one shows. release drops the border and colours.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicArrowButton;


public class ComboArrowButton extends BasicArrowButton
{
	/**
	 * Replaces the width Swing computes in getPreferredSize, so the arrow keeps this width
	 * whatever its height.
	 */
	private final int			fixedWidth			= 16;
	protected Border			border				= null;
	private Color foreground=null;
	private Color backgroundColor = null;
	private boolean gradientEnabled = false;
	public ComboArrowButton(int direction, Color background, Color shadow, Color darkShadow, Color highlight, Color border, int typeBorder, int width, int height)
	{
		super(direction, background, shadow, darkShadow, highlight);
		foreground = highlight;
		backgroundColor = background;
		// A fully transparent background makes the button non-opaque, so Swing paints what lies
		// behind it.
		if(backgroundColor.getAlpha() == 0)
		{
			setOpaque(false);
		}
		this.border = WDCadreFactory.creerBordure(typeBorder, foreground, border, width, height);
		// Gradient border types
		if(typeBorder == 17 || typeBorder == 18)
		{
			gradientEnabled = true;
		}
		setBorder(null);
	}
	
	public void release()
	{
		if(this.border != null)
		{
			if (border instanceof Cadre) 
			{
				((Cadre)border).rafraichir();
			}
			this.border = null;
		}
		foreground = null;
		backgroundColor = null;
	}
	
	@Override
	public Dimension getPreferredSize()
	{
		Dimension sizeDepart = super.getPreferredSize();
		sizeDepart.width = fixedWidth;
		return sizeDepart;
	}
	
	public void paint(Graphics g)
	{
		Color oldColor = g.getColor();
		// Passed as paintTriangle's enabled flag, so a disabled button draws its arrow in the
		// disabled look.
		boolean buttonIsDown = isEnabled();
		int width = getSize().width;
		int height = getSize().height;
		g.setColor(backgroundColor);
		if(gradientEnabled == true)
		{
			Graphics2D g2d = (Graphics2D)g;
			// The gradient starts 15% of the height above the top edge, so pure white is never
			// drawn: for a height of 20, white sits at y = -3 and the background colour at y = 20.
			GradientPaint gp = new GradientPaint(0.0F, -(height * 15.0F / 100.0F), Color.white, 0.0F, height, backgroundColor, false);
			g2d.setPaint(gp);
			g2d.fillRect (0, 0, width, height);
		}
		else
		{
			g.fillRect (0, 0, width, height);
		}
		
		if (border != null)
		{
			border.paintBorder(this,g,0,0,width,height);
		}

		// Below 5 pixels in either direction there is no room for a triangle, so only the
		// background and border are drawn.
		if (height < 5 || width < 5)
		{
			g.setColor(oldColor);
			return;
		}

		// Example: a 16 by 22 button gives min(18/3, 12/3) = 4, drawn at x = (16-4)/2+1 = 7 and y
		// = (22-4)/2 = 9; the size never drops below 2.
		int size = Math.min((height-4)/3, (width-4)/3);
		size = Math.max(size, 2);
		paintTriangle(g, (width-size)/2+1, (height-size)/2,size, direction, buttonIsDown);
		g.setColor(oldColor);
	}
}
