/*
 * Keeps a table and a keyboard focus manager, but propertyChange is empty, so every property
 * change it receives is ignored.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FocusManagerListener implements PropertyChangeListener
{
	final WDTable		table;
	KeyboardFocusManager focusManager;

	public FocusManagerListener(WDTable table, KeyboardFocusManager focusManager)
	{
		this.table = table;
		this.focusManager = focusManager;

	}

	public void propertyChange(PropertyChangeEvent ev)
	{
	}
}
