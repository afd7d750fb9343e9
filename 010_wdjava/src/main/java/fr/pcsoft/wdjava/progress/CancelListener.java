package fr.pcsoft.wdjava.progress;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener de l'action annuler.
 * <br>
 * <br>
 */
class CancelListener implements ActionListener {

	/**
	 * Le dialogue de progression attachée.
	 */
	final WaitDialog waitDialog;

	/**
	 * Constructeur du listener.
	 * @param par_oWaitDialog le dialogue de progression.
	 */
	CancelListener(WaitDialog par_oWaitDialog) {
		waitDialog = par_oWaitDialog;
	}

	public void actionPerformed(ActionEvent e) {
		ProgressManager.getInstance().cancel();
	}
}
