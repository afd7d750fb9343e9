/*
 * Mouse adapter that keeps a reference to the option it was built for.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.MouseAdapter;

class OptionMouseListener extends MouseAdapter
{
  final OptionsGroup option;
  
  OptionMouseListener(OptionsGroup optionsgroup)
  {
    option = optionsgroup;
  }
  
}
