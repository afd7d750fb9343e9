package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyActionListener implements ActionListener {
	private final FenetreMessage fenetre;

	CopyActionListener(FenetreMessage fenetre) {
		this.fenetre = fenetre;
	}

	@Override
        public void actionPerformed(ActionEvent arg0) {
		StringSelection ss = new StringSelection(FenetreMessage.getTexteACopier(fenetre));

		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
	}

}
