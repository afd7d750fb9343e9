/*
 * Swing action that, when fired, calls the associated button's appelPCode with code 18, the same
 * call made by EnterAction and ClickRunnable.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActivationAction extends AbstractAction {
   final WDBouton bouton;

   /**
    * Constructeur.
    * 
    * @param pBouton
    *           Bouton associé.
    */
   ActivationAction(WDBouton pBouton) {
      bouton = pBouton;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(ActionEvent pEvent) {
      bouton.appelPCode(18);
   }
}
