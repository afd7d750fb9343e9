/*
 * Recomputes which entries of the text-edit popup are visible and enabled each time the popup is
 * about to appear. It reads the popup's package-visible items, field and text component. Cancel
 * and hide events do nothing, so the state shown is whatever was computed at the last opening.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import fr.pcsoft.wdjava.ui.champs.saisie.ChampSaisieMasquable;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class ContextMenuUpdater implements PopupMenuListener {
   final TextEditPopup popup;

   ContextMenuUpdater(TextEditPopup popup) {
      this.popup = popup;
   }

   public void popupMenuCanceled(PopupMenuEvent event) {
   }

   public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
   }

   public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
      // The spelling entry shows only for a maskable input field whose input type compares equal
      // to 2, and is enabled only while the text is editable.
      if (this.popup.champ instanceof ChampSaisieMasquable && this.popup.champ.getTypeSaisie().opEgal(2)) {
         this.popup.spellItem.setVisible(true);
         this.popup.spellItem.setEnabled(this.popup.textComponent.isEditable());
      } else {
         this.popup.spellItem.setVisible(false);
      }

      this.popup.undoItem.setEnabled(this.popup.champ.annulationPossible() && this.popup.textComponent.isEditable());
      // With no selection, cut, delete and copy are all disabled; with one, cut is always enabled
      // while delete and copy follow editability.
      if (this.popup.textComponent.getSelectedText() == null) {
         this.popup.cutItem.setEnabled(false);
         this.popup.deleteItem.setEnabled(false);
         this.popup.copyItem.setEnabled(false);
      } else {
         this.popup.cutItem.setEnabled(true);
         this.popup.deleteItem.setEnabled(this.popup.textComponent.isEditable());
         this.popup.copyItem.setEnabled(this.popup.textComponent.isEditable());
      }

      // Select-all is disabled for empty text and when the whole text is already selected, e.g.
      // text "abc" with selection "abc".
      if (this.popup.textComponent.getText().compareTo("") == 0) {
         this.popup.selectAllItem.setEnabled(false);
      } else if (this.popup.textComponent.getSelectedText() != null && this.popup.textComponent.getText().compareTo(this.popup.textComponent.getSelectedText()) == 0) {
         this.popup.selectAllItem.setEnabled(false);
      } else {
         this.popup.selectAllItem.setEnabled(true);
      }

      // Paste is offered only when the system clipboard content can be read as a string, and then
      // only for editable text.
      if (Toolkit.getDefaultToolkit().getSystemClipboard().getContents((Object)null).isDataFlavorSupported(DataFlavor.stringFlavor)) {
         this.popup.pasteItem.setEnabled(this.popup.textComponent.isEditable());
      } else {
         this.popup.pasteItem.setEnabled(false);
      }

   }
}
