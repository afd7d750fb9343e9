/*
 * Opens a full-size preview of the selected file, first hiding and disposing any earlier preview
 * dialog.
 */
package fr.pcsoft.wdjava.framework.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class ShowPreviewListener implements ActionListener
{
	
	final  PreviewPanel  previewPanel ;
	
	ShowPreviewListener(PreviewPanel panel)
	{
		previewPanel = panel ;
	}
	public void actionPerformed(ActionEvent e)
	{
		if ( previewPanel.selectedFile != null )
		{
			if (previewPanel.previewDialog != null)
			{
				previewPanel.previewDialog.setVisible(false);
				previewPanel.previewDialog.dispose();
			}
			
			// ImagePreviewDialog is modal and shows itself in its constructor, so previewDialog is
			// assigned only after the user closes that dialog.
			previewPanel.previewDialog = new ImagePreviewDialog(previewPanel, SwingUtilities.windowForComponent(previewPanel.chooser) );
		}
	}
}
