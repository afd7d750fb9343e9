/*
 * Component that paints a repeated zone's rendering component into its own graphics and reports
 * its size from the zone's column width and row height, not from its layout bounds.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

class RepeatZoneRenderComponent extends JComponent
{

	final private WDZoneRepetee.WDZRRenderer renderer;

	public RepeatZoneRenderComponent(WDZoneRepetee.WDZRRenderer renderer)
	{
		this.renderer = renderer;
	}

	protected void paintComponent(Graphics g)
	{
		WDZoneRepetee.WDZRRenderer.getComposantRendu(renderer).printAll(g);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.awt.Component#getPreferredSize()
	 */
	public Dimension getPreferredSize()
	{
		// Follows the overridden width and height.
		return new Dimension(getWidth(), getHeight());
	}

	public int getWidth()
	{
		return WDZoneRepetee.WDZRRenderer.getZoneRepetee(renderer).getLargeurColonne();
	}

	public int getHeight()
	{
		return WDZoneRepetee.WDZRRenderer.getZoneRepetee(renderer)._getHauteurLigne();
	}
}
