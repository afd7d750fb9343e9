/*
 * Does the same focus bookkeeping for plain editable cells but leaves focus traversal alone.
 * Gaining focus marks the owner's column as the focused field, and losing focus ends editing
 * through the table.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CellFocusListener extends FocusAdapter {

   private final EditableCellHolder owner;

   CellFocusListener(final EditableCellHolder aParamDelegate){
      super();
      this.owner=aParamDelegate;
   }

   public void focusGained(FocusEvent e) {
      WDProjet.getInstance().setChampFocus(this.owner.colonne);
   }

   public void focusLost(FocusEvent e) {
      this.owner.table.stopperEditionSurPerteFocus(e);
   }

}
