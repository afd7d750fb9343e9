/*
 * Keyboard navigation for a multi-line cell editor. Keys move editing to neighbouring cells only
 * when the caret cannot move further in the text; otherwise the text field handles them. Escape
 * ends editing. After each non-action key release, the editing row's height is readjusted to the
 * editor's height.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class MultiLineKeyHandler extends KeyAdapter
{

	private final CellEditorHolder parent;

	MultiLineKeyHandler(CellEditorHolder parent) 
	{
		this.parent = parent;
	}


	@Override
	public void keyReleased(KeyEvent e)
	{
		// Action keys such as arrows and page keys leave the height alone. Other releases pass the
		// column's creation index and the current editing height, so the row follows the text's
		// line count.
		if (e.isActionKey())
		{
		}
		else
		{
			parent.table.ajusterHauteurLigneEdition(parent.column.getIndiceCreation(), parent.getHauteurEdition(), true);
		}
	}

	@Override
	public void keyPressed(KeyEvent e)
	{
		boolean debug = DebugFlags.debug;
		if (e.getKeyCode() == KeyEvent.VK_TAB)
		{
			// The test is exact equality, so only Shift alone goes back; Ctrl+Shift+Tab sets other
			// bits and moves forward.
			if (e.getModifiers() == KeyEvent.SHIFT_MASK)
			{
				parent.table.editerCellulePrecedente(e);
				if (!debug)
					return;
			}
			parent.table.editerCelluleSuivante(e);
			if (!debug)
				return;
		}

		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			// With getRetourLigneParEntree on, Enter goes to the component's key bindings instead
			// of leaving the cell; otherwise it moves to the next cell. It is consumed in both
			// cases.
			if (parent.table.getRetourLigneParEntree())
			{
				SwingUtilities.processKeyBindings(e);
				if (debug)
					parent.table.editerCelluleSuivante(e);
			}
			else
				parent.table.editerCelluleSuivante(e);
			e.consume();
			if (!debug)
				return;
		}

		if (e.getKeyCode() == KeyEvent.VK_RIGHT)
		{
			// Right leaves the cell only at the end of the text with nothing selected: for "abc"
			// with the caret at 3 it moves on, while caret 2 or a selection just moves the caret.
			if (CellEditorHolder.getTextField(parent).getCaretPosition() == CellEditorHolder.getTextField(parent).getDocument().getLength() && CellEditorHolder.getTextField(parent).getSelectedText() == null)
			{
				parent.table.editerCelluleSuivante(e);
				if (!debug)
					return;
			}
		}

		if (e.getKeyCode() == KeyEvent.VK_LEFT)
		{
			if (CellEditorHolder.getTextField(parent).getCaretPosition() == 0 && CellEditorHolder.getTextField(parent).getSelectedText() == null)
			{
				parent.table.editerCellulePrecedente(e);
				if (!debug)
					return;
			}
		}

		// The binding is run by hand and the caret position compared. If the caret did not move,
		// because it is already on the last line, editing goes to the next row. The event is
		// consumed so the binding does not run a second time.
		if (e.getKeyCode() == KeyEvent.VK_DOWN)
		{
			int x = CellEditorHolder.getTextField(parent).getCaretPosition();
			SwingUtilities.processKeyBindings(e);
			if (x == CellEditorHolder.getTextField(parent).getCaretPosition())
			{
				parent.table.editerCelluleLigneSuivante(e);
			}
			e.consume();
			if (!debug)
				return;
		}

		if (e.getKeyCode() == KeyEvent.VK_UP)
		{
			// Up uses the same caret test, except on a single-line editor with a selection, which
			// is left to default handling.
			if (parent.getNombreLignes() != 1 || CellEditorHolder.getTextField(parent).getSelectedText() == null)
			{
				int x = CellEditorHolder.getTextField(parent).getCaretPosition();
				SwingUtilities.processKeyBindings(e);
				if (x == CellEditorHolder.getTextField(parent).getCaretPosition())
				{
					parent.table.editerCelluleLignePrecedente(e);
				}
				e.consume();
				if (!debug)
					return;
			}
		}

		// PageUp and PageDown follow the same pattern: the row changes only when the text scroll
		// leaves the caret where it was.
		if (e.getKeyCode() == KeyEvent.VK_PAGE_UP)
		{
			int x = CellEditorHolder.getTextField(parent).getCaretPosition();
			SwingUtilities.processKeyBindings(e);
			if (x == CellEditorHolder.getTextField(parent).getCaretPosition())
			{
				parent.table.editerCelluleLignePrecedente(e);
			}
			e.consume();
			if (!debug)
				return;
		}

		if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN)
		{
			int x = CellEditorHolder.getTextField(parent).getCaretPosition();
			SwingUtilities.processKeyBindings(e);
			if (x == CellEditorHolder.getTextField(parent).getCaretPosition())
			{
				parent.table.editerCelluleLigneSuivante(e);
			}
			e.consume();
			if (!debug)
				return;
		}

		// Escape stops editing and gives focus back to the JTable.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			parent.table.stopperEdition();
			parent.table.getTable().requestFocusInWindow();
			e.consume();
		}
	}

}
