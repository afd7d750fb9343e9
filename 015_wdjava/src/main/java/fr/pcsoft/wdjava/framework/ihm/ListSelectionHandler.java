/*
 * Reacts to selection changes on a WDListe: once a change settles, unless the list ignores
 * selection and only while a row is selected, it calls appelPCode(33) on the list, appelPCode(17)
 * on its container, and marks the list modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

	class ListSelectionHandler implements ListSelectionListener
	{
		final WDListe champListe;
	 
		ListSelectionHandler( WDListe wdliste )
		{
			super();
			champListe = wdliste;
		}
	 
		public void valueChanged(ListSelectionEvent listselectionevent)
		{
			if( !champListe.ignorerSelection && !listselectionevent.getValueIsAdjusting() )
			{
				if( champListe.liste.getSelectedIndex() != -1 )
				{
					champListe.appelPCode( 33 );
					((ChildElement) champListe.conteneur).appelPCode( 17 );
					champListe.setModifie( true );
				}
			}
		}
	}
