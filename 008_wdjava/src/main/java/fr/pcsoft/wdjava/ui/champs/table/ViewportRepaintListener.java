/*
 * Change listener that repaints the viewport of the table's scroll pane on each change event it
 * receives, whatever the event's source.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ViewportRepaintListener implements ChangeListener
{
	final WDTable table;

	/**
	 * Constructeur
	 */	
	ViewportRepaintListener(WDTable wdTable)
	{
		table = wdTable;
	}
	
   /**
    * Déclenché lorsqu'il faut redessiner le scrollPane.
    */
	public void stateChanged(ChangeEvent e)
	{
		table.scrollPane.getViewport().repaint();
	}
}
