/*
 * Listener host whose getChamp returns the WDOnglet it was built with.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampListenerHost;

class OngletOwnerRef
  extends ChampListenerHost
{
  final WDOnglet	owner;

  OngletOwnerRef(WDOnglet owner)
  {
    this.owner= owner;
  }

  @Override
  public ChampBase getChamp()
  {
    return owner;
  }

}
