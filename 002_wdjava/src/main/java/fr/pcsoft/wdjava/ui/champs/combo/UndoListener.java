/*
 * Records each reported undoable edit in the combo's undo manager and marks the combo as modified.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * Ecouteur d'actions annulables.
 * 
 */
class UndoListener implements UndoableEditListener
{
  final WDCombo combo;
  UndoListener(WDCombo _wdcb)
  {
    combo=_wdcb;
  }
  public void undoableEditHappened(UndoableEditEvent _e)
  {
    combo.undoManager.addEdit(_e.getEdit());
    combo.modifie=true;
  }
}
