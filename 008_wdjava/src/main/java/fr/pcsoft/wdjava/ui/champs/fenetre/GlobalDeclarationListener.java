/*
 * Element listener for a window field: each added element that is a ChampModel has its global
 * declarations run at once, while other elements and added property children cause nothing.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.IChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampListener;
import fr.pcsoft.wdjava.ui.champs.modelechamp.ChampModel;

class GlobalDeclarationListener implements ChampListener {
   final FenetreChamp owner;

   GlobalDeclarationListener(FenetreChamp fenetreChamp) {
      this.owner = fenetreChamp;
   }

   public void onChildAdded(PropertyBase propertyBase) {
   }

   public void onElementAdded(IChampBase champBase2) {
      if (champBase2 instanceof ChampModel) {
         ((ChampModel)champBase2).executerDeclarationGlobales();
      }

   }
}
