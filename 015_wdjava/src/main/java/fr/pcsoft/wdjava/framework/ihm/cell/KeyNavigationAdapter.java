/*
 * Keyboard handler for the multi-line editor. Each non-action key release readjusts the row height
 * to the editor. Tab, Enter, arrows, Page Up/Down and Escape move between cells once the text pane
 * cannot move its caret further.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

/**
 * Gestion des raccourcis clavier : tab, entrée, flèches, pages et esc.
 */
class KeyNavigationAdapter extends KeyAdapter {

	final MultiLineCellEditor outer;

	KeyNavigationAdapter(MultiLineCellEditor editor)
	{
		super();
		outer = editor;
	}

	public void keyReleased(KeyEvent keyevent)
	{
		if (!keyevent.isActionKey()) outer.table.ajusterHauteurLigneEdition(outer.column.getIndiceCreation(), outer.getEditorHeight(), true);
	}

	public void keyPressed(KeyEvent keyevent)
	{
		if (keyevent.getKeyCode() == 9)
		{
			// Shift+Tab (modifier mask 1) goes to the previous cell; any other Tab goes to the
			// next.
			if (keyevent.getModifiers() == 1) outer.table.editerCellulePrecedente(keyevent);
			else outer.table.editerCelluleSuivante(keyevent);
		} else if (keyevent.getKeyCode() == 10)
		{
			// Enter inserts a line break through the pane's key bindings only when the table
			// allows it; the event is consumed either way.
			if (outer.table.getRetourLigneParEntree()) SwingUtilities.processKeyBindings(keyevent);
			else outer.table.editerCelluleSuivante(keyevent);
			keyevent.consume();
		} else if (keyevent.getKeyCode() == 39 && outer.textPane.getCaretPosition() == outer.textPane.getDocument().getLength() && outer.textPane.getSelectedText() == null) outer.table.editerCelluleSuivante(keyevent);
		else if (keyevent.getKeyCode() == 37 && outer.textPane.getCaretPosition() == 0 && outer.textPane.getSelectedText() == null) outer.table.editerCellulePrecedente(keyevent);
		else if (keyevent.getKeyCode() == 40)
		{
			// Down, Up, Page Up and Page Down let the pane act first. An unchanged caret, for
			// example Down on the last line, means the edge was reached, so editing moves to the
			// adjacent row.
			int i = outer.textPane.getCaretPosition();
			SwingUtilities.processKeyBindings(keyevent);
			if (i == outer.textPane.getCaretPosition()) outer.table.editerCelluleLigneSuivante(keyevent);
			keyevent.consume();
		} else if (keyevent.getKeyCode() == 38)
		{
			// Up is not handled here only when the editor spans one row and text is selected.
			if (outer.getRowSpan() != 1 || outer.textPane.getSelectedText() == null)
			{
				int j = outer.textPane.getCaretPosition();
				SwingUtilities.processKeyBindings(keyevent);
				if (j == outer.textPane.getCaretPosition()) outer.table.editerCelluleLignePrecedente(keyevent);
				keyevent.consume();
			}
		} else if (keyevent.getKeyCode() == 33)
		{
			int k = outer.textPane.getCaretPosition();
			SwingUtilities.processKeyBindings(keyevent);
			if (k == outer.textPane.getCaretPosition()) outer.table.editerCelluleLignePrecedente(keyevent);
			keyevent.consume();
		} else if (keyevent.getKeyCode() == 34)
		{
			int l = outer.textPane.getCaretPosition();
			SwingUtilities.processKeyBindings(keyevent);
			if (l == outer.textPane.getCaretPosition()) outer.table.editerCelluleLigneSuivante(keyevent);
			keyevent.consume();
		} else if (keyevent.getKeyCode() == 27)
		{
			outer.table.stopperEdition();
			outer.table.getTable().requestFocusInWindow();
			keyevent.consume();
		}
	}
}
