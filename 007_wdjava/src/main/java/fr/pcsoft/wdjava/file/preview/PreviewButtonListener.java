/*
 * Opens a fresh ImagePreviewDialog for the panel's file, first hiding and disposing any previous
 * dialog so only one stays open; does nothing when no file is selected.
 */
package fr.pcsoft.wdjava.file.preview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class PreviewButtonListener implements ActionListener {

	final PreviewPanel owner;

	PreviewButtonListener(PreviewPanel previewPanel) {
		super();
		owner = previewPanel;
	}

	public void actionPerformed(ActionEvent ae) {
		if (owner.file == null)
			return;
		if (owner.imageDialog != null) {

			owner.imageDialog.setVisible(false);
			owner.imageDialog.dispose();
		}
		owner.imageDialog = new ImagePreviewDialog(owner, SwingUtilities
				.windowForComponent(owner.fileChooser));

	}
}
