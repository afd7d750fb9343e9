/*
 * WDEntier reporting itself internal; createVariableFromObject uses it for types 4 and 8 when
 * donnee is null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDEntier;

final class InternalInteger extends WDEntier
{
   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
