/*
 * Tab pane of a WDOnglet that sets the onglet's selection-in-progress flag around each tab
 * addition, insertion and removal, and clears it afterwards.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

/**
 * Onglet spécifique ajustée à WinDev
 */
class OngletTabbedPane extends JTabbedPane {

	/**
	 * Onglet proprietaire du JtabbedPane
	 */
	private final WDOnglet onglet;

	OngletTabbedPane(WDOnglet onglet) {
		this.onglet = onglet;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addTab(String title, Component component) {
		// The flag is set before the super call because adding the first tab can change the
		// selected index. It stays set if the call throws.
		WDOnglet.setSelectionEnCours(onglet, true);
		super.addTab(title, component);
		WDOnglet.setSelectionEnCours(onglet, false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void insertTab(String title, Icon icon, Component component, String tip, int index) {
		WDOnglet.setSelectionEnCours(onglet, true);
		super.insertTab(title, icon, component, tip, index);
		WDOnglet.setSelectionEnCours(onglet, false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeTabAt(int index) {
		WDOnglet.setSelectionEnCours(onglet, true);
		super.removeTabAt(index);
		WDOnglet.setSelectionEnCours(onglet, false);
	}
}
