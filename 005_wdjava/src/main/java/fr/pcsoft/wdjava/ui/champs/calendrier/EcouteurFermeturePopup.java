package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class EcouteurFermeturePopup extends WindowAdapter
{
	final ChampBase					champSource;
	final WDCalendrier	calendrier;

	EcouteurFermeturePopup(WDCalendrier cal, ChampBase c)
	{
		super();
		
		calendrier = cal;
		champSource = c;
	}

	@Override
	public void windowDeactivated(WindowEvent e)
	{
		WDCalendrier.popupCalendrier.setVisible(false);

		// Désenregistre le listener
		WDCalendrier.popupCalendrier.removeWindowListener(this);
		// Recherche le jour saisi et actualise la valeur du champ source
		WDObjet jour = calendrier.getValeur();
		if (champSource.getValeur().opDiff(jour))
		{
			// Met à jour la valeur sur le champ source
			champSource.setValeur(jour);
			// Traitement différé dans le thread graphique
			SwingUtilities.invokeLater(() -> champSource.appelPCode(17));
		}
		
		// Redonne le focus au champ source
		champSource.prendreFocus();
	}
}
