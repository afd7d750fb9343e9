/*
 * Redirects focus that lands on an option group to one of its options. The first option that is
 * selected or is a checkbox, and that is enabled and showing, receives the focus. If no option
 * qualifies, focus moves past the group's main component.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class GroupFocusListener extends FocusAdapter
{
  final OptionGroupComponent component;
  
  GroupFocusListener(OptionGroupComponent optiongroupcomponent)
  {
    component = optiongroupcomponent;
  }
  public void focusGained(FocusEvent e)
  {
    for (int i = 0; i < component.nbOptions; i++)
    {
      if ((component.options[i].isSelectionnee() || component.options[i].isCaseACocher())
          && component.options[i].getCompOption().isEnabled()
          && component.options[i].getCompOption().isShowing())
      {
        component.options[i].getCompOption().requestFocus();
        return;
      }
    }
    component.getCompPrincipal().transferFocus();
  }
  
}
