/*
 * WDReel built from a WDObjet, whose isVariableInterne returns true; createVariableFromObject uses
 * it for type 12 when donnee is non-null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;

final class InternalRealWrapper extends WDReel
{
   InternalRealWrapper(WDObjet donnee)
   {
      super(donnee);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
