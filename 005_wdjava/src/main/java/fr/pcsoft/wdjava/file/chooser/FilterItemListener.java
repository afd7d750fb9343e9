package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Cette classe permet de rafraichir la prévisualisation suite à un changement
 * du filtre.
 */
class FilterItemListener implements ItemListener {
	private final PreviewPanel aPreviewPanel;

	/**
	 * @param previewPanel
	 *            Panneau de prévisualisation.
	 */
	FilterItemListener(PreviewPanel previewPanel) {
		aPreviewPanel = previewPanel;
	}

	/**
	 * {@inheritDoc}
	 */
	public void itemStateChanged(ItemEvent e) {
		aPreviewPanel.updatePreview(aPreviewPanel.selectedFile);
	}

}
