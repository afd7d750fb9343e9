/*
 * WDMonetaire built from a WDObjet, whose isVariableInterne returns true; createVariableFromObject
 * uses it for type 10 when donnee is non-null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;

final class InternalMonetaryWrapper extends WDMonetaire
{
   InternalMonetaryWrapper(WDObjet donnee)
   {
      super(donnee);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
