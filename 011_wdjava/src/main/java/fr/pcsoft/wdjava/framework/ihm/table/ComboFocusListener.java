/*
 * Focus listener for the combo of a ComboCellEditor. When the combo gains focus, it turns off
 * navigation in the NavigableFocusManager, records the table's editing row and column in the
 * editor and selects the text of the combo's editor. When it loses focus, it turns navigation back
 * on. If focus goes to another component while the same cell is still being edited and the table
 * is editable, it also calls the table's appelPCode(20).
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.FocusManager;
import javax.swing.JComponent;

import fr.pcsoft.wdjava.framework.ihm.focus.NavigableFocusManager;

class ComboFocusListener extends FocusAdapter
{
	private final ComboCellEditor tableEditor;

	ComboFocusListener(ComboCellEditor editor)
	{
		tableEditor = editor;
	}

	public void focusGained(FocusEvent e)
	{
		((NavigableFocusManager) FocusManager
				.getCurrentKeyboardFocusManager()).setNavigationEnabled(false);
		
		// The row and column saved here are compared in focusLost to check that focus is leaving
		// the same cell.
		ComboCellEditor
				.setEditingRow(
						tableEditor,
						ComboCellEditor.getTable(tableEditor).getTable()
								.getEditingRow());
		ComboCellEditor.setEditingColumn(tableEditor, ComboCellEditor
				.getTable(tableEditor).getTable().getEditingColumn());
		if(ComboCellEditor.getComboBox(tableEditor).getEditor()!=null)
		{
			((JComponent)ComboCellEditor.getComboBox(tableEditor).getEditor().getEditorComponent()).setPreferredSize(new Dimension(200,20));
			ComboCellEditor.getComboBox(tableEditor).getEditor().selectAll();
		}

	}

	public void focusLost(FocusEvent e)
	{
		// Le combo est editable
		if (ComboCellEditor.getComboBox(tableEditor).isEditable())
		{
			// For an editable combo, the opposite component is compared with the combo itself; the
			// other branch compares it with the editor component. A null opposite component, for
			// example when focus leaves the window, never triggers the call.
			if (e.getOppositeComponent() != null
					&& !e.getOppositeComponent().equals(
							ComboCellEditor.getComboBox(tableEditor))
					&& ComboCellEditor.getTable(tableEditor).getTable()
							.getEditingColumn() == ComboCellEditor
							.getEditingColumn(tableEditor)
					&& ComboCellEditor.getEditingRow(tableEditor) == ComboCellEditor
							.getTable(tableEditor).getTable().getEditingRow() && 
							ComboCellEditor.getTable(tableEditor).isEditable())
			{
				ComboCellEditor.getTable(tableEditor).appelPCode(20);
			}
		}
		// Le combo n'est pas editable
		else
		{
			if (e.getOppositeComponent() != null
					&& !e.getOppositeComponent().equals(
							ComboCellEditor.getComboBox(tableEditor)
									.getEditor().getEditorComponent())
					&& ComboCellEditor.getTable(tableEditor).getTable()
							.getEditingColumn() == ComboCellEditor
							.getEditingColumn(tableEditor)
					&& ComboCellEditor.getEditingRow(tableEditor) == ComboCellEditor
							.getTable(tableEditor).getTable().getEditingRow()
					&& ComboCellEditor.getTable(tableEditor).isEditable())
			{
				ComboCellEditor.getTable(tableEditor).appelPCode(20);
			}
		}
		((NavigableFocusManager) FocusManager
				.getCurrentKeyboardFocusManager())
				.setNavigationEnabled(true);
	}

}
