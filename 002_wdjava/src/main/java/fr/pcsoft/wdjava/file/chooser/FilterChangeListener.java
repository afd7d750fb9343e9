package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listener for item changes. Triggers the update of the preview.
 */
class FilterChangeListener
    implements ItemListener
{
	
	final fr.pcsoft.wdjava.file.chooser.PreviewAccessory owner;
	
	/**
	 * Constructor.
	 */
	FilterChangeListener(
        final fr.pcsoft.wdjava.file.chooser.PreviewAccessory thePane)
	{
		super();
		owner = thePane;
	}
	
	public void itemStateChanged(
        final ItemEvent e)
	{
		owner.updatePreview(owner.currentFile);
	}
}
