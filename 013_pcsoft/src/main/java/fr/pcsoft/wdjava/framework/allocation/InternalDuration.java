/*
 * WDDuree reporting itself internal; createVariableFromObject uses it for type 27 when donnee is
 * null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDuree;

final class InternalDuration extends WDDuree
{
   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
