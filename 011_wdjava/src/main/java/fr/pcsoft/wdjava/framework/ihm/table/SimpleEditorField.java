/*
 * Ties a single-line field to SimpleCellEditor. Moving focus on selects the next table cell, and
 * each modification calls appelPCode(17) on the table, on the column context and, when one exists,
 * on its parent window.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;

class SimpleEditorField extends WDChampSaisieSimple {

  private final SimpleCellEditor editor;

  SimpleEditorField(SimpleCellEditor simpleCellEditor) {
    editor = simpleCellEditor;
  }

  @Override
  public void transfererFocus() {
    SimpleCellEditor.getTable(editor).selectionnerCelluleSuivante(null);
  }

  @Override
  public void modification() {
    SimpleCellEditor.getTable(editor).appelPCode(17);
    SimpleCellEditor.getTableContext(editor).appelPCode(17);
    if (SimpleCellEditor.getTableContext(editor).getFenetreMere() != null)
      SimpleCellEditor.getTableContext(editor).getFenetreMere().appelPCode(17);
  }

}
