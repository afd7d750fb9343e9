/*
 * Two-state button built on a toggle model, so the pressed state persists between clicks and the
 * getters read it from the selection.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.core.types.WDBooleen;

import javax.swing.JToggleButton;

public class WDBoutonOnOff extends WDBouton
{

   public WDBoutonOnOff()
   {
      super();
      composant.setModel(new JToggleButton.ToggleButtonModel());
   }


   @Override
   public void setEnfonce(boolean e)
   {
      composant.setSelected(e);
      // Refreshing after the change applies the pressed font, colors and border at once.
      majEtatBouton(false);
   }


   @Override
   public WDBooleen getEnfonce()
   {
      return new WDBooleen(composant.isSelected());
   }

}
