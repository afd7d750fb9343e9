package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Timer rétablissant le libellé du bouton à son arrêt.
 */
class LibelleTimer extends Timer {
   /**
    * Libellé du bouton au démarrage du timer.
    */
   private final String savedLibelle;
   final WDBouton bouton;

   /**
    * Constructeur.
    *
    * @param pBouton
    *           Bouton associé.
    * @param initialDelay
    *           Délai initial.
    * @param listener
    *           Ecouteur associé.
    */
   LibelleTimer(WDBouton pBouton, int initialDelay, ActionListener listener) {
      super(initialDelay, listener);
      bouton = pBouton;
      savedLibelle = bouton.getLibelle().getString();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void stop() {
      if (bouton.composant != null) {
         bouton.setLibelle(savedLibelle);
      }
      super.stop();
   }
   
}
