/*
 * Non-focusable panel that reports the repeated zone's column width and line height as its own
 * size; it fills with the renderer's background colour when that colour is set and not fully
 * transparent, then draws the bottom and right borders.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

	@SuppressWarnings("serial")
	class ZoneRendererPanel extends JPanel
	{
		final WDZoneRepetee.WDZRRenderer renderer;
	 
		public ZoneRendererPanel( WDZoneRepetee.WDZRRenderer wdzrrenderer )
		{
			super();
			renderer = wdzrrenderer;
			setFocusable(false);
		}
	 
		public Dimension getPreferredSize()
		{
			return new Dimension(getWidth(), getHeight());
		}
	 
		public int getWidth()
		{
			return renderer.zoneRepetee.getLargeurColonneZR();
		}
	 
		public int getHeight()
		{
			return renderer.zoneRepetee._getHauteurLigne();
		}
	 
		public void paintComponent(Graphics g)
		{
			if (renderer.backgroundColor != null && renderer.backgroundColor.getAlpha() > 0)
			{
				Color color = g.getColor();
				g.setColor(renderer.backgroundColor);
				g.fillRect(0, 0, getWidth(), getHeight());
				g.setColor(color);
			}
			int hLimit = getHeight()-1;
			int wLimit = getWidth()-1;
			// Borders sit on the last pixel row and column: for a 100x20 cell, the horizontal one
			// runs along y 19 and the vertical one along x 99.
			renderer.drawHorizontalBorder((Graphics2D)g, 0, hLimit, getWidth(), hLimit);
			renderer.drawVerticalBorder((Graphics2D)g, wLimit, 0, wLimit, getHeight());
		}
	}
