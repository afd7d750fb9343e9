/*
 * Draws one repeated-zone cell sized to the zone's column width and row height. It fills the
 * background with the renderer's colour when that colour is visible, then draws the bottom and
 * right borders through the renderer.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class CellPanel extends JPanel{
	final RepeteeCellRenderer renderer;
	
	public CellPanel(RepeteeCellRenderer _renderer)
	{
		super();
		renderer = _renderer;
		setFocusable(false);
	}
	
	@Override
	public Dimension getPreferredSize()
	{
		// The preferred size is built from the overridden getters, so it follows any change to the
		// zone's column width or row height.
		return new Dimension(getWidth(),getHeight());
	}
	
	@Override
	public int getWidth()
	{
		return renderer.zoneRepetee.getLargeurColonneZR();
	}
	
	@Override
	public int getHeight()
	{
		return renderer.zoneRepetee._getHauteurLigne();
	}
	
	@Override
	public void paintComponent(Graphics g)
	{
		if(RepeteeCellRenderer._access$1400(renderer)!=null && RepeteeCellRenderer._access$1400(renderer).getAlpha()>0)
		{
			Color save = g.getColor();
			g.setColor(RepeteeCellRenderer._access$1400(renderer));
			g.fillRect(0,0,getWidth(),getHeight());
			g.setColor(save);
		}

		int bord;
		// Bord Bas
		bord=getHeight()-1;
		RepeteeCellRenderer._access$1500(renderer,(Graphics2D)g,0,bord,getWidth(),bord);
		// Bord Droit
		bord=getWidth()-1;
		RepeteeCellRenderer._access$1600(renderer,(Graphics2D)g,bord,0,bord,getHeight());

	}
}
