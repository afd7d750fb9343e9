/*
 * Opens a full preview of the owner panel's current file when the button is pressed. Any previous
 * preview dialog is first hidden and disposed, so only one exists at a time. The new dialog is
 * parented on the window holding the chooser.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

//-----------------------------------------------------------------------
class PreviewButtonListener implements ActionListener
{
	final PreviewAccessory owner;
	//-----------------------------------------------------------------------
	PreviewButtonListener(PreviewAccessory pOwner)
	{
		super();
		owner = pOwner;
	}	
	//-----------------------------------------------------------------------
	public void actionPerformed(ActionEvent e)
	{
		// Pressing the button does nothing while no file is set.
		if (owner.currentFile!=null)
		{
			if (owner.previewDialog!=null)
			{
				// On ferme et on détruit la fenêtre précédente
				owner.previewDialog.setVisible( false );
				owner.previewDialog.dispose();
			}
			owner.previewDialog = new PreviewDialog(owner,SwingUtilities.windowForComponent( owner.chooser ));
		}
	}
}
