/*
 * Popup dialog for the floating calendar; disposing it also resets the static
 * WDCalendrier.dialoguePopup reference so no stale popup stays referenced.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * JDialog propre au popup du calendrier flottant.
 * 
 */
class DialogueCalendrier extends JDialog {

	final WDCalendrier calendrier;

	DialogueCalendrier(WDCalendrier calendrier, Frame owner) {
		super(owner);
		this.calendrier = calendrier;
	}

	@Override
	public void dispose() {
		super.dispose();
		WDCalendrier.dialoguePopup = null;
	}
	
}
