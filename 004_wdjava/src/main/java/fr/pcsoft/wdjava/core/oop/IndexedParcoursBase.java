/*
 * Gives JNI class contexts index-based iteration: createParcours builds an IndexedParcours over
 * this object with filter, single and the read flag, and it ignores cle, options and
 * bCreateAutomatique.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public abstract class IndexedParcoursBase
     extends JniClassContext
{
   final WDJniType owner;
   
   protected IndexedParcoursBase(WDJniType owner)
   {
      super(owner);
      this.owner = owner;
   }

   @Override
   public IWDParcours createParcours(WDObjet filter, WDObjet single, WDObjet cle, WDObjet options, boolean bEnLecture, boolean bCreateAutomatique)
   {
      return new IndexedParcours(this,
                                 filter,
                                 single,
                                 bEnLecture);
   }
}
