/*
 * Paints a dotted white rectangle around the selected cell, drawn over the normal label rendering.
 * It appears only while the list's main component has focus and fewer than two items are selected.
 */
package fr.pcsoft.wdjava.framework.ihm.renderer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

class FocusLabel extends JLabel
{
	/**
	 * Indique si l'item affiché est sélectionné
	 */
	protected boolean focusActif = false;
	private final CellRendererBase			owner;

	FocusLabel(CellRendererBase	owner)
	{
		super();
		this.owner = owner;
	}
	
	/**
	 * Surcharge de rendu graphique afin d'afficher, si necessaire, le "focus" des
	 * items.
	 */
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (focusActif)
		{
			if ((CellRendererBase.getListe(owner).getCompPrincipal().hasFocus()) &&
					(CellRendererBase.getListe(owner).getNbElementSelectionne() < 2))
			{
				// A one-pixel dash followed by a one-pixel gap gives the dotted outline.
				final float[] pattern = { 1.0f, 1.0f };
				Graphics2D g2 = (Graphics2D) g;
				g2.setStroke(new BasicStroke(0.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, pattern, 0.0f));
				g2.setColor(Color.WHITE);
				g2.drawRect(0, 0, CellRendererBase.getLabel(owner).getWidth() - 1, CellRendererBase.getLabel(owner).getHeight() - 1);
			}
		}
	}

	
}
