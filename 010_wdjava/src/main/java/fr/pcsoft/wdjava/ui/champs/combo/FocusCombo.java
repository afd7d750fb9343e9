/*
 * Keeps the combo's focus state. On gaining focus it records the combo as the focused field and
 * clears focusPerdu; on losing focus it sets focusPerdu. When the popup has finished opening,
 * gaining focus calls appelPCode(11) and losing focus calls appelPCode(12). Focus moving to or
 * from listeInterne triggers neither these calls nor a state refresh.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.k.GestionnaireChamps;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusCombo extends FocusAdapter {
      final WDCombo combo;

      FocusCombo(WDCombo combo) {
         this.combo = combo;
      }

      public void focusGained(FocusEvent e) {
         // Any nonzero etatChamp skips the whole handler, including recording the focused field
         // and clearing focusPerdu.
         if (combo.etatChamp != 0) {
            return;
         }
         GestionnaireChamps.getInstance().setChampAvecFocus(combo);
         combo.focusPerdu = false;

         if (e.getOppositeComponent() != null && e.getOppositeComponent().equals(combo.listeInterne)) {
            return;
         }
         if (combo.popup != null && combo.popup.getFinOuverture()) {
            combo.appelPCode(11);
            // focusTemporaire is written by focusLost, so after a temporary loss only 11 is sent
            // when focus returns, and 15 is sent only after a permanent loss.
            if (!combo.focusTemporaire) {
               combo.appelPCode(15);
            }
         }
         combo.majEtatInterneChamp(combo.etatChamp);
      }// focusGained

      public void focusLost(FocusEvent e) {
         if (e.getOppositeComponent() == null || !e.getOppositeComponent().equals(combo.listeInterne)) {
            if (combo.popup != null && combo.popup.getFinOuverture()) {
               combo.appelPCode(12);
               combo.focusTemporaire = e.isTemporary();
               if (!combo.focusTemporaire) {
                  combo.appelPCode(16);
               }
            }
            combo.majEtatInterneChamp(combo.etatChamp);
         }
         combo.focusPerdu = true;
      }
   }// class FocusCombo
