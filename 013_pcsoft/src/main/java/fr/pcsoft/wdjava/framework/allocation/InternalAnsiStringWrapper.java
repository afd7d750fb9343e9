/*
 * WDChaineA built from a WDObjet, whose isVariableInterne returns true; createVariableFromObject
 * uses it for types 17 and 19 when donnee is non-null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDObjet;

final class InternalAnsiStringWrapper extends WDChaineA
{
   InternalAnsiStringWrapper(WDObjet donnee)
   {
      super(donnee);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
