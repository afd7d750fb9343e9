/*
 * WDReel reporting itself internal; createVariableFromObject uses it for type 12 when donnee is
 * null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDReel;

final class InternalReal extends WDReel
{
   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
