/*
 * Adds each undoable edit of the combo to its gestionnaireAnnulation and sets modifie, so every
 * undoable edit counts as a modification.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class UndoListenerCombo implements UndoableEditListener {
      final WDCombo combo;

      UndoListenerCombo(WDCombo combo) {
         this.combo = combo;
      }

      public void undoableEditHappened(UndoableEditEvent evt) {
         combo.gestionnaireAnnulation.addEdit(evt.getEdit());
         combo.modifie = true;
      }
   }
