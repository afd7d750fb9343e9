/*
 * Adds each undoable edit of the combo's text to its undo manager and records that an undo is now
 * available.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class UndoListener implements UndoableEditListener {
   UndoListener(WDCombo p_combo) {
      combo=p_combo;
   }
   
   @Override
   public void undoableEditHappened(UndoableEditEvent p_event) {
      combo.undoManager.addEdit(p_event.getEdit());
      combo.annulationDisponible=true;
   }

   private final WDCombo combo;
}
