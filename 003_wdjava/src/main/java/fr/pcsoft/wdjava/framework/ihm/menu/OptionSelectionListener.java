/*
 * Sends a click on an option's item to that option's selectionOptionMenu, unless the option is in
 * state 1.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionSelectionListener implements ActionListener
{
   private final WDOptionMenu option;

   OptionSelectionListener(WDOptionMenu option)
   {
      this.option = option;
   }

   public void actionPerformed(ActionEvent e)
   {
      // The state is the curseur value stored by setEtat. State 1 leaves the item enabled, but
      // clicks on it are ignored here.
      if (WDOptionMenu.getEtatValue(option) != 1)
      {
         option.selectionOptionMenu();
      }
   }
}
