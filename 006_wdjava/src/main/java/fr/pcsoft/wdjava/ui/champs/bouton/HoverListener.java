/*
 * Keeps the button's look in step with the mouse. Entering or leaving sets the Swing model's
 * rollover flag, which ButtonFace reads to choose its hover font, colours and border. Every enter,
 * exit, press and release then asks the WDBouton to refresh its state through
 * majEtatBouton(false).
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Gestionnaire d'évènement souris de la face du bouton.
 */
class HoverListener extends MouseAdapter
{
   final WDBouton bouton;

   HoverListener(WDBouton _bouton)
   {
      super();
      bouton = _bouton;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void mouseEntered(MouseEvent e)
   {
      bouton.boutonSwing.getModel().setRollover(true);
      bouton.majEtatBouton(false);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void mouseExited(MouseEvent e)
   {
      bouton.boutonSwing.getModel().setRollover(false);
      bouton.majEtatBouton(false);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void mousePressed(MouseEvent e)
   {
      bouton.majEtatBouton(false);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void mouseReleased(MouseEvent e)
   {
      bouton.majEtatBouton(false);
   }
}
