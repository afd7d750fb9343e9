/*
 * Key-bound action that makes the button's call 18 directly, with no visual click and no change of
 * focus.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ValidationAction extends AbstractAction
{
   final WDBouton bouton;
   ValidationAction( WDBouton bouton )
   {
      super();
      this.bouton = bouton;
   }

   
   @Override
   public void actionPerformed(ActionEvent arg0)
   {
      bouton.appelPCode(18);
   }

}
