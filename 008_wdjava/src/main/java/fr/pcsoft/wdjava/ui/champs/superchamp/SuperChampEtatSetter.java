/*
 * Listener that setEtat passes to the container traversal. Each control it reaches gets the
 * super-control's etat as it reads at that moment, while plain child notifications are ignored.
 */
package fr.pcsoft.wdjava.ui.champs.superchamp;

import fr.pcsoft.wdjava.ui.champs.ChampListener;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.IChamp;
import fr.pcsoft.wdjava.ui.PropertyBase;

class SuperChampEtatSetter implements ChampListener
{
   final AbstractSuperChamp abstractSuperChamp;

   SuperChampEtatSetter(AbstractSuperChamp abstractSuperChamp)
   {
      this.abstractSuperChamp = abstractSuperChamp;
   }

   @Override
   public void onChildAdded(PropertyBase vChild)
   {}

   @Override
   public void onElementAdded(IChamp vBase)
   {
      ((ChampBase) vBase).setEtat(abstractSuperChamp.etat);
   }
}
