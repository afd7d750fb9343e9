/*
 * Calls the owning PreviewPanel's updatePreview with its current selectedFile whenever a watched
 * item is selected or deselected.
 */
package fr.pcsoft.wdjava.framework.filechooser;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

// Refreshes the preview when an item changes state
class ItemChangeListener implements ItemListener
{
	
	ItemChangeListener(PreviewPanel previewpanel)
	{
		super();
		owner = previewpanel;
	}	

	final PreviewPanel owner;	

	public void itemStateChanged(ItemEvent itemevent)
	{
		owner.updatePreview(owner.selectedFile);
	}
	
}
