/*
 * WDDate built from a WDObjet, whose isVariableInterne returns true; createVariableFromObject uses
 * it for type 24 when donnee is non-null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDObjet;

final class InternalDateWrapper extends WDDate
{
   InternalDateWrapper(WDObjet donnee)
   {
      super(donnee);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
