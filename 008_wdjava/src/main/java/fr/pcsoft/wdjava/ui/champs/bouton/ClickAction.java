package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action simulant un clic sur le bouton puis lui donnant le focus.
 */
class ClickAction extends AbstractAction {
   /**
    * Bouton associé.
    */
   final WDBouton bouton;

   /**
    * Constructeur.
    * 
    * @param pBouton
    *           Bouton associé.
    */
   ClickAction(WDBouton pBouton) {
      bouton = pBouton;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(ActionEvent pEvent) {
      bouton.composant.doClick();
      bouton.composant.requestFocus();
   }
}
