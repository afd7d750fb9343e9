package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.SimpleIntValue;

/**
 * Permet de gérer l'état "ON/OFF" d'un bouton de type "ON/OFF".
 */
public class ToggleState extends SimpleIntValue
{

   private boolean enfonce = false;

   /**
    * Indique si le bouton est enfoncé ou non.
    */
   @Override
   public boolean isEnabled()
   {
      return enfonce;
   }

   @Override
   public void setEnabled(boolean _bEnfonce)
   {
      enfonce = _bEnfonce;
   }

}
