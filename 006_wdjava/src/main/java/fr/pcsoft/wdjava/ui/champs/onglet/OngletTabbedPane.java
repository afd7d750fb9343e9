/*
 * Tab pane for WDOnglet that mutes the change listener while tabs are added, inserted or removed,
 * and colours each tab by whether it is selected.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

class OngletTabbedPane extends JTabbedPane 
{
  final WDOnglet onglet;

  OngletTabbedPane(WDOnglet onglet) {
    super();
    this.onglet = onglet;
  }

  @Override
  public void addTab(String title, Component component) {
    // Swing may fire a change event while the tab is added; the raised flag makes
    // OngletChangeListener ignore it.
    onglet.evenementIgnore = true;
    super.addTab(title, component);
    onglet.evenementIgnore = false;
  }

  @Override
  public void insertTab(String title, Icon icon, Component component, String tip, int index) {
    onglet.evenementIgnore = true;
    super.insertTab(title, icon, component, tip, index);
    onglet.evenementIgnore = false;
  }

  @Override
  public void removeTabAt(int index) {
    onglet.evenementIgnore = true;
    super.removeTabAt(index);
    onglet.evenementIgnore = false;
  }

  @Override
  public Color getBackgroundAt(int index) {
    // With tab 2 selected, index 2 gets couleurFondActif and every other index gets
    // couleurFondInactif; setCouleur and setStyleVoletActif/Inactif fill these fields.
    return index == getSelectedIndex() ? onglet.couleurFondActif : onglet.couleurFondInactif;
  }

  @Override
  public Color getForegroundAt(int index) {
    return index == getSelectedIndex() ? onglet.couleurTexteActif : onglet.couleurTexteInactif;
  }
}
