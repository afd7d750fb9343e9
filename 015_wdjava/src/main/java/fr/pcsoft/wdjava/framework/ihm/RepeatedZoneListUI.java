/*
 * List UI for a repeated zone: before normal painting it draws empty lines when the zone shows
 * them, and the hidden cell is never painted. While the zone paints with line display p-code
 * enabled, a cell whose RuptureContext was not yet shown is marked shown and runs appelPCode(21)
 * once, with DisplayUpdater temporisation off for that call.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.support.DisplayUpdater;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.plaf.basic.BasicListUI;

class RepeatedZoneListUI extends BasicListUI
{
	final WDZoneRepetee zoneRepetee;
	final RepeteeList list;
 
	RepeatedZoneListUI(RepeteeList repeteeList , WDZoneRepetee zoneRepetee )
	{
		super();
		list = repeteeList;
		this.zoneRepetee = zoneRepetee;
	}

	@Override
	public void paint(Graphics g, JComponent c)
	{
		if (list.zoneRepetee.lignesVidesAffichees)
		{
			// Empty lines start at the viewport's current Y position and cover the visible height,
			// using the zone's column count, column width and line height.
			list.zoneRepetee.lineRenderer.dessinerLigneVide(g, (int) list.zoneRepetee.scrollPane.getViewport().getViewPosition().getY(), list.zoneRepetee.getNbColonneZR(), (int) list.zoneRepetee.scrollPane.getVisibleRect().getHeight(), list.zoneRepetee.getLargeurColonneZR(), list.zoneRepetee._getHauteurLigne());
		}
		super.paint(g, c);
	}
 
	@Override
	protected void paintCell(Graphics g, int i, Rectangle rectangle, ListCellRenderer listcellrenderer, ListModel listmodel, ListSelectionModel listselectionmodel, int j)
	{
		// La cellule masquée n'est pas dessinée
		if( list.isCelluleMasquee() && i == list.indiceCelluleMasquee )
		{
			return;
		}
		// Checking against getNbElements keeps getItem in range when painting indices past the
		// model's end.
		if( list.zoneRepetee.isPCodeAffichageLigne() && list.zoneRepetee.isDessinZREnCours() && i < list.zoneRepetee.model.getNbElements() )
		{
			RuptureContext rupturecontext = (RuptureContext) list.zoneRepetee.model.getItem(i);
	 
			// Premier affichage de la cellule : appel du code d'affichage de la ligne
			if(!rupturecontext.isCelluleAffichee())
			{
				// The flag is set before the p-code runs, so a repaint caused by that code does
				// not run it again for this cell.
				rupturecontext.setCelluleAffichee(true);
	 
				list.zoneRepetee.setCellulePaintEnCours(i);
	 
				try
				{
	 
					DisplayUpdater.ms_bTemporisationActive = false;
					list.zoneRepetee.appelPCode( 21 );
				}
				finally
				{
					// finally sets temporisation back to true even if the p-code throws; it is set
					// to true, not to its earlier value.
					DisplayUpdater.ms_bTemporisationActive = true;
				}
			}
		}
		super.paintCell(g, i, rectangle, listcellrenderer, listmodel, listselectionmodel, j);
	}
}
