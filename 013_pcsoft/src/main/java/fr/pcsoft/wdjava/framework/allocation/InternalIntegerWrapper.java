/*
 * WDEntier built from a WDObjet, whose isVariableInterne returns true; createVariableFromObject
 * uses it for types 4 and 8 when donnee is non-null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

final class InternalIntegerWrapper extends WDEntier
{
   InternalIntegerWrapper(WDObjet donnee)
   {
      super(donnee);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
