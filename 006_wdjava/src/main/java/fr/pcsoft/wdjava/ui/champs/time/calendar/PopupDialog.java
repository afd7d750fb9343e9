/*
 * Dialog that clears the shared static WDCalendrier.popup reference when disposed.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Frame;

import javax.swing.JDialog;

class PopupDialog extends JDialog {
	final WDCalendrier calendar;

	PopupDialog(WDCalendrier calendar1, Frame fenTmp) {
		super(fenTmp);
		calendar = calendar1;
	}

	@Override
	public void dispose() {
		super.dispose();
		WDCalendrier.popup = null;
	}
}
