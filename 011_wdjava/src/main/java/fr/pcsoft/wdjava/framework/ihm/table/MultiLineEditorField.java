/*
 * Ties a multi-line field to its cell editor. Moving focus on selects the next table cell. Each
 * modification calls appelPCode(17) on the table, on the column context and, when present, on its
 * parent window. A change in height resizes the editing row.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class MultiLineEditorField extends WDChampSaisieMultiLigne {

  private final MultiLineCellEditor editor;

  MultiLineEditorField(MultiLineCellEditor multiLineCellEditor) {
    editor = multiLineCellEditor;
  }

  @Override
  public void transfererFocus() {
    MultiLineCellEditor.getTable(editor).selectionnerCelluleSuivante(null);
  }

  @Override
  public void modification() {
    MultiLineCellEditor.getTable(editor).appelPCode(17);
    MultiLineCellEditor.getTableContext(editor).appelPCode(17);
    if (MultiLineCellEditor.getTableContext(editor).getFenetreMere() != null)
      MultiLineCellEditor.getTableContext(editor).getFenetreMere().appelPCode(17);
  }

  @Override
  public void adjustRowHeight() {
    // Resizes only when the preferred height differs from the editing row's current height, and
    // then calls ajouterLigneVirtuelle. The row is addressed by the context's getIndiceCreation.
    if (editor.getPreferredHeight() != MultiLineCellEditor.getTable(editor).getTable().getRowHeight(MultiLineCellEditor.getTable(editor).getTable().getEditingRow())) {
      MultiLineCellEditor.getTable(editor).ajusterHauteurLigneEdition(MultiLineCellEditor.getTableContext(editor).getIndiceCreation(),
          editor.getPreferredHeight(), true);
      MultiLineCellEditor.getTable(editor).ajouterLigneVirtuelle();
    }
  }

}
