/*
 * Combo used inside a cell editor whose line selection feeds back into the owning column and
 * table. Each selection runs the column's code entry 33, flags the column as modified, and may
 * extend the table with an empty row for cascading entry.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.framework.ihm.WDCombo;

class ComboSelectionListener
      extends WDCombo {

   private final ComboCellEditor owner;

   ComboSelectionListener(final ComboCellEditor aParamComboCellEditor){
      super();
      this.owner=aParamComboCellEditor;
   }

   public void selectionLigne() {
      owner.colonne
            .appelPCode(33);
      owner.colonne.notifModificationColonne();
      // Cascading entry only adds a row while the last row is being edited. For example, with 5
      // lines the editing row must be 4 (that is, 5 - 1) for an empty virtual row to be appended.
      if (owner.table.isSaisieEnCascadeAutorisee()
            && owner.table.getTable().getEditingRow() == owner.table.getTableModele()
                  .getNbLignes(false) - 1) {
         owner.table.ajouterLigneVirtuelleVide();
      }
   }

}
