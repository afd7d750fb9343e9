/*
 * WDHeure reporting itself internal; createVariableFromObject uses it for type 25 when donnee is
 * null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDHeure;

final class InternalTime extends WDHeure
{
   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
