/*
 * Tabbed pane for a WDOnglet. Adding, inserting and removing tabs raise the WDOnglet's
 * modificationOngletsEnCours flag for the duration of the Swing call and lower it afterwards, so
 * anything reading the flag during these calls sees a tab edit in progress. Tab colours come from
 * the WDOnglet rather than per-tab settings: the selected tab gets the selection colours, every
 * other tab the normal ones.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

class OngletTabbedPane extends JTabbedPane {
	OngletTabbedPane( WDOnglet p_onglet ) {
		super();		
		onglet = p_onglet;
	}
	
	@Override
	public void addTab(String p_sLibelle, Component p_oComponent){
		onglet.modificationOngletsEnCours = true;
		super.addTab(p_sLibelle, p_oComponent);
		onglet.modificationOngletsEnCours = false;
	}
	
	@Override
	public void insertTab(String title,Icon icon,Component component,String tip,int index) {
		onglet.modificationOngletsEnCours = true;
		super.insertTab(title, icon, component, tip, index);
		onglet.modificationOngletsEnCours = false;
	}
	
	@Override
	public void removeTabAt( int index ){
		onglet.modificationOngletsEnCours = true;
		super.removeTabAt(index);
		onglet.modificationOngletsEnCours = false;
	}
	
	@Override
	public Color getBackgroundAt(int index) {
		return (index==getSelectedIndex())?onglet.couleurFondSelection:onglet.couleurFond;
	}
	
	@Override
	public Color getForegroundAt(int index) {
		return (index==getSelectedIndex())?onglet.couleurTexteSelection:onglet.couleurTexte;
	}
	
	final WDOnglet onglet;

}
