/*
 * Tracks whether a non-action key is held in the combo: a press sets toucheEnfoncee and a release
 * clears it. Action keys such as arrows or function keys leave the flag unchanged.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ClavierCombo extends KeyAdapter {
      final WDCombo combo;

      ClavierCombo(WDCombo combo) {
         this.combo = combo;
      }

      public void keyPressed(KeyEvent e) {
         if (e.isActionKey()) {
            return;
         }
         combo.toucheEnfoncee = true;
      }

      public void keyReleased(KeyEvent e) {
         if (e.isActionKey()) {
            return;
         }
         combo.toucheEnfoncee = false;
      }// keyReleased
   }// ClavierCombo @ class
