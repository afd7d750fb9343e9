/*
 * WDEntier8 built from a WDObjet, whose isVariableInterne returns true; createVariableFromObject
 * uses it for types 5, 9 and 14 when donnee is non-null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;

final class InternalInteger8Wrapper extends WDEntier8
{
   InternalInteger8Wrapper(WDObjet donnee)
   {
      super(donnee);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
