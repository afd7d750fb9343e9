package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Timer du délai du bouton ; restaure le libellé d'origine à l'arrêt.
 */
class BlinkTimer extends Timer
{
   final WDBouton bouton;
   /**
    * Libellé du champ à l'origine.
    */
   private final String libelleOrigine;

   BlinkTimer(WDBouton _bouton, int _nDelay, ActionListener _listener)
   {
      super(_nDelay, _listener);
      bouton = _bouton;
      libelleOrigine = bouton.getLibelle().getString();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void stop()
   {
      if (bouton.boutonSwing != null)
      {
         bouton.setLibelle(libelleOrigine);
      }
      super.stop();
   }
};
