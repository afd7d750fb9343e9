package fr.pcsoft.wdjava.framework.file.dialog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Classe interne au panneau de prévisualisation d'image.<br>
 * Listener sur les items de la fenetre
 */
class TargetItemListener
implements ItemListener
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
	TargetItemListener(final FilePreviewPanel o)
	{
		owner=o;
	}

	public void itemStateChanged(final ItemEvent e)
	{
		owner.updatePreview(FilePreviewPanel.getSelectedFile(owner));
	}
}
