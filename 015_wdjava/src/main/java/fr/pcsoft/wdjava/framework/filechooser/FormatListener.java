/*
 * Redraws the preview panel's current file when the format combo changes, so the newly chosen
 * transformation shows at once.
 */
package fr.pcsoft.wdjava.framework.filechooser;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FormatListener implements ItemListener
{
	final  PreviewPanel  previewPanel ;
	
	FormatListener(PreviewPanel panel)
	{
		previewPanel = panel ;
	}
	public void itemStateChanged(ItemEvent e)
	{
		previewPanel.updatePreview( previewPanel.selectedFile );
	}
}
