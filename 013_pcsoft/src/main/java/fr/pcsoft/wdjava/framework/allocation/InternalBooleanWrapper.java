/*
 * WDBooleen built from a WDObjet, whose isVariableInterne returns true; createVariableFromObject
 * uses it for type 1 when donnee is non-null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;

final class InternalBooleanWrapper extends WDBooleen
{
   InternalBooleanWrapper(WDObjet donnee)
   {
      super(donnee);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
