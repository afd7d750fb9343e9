/*
 * Turns table keyboard navigation off in the EditorFocusManager while the multi-line cell editor
 * has focus, and back on when it loses focus. The current keyboard focus manager must be an
 * EditorFocusManager, or the cast throws ClassCastException.
 */
package fr.pcsoft.wdjava.framework.ihm.tablecell;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.FocusManager;

import fr.pcsoft.wdjava.framework.ihm.focus.EditorFocusManager;

class KeyboardFocusAdapter extends FocusAdapter {
	private final CelluleEditeurMultiligne rEditeur;
	//----------------------------------------------
	KeyboardFocusAdapter(CelluleEditeurMultiligne editeur) {
		this.rEditeur=editeur;
	}
	//----------------------------------------------
	public void focusGained(FocusEvent ev) {
		((EditorFocusManager)FocusManager.getCurrentKeyboardFocusManager()).setTableNavigationEnabled( false );
	}
	//----------------------------------------------
	public void focusLost(FocusEvent ev) {
		((EditorFocusManager)FocusManager.getCurrentKeyboardFocusManager()).setTableNavigationEnabled( true );
	}
	//----------------------------------------------
}
