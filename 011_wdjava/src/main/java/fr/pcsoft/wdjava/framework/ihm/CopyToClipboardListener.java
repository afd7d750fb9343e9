/*
 * On each action, copies the window's message text to the system clipboard as plain text; the
 * owner passed is null, so no callback arrives when the clipboard contents are later replaced.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyToClipboardListener implements ActionListener {
	
	
	CopyToClipboardListener(FenetreApplication f) {
		this.fenetre = f;
	}

	public void actionPerformed(ActionEvent e) {

		 StringSelection ss = new StringSelection(FenetreApplication.getMessage(this.fenetre));
		 Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
		 
	}
	
	private final FenetreApplication fenetre;
	
}
