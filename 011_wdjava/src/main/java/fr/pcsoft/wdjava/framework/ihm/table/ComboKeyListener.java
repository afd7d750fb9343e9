/*
 * Keyboard handling for the combo editor: Tab moves to the next cell, Shift+Tab to the previous
 * one and Enter to the next. Escape stops cell editing, sets the edited row to -1, clears edit
 * mode and consumes the event.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ComboKeyListener extends KeyAdapter
{
	private final ComboCellEditor tableEditor;

	ComboKeyListener(ComboCellEditor editor)
	{
		tableEditor = editor;
	}

	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_TAB)
		{
			// Exact comparison with 1, the Shift mask: only Shift alone goes back, so Shift
			// combined with Ctrl moves forward.
			if (e.getModifiers() == 1)
			{
				ComboCellEditor.getTable(tableEditor).selectionnerCellulePrecedente(e);
			}
			else
			{
				ComboCellEditor.getTable(tableEditor).selectionnerCelluleSuivante(e);
			}
		}
		else
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			ComboCellEditor.getTable(tableEditor).selectionnerCelluleSuivante(e);
		}
		else
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				ComboCellEditor.getTable(tableEditor).getTable().getCellEditor().stopCellEditing();
					
				ComboCellEditor.getTable(tableEditor).setLigneEditee(-1);
				ComboCellEditor.getTable(tableEditor).setLigneEnEdition(false);
				e.consume();
			}
	}
}
