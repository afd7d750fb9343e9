/*
 * Relays edits and row selections made in a table's combo cell editor to that table's code-handler
 * chain, and grows the table when the row being edited is the last selectable one. Both overrides
 * reach the table and its context through static accessors on ComboCellEditor and then run the
 * same row-growth step.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDCombo;

class ComboChangeListener extends WDCombo {
  /**
   * Editor whose table and table context are fetched again on every event through
   * ComboCellEditor's static getters.
   */
  private final ComboCellEditor combo;

  ComboChangeListener(ComboCellEditor poCombo) {
    combo = poCombo;
  }

  @Override
  public void modification() {
    // Calls appelPCode(17) on the table, then on its context, then on the context's parent window
    // only when one exists.
    ComboCellEditor.getTable(combo).appelPCode(17);
    ComboCellEditor.getTableContext(combo).appelPCode(17);
    if (ComboCellEditor.getTableContext(combo).getFenetreMere() != null) {
      ComboCellEditor.getTableContext(combo).getFenetreMere().appelPCode(
          17);
    }
    // Growth step: with 5 rows and the max selectable index at 4, editing row 4 adds an empty row;
    // with the max at 2, editing row 2 raises it to 3; a virtual row is added in both cases.
    if (ComboCellEditor.getTable(combo).getTable().getEditingRow() ==
        ComboCellEditor.getTable(combo).getIndiceMaxLigneSelectionnable()) {
      if (ComboCellEditor.getTable(combo).getIndiceMaxLigneSelectionnable() >=
          ComboCellEditor.getTable(combo).getTable().getRowCount() - 1) {
        ComboCellEditor.getTable(combo).ajouterLigneVide();
      }
      else {
        ComboCellEditor.getTable(combo).setIndiceMaxLigneSelectionnable(ComboCellEditor.getTable(combo).getIndiceMaxLigneSelectionnable() +
                                     1);
      }
      ComboCellEditor.getTable(combo).ajouterLigneVirtuelle();
    }
  }

  @Override
  public void selectionLigne() {
    // Unlike modification, the table itself is not notified here, and the context gets 33 while
    // the parent window still gets 17.
    ComboCellEditor.getTableContext(combo).appelPCode(33);

    if (ComboCellEditor.getTableContext(combo).getFenetreMere() != null) {
      ComboCellEditor.getTableContext(combo).getFenetreMere().appelPCode(
          17);
    }

    if (ComboCellEditor.getTable(combo).getTable().getEditingRow() ==
        ComboCellEditor.getTable(combo).getIndiceMaxLigneSelectionnable()) {
      if (ComboCellEditor.getTable(combo).getIndiceMaxLigneSelectionnable() >=
          ComboCellEditor.getTable(combo).getTable().getRowCount() - 1) {
        ComboCellEditor.getTable(combo).ajouterLigneVide();
      }
      else {
        ComboCellEditor.getTable(combo).setIndiceMaxLigneSelectionnable(ComboCellEditor.getTable(combo).getIndiceMaxLigneSelectionnable() +
                                     1);
      }
      ComboCellEditor.getTable(combo).ajouterLigneVirtuelle();
    }
  }
}
