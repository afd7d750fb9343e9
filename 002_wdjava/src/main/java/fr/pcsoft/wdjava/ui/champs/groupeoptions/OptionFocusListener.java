/*
 * Turns focus changes on one option's component into group-level calls. Gaining focus makes the
 * group the focused field and, once the parent has finished opening, runs the group's entry calls.
 * Losing focus to a component outside the group runs the matching exit calls. Both paths do
 * nothing while ignoreFocus is set. Both repaint the label and, in Vista mode, refresh the
 * option's internal state.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import fr.pcsoft.wdjava.ui.focus.FocusManager;

class OptionFocusListener extends FocusAdapter
{
  final OptionsGroup option;
  
  OptionFocusListener(OptionsGroup optionsgroup)
  {
    option = optionsgroup;
  }
  public void focusGained(FocusEvent e)
  {
    if (option.ignoreFocus)
    {
      return;
    }
    
    // Any group state other than 0 stops the handling here, before the focus manager is told
    // anything.
    if (option.groupe._getEtat() != 0)
    {
      return;
    }
    FocusManager.getInstance().setChampFocus(option.groupe);
    if (!option.groupe.hasFocus() && option.parent != null
        && option.parent.getFinOuverture())
    {
      option.groupe.notifPriseFocusOption();
      option.groupe.appelPCode(11);
      // Code 15 is skipped when the last loss was temporary, as recorded by focusLost, so a return
      // after a temporary loss only calls code 11.
      if (!option.groupe.isPerteFocusTemporaire())
      {
        option.groupe.appelPCode(15);
      }
    }
    option.textComponent.repaint();
    if (option.groupe.isModeVista())
    {
      option.majEtatInterneChamp(option.etatCourant);
    }
  }
  public void focusLost(FocusEvent e)
  {
    if (option.ignoreFocus)
    {
      return;
    }
    // Focus moving to another option of the same group is not a focus loss
    boolean flag = false;
    // The group's options are fetched with 1-based indices, hence i + 1. Moving to a sibling
    // option sets flag, and the exit calls are then skipped.
    for (int i = 0; i < option.groupe._getOccurrence(); i++)
    {
      if (((OptionsGroup)option.groupe.get(i + 1)).getCompOption() == e.getOppositeComponent())
      {
        flag = true;
        break;
      }
    }
    if (!flag && option.parent != null && option.parent.getFinOuverture())
    {
      option.groupe.appelPCode(12);
      option.groupe.setPerteFocusTemporaire(e.isTemporary());
      if (!option.groupe.isPerteFocusTemporaire())
      {
        option.groupe.appelPCode(16);
      }
      option.groupe.notifPerteFocus();
    }
    option.textComponent.repaint();
    if (option.groupe.isModeVista())
    {
      option.majEtatInterneChamp(option.etatCourant);
    }
  }
  
}
