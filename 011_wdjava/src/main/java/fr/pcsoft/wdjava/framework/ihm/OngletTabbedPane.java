/*
 * JTabbedPane for a WDOnglet that raises the owner's modifying-tabs flag around every tab
 * insertion and removal. It takes tab colours from the owner according to whether each tab is the
 * selected one, rather than from settings stored per tab.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

class OngletTabbedPane extends JTabbedPane {
    private final WDOnglet onglet;

    OngletTabbedPane(WDOnglet wDOnglet) {
        this.onglet = wDOnglet;
    }

    public void addTab(String title, Component component) {
        WDOnglet.setModifyingTabs(this.onglet, true);
        // JTabbedPane.addTab delegates to insertTab, so the override below also runs and has
        // already cleared the flag before super.addTab returns.
        super.addTab(title, component);
        WDOnglet.setModifyingTabs(this.onglet, false);
    }

    public void insertTab(String title, Icon icon, Component component, String tip, int index) {
        WDOnglet.setModifyingTabs(this.onglet, true);
        super.insertTab(title, icon, component, tip, index);
        WDOnglet.setModifyingTabs(this.onglet, false);
    }

    public void removeTabAt(int index) {
        WDOnglet.setModifyingTabs(this.onglet, true);
        super.removeTabAt(index);
        WDOnglet.setModifyingTabs(this.onglet, false);
    }

    public Color getBackgroundAt(int index) {
        // Selection is read on every call, so the colours follow the selected tab with nothing
        // stored per tab.
        if (index == getSelectedIndex()) {
            return WDOnglet.getSelectedBackground(this.onglet);
        }
        return WDOnglet.getUnselectedBackground(this.onglet);
    }

    public Color getForegroundAt(int index) {
        if (index == getSelectedIndex()) {
            return WDOnglet.getSelectedForeground(this.onglet);
        }
        return WDOnglet.getUnselectedForeground(this.onglet);
    }
}
