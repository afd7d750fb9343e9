/*
 * Handles mouse events on a WDCombo: a right click shows its context menu, if one is set, after
 * passing the combo's name to a WDMenuContextuel; entering and leaving set survol and refresh the
 * internal state with the current etat. Presses, releases and left clicks are not handled here.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class WDComboMouseAdapter extends MouseAdapter {
	private final WDCombo combo;

	WDComboMouseAdapter(WDCombo p_combo) {
		combo = p_combo;
	}

	@Override
	public void mouseClicked(MouseEvent pEvent) {

		if (SwingUtilities.isRightMouseButton(pEvent) && combo.menuContextuel != null) {
			if (combo.menuContextuel instanceof WDMenuContextuel) {
				((WDMenuContextuel) combo.menuContextuel).setNomChampOuverture(combo.getNom().getString());
			}
			combo.menuContextuel.afficherMenuContextuel(pEvent);
		}
	}

	@Override
	public void mouseEntered(MouseEvent pEvent) {
		combo.survol = true;
		combo.majEtatInterneChamp(combo.etat);
	}

	@Override
	public void mouseExited(MouseEvent pEvent) {
		combo.survol = false;
		combo.majEtatInterneChamp(combo.etat);
	}
}
