/*
 * Scroll pane whose opacity follows the wrapped list component when the list has one, and its own
 * default otherwise.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.JScrollPane;

class ListeScrollPane extends JScrollPane {
	ListeScrollPane( WDListe p_sel ) {
		super();
		
		liste = p_sel;
	}
	
	@Override
	public boolean isOpaque() {
		if( liste.composantListe != null )
			return liste.composantListe.isOpaque();
		return super.isOpaque();
	}
	
final WDListe liste;

}
