/*
 * Window listener for a spinner: when the window is deactivated it releases both the decrement and
 * increment buttons, unless the spinner has no panel.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SpinnerWindowListener extends WindowAdapter{
	final WDSpinner spinner;
	SpinnerWindowListener(WDSpinner _s) {
		this.spinner=_s;
	}
	@Override
	public void windowDeactivated(WindowEvent _e) {
		// Les boutons sont relâchés quand la fenêtre perd l'activation
		if(spinner.panel!=null){
			spinner.panel.decrementButton.relacher();
			spinner.panel.incrementButton.relacher();
		}
	}
}
