/*
 * Routes clicks from the text context menu's items to the matching edit operation on the menu's
 * text component. Each event source is matched by identity against the menu's item fields. The
 * calendar item instead opens the field's calendar popup.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.ChampSaisieInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Implémentation de l'écouteur du menu contextuel.
 */
class WDEditMenuActionListener
      implements ActionListener {

   /** Lien avec le menu à administrer. */
   private final WDTextContextMenu menu;

   /**
    * Constructeur par défaut de la classe.
    *
    * @param p_menu
    *           Le menu contextuel.
    */
   WDEditMenuActionListener(WDTextContextMenu p_menu) {
      menu = p_menu;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(ActionEvent evt) {
      // Sources are compared by reference, so an event from any other component falls through
      // every branch and does nothing.
      if (evt.getSource() == menu.itemCopy) {
         menu.textComponent.copy();
      }
      else if (evt.getSource() == menu.itemCut) {
         menu.textComponent.cut();
      }
      else if (evt.getSource() == menu.itemPaste) {
         menu.textComponent.paste();
      }
      else if (evt.getSource() == menu.itemSelectAll) {
         menu.textComponent.selectAll();
      }
      else if (evt.getSource() == menu.itemDelete) {
         // Rebuilds the text without the selected range: "abcdef" with selection 2..4 becomes "ab"
         // + "ef" = "abef".
         menu.textComponent.setText(menu.textComponent.getText()
               .substring(0, menu.textComponent.getSelectionStart())
               + menu.textComponent.getText().substring(menu.textComponent
                     .getSelectionEnd(), menu.textComponent.getText().length()));
      }
      else if (evt.getSource() == menu.itemCalendar) {
         // The calendar popup opens only for fields implementing ChampSaisieInterface; otherwise
         // the click is ignored.
         if (menu.champSaisie instanceof ChampSaisieInterface) {
            ((ChampSaisieInterface) menu.champSaisie)
                  .afficherPopupCalendrier();
         }
      }
   }
}
