/*
 * Action behind the edit popup's undo item; its name is the menu's undo label.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class UndoAction extends AbstractAction {
   /** Le menu contextuel */
   private final EditContextMenu editMenu;

   /** Constructeur
    * @param pEditContextMenu
    * @param pSAnnuler
    */
   UndoAction(EditContextMenu pEditContextMenu, String pSAnnuler) {
      super(pSAnnuler);
      editMenu = pEditContextMenu;
   }

   /*
    * (non-Javadoc)
    *
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
   public void actionPerformed(ActionEvent iE) {
      // The undo history belongs to the host Champ; the popup listener enables this item only when
      // annulationPossible is true.
      editMenu.menuHost.annulerAction();
   }
}
