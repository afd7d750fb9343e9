/*
 * Child-field manager for a tab control; it reports the WDOnglet given at construction as its
 * owning field.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampContainerManager;

class OngletChampHolder extends ChampContainerManager {
   final WDOnglet onglet;

   OngletChampHolder(WDOnglet onglet) {
      this.onglet = onglet;
   }

   @Override
   public ChampBase getChamp() {
      return this.onglet;
   }
}
