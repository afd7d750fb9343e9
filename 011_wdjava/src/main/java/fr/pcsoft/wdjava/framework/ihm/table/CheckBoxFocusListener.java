/*
 * Tracks focus on the check box editor. On gain it copies the table's editing row and column into
 * the editor and disables the current WDFocusManager. On loss it re-enables that manager and, if
 * the same cell is still being edited and the table is editable, calls appelPCode(20) on the
 * table.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.FocusManager;

class CheckBoxFocusListener extends FocusAdapter {

  private final CheckBoxCellEditor editor;

  CheckBoxFocusListener(CheckBoxCellEditor checkBoxCellEditor) {
    editor = checkBoxCellEditor;
  }

  @Override
  public void focusGained(FocusEvent e) {
    CheckBoxCellEditor.setEditingRow(editor, CheckBoxCellEditor.getTable(editor).getTable().getEditingRow());
    CheckBoxCellEditor.setEditingColumn(editor, CheckBoxCellEditor.getTable(editor).getTable().getEditingColumn());
    ((fr.pcsoft.wdjava.framework.ihm.focus.WDFocusManager)FocusManager.getCurrentKeyboardFocusManager()).setEnabled(false);
  }

  @Override
  public void focusLost(FocusEvent e) {
    ((fr.pcsoft.wdjava.framework.ihm.focus.WDFocusManager)FocusManager.getCurrentKeyboardFocusManager()).setEnabled(true);
    // Comparing with the values captured on gain skips the call once editing has moved to another
    // cell.
    if (CheckBoxCellEditor.getTable(editor).getTable().getEditingColumn() == CheckBoxCellEditor.getEditingColumn(editor) && CheckBoxCellEditor.getEditingRow(editor) == CheckBoxCellEditor.getTable(editor).getTable().getEditingRow() && CheckBoxCellEditor.getTable(editor).isEditable())
      CheckBoxCellEditor.getTable(editor).appelPCode(20);
  }

}
