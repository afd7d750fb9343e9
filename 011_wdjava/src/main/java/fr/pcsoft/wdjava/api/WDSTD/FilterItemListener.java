/*
 * Refreshes the owning PreviewPanel with its currently selected file on every item state change,
 * whether the item was selected or deselected.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FilterItemListener implements ItemListener
{
	private final PreviewPanel	owner;


	FilterItemListener(PreviewPanel po)
	{
		owner = po;
	}

	public void itemStateChanged(ItemEvent e)
	{
		owner.updatePreview(PreviewPanel.getSelectedFile(owner));
	}
}
