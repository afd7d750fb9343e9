/*
 * Property-change listener that keeps the table and the keyboard focus manager given to its
 * constructor.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FocusManagerListener implements PropertyChangeListener {

	final WDTable table;

	KeyboardFocusManager focusManager;

	public FocusManagerListener(final WDTable t, KeyboardFocusManager kfm) {
		table = t;
		focusManager = kfm;
	}

	public void propertyChange(PropertyChangeEvent evt) {
	}
}
