package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Selection listener of a WDListe: runs the selection events once the selection
 * has settled on an item.
 */
class PanneauBouton implements ListSelectionListener 
{
	private final WDListe liste;
	PanneauBouton( WDListe liste )
	{
		this.liste = liste ;
	}

	public void valueChanged( ListSelectionEvent event )
	{
		// Skips changes flagged by ignorerSelection, intermediate adjusting events, and an empty
		// selection (index -1). The field event runs before the window event, then the field is
		// marked modified.
		if(!liste.ignorerSelection && !event.getValueIsAdjusting() && liste.jList.getSelectedIndex() != -1 ) 
		{
			liste.appelPCode( 33 );
			liste.fenetre.appelPCode( 17 );
			liste.setModifie(true);
		}
	}
}
