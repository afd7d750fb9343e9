/*
 * Listener run when a menu option fires. It skips options whose state is 1 and calls
 * appelPCode(32) on the rest. If the option has a handler, it then runs that handler with the
 * option's argument.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionMenuAction implements ActionListener {
	
	final WDOptionMenu optionMenu;
	
	OptionMenuAction(WDOptionMenu optionMenu) {
		this.optionMenu=optionMenu;
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		if (optionMenu.state == 1)
			return;
		optionMenu.appelPCode(32);
		if (optionMenu.handler == null)
			return;
		try {
			// The handler gets one parameter when the option has an argument, and an empty array
			// otherwise.
			WDObjet[] params=null;
			if (optionMenu.argument!=null) {
				params=new WDObjet[1];
				params[0]=optionMenu.argument;
			} else {
				params=new WDObjet[0];
			}
			optionMenu.handler.execute(params,1);
		} catch (Exception e) {
			WDErreurManager.reportError(e.getMessage());
		}
	}
}
