package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Gestionnaire d'action appelant le code du bouton sur réception d'un évènement "Action".
 */
class ButtonPressRelayAction extends AbstractAction
{

   final WDBouton bouton;

   ButtonPressRelayAction(WDBouton _bouton)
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
