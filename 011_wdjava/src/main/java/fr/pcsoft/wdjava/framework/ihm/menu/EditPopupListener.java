/*
 * Sets the enabled state of the edit popup's items just before it is shown, from the text
 * component's selection, editability and content, the host's undo state and the system clipboard.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class EditPopupListener implements PopupMenuListener {

   /** Le menu */
   private final EditContextMenu editMenu;

   /** Constructeur
    * @param pEditContextMenu
    */
   EditPopupListener(EditContextMenu pEditContextMenu) {
      editMenu = pEditContextMenu;
   }

   /**
    * Nothing is reset on close or cancel, since every opening recomputes all states.
    */
   public void popupMenuCanceled(PopupMenuEvent pE) {}

   public void popupMenuWillBecomeInvisible(PopupMenuEvent pE) {}

   /**
    * Undo needs both a pending undo in the host Champ and an editable component.
    */
   public void popupMenuWillBecomeVisible(PopupMenuEvent pE) {
      //Active ou désactivé le item annuler
      EditContextMenu.getUndoItem(editMenu).setEnabled(editMenu.menuHost.annulationPossible() && EditContextMenu.getTextComponent(editMenu).isEditable());

      // Aucun texte sélectionné => desactive les options couper, supprimer et
      // copier
      if (EditContextMenu.getTextComponent(editMenu).getSelectedText() == null) {
         // Without a selection, copy, cut and delete have nothing to act on.
         EditContextMenu.getCopyItem(editMenu).setEnabled(false);
         EditContextMenu.getCutItem(editMenu).setEnabled(false);
         EditContextMenu.getDeleteItem(editMenu).setEnabled(false);
      } else {
         // copier toujours actif, couper et supprimer si le texte est modifiable
         EditContextMenu.getCopyItem(editMenu).setEnabled(true);
         // A read-only component still allows copy, but cut and delete would change its text.
         EditContextMenu.getCutItem(editMenu).setEnabled(EditContextMenu.getTextComponent(editMenu).isEditable());
         EditContextMenu.getDeleteItem(editMenu).setEnabled(EditContextMenu.getTextComponent(editMenu).isEditable());
      }

      // controle si le composant contient du texte
      if (EditContextMenu.getTextComponent(editMenu).getText().compareTo("") == 0) {
         // Empty text leaves nothing to select.
         EditContextMenu.getSelectAllItem(editMenu).setEnabled(false);
      } else if (EditContextMenu.getTextComponent(editMenu).getSelectedText() != null
            && EditContextMenu.getTextComponent(editMenu).getText().compareTo(EditContextMenu.getTextComponent(editMenu).getSelectedText()) == 0) {
         // Select all is disabled when the whole text is already selected: text "abc" with
         // selection "abc" disables it, selection "ab" keeps it enabled.
         EditContextMenu.getSelectAllItem(editMenu).setEnabled(false);
      } else {
         EditContextMenu.getSelectAllItem(editMenu).setEnabled(true);
      }

      // controle si le presse-papier contient du texte
      if (Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null).isDataFlavorSupported(DataFlavor.stringFlavor)) {
         // Paste needs text on the clipboard and an editable component.
         EditContextMenu.getPasteItem(editMenu).setEnabled(EditContextMenu.getTextComponent(editMenu).isEditable());
      } else {
         EditContextMenu.getPasteItem(editMenu).setEnabled(false);
      }
   }
}
