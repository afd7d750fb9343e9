/*
 * Reacts to selection changes only while the combo has focus (focusPerdu is false). On SELECTED it
 * calls onModifChamp and appelPCode(33), and also calls appelPCode(17) on the popup when one
 * exists. Deselection events are ignored.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.ChampProprietes;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionListenerCombo implements ItemListener {
      final WDCombo combo;

      SelectionListenerCombo(WDCombo combo) {
         this.combo = combo;
      }

      public void itemStateChanged(ItemEvent e) {
         if (!combo.focusPerdu) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
               combo.onModifChamp();
               combo.appelPCode(33);
               if (combo.popup != null) {
                  ((ChampProprietes) combo.popup).appelPCode(17);
               }
            }
         }
      }
   }
