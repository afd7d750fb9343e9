/*
 * Property-change listener holding the table and the KeyboardFocusManager it was given at
 * construction. Its propertyChange body is empty, so a registered instance reacts to no event.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FocusManagerListener
		implements PropertyChangeListener {
	KeyboardFocusManager fm;
	final WDTable table;

	public FocusManagerListener(WDTable table,
			KeyboardFocusManager fm) {
		this.table = table;
		this.fm = fm;
	}

	@Override
	public void propertyChange(PropertyChangeEvent propertychangeevent) {
	}
}
