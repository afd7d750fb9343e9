/*
 * Handles clicks on a menu option: it does nothing when the option's state is 1, otherwise it
 * calls appelPCode(32) and then the click callback if one is set. The option's parameter is passed
 * as the callback's only argument, or no arguments are passed, and any exception's message is
 * shown as an error.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionMenuActionListener implements ActionListener {
	final WDOptionMenu optionMenu;

	OptionMenuActionListener( WDOptionMenu menu) {

		optionMenu = menu;
	}

	@Override
	public void actionPerformed( ActionEvent event) {

		if( optionMenu.state == 1 ) {
			return;
		}
		optionMenu.appelPCode( 32 );
		if( optionMenu.clickCallback == null ) {
			return;
		}
		try {
			WDObjet[] param = null;

			if( optionMenu.parameter != null ) {
				param = new WDObjet[] { optionMenu.parameter };
			} else {
				param = new WDObjet[0];
			}
			optionMenu.clickCallback.execute( param, 1 );
		} catch( Exception e ) {
			WDErreurManager.showError( e.getMessage() );
		}

	}
}
