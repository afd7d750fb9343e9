package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSpecial;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Implémentation de l'écouteur du menu contextuel.
 */
class WDEditMenuPopupListener
      implements PopupMenuListener {

   /** Lien avec le menu à administrer. */
   private final WDTextContextMenu menu;

   /**
    * Constructeur par défaut de la classe.
    *
    * @param p_menu
    *           Le menu contextuel.
    */
   WDEditMenuPopupListener(WDTextContextMenu p_menu) {
      menu = p_menu;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void popupMenuCanceled(PopupMenuEvent m_evt) {
      // On ne fait rien...
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void popupMenuWillBecomeInvisible(PopupMenuEvent m_evt) {
      // On ne fait rien...
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void popupMenuWillBecomeVisible(PopupMenuEvent m_evt) {
      if (((Object) menu.champSaisie) instanceof WDChampSaisieSpecial
            && menu.champSaisie.getTypeSaisie().opEgal(2)) {
         // Option du calendrier...
         menu.itemCalendar.setVisible(true);
         menu.itemCalendar.setEnabled(menu.textComponent.isEditable());
      }
      else {
         menu.itemCalendar.setVisible(false);
      }

      // Activer ou désactiver l'annulation...
      menu.itemUndo.setEnabled(menu.champSaisie.annulationPossible()
            && menu.textComponent.isEditable());

      // De la même façon on active ou non les fonctions du composant en
      // analysant son contenu...
      if (menu.textComponent.getSelectedText() == null) {
         menu.itemCopy.setEnabled(false);
         menu.itemCut.setEnabled(false);
         menu.itemDelete.setEnabled(false);
      }
      else {
         menu.itemCopy.setEnabled(true);
         menu.itemCut.setEnabled(menu.textComponent.isEditable());
         menu.itemDelete.setEnabled(menu.textComponent.isEditable());
      }

      if (menu.textComponent.getText().compareTo("") == 0) {
         menu.itemSelectAll.setEnabled(false);
      }
      else {
         if (menu.textComponent.getSelectedText() != null
               && menu.textComponent.getText().compareTo(menu.textComponent
                     .getSelectedText()) == 0) {
            menu.itemSelectAll.setEnabled(false);
         }
         else {
            menu.itemSelectAll.setEnabled(true);
         }
      }
      Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
      Transferable contents = clip.getContents(null);
      if (contents
            .isDataFlavorSupported(DataFlavor.stringFlavor)) {
         menu.itemPaste.setEnabled(menu.textComponent.isEditable());
      }
      else {
         menu.itemPaste.setEnabled(false);
      }
   }
}
