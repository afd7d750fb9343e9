/*
 * Draws a resize grip over the panel's bottom-right corner after its children have been painted.
 * The grip is a set of 45-degree lines: white lines at offsets 12, 8 and 4, and grey lines at 11,
 * 10, 7, 6, 3 and 2. DialogueChoixRepertoire uses this panel for its bottom area.
 */
package fr.pcsoft.wdjava.fenetres;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class PanneauPoignee extends JPanel
{
	private final fr.pcsoft.wdjava.fenetres.DialogueChoixRepertoire dialogue;
	PanneauPoignee(fr.pcsoft.wdjava.fenetres.DialogueChoixRepertoire dialogue,LayoutManager la) {
		super(la);
		this.dialogue =dialogue;
	}
	public void paintChildren(Graphics g) {
		// Children are painted first, so the grip lines are drawn on top of them.
		super.paintChildren(g);
		int dx=getWidth(), dy=getHeight();
		Color sauverCouleur=g.getColor();
		g.setColor(Color.white);
		// Each line joins (dx, dy-n) to (dx-n, dy), so with n = 12 it runs from 12 pixels above
		// the corner to 12 pixels left of it.
		g.drawLine(dx, dy-12, dx-12,dy);
		g.drawLine(dx, dy-8, dx-8,dy);
		g.drawLine(dx, dy-4, dx-4,dy);
		g.setColor(new Color(128,128,128));
		g.drawLine(dx, dy-11, dx-11,dy);
		g.drawLine(dx, dy-10, dx-10,dy);
		g.drawLine(dx, dy-7, dx-7,dy);
		g.drawLine(dx, dy-6, dx-6,dy);
		g.drawLine(dx, dy-3, dx-3,dy);
		g.drawLine(dx, dy-2, dx-2,dy);
		// The original colour is restored so later painting with this Graphics object keeps its
		// colour.
		g.setColor(sauverCouleur);
	}
}
