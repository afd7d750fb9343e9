/*
 * Draws a one-pixel rounded rectangle in a fixed colour around the component, then restores the
 * caller's colour.
 */
package fr.pcsoft.wdjava.ui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * Dessine un contour arrondi autour du composant 
 */
public class RoundedBorder implements ReleasableBorder
{
	private int arcWidth = 0;
	private int arcHeight = 0;
	private Color color = Color.black;

	public RoundedBorder(int arcWidth,int arcHeight, Color col)
	{
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
		this.color = col;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.border.ReleasableBorder#release()
	 */
	public void release()
	{
		this.color = null;
	}

	public boolean isBorderOpaque()
	{
		return true;
	}

	public void paintBorder(Component c, Graphics g, int x,int y,int width,int height)
	{
		Color col = g.getColor();
		g.setColor(color);
		// drawRoundRect covers width+1 by height+1 pixels, so one is subtracted to keep the
		// outline inside the area.
		g.drawRoundRect(x,y,width-1,height-1,arcWidth,arcHeight);
		g.setColor(col);
	}
	
	public Insets getBorderInsets(Component c)
	{
		// The insets are always one pixel per side, whatever the arc size.
		return new Insets(1,1,1,1);
	}

}
