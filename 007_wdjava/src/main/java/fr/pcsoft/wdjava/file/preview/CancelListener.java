/*
 * Sets the owning ProgressDialog's cancelled flag when the action fires, which the dialog's
 * isCancelled then returns.
 */
package fr.pcsoft.wdjava.file.preview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {

	final ProgressDialog owner;

	CancelListener(ProgressDialog progressDialog) {
		owner = progressDialog;
	}

	public void actionPerformed(ActionEvent e) {
		owner.cancelled = true;
	}
}
