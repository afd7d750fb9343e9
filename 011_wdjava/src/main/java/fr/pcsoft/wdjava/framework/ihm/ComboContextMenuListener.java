/*
 * Opens the combo's context menu on a right click, but only when a menu is set.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Gestion de l'ouverture des menus contextuels
 */
class ComboContextMenuListener extends MouseAdapter {

	private final WDCombo combo;
	
    ComboContextMenuListener(WDCombo c) {
		combo = c;
	}
	
	public void mouseClicked(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			if (combo.menuContextuel != null) {
                // A WDMenuContextuel is first given the combo's name as the field that opened it;
                // other menu types are shown directly.
                if(combo.menuContextuel instanceof WDMenuContextuel)
                    ((WDMenuContextuel)combo.menuContextuel).setNomChampOuverture(combo.getNom().getString());
	        	combo.menuContextuel.afficherMenuContextuel(e);
			}
		}
    }
}
