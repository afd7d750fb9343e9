/*
 * Registered as a property change listener for a keyboard focus manager; propertyChange does
 * nothing, so the stored table and focus manager references are only kept.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FocusManagerListener implements PropertyChangeListener {

    final WDTable      table;
    KeyboardFocusManager focusManager;

    public FocusManagerListener( WDTable table, KeyboardFocusManager focusManager ) {
        this.table = table;
        this.focusManager = focusManager;
    }

    public void propertyChange( PropertyChangeEvent evt ) {
        // Aucun traitement
    }

}
