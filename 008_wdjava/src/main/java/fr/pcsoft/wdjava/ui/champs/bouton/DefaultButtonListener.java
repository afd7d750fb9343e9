package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreListener;

import javax.swing.JButton;

/**
 * Ecouteur de fenêtre définissant le bouton comme bouton par défaut,
 * puis se retirant de la fenêtre.
 */
class DefaultButtonListener
      implements
        FenetreListener {
   /**
    * Bouton associé.
    */
   final WDBouton bouton;

   /**
    * Constructeur.
    */
   DefaultButtonListener(WDBouton pBouton) {
      bouton = pBouton;
   }

   @Override
   public void onWindowOpened(FenetreChamp pFenetre) {
      if (bouton.composant.getRootPane() != null) {
         bouton.composant.getRootPane().setDefaultButton((JButton) bouton.composant);
      }
      pFenetre.supprimerEcouteurFenetre(this);
   }

   @Override
   public void onWindowIdle(FenetreChamp pFenetre) {
      //On en a rien à faire.
   }
}
