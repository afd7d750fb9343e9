package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class EcouteurFermeturePopup extends WindowAdapter
{
	final ChampSaisie					champSource;
	final WDCalendrier	calendrier;

	EcouteurFermeturePopup(WDCalendrier cal, ChampSaisie c)
	{
		super();
		
		calendrier = cal;
		champSource = c;
	}

	@Override
	public void windowDeactivated(WindowEvent e)
	{
		WDCalendrier.popup.setVisible(false);

		// Désenregistre le listener
		WDCalendrier.popup.removeWindowListener(this);
		// Recherche le jour saisi et actualise la valeur du champ source
		WDObjet jour = calendrier.getValeur();
		if (champSource.getValeur().opDiff(jour))
		{
			// Met à jour la valeur sur le champ source
			champSource.setValeur(jour);
			// Traitement différé dans le thread graphique
			SwingUtilities.invokeLater(new ActionApresModification(this));
		}
		
		// Redonne le focus au champ source
		champSource.prendreFocus();
	}
}
