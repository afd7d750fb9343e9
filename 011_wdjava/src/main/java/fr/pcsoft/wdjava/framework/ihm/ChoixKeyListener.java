/*
 * Moves focus through the option group of a ChampChoix with the arrow keys: Up or Left gives focus
 * to the previous option, Down or Right to the next, and other keys are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ChoixKeyListener extends KeyAdapter
{
   /** Référence sur l'objet source d'évènement. */
   private final ChampChoix ref;

   ChoixKeyListener(ChampChoix ref)
   {
      this.ref = ref;
   }

   public void keyPressed(KeyEvent e)
   {
      if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_LEFT)
      {
         ref.groupeOptions.donnerFocusOptionPrecedente();
      }
      if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_RIGHT)
      {
         ref.groupeOptions.donnerFocusOptionSuivante();
      }
   }
}
