/*
 * On a tab change that was not made internally, runs code 17 on the tab control, then on its
 * window, and marks the control as modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.widget.TabHost;

class OngletTabChangeListener implements TabHost.OnTabChangeListener {
	final WDOnglet onglet;

	OngletTabChangeListener(WDOnglet onglet) {
		this.onglet = onglet;
	}

	@Override
	public void onTabChanged(String tabId) {
		if (!WDOnglet.isModificationInterne(this.onglet)) {
			this.onglet.appelPCode(17);
			if (this.onglet.fenetre != null) {
				((ElementIhm)this.onglet.fenetre).appelPCode(17);
			}
			onglet.setModifie(true);
		}
	}
}
