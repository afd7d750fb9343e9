/*
 * Swing action that, when fired, calls the associated button's appelPCode with code 18.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EnterAction extends AbstractAction {
   final WDBouton bouton;

   /**
    * Constructeur.
    * 
    * @param pBouton
    *           Bouton associé.
    */
   EnterAction(WDBouton pBouton) {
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
