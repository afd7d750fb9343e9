/*
 * Container manager bound to one WDSuperChamp, which it reports as its control; WDSuperChamp
 * creates it in initConteneurManager.
 */
package fr.pcsoft.wdjava.ui.champs.superchamp;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampContainerManager;

class SuperChampManager extends ChampContainerManager
{
   final WDSuperChamp superChamp;

   SuperChampManager(WDSuperChamp superChamp)
   {
      this.superChamp = superChamp;
   }

   @Override
   public ChampBase getChamp()
   {
      return superChamp;
   }
}
