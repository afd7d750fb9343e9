/*
 * WDDateHeure reporting itself internal; createVariableFromObject uses it for type 26 when donnee
 * is null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDateHeure;

final class InternalDateTime extends WDDateHeure
{
   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
