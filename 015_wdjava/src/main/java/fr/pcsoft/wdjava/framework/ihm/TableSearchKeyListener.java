package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class TableSearchKeyListener extends KeyAdapter
{
	int precedentIndexChar=0;
	final WDTable table;

	TableSearchKeyListener(WDTable p_table)
	{
		table=p_table;
	}
	
	/**
	 * Invoked when a key has been typed.
	 * See the class description for {@link KeyEvent} for a definition of
	 * a key typed event.
	 */
	@Override
	public void keyTyped(KeyEvent p_e)
	{
		if(table.zoneRecherche.getText().length()<=1)
		{
			precedentIndexChar=table.zoneRecherche.getText().length();
		}
		// Traitement des raccourcis clavier
		SwingUtilities.processKeyBindings(p_e);
		// Traitement selon le caractère saisi
		switch(p_e.getKeyChar())
		{
			case KeyEvent.VK_ENTER:
			case KeyEvent.VK_ESCAPE:
				// Fermeture de la zone de recherche
				table.cacherZoneDeRecherche();
				// On consomme l'évenement
				p_e.consume();
				// On redonne le focus à la table
				table.vueTable.requestFocusInWindow();
				break;
			case KeyEvent.VK_BACK_SPACE:
			case KeyEvent.VK_DELETE:
				precedentIndexChar=table.zoneRecherche.getText().length();
				// On consomme l'évenement
				p_e.consume();
				break;
			default:
				// Recherche de la valeur saisie si le texte s'est allongé
				if(precedentIndexChar<=table.zoneRecherche.getText().length())
				{
					precedentIndexChar=table.zoneRecherche.getText().length();
					table.rechercheValeurAvecLoupe(table.indiceColonneRecherche);
				}
				else
				{
					precedentIndexChar=table.zoneRecherche.getText().length();
				}
				// On consomme l'évenement
				p_e.consume();
				break;
		}
	}
}
