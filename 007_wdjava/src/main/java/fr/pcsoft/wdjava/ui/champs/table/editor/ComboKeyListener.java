/*
 * Handles Tab, Shift+Tab, Escape and Enter in the combo editor through the table's navigation
 * calls. Arrow and page keys are not handled here and are left to the combo itself.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import java.awt.Event;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key Listener for ComboBox editor.
 */
class ComboKeyListener extends KeyAdapter {
	private final ComboCellEditor editor;

	ComboKeyListener(ComboCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void keyPressed(KeyEvent keyevent) {
		if (keyevent.getKeyCode() == KeyEvent.VK_TAB) {
			// Only a mask of Shift alone moves backward; Tab with any other modifier mask moves
			// forward.
			if (keyevent.getModifiers() == Event.SHIFT_MASK) {
				editor.table.editerCellulePrecedente(keyevent);
			} else {
				editor.table.editerCelluleSuivante(keyevent);
			}
		} else if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE) {
			editor.table.stopperEdition();
			editor.table.getTable().requestFocusInWindow();
			keyevent.consume();
		}
	}

	/**
	 * On saut à la cellule suivante lorsque l'utilisateur appui sur la touche "Entrée".
	 */
	@Override
	public void keyTyped(KeyEvent keyevent) {
		if (keyevent.getKeyChar() == KeyEvent.VK_ENTER) {
			editor.table.editerCelluleSuivante(keyevent);
		}
	}
}
