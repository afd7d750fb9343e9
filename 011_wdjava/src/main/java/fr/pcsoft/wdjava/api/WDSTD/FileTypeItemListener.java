package fr.pcsoft.wdjava.api.WDSTD;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Met à jour l'aperçu quand la sélection change.
 */
class FileTypeItemListener implements ItemListener
{
	private final PreviewPanel	owner;


	FileTypeItemListener(PreviewPanel po)
	{
		owner = po;
	}

	public void itemStateChanged(ItemEvent e)
	{
		owner.updatePreview(PreviewPanel.getSelectedFile(owner));
	}
}
