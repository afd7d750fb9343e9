/*
 * On/off button: a toggle model makes each click flip the selected state, which BoutonJButton
 * draws as pressed.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.core.types.WDBooleen;

import javax.swing.JToggleButton;

/**
 * Description d'un champ bouton de type ON/OFF.<br>
 */
public class WDBoutonOnOff extends WDBouton {
   /**
    * Contructeur par défaut.
    */
   public WDBoutonOnOff() {
      super();
      composant.setModel(new JToggleButton.ToggleButtonModel());
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setEnfonce(boolean pEnfonce) {
      // The look is refreshed right after the selection changes, so the pressed colours and border
      // follow it.
      composant.setSelected(pEnfonce);
      majEtatBouton(false);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDBooleen getEnfonce() {
      return new WDBooleen(composant.isSelected());
   }
}
