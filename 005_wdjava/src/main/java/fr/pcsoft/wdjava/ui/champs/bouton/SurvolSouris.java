/*
 * Mouse listener that keeps the button's look in step with the pointer: entering and leaving set
 * the model's rollover flag, and every enter, exit, press and release asks the owner to refresh
 * its state.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SurvolSouris extends MouseAdapter
{
   final WDBouton bouton;
   SurvolSouris( WDBouton bouton )
   {
      super();
      this.bouton = bouton;
   }


   @Override
   public void mouseEntered(MouseEvent e)
   {
      // Rollover is set before the refresh so that the appearance getters already see the hover
      // state.
      bouton.composant.getModel().setRollover(true);
      bouton.majEtatBouton( false );
   }


   @Override
   public void mouseExited(MouseEvent e)
   {
      bouton.composant.getModel().setRollover(false);
      bouton.majEtatBouton( false );
   }


   @Override
   public void mousePressed(MouseEvent e)
   {
      bouton.majEtatBouton( false );
   }


   @Override
   public void mouseReleased(MouseEvent e)
   {
      bouton.majEtatBouton( false );
   }
}
