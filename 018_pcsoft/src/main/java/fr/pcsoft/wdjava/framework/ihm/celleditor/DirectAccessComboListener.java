/*
 * Direct-access file combo used inside a cell editor. A line selection runs the column's code
 * entry 33 and notifies that the column was modified; unlike the plain combo, it never appends a
 * cascading row.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.framework.ihm.binding.fichier.WDComboFichierAccesDirect;

class DirectAccessComboListener extends WDComboFichierAccesDirect {

   private final ComboCellEditor owner;

   DirectAccessComboListener(final ComboCellEditor aParamComboCellEditor){
      super();
      this.owner=aParamComboCellEditor;
   }

   @Override
   public void selectionLigne() {
      this.owner.colonne.appelPCode(33);
      this.owner.colonne.notifModificationColonne();
   }


}
