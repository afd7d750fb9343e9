/*
 * Keeps an option's internal state in step with its button's selection changes, and ignores events
 * once the option is released.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OptionItemListener implements ItemListener
{
  final OptionsGroup option;
  
  OptionItemListener(OptionsGroup optionsgroup)
  {
    option = optionsgroup;
  }
  public void itemStateChanged(ItemEvent e)
  {
    if (option.isReleased())
    {
      return;
    }
    int i = option.etatInterne;
    option.majEtatInterneChamp(option.groupe._getEtat());
    // In Vista mode, when the update leaves etatInterne unchanged, the main component is repainted
    // explicitly.
    if (option.groupe.isModeVista() && i == option.etatInterne)
    {
      option.mainComponent.repaint();
    }
  }
  
}
