/*
 * Records the table's editing row and column when the text field gains focus. On loss it calls
 * appelPCode(20) on the table only if that same cell is still being edited and the table is
 * editable. Unlike the check box and multi-line focus listeners, it leaves the WDFocusManager
 * untouched.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SimpleFocusListener extends FocusAdapter {

  private final SimpleCellEditor editor;

  SimpleFocusListener(SimpleCellEditor simpleCellEditor) {
    editor = simpleCellEditor;
  }

	public void focusLost(FocusEvent fe)
	{
        if (SimpleCellEditor.getTable(editor).getTable().getEditingColumn() == SimpleCellEditor.getEditingColumn(editor) && SimpleCellEditor.getEditingRow(editor) == SimpleCellEditor.getTable(editor).getTable().getEditingRow() && SimpleCellEditor.getTable(editor).isEditable())

		SimpleCellEditor.getTable(editor).appelPCode(20);

	}

	public void focusGained(FocusEvent fe)
	{
	    SimpleCellEditor.setEditingRow(editor, SimpleCellEditor.getTable(editor).getTable().getEditingRow());
	    SimpleCellEditor.setEditingColumn(editor, SimpleCellEditor.getTable(editor).getTable().getEditingColumn());
	}

}
