/*
 * Applies one state value to every field that a container traversal reaches, such as the one
 * WDOnglet.setEtat starts once its own state is set.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.WDWindow;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.ChampEvent;
import fr.pcsoft.wdjava.ui.champs.ChampListener;

class EtatSetter implements ChampListener 
{
  final int etat;
  final WDOnglet onglet;

  EtatSetter(WDOnglet onglet, int etat) {
    super();
    this.onglet = onglet;
    this.etat = etat;
  }

  /**
   * Windows are skipped, so only fields get the new state.
   */
  public void visitObject(WDWindow objet) {
    return;
  }

  public void visitComponent(ChampEvent champ) {
    // Each visited event is cast to BaseChamp before its state is set.
    BaseChamp bchamp = (BaseChamp)champ;
    bchamp.setEtat(etat);
  }

  
}
