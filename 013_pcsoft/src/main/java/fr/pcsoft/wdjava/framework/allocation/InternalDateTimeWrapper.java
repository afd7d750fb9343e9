/*
 * WDDateHeure built from a WDObjet, whose isVariableInterne returns true; createVariableFromObject
 * uses it for type 26 when donnee is non-null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDObjet;

final class InternalDateTimeWrapper extends WDDateHeure
{
   InternalDateTimeWrapper(WDObjet donnee)
   {
      super(donnee);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
