/*
 * WDDate reporting itself internal; createVariableFromObject uses it for type 24 when donnee is
 * null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDate;

final class InternalDate extends WDDate
{
   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
