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
		owner.modificationVoletsEnCours = true;
		super.addTab(pLibelle, pComposant);
		owner.modificationVoletsEnCours = false;
	}

	@Override
	public void insertTab(String pLibelle, Icon pIcone,	Component pComposant, String pTooltip, int pIndex) {
		owner.modificationVoletsEnCours = true;
		super.insertTab(pLibelle, pIcone, pComposant, pTooltip, pIndex);
		owner.modificationVoletsEnCours = false;
	}

	@Override
	public void removeTabAt(int pIndex) {
		owner.modificationVoletsEnCours = true;
		super.removeTabAt(pIndex);
		owner.modificationVoletsEnCours = false;
	}

	@Override
	public Color getBackgroundAt(int pIndex) {
		if (pIndex == getSelectedIndex())
			return owner.couleurFondVoletActif;
		return owner.couleurFondVoletInactif;
	}

	@Override
	public Color getForegroundAt(int pIndex) {
		if (pIndex == getSelectedIndex())
			return owner.couleurTexteVoletActif;
		return owner.couleurTexteVoletInactif;
	}

}
