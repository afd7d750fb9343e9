package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.core.types.WDBooleen;

import javax.swing.JToggleButton;

/**
 * Bouton 'ON/OFF'.
 */
public class WDBoutonOnOff extends WDBouton
{

   public WDBoutonOnOff()
   {
      super();
      boutonSwing.setModel(new JToggleButton.ToggleButtonModel());
   }

   /**
    * Permet de définir l'état du bouton si l'option "ON/OFF" est activé.
    * 
    * @param _enfonce
    *           true pour "enfoncé" (On) sinon false (Off).
    */
   @Override
   public void setEnfonce(boolean _enfonce)
   {
      boutonSwing.setSelected(_enfonce);
      majEtatBouton(false);
   }

   /**
    * Permet de récupérer l'état du bouton si sont type est "ON/OFF".
    * 
    * @return true si le bouton est "enfoncé" sinon false.
    */
   @Override
   public WDBooleen getEnfonce()
   {
      return new WDBooleen(boutonSwing.isSelected());
   }

}
