package fr.pcsoft.wdjava.ui.champs.combo;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JViewport;

/**
 * Viewport utilisé pour afficher le JScrollpane
 */
class WDComboFichierViewport
extends JViewport
{
	final WDComboFichier fichier;
	
	WDComboFichierViewport(WDComboFichier aFichier)
	{
		super();
		fichier = aFichier;
	}

	/*
	 * @see javax.swing.JViewport#getViewSize()
	 */
	public Dimension getViewSize()
	{
		Dimension dim = super.getViewSize();
		
		// On se base sur la hauteur de chaque ligne du champ combo
		// et sur le nombre d'enregistrements (=lignes)
		dim.height = (fichier.recordCount * fichier.rowHeight);
		
		return dim;
	}
	
	
	/*
	 * @see javax.swing.JViewport#setViewPosition(java.awt.Point)
	 */
	public void setViewPosition(Point viewPosition)
	{
		// On ne conserve que la position à l'horizontale.
		viewPosition.y=0;
		
		super.setViewPosition(viewPosition);
	}
	
	/*
	 * @see javax.swing.JViewport#getViewPosition()
	 */
	public Point getViewPosition()
	{
		Point p = super.getViewPosition();
		
		if ((fichier.scrollPane != null) && !fichier.scrollPane.getVerticalScrollBar().getValueIsAdjusting())
		{
			// On se base sur la position de la scrollbar
			p.y = fichier.scrollPane.getVerticalScrollBar().getValue();
		}

		return p;
	}

}
