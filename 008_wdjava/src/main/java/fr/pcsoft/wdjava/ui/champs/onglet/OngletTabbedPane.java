/*
 * Swing tab strip of a WDOnglet: adding, inserting and removing tabs set the owner's
 * selectionEnCours flag for the length of the Swing call, and tab colors come from the owner,
 * active ones for the selected index and inactive ones for the rest.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

/**
 * Classe de gestion du tabbed pane interne à l'onglet
 */
class OngletTabbedPane extends JTabbedPane {
	final WDOnglet owner;
	
	OngletTabbedPane(WDOnglet pOnglet){
		owner = pOnglet;
	}

	@Override
	public void addTab(String pLibelle, Component pComposant) {
		// Adding the first tab makes JTabbedPane select it, so that selection change happens while
		// the flag is true.
		owner.selectionEnCours = true;
		super.addTab(pLibelle, pComposant);
		owner.selectionEnCours = false;
	}

	@Override
	public void insertTab(String pLibelle, Icon pIcone,	Component pComposant, String pTooltip, int pIndex) {
		owner.selectionEnCours = true;
		super.insertTab(pLibelle, pIcone, pComposant, pTooltip, pIndex);
		owner.selectionEnCours = false;
	}

	@Override
	public void removeTabAt(int pIndex) {
		owner.selectionEnCours = true;
		super.removeTabAt(pIndex);
		owner.selectionEnCours = false;
	}

	@Override
	public Color getBackgroundAt(int pIndex) {
		if (pIndex == getSelectedIndex())
			return owner.couleurVoletActif;
		return owner.couleurVoletInactif;
	}

	@Override
	public Color getForegroundAt(int pIndex) {
		if (pIndex == getSelectedIndex())
			return owner.texteVoletActif;
		return owner.texteVoletInactif;
	}

}
