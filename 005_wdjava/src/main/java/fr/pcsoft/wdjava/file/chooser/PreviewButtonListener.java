package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Listener du bouton de prévisualisation.
 * 
 * @see ActionListener
 */
class PreviewButtonListener implements ActionListener {
	private final PreviewPanel aPreviewPanel;

	/**
	 * @param previewPanel Panneau de prévisualisation.
	 */
	PreviewButtonListener(PreviewPanel previewPanel) {
		aPreviewPanel = previewPanel;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e évènement d'action.
	 */
	public void actionPerformed(ActionEvent e) {
		if (aPreviewPanel.selectedFile != null) {
			if (aPreviewPanel.previewDialog!=null) {
				aPreviewPanel.previewDialog.setVisible(false);
				aPreviewPanel.previewDialog.dispose();
			}
			aPreviewPanel.previewDialog = new PreviewDialog(aPreviewPanel,SwingUtilities.windowForComponent(aPreviewPanel.component));
		}
	}
}
