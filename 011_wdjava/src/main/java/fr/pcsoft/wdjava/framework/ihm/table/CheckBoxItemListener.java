/*
 * Grows the table when the user toggles a check box on its last selectable row. A change that is
 * not flagged as updating, on the row equal to getIndiceMaxLigneSelectionnable, either appends an
 * empty row or advances that index, then calls ajouterLigneVirtuelle.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckBoxItemListener implements ItemListener {

  private final CheckBoxCellEditor editor;

  CheckBoxItemListener(CheckBoxCellEditor checkBoxCellEditor) {
    editor = checkBoxCellEditor;
  }

  @Override
  public void itemStateChanged(ItemEvent e) {
    if (!CheckBoxCellEditor.isUpdating(editor) && CheckBoxCellEditor.getTable(editor).getTable().getEditingRow() == CheckBoxCellEditor.getTable(editor).getIndiceMaxLigneSelectionnable()) {
      // Example: with 5 rows and index 4, 4 >= 4, so ajouterLigneVide appends a row; with 8 rows
      // the index becomes 5 instead.
      if (CheckBoxCellEditor.getTable(editor).getIndiceMaxLigneSelectionnable() >= CheckBoxCellEditor.getTable(editor).getTable().getRowCount() - 1)
        CheckBoxCellEditor.getTable(editor).ajouterLigneVide();
      else
        CheckBoxCellEditor.getTable(editor).setIndiceMaxLigneSelectionnable(CheckBoxCellEditor.getTable(editor).getIndiceMaxLigneSelectionnable() + 1);
      CheckBoxCellEditor.getTable(editor).ajouterLigneVirtuelle();
    }
  }

}
