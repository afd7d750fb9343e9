/*
 * Property-change listener that keeps references to the owning WDTable and to a
 * KeyboardFocusManager; its propertyChange handler takes no action on the events it receives.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listener des changements sur le KeyboardFocusManager.
 */
class FocusManagerListener implements PropertyChangeListener
{
	KeyboardFocusManager focusManager;
	
	final WDTable table;

	public FocusManagerListener(WDTable wdTable,KeyboardFocusManager kfm)
	{
		super();
		table = wdTable;
		focusManager = kfm;
	}
	
	public void propertyChange(PropertyChangeEvent e)
	{
	}

}
