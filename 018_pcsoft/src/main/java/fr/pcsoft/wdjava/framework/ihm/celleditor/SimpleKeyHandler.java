/*
 * Keyboard navigation for a single-line cell editor. Tab, Enter and the arrows at the ends of the
 * text move to the neighbouring cell, Up and Down change row, PageUp and PageDown jump to the
 * first or last row, and Escape stops editing. Unlike the multi-line handler, Up and Down never go
 * to the text itself.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SimpleKeyHandler extends KeyAdapter
{

	private final EditableCellHolder owner;

	SimpleKeyHandler(EditableCellHolder owner) 
	{
		this.owner = owner;
	}

	public void keyPressed(KeyEvent e)
	{
		boolean debug = DebugFlags.debug;
		if (e.getKeyCode() == KeyEvent.VK_TAB)
		{
			// Only a bare Shift modifier goes back; Tab with any other modifier set moves forward.
			if (e.getModifiers() == KeyEvent.SHIFT_MASK)
			{
				owner.table.editerCellulePrecedente(e);
				if (!debug)
					return;
			}
			owner.table.editerCelluleSuivante(e);
			e.consume();
			if (!debug)
				return;
		}

		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			owner.table.editerCelluleSuivante(e);
			if (!debug)
				return;
		}

		if (e.getKeyCode() == KeyEvent.VK_RIGHT)
		{
			// Right leaves the cell only when the caret is after the last character and nothing is
			// selected: for "12", the caret must be at 2.
			if (EditableCellHolder.getTextField(owner).getCaretPosition() == EditableCellHolder.getTextField(owner).getText().length() && EditableCellHolder.getTextField(owner).getSelectedText() == null)
			{
				owner.table.editerCelluleSuivante(e);
				if (!debug)
					return;
			}
		}

		if (e.getKeyCode() == KeyEvent.VK_LEFT)
		{
			if (EditableCellHolder.getTextField(owner).getCaretPosition() == 0 && EditableCellHolder.getTextField(owner).getSelectedText() == null)
			{
				owner.table.editerCellulePrecedente(e);
				if (!debug)
					return;
			}
		}

		if (e.getKeyCode() == KeyEvent.VK_DOWN)
		{
			owner.table.editerCelluleLigneSuivante(e);
			if (!debug)
				return;
		}

		if (e.getKeyCode() == KeyEvent.VK_UP)
		{
			owner.table.editerCelluleLignePrecedente(e);
			if (!debug)
				return;
		}

		if (e.getKeyCode() == KeyEvent.VK_PAGE_UP)
		{
			owner.table.editerCellulePremiereLigne(e);
			if (!debug)
				return;
		}

		if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN)
		{
			owner.table.editerCelluleDerniereLigne(e);
			if (!debug)
				return;
		}


		// Escape stops editing, returns focus to the JTable and consumes the key.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			owner.table.stopperEdition();
			owner.table.getTable().requestFocusInWindow();
			e.consume();
		}
	}

}
