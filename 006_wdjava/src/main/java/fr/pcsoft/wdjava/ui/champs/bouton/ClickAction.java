/*
 * Action that performs a programmatic click on the button's Swing component, which shows the press
 * and fires that component's action listeners.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action associée au click sur le bouton.
 * 
 */
class ClickAction extends AbstractAction
{

   final WDBouton bouton;

   ClickAction(WDBouton _bouton)
   {
      super();
      bouton = _bouton;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(ActionEvent e)
   {
      bouton.boutonSwing.doClick();
   }
}
