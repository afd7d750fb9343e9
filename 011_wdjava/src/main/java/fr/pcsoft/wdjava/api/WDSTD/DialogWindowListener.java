package fr.pcsoft.wdjava.api.WDSTD;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Marque la fenêtre de progression comme annulée à sa fermeture.
 */
class DialogWindowListener extends WindowAdapter
{
	private final	ProgressDialog	owner;

	/**
	 * @param dialog Fenêtre surveillée
	 */
	DialogWindowListener(ProgressDialog dialog)
	{
		owner = dialog;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.WindowAdapter#windowClosed(java.awt.event.WindowEvent)
	 */
	public void windowClosed(WindowEvent evt)
	{
		ProgressDialog.setCancelled(owner, true);
	}
}
