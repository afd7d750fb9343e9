/*
 * Mouse listener that keeps the button's look in step with the pointer. Entering and leaving set
 * the model's rollover flag, and every enter, exit, press and release calls majEtatBouton(false).
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RolloverMouseAdapter extends MouseAdapter {
   final WDBouton bouton;

   /**
    * Constructeur.
    *
    * @param pBouton
    *           Bouton associé.
    */
   RolloverMouseAdapter(WDBouton pBouton) {
      bouton = pBouton;
   }

   @Override
   public void mouseEntered(MouseEvent pEvent) {
      // The flag is set before majEtatBouton so the refresh sees the new rollover state.
      bouton.composant.getModel().setRollover(true);
      bouton.majEtatBouton(false);
   }

   @Override
   public void mouseExited(MouseEvent pE) {
      bouton.composant.getModel().setRollover(false);
      bouton.majEtatBouton(false);
   }

   @Override
   public void mousePressed(MouseEvent pE) {
      bouton.majEtatBouton(false);
   }

   @Override
   public void mouseReleased(MouseEvent pE) {
      bouton.majEtatBouton(false);
   }
   
}
