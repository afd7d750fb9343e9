package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener de fermeture de la fenêtre de BO.
 */
class ClosedWindowListener extends WindowAdapter {
	private final ProgressDialog aDialogOwner;

	/**
	 * @param dialogOwner
	 *            Boite de dialogue de dialogue
	 */
	ClosedWindowListener(ProgressDialog dialogOwner) {
		aDialogOwner = dialogOwner;
	}

	/**
	 * {@inheritDoc}
	 */
	public void windowClosed(WindowEvent e) {
		aDialogOwner.cancelled = true;
	}

}
