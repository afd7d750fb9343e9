/*
 * Moves focus on when a view inside a group field gains focus but ChampGroupe.isFocusAccepte
 * rejects the group, so the group never keeps focus.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.focus.FocusNavigator;

class ChampGroupeFocusListener implements View.OnFocusChangeListener
{
   final ChampGroupe champ;
   
   ChampGroupeFocusListener(ChampGroupe groupe)
   {
      champ = groupe;
   }
   
   public void onFocusChange(View champFocus,boolean bGagne)
   {
      if (bGagne && (!ChampGroupe.isFocusAccepte(champ)))
         FocusNavigator.focusNext();
   }   
}
