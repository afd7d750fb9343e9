/*
 * Reports focus entering and leaving an option to the group as a whole. Gains register the group
 * with GestionnaireFocus and, once the window has finished opening, fire the group's gain
 * callbacks. Losses fire the group's loss callbacks only when focus goes to a component that is
 * not one of the group's options, so moving between options of the same group stays silent. Both
 * paths then repaint the label and, in Vista mode, refresh the option's internal state.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.focus.GestionnaireFocus;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class OptionFocusListener extends FocusAdapter
{
  final ChampOptionGroupe champ;

  OptionFocusListener(ChampOptionGroupe p_champ)
  {
    super();
    champ = p_champ;
  }

  /*
   * (non-Javadoc)
   * @see java.awt.event.FocusAdapter#focusGained(java.awt.event.FocusEvent)
   */
  @Override
  public void focusGained( FocusEvent evt )
  {
    if (champ.ignoreEvenements)
    {
      return;
    }
    // Nothing at all is done on a gain unless the group state is 0.
    if (champ.groupe._getEtat() != 0)
      return;
    GestionnaireFocus.getInstance().setChampFocus(champ.groupe);
    if (!champ.groupe.hasFocus() && champ.fenetre != null
        && champ.fenetre.getFinOuverture())
    {
      champ.groupe.notifPriseFocusOption();
      champ.groupe.appelPCode(11);
      // Code 15 is skipped when the last recorded loss was temporary, as stored by focusLost.
      if (!champ.groupe.isPerteFocusTemporaire())
      {
        champ.groupe.appelPCode(15);
      }
    }
    champ.composantLibelle.repaint();
    if (champ.groupe.isModeVista())
    {
      champ.majEtatInterneChamp(champ.etat);
    }
  }

  /*
   * (non-Javadoc)
   * @see java.awt.event.FocusAdapter#focusLost(java.awt.event.FocusEvent)
   */
  @Override
  public void focusLost( FocusEvent evt )
  {
    if (champ.ignoreEvenements)
    {
      return;
    }
    // Si le focus passe a une autre option du meme groupe, la notification
    // ne se fait pas
    boolean permuterAvecOptionDuGroupe = false;
    // Options are fetched with 1-based indices, so a group of 3 options checks get(1) to get(3).
    for (int i = 0; i < champ.groupe._getOccurrence(); i++)
    {
      if (((ChampOptionGroupe) champ.groupe.get(i + 1)).getCompOption() == evt.getOppositeComponent())
      {
        permuterAvecOptionDuGroupe = true;
        break;
      }
    }
    if (!permuterAvecOptionDuGroupe && champ.fenetre != null
        && champ.fenetre.getFinOuverture())
    {
      champ.groupe.appelPCode(12);
      // The temporary flag is stored before it is tested, so the next focusGained can also skip
      // code 15 after a temporary loss.
      champ.groupe.setPerteFocusTemporaire(evt.isTemporary());
      if (!champ.groupe.isPerteFocusTemporaire())
      {
        champ.groupe.appelPCode(16);
      }
      champ.groupe.notifPerteFocus();
    }
    champ.composantLibelle.repaint();
    if (champ.groupe.isModeVista())
    {
      champ.majEtatInterneChamp(champ.etat);
    }
  }
}
