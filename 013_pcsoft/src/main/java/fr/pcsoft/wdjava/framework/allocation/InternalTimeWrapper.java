/*
 * WDHeure built from a WDObjet, whose isVariableInterne returns true; createVariableFromObject
 * uses it for type 25 when donnee is non-null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;

final class InternalTimeWrapper extends WDHeure
{
   InternalTimeWrapper(WDObjet donnee)
   {
      super(donnee);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
