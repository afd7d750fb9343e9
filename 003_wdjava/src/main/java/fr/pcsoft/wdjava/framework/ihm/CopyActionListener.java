/*
 * Copies the message dialog's text to the system clipboard as a plain string selection whenever
 * the action fires; no clipboard owner is registered, so no ownership-loss callback follows.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyActionListener implements ActionListener {
	private final MessageDialog fenetre;

	CopyActionListener(MessageDialog fenetre) {
		this.fenetre = fenetre;
	}

	@Override
        public void actionPerformed(ActionEvent arg0) {
		StringSelection ss = new StringSelection(MessageDialog.getMessage(fenetre));

		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
	}

}
