/*
 * WDChaineU built from a WDObjet, whose isVariableInterne returns true; createVariableFromObject
 * uses it for types 16 and 81 when donnee is non-null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;

final class InternalUnicodeStringWrapper extends WDChaineU
{
   InternalUnicodeStringWrapper(WDObjet donnee)
   {
      super(donnee);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
