/*
 * Paints a one-pixel line in the system control-shadow color, but only on components wider than 10
 * pixels. The one-pixel insets are reported either way, so narrow components keep that space
 * unpainted.
 */
package fr.pcsoft.wdjava.framework.ihm.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

/**
 * Thin line border, painted only on components wider than 10 pixels.
 */
public class TraceBorder extends AbstractBorder
{
	private Insets insets;
	private Border border= BorderFactory.createLineBorder(SystemColor.controlShadow);

	public TraceBorder()
	{
		this.insets= new Insets(1, 1, 1, 1);
	}

	public void clear()
	{
		// After clear, getBorderInsets returns null and painting a wide component throws.
		this.border= null;
		this.insets= null;
	}

	@Override
	public Insets getBorderInsets(Component c)
	{
		return this.insets;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		// Tests the component's own width, not the width argument.
		if (c.getWidth() > 10)
		{
			this.border.paintBorder(c, g, x, y, width, height);
		}
	}

}
