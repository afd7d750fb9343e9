package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action permettant d'appeler le code associé au bouton.
 */
class ButtonPressAction extends AbstractAction
{
   final WDBouton bouton;

   ButtonPressAction(WDBouton _bouton)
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
      bouton.appelPCode(18);
   }
}
