/*
 * Applies one fixed state to each component it is given, by casting it to ChampBase and calling
 * setEtat. Its onEvent deliberately does nothing.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.ChampContainer;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampComponent;
import fr.pcsoft.wdjava.ui.champs.ValeurListener;

class EtatChampListener
  implements ValeurListener
{
  final int						etat;
  final WDOnglet		owner;
  EtatChampListener(WDOnglet owner,int p_etat)
  {
    this.owner= owner;
    etat= p_etat;
  }

  /**
   * Any component passed in must be a ChampBase, or the cast throws ClassCastException.
   */
  @Override
  public void applyEtat(ChampComponent p_champ)
  {
    ( (ChampBase)p_champ ).setEtat(etat);
  }

  @Override
  public void onEvent(ChampContainer p_ihmContainer)
  {
    // on ne fait rien, c'est applyEtat qui sert dans ce cas
  }

}
