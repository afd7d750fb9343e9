/*
 * Re-runs the preview panel's preview of its current file on every item state change, whether the
 * item was selected or deselected.
 */
package fr.pcsoft.wdjava.file.preview;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemChangeListener implements ItemListener
{
	final PreviewPanel previewPanel;
	ItemChangeListener(PreviewPanel previewPanel)
	{
		super();
		this.previewPanel = previewPanel;
	}

	@Override
	public void itemStateChanged(ItemEvent itemEvent)
	{
		previewPanel.updatePreview(this.previewPanel.file);
	}

}
