package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreControl;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreListener;

import javax.swing.JButton;

/**
 * Permet d'assigner ce bouton comme étant le bouton par défaut de la fenêtre lorsque celle-ci est ouverte.
 */
class DefaultButtonListener implements FenetreListener
{
   final WDBouton bouton;

   DefaultButtonListener(WDBouton _bouton)
   {
      bouton = _bouton;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void onWindowOpened(FenetreControl _fenetre)
   {
      // On positionne le bouton comme boutton par défaut de la fenêtre (appui sur la touche entrée)
      if (bouton.boutonSwing.getRootPane() != null)
      {
         bouton.boutonSwing.getRootPane().setDefaultButton((JButton) bouton.boutonSwing);
      }
      _fenetre.supprimerEcouteurFenetre(this);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void onWindowClosing(FenetreControl _fenetre)
   {
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void onWindowClosed(FenetreControl _fenetre)
   {
   }

}
