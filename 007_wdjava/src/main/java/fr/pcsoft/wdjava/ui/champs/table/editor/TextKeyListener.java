/*
 * Turns keys pressed in the text editor into table navigation. Tab, Up, Down, Page Up, Page Down
 * and Escape always act, while Left and Right leave the cell only when the caret is at the edge of
 * the text.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyListener for text editors.
 */
class TextKeyListener extends KeyAdapter {
	private final TextCellEditor editor;

	TextKeyListener(TextCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void keyPressed(KeyEvent keyevent) {
		if (keyevent.getKeyCode() == 9) { // TAB
			// A modifier mask of exactly 1 moves backward without consuming the event; any other
			// Tab moves forward and is consumed.
			if (keyevent.getModifiers() == 1) {
				editor.table.editerCellulePrecedente(keyevent);
			} else {
				editor.table.editerCelluleSuivante(keyevent);
				keyevent.consume();
			}
		} else if (keyevent.getKeyCode() == KeyEvent.VK_RIGHT
				&& editor.textField.getCaretPosition() == editor.textField.getText().length()
				&& editor.textField.getSelectedText() == null) {
			// Right leaves the cell only at the end of the text with nothing selected, for example
			// "abc" with the caret at 3; otherwise the field moves the caret itself.
			editor.table.editerCelluleSuivante(keyevent);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_LEFT
				&& editor.textField.getCaretPosition() == 0
				&& editor.textField.getSelectedText() == null) {
			editor.table.editerCellulePrecedente(keyevent);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_DOWN) {
			editor.table.editerCelluleLigneSuivante(keyevent);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_UP) {
			editor.table.editerCelluleLignePrecedente(keyevent);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_PAGE_UP) {
			editor.table.editerCellulePremiereLigne(keyevent);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
			editor.table.editerCelluleDerniereLigne(keyevent);
		} else if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE) {
			// Ends editing, returns focus to the table and consumes Escape.
			editor.table.stopperEdition();
			editor.table.getTable().requestFocusInWindow();
			keyevent.consume();
		}
	}

	/**
	 * On saute à la cellule suivante lorsque l'utilisateur appuie sur la touche
	 * "Entrée".
	 */
	@Override
	public void keyTyped(KeyEvent keyevent) {
		if (keyevent.getKeyChar() == KeyEvent.VK_ENTER) {
			editor.table.editerCelluleSuivante(keyevent);
		}
	}
}
