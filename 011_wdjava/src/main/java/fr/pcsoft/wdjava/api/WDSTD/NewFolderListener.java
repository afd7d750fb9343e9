package fr.pcsoft.wdjava.api.WDSTD;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewFolderListener
				implements ActionListener
{
	private final	PreviewPanel	owner;


	NewFolderListener(PreviewPanel po)
	{
		owner = po;
	}


	/**
	 * Masque la fenêtre courante et la remplace par une nouvelle.
	 * @param e
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (PreviewPanel.getDialog(owner) != null)
		{
			PreviewPanel.getDialog(owner).setVisible(false);
		}
		PreviewPanel.setDialog(owner, new ImagePreviewDialog(owner));
	}
}
