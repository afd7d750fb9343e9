package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener de fermeture de la fenêtre de BO.
 */
class ClosedWindowListener extends WindowAdapter {
	private final DialogOwner aDialogOwner;

	/**
	 * @param dialogOwner
	 *            Boite de dialogue de dialogue
	 */
	ClosedWindowListener(DialogOwner dialogOwner) {
		aDialogOwner = dialogOwner;
	}

	/**
	 * {@inheritDoc}
	 */
	public void windowClosed(WindowEvent e) {
		aDialogOwner.closed = true;
	}

}
