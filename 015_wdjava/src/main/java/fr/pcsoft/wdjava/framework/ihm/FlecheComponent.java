/*
 * Calendar component that paints a shape centred in its bounds, in the foreground colour, shifted
 * one pixel right and down while pressed.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.support.ImageScaler;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Composant du calendrier dessinant une forme centrée.
 */
class FlecheComponent extends ComposantBase
{

	private int forme = 4;

	final WDCalendrier calendrier;
	public FlecheComponent(WDCalendrier calendar, JComponent netbeansFix, int fleche )
	{
		super( calendar, netbeansFix );
		calendrier = calendar;
		forme = fleche;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		int pad = 0;
		int pad2 = 0;
		if(enfonce){
    	pad = 1;
    	pad2 = 1;
    }
		// The shape side is a third of the height, or a third of the width for forme 1 or 2; for
		// example, a 30x18 button with forme 1 gives a side of 10.
		int taille = this.getHeight()/3;
		if (forme==1 || forme==2)
			taille = this.getWidth()/3;

	  // The colour is saved here and restored after drawing, so later painting with the same
	  // Graphics is unaffected.
	  Color color = g.getColor();
		g.setColor(getForeground());
		ImageScaler.dessinerForme(g,
				pad + (int)Math.round((this.getWidth() - taille)/2.0),
				pad2 + Math.round((this.getHeight() - taille)/2),
				taille,
				forme,
				this);
		g.setColor(color);

	}
}
