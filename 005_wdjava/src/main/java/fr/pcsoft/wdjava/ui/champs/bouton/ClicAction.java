/*
 * Key-bound action that clicks the owner's Swing button through code and then moves focus to it.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ClicAction extends AbstractAction
{
   final WDBouton bouton;
   ClicAction(WDBouton bouton)
   {
      super();
      this.bouton = bouton;
   }
   
   
   public void actionPerformed(ActionEvent e)
   {
      // doClick runs the button's usual press, release and action listeners.
      bouton.composant.doClick();
      bouton.composant.requestFocus();
   }
}
