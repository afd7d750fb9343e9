package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.champs.ChampPanel;

import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

// Composant redéfini pour pouvoir afficher des tooltip différentes 
// selon les jours du calendrier
class ChampCalendrierAvecBulle extends ChampPanel
{
	final WDCalendrier calendrier;
	
	ChampCalendrierAvecBulle(WDCalendrier cal)
	{
		super();
		
		calendrier = cal;
	}
	
	@Override
	protected void processFocusEvent(FocusEvent e)
	{
		super.processFocusEvent(e);
		// Redessine le champ à chaque changement de focus
		calendrier.repeindreChamp();
	}

	// Permet de renvoyer une bulle selon les jours de la grille
	@Override
	public String getToolTipText(MouseEvent event)
	{
		String bulle = null;

		final Point p = event.getPoint();
		// Uniquement si des bulles sont définies et que la souris est sur la grille des jours
		if (calendrier.libellesParJour != null && SwingUtilities.getDeepestComponentAt(this, p.x, p.y) == calendrier.grilleJours)
		{
			// Convertit le point dans le repère de la grille
			final Point pGrille = SwingUtilities.convertPoint(this, p, calendrier.grilleJours);
			final CaseCalendrier date = calendrier.grilleJours.getCellAt(pGrille);
			if (date != null)
			{
				bulle = (String) calendrier.libellesParJour.get(date);
				if (bulle != null)
					return bulle;
			}
		}
		return super.getToolTipText(event);
	}
}
