/*
 * On each tab change, focus is pulled to the tabbed pane first. Then, unless isSelectionEnCours
 * reports a selection in progress, it notifies the tab control, its window if any, and sets the
 * modified flag.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OngletChangeListener implements ChangeListener {
	private final WDOnglet onglet;

	OngletChangeListener(WDOnglet onglet) {
		this.onglet = onglet;
	}

	@Override
        public void stateChanged(ChangeEvent arg0) {
		WDOnglet.getTabbedPane(onglet).grabFocus();
		if(!WDOnglet.isSelectionEnCours(onglet)) {
			onglet.modification();
			if(onglet.fenetre!=null) {
				onglet.fenetre.modification();
			}
			onglet.setModifie(true);
		}
	}
}
