/*
 * Swing action bound to the text-edit popup's undo entry; firing it asks the popup's field to
 * cancel its last action.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CancelEditAction extends AbstractAction {
   final TextEditPopup popup;

   CancelEditAction(TextEditPopup popup, String label) {
      super(label);
      this.popup = popup;
   }

   public void actionPerformed(ActionEvent e) {
      this.popup.champ.annulerAction();
   }
}
