/*
 * WDEntier8 reporting itself internal; createVariableFromObject uses it for types 5, 9 and 14 when
 * donnee is null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDEntier8;

final class InternalInteger8 extends WDEntier8
{
   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
