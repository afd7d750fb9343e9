/*
 * Handler bound to one WDOptionMenu, whose mode, parametre and callback fields it reads again at
 * each event.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Déclenche le code d'une option de menu et son callback éventuel.
class OptionMenuActionListener implements ActionListener {
	final WDOptionMenu optionMenu;

	OptionMenuActionListener(WDOptionMenu optionMenu) {
		this.optionMenu = optionMenu;
	}

	public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Mode 1 skips both the option's code and its callback.
		if (optionMenu.mode == 1)
			return;
		optionMenu.appelPCode(32);
		if (optionMenu.callback != null) {
			WDObjet[] params = null;

			// The callback receives one argument, the option's parametre, or an empty array when
			// none is set.
			if (optionMenu.parametre != null) {
				params = new WDObjet[1];
				params[0] = optionMenu.parametre;
			} else {
				params = new WDObjet[0];
			}
			optionMenu.callback.execute(1, params);
		}

	}
}
