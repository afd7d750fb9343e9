/*
 * WDDuree built from a WDObjet, whose isVariableInterne returns true; createVariableFromObject
 * uses it for type 27 when donnee is non-null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDObjet;

final class InternalDurationWrapper extends WDDuree
{
   InternalDurationWrapper(WDObjet donnee)
   {
      super(donnee);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
