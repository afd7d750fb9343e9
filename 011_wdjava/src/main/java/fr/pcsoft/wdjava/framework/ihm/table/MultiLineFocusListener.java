/*
 * Tracks focus on the multi-line text pane. On gain it copies the table's editing row and column
 * into the editor and disables the current WDFocusManager. On loss it re-enables that manager and
 * calls appelPCode(20) on the table.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.FocusManager;

class MultiLineFocusListener extends FocusAdapter {

  private final MultiLineCellEditor editor;

  MultiLineFocusListener(MultiLineCellEditor multiLineCellEditor) {
    editor = multiLineCellEditor;
  }

  @Override
  public void focusGained(FocusEvent e) {
    MultiLineCellEditor.setEditingRow(editor, MultiLineCellEditor.getTable(editor).getTable().getEditingRow());
    MultiLineCellEditor.setEditingColumn(editor, MultiLineCellEditor.getTable(editor).getTable().getEditingColumn());
    ((fr.pcsoft.wdjava.framework.ihm.focus.WDFocusManager)FocusManager.getCurrentKeyboardFocusManager()).setEnabled(false);
  }

  @Override
  public void focusLost(FocusEvent e) {
    ((fr.pcsoft.wdjava.framework.ihm.focus.WDFocusManager)FocusManager.getCurrentKeyboardFocusManager()).setEnabled(true);
    // The call happens only when the table is editable and its editing cell still matches the row
    // and column captured on gain, so it is skipped once editing has moved elsewhere.
    if (MultiLineCellEditor.getTable(editor).getTable().getEditingColumn() == MultiLineCellEditor.getEditingColumn(editor) && MultiLineCellEditor.getEditingRow(editor) == MultiLineCellEditor.getTable(editor).getTable().getEditingRow() && MultiLineCellEditor.getTable(editor).isEditable())
      MultiLineCellEditor.getTable(editor).appelPCode(20);
  }

}
