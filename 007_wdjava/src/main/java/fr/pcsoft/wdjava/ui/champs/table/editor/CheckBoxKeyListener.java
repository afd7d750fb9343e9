/*
 * Maps keys pressed in the checkbox editor onto the table's cell navigation calls. Tab and
 * Shift+Tab move across cells, Up, Down, Page Up and Page Down move between rows, Escape ends
 * editing, and Enter moves to the next cell.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import java.awt.Event;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listener on checkbox editor.
 */
class CheckBoxKeyListener extends KeyAdapter {
	private final CheckBoxCellEditor editor;

	CheckBoxKeyListener(CheckBoxCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void keyPressed(KeyEvent keyevent) {
		if (keyevent.getKeyCode() == KeyEvent.VK_TAB) {
			// Only Shift alone counts as backward; Shift combined with Ctrl or Alt gives a
			// different mask and moves forward.
			if (keyevent.getModifiers() == Event.SHIFT_MASK) {
				editor.table.editerCellulePrecedente(keyevent);
			} else {
				editor.table.editerCelluleSuivante(keyevent);
			}
		} else if (keyevent.getKeyCode() == KeyEvent.VK_DOWN) {
			editor.table.editerCelluleLigneSuivante(keyevent);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_UP) {
			editor.table.editerCelluleLignePrecedente(keyevent);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_RIGHT) {
			// Left and Right are consumed, so the checkbox's default key handling never sees them.
			keyevent.consume();
		} else if (keyevent.getKeyCode() == KeyEvent.VK_LEFT) {
			keyevent.consume();
		} else if (keyevent.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			editor.table.editerCellulePremiereLigne(keyevent);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			editor.table.editerCelluleDerniereLigne(keyevent);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE) {
			editor.table.stopperEdition();
			// After editing stops, focus returns to the table itself, and consuming Escape keeps
			// later handlers from acting on it.
			editor.table.getTable().requestFocusInWindow();
			keyevent.consume();
		}
	}

	/**
	 * On saute à la cellule suivante lorsque l'utilisateur appui sur la touche "Entrée".
	 */
	@Override
	public void keyTyped(KeyEvent keyevent) {
		if (keyevent.getKeyChar() == KeyEvent.VK_ENTER) {
			editor.table.editerCelluleSuivante(keyevent);
		}
	}
}
