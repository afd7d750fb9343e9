/*
 * WDMonetaire reporting itself internal; createVariableFromObject uses it for type 10 when donnee
 * is null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDMonetaire;

final class InternalMonetary extends WDMonetaire
{
   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
