/*
 * Forwards the opening and closing of the popup to the combo as appelPCode(116) and
 * appelPCode(117). Both calls are suppressed while combo.modificationInterne is set, and
 * cancelling the popup triggers nothing of its own.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupListenerCombo implements PopupMenuListener {
      final WDCombo combo;

      PopupListenerCombo(WDCombo combo) {
         this.combo = combo;
      }

      public void popupMenuCanceled(PopupMenuEvent e) {
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
         if (!combo.modificationInterne) {
            combo.appelPCode(117);
         }
      }

      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
         if (!combo.modificationInterne) {
            combo.appelPCode(116);
         }
      }
   }
