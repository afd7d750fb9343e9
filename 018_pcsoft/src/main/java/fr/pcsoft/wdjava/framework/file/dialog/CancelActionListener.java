package fr.pcsoft.wdjava.framework.file.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener du bouton d'annulation du dialogue de progression.
 */
class CancelActionListener
implements ActionListener
{
	/**
	 * Dialogue.
	 */
	private final ProgressDialog dialog;

	/**
	 * Constructeur.<br>
	 * 
	 * @param d
	 *          ProgessDialog
	 */
	CancelActionListener(final ProgressDialog d)
	{
		dialog=d;
	}

	public void actionPerformed(ActionEvent e)
	{
		ProgressDialog.setCancelled(dialog, true);
	}
}
