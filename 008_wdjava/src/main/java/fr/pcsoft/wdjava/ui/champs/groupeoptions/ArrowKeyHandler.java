/*
 * Key listener for an option. Up (38) or Left (37) moves focus to the previous option of the
 * owner's group, and Down (40) or Right (39) moves it to the next option.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ArrowKeyHandler extends KeyAdapter {
   final OptionChamp owner;

   ArrowKeyHandler(OptionChamp option) {
      this.owner = option;
   }

   public void keyPressed(KeyEvent event) {
      if (event.getKeyCode() == 38 || event.getKeyCode() == 37) {
         this.owner.groupe.donnerFocusOptionPrecedente();
      }

      if (event.getKeyCode() == 40 || event.getKeyCode() == 39) {
         this.owner.groupe.donnerFocusOptionSuivante();
      }

   }
}
