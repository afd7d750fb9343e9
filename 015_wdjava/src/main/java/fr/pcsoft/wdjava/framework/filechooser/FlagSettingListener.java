package fr.pcsoft.wdjava.framework.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlagSettingListener implements ActionListener {

	final ProgressDialog owner;

	/**
	 * La classe est déclarée dans la classe ProgressDialog.
	 */
	FlagSettingListener(ProgressDialog owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		this.owner.cancelled = true;
	}
}
