/*
 * Rebuilds the preview for the same current file when the combo's selection changes, so the newly
 * chosen rendering is applied. JComboBox reports both the deselected and the selected item, so
 * this runs twice per change.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//-----------------------------------------------------------------------
class PreviewItemListener implements ItemListener
{
	final PreviewAccessory owner;
	//-----------------------------------------------------------------------
	PreviewItemListener(PreviewAccessory pOwner)
	{
		super();
		owner = pOwner;
	}
	//-----------------------------------------------------------------------
	public void itemStateChanged(ItemEvent e)
	{
		owner.updatePreview( owner.currentFile );
	}
}
