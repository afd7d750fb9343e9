/*
 * Handles clicks on the edit popup's copy, cut, paste, delete and select-all items by forwarding
 * each one to the text component the menu owns.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener implements ActionListener {
   /** Le menu */
   private final EditContextMenu editMenu;

   /** Constructeur
    * @param pEditContextMenu
    */
   EditActionListener(EditContextMenu pEditContextMenu) {
      editMenu = pEditContextMenu;
   }

   /*
    * (non-Javadoc)
    *
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
   public void actionPerformed(ActionEvent iE) {
      // Items are matched by identity against the menu's own JMenuItems; undo never arrives here
      // because it runs UndoAction. Delete rebuilds the text from the part before the selection
      // plus the part after it, without touching the clipboard: text "abcdef" with selection 2..4
      // becomes "ab" + "ef" = "abef".
      if (iE.getSource() == EditContextMenu.getCopyItem(editMenu)) {
         EditContextMenu.getTextComponent(editMenu).copy();
      } else if (iE.getSource() == EditContextMenu.getCutItem(editMenu)) {
         EditContextMenu.getTextComponent(editMenu).cut();
      } else if (iE.getSource() == EditContextMenu.getPasteItem(editMenu)) {
         EditContextMenu.getTextComponent(editMenu).paste();
      } else if (iE.getSource() == EditContextMenu.getSelectAllItem(editMenu)) {
         EditContextMenu.getTextComponent(editMenu).selectAll();
      } else if (iE.getSource() == EditContextMenu.getDeleteItem(editMenu)) {
         // Traitement special pour la suppression
         // Récupérer ce qui se trouve avant la sélection
         EditContextMenu.getTextComponent(editMenu).setText(EditContextMenu.getTextComponent(editMenu).getText().substring(0, EditContextMenu.getTextComponent(editMenu).getSelectionStart())
         // Récupérer ce qui se trouve après la sélection
         + EditContextMenu.getTextComponent(editMenu).getText().substring(EditContextMenu.getTextComponent(editMenu).getSelectionEnd(),
               EditContextMenu.getTextComponent(editMenu).getText().length()));
      }

   }
}
