/*
 * On each tab change, focus moves into the tab component. Unless the change is flagged as
 * internal, code 17 runs on the tab and then on its parent if it has one, and the tab is marked as
 * modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener {
	
	TabChangeListener(WDOnglet o) {
		this.tab = o;
	}

	public void stateChanged(ChangeEvent e) {
		// lors d'un changement d'onglet on met le focus dans l'onglet
		WDOnglet.getComposantOnglet(this.tab).grabFocus();

		if (!WDOnglet.isModificationInterne(this.tab)) {
			this.tab.appelPCode(17);
			if (this.tab.champParent != null) {
				this.tab.champParent.appelPCode(17);
			}
			this.tab.setModifie(true);
		}
	}

	private final WDOnglet tab;

}
