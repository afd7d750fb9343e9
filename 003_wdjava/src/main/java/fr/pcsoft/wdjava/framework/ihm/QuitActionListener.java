/*
 * Ends the application: it calls WDAPISQL.dechargerDLL_HF first and then exits the JVM with status
 * 0, so nothing runs after it.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QuitActionListener implements ActionListener {
	private final MessageDialog fenetre;

	QuitActionListener(MessageDialog fenetre) {
		this.fenetre = fenetre;
	}
	@Override
        public void actionPerformed(ActionEvent arg0) {
		WDAPISQL.dechargerDLL_HF();
		System.exit(0);
	}
}
