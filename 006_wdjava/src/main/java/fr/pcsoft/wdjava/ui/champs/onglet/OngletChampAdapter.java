/*
 * Container manager for a WDOnglet; getChamp returns that tab control, which hands its child
 * operations over to this manager.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.ChampGroup;

class OngletChampAdapter extends ChampGroup
{
  final WDOnglet onglet;

  OngletChampAdapter( WDOnglet onglet )
  {
      super();
      this.onglet = onglet;
  }
  
  @Override
  public BaseChamp getChamp()
  {
    return onglet;
  }

}
