/*
 * Opens a new ImagePreviewDialog for the panel's selected file, after hiding and disposing any
 * dialog the panel still holds, and stores the new dialog back in the panel.
 */
package fr.pcsoft.wdjava.framework.file.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Classe interne au panneau de prévisualisation d'image.<br>
 * Listener sur la sélection d'image.
 */
class PreviewActionListener
implements ActionListener
{
	/**
	 * Panel.
	 */
	private final FilePreviewPanel owner;

	/**
	 * Constructeur.<br>
	 * 
	 * @param o
	 *          FilePreviewPanel
	 */
	PreviewActionListener(final FilePreviewPanel o)
	{
		owner=o;
	}

	public void actionPerformed(final ActionEvent e)
	{
		// Does nothing when no file is selected.
		if (FilePreviewPanel.getSelectedFile(owner)!=null)
		{
			if (FilePreviewPanel.getDialog(owner)!=null)
			{
				FilePreviewPanel.getDialog(owner).setVisible(false);
				FilePreviewPanel.getDialog(owner).dispose();
			}
      // The dialog's parent is the window that contains the panel's file chooser. The constructor
      // shows the dialog modally, so setDialog runs only after the user closes it.
      FilePreviewPanel.setDialog(owner, new ImagePreviewDialog(owner, SwingUtilities.windowForComponent(FilePreviewPanel.getFileChooser(owner))));
		}
	}
}
