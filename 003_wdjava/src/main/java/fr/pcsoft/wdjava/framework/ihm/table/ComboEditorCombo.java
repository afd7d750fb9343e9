/*
 * Serves as the combo inside a table cell editor, passing its change and selection notifications
 * up to the owning editor's column handler and that handler's parent window. It reaches the
 * editor's table and handler only through static accessors on WDTableCellEditor. After notifying,
 * both callbacks may extend the table. When the selected row is the table's last selectable row,
 * they either append an empty row or advance the last selectable index. They then call
 * ajouterLigneVirtuelle.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDCombo;

/**
 * Combo dans un éditeur dont les notifications sont remontées à la table WinDev.
 * 
 */
class ComboEditorCombo extends WDCombo {
   /**
    * Editor that created this combo. Every table and handler lookup below goes through it.
    */
   private final WDTableCellEditor owner;

   ComboEditorCombo(WDTableCellEditor owner) {
      this.owner = owner;
   }
   public void modification() {
      // The column handler is notified first; the parent window only if the handler has one.
      WDTableCellEditor.getGestionnaire(owner).modification();
      if (WDTableCellEditor.getGestionnaire(owner).getFenetreMere() != null) {
         WDTableCellEditor.getGestionnaire(owner).getFenetreMere().modification();
      }
      // Création d'une nouvelle ligne si la ligne éditée est la dernière ligne sélectionnable
      if(WDTableCellEditor.getTableWD(owner).getTable().getSelectedRow()==WDTableCellEditor.getTableWD(owner).getIndiceMaxLigneSelectionnable()) {
         // Example: 5 rows with max index 4 and row 4 selected gives 4 >= 4, so an empty row is
         // appended. With max index 2 and row 2 selected, 2 < 4, so the index simply becomes 3.
         if (WDTableCellEditor.getTableWD(owner).getIndiceMaxLigneSelectionnable()>=WDTableCellEditor.getTableWD(owner).getTable().getRowCount()-1) {
            WDTableCellEditor.getTableWD(owner).ajouterLigneVide ();
            if (TableCell.modeCompatibilite) {
               WDTableCellEditor.getTableWD(owner).setIndiceMaxLigneSelectionnable(WDTableCellEditor.getTableWD(owner).getIndiceMaxLigneSelectionnable()+1);
            }
         } else {
            WDTableCellEditor.getTableWD(owner).setIndiceMaxLigneSelectionnable(WDTableCellEditor.getTableWD(owner).getIndiceMaxLigneSelectionnable()+1);
         }
         // This runs in both branches once the edited row was the last selectable one.
         WDTableCellEditor.getTableWD(owner).ajouterLigneVirtuelle();
      }
   }
   public void selectionLigne() {
      // A selection calls the handler's selectionLigne, but the parent window still receives
      // modification. The row extension below matches modification().
      WDTableCellEditor.getGestionnaire(owner).selectionLigne();
      if (WDTableCellEditor.getGestionnaire(owner).getFenetreMere() != null) {
         WDTableCellEditor.getGestionnaire(owner).getFenetreMere().modification();
      }
      // Création d'une nouvelle ligne si la ligne éditée est la dernière ligne sélectionnable
      if(WDTableCellEditor.getTableWD(owner).getTable().getSelectedRow()==WDTableCellEditor.getTableWD(owner).getIndiceMaxLigneSelectionnable()) {
         if (WDTableCellEditor.getTableWD(owner).getIndiceMaxLigneSelectionnable()>=WDTableCellEditor.getTableWD(owner).getTable().getRowCount()-1) {
            WDTableCellEditor.getTableWD(owner).ajouterLigneVide ();
            if (TableCell.modeCompatibilite) {
               WDTableCellEditor.getTableWD(owner).setIndiceMaxLigneSelectionnable(WDTableCellEditor.getTableWD(owner).getIndiceMaxLigneSelectionnable()+1);
            }
         } else {
            WDTableCellEditor.getTableWD(owner).setIndiceMaxLigneSelectionnable(WDTableCellEditor.getTableWD(owner).getIndiceMaxLigneSelectionnable()+1);
         }
         WDTableCellEditor.getTableWD(owner).ajouterLigneVirtuelle();
      }
   }
}
