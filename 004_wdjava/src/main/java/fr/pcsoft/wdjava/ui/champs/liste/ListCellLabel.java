/*
 * List cell label that, after normal painting, draws a white dotted rectangle one pixel inside its
 * edge when the cell is selected, the list's main component has focus and fewer than two items are
 * selected.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

class ListCellLabel extends JLabel
{
	protected boolean selected=false;
	final ListItemRenderer renderer;

	ListCellLabel(ListItemRenderer renderer)
	{
		super();
		this.renderer=renderer;
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		if(selected && renderer.owner.getCompPrincipal().hasFocus()&&renderer.owner.getNbElementSelectionne()<2)
		{
			// Pointille autour de la selection d'UN element SEUL de la liste
			Graphics2D g2=(Graphics2D)g;
			// The dash pattern of 1 on and 1 off gives a dotted line.
			BasicStroke stroke=new BasicStroke(.5f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,1f,new float[]{1,1},0f);

			g2.setStroke(stroke);
			g2.setColor(Color.white);
			g2.drawRect(0,0,renderer.label.getWidth()-1,renderer.label.getHeight()-1);
		}
	}

}
