/*
 * Tabbed pane of a WDOnglet that flags tab additions, insertions and removals through the owner's
 * internalChange field and takes its tab colours from the owner according to selection state.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

class OngletTabbedPane extends JTabbedPane {
	final WDOnglet onglet;

	OngletTabbedPane(final WDOnglet onglet) {
		this.onglet = onglet;
	}
	@Override
	public void addTab(String title, Component component) {
		// The flag is true only while the superclass call runs, so change events fired during it
		// can be told apart.
		onglet.internalChange = true;
		super.addTab(title, component);
		onglet.internalChange = false;
	}
	@Override
	public void insertTab(String title, Icon icon, Component component, String tip, int index) {
		onglet.internalChange = true;
		super.insertTab(title, icon, component, tip, index);
		onglet.internalChange = false;
	}
	@Override
	public void removeTabAt(int index) {
		onglet.internalChange = true;
		super.removeTabAt(index);
		onglet.internalChange = false;
	}
	@Override
	public Color getBackgroundAt(int index) {
		// Colours come from the owner's fields, not from per-tab settings.
		if (index == getSelectedIndex()) {
			return onglet.activeBackground;
		}
		return onglet.inactiveBackground;
	}
	@Override
	public Color getForegroundAt(int index) {
		if (index == getSelectedIndex()) {
			return onglet.activeForeground;
		}
		return onglet.inactiveForeground;
	}
}
