/*
 * WDBuffer reporting itself internal; createVariableFromObject uses it for types 28 and 30 when
 * donnee is null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBuffer;

final class InternalBuffer extends WDBuffer
{
   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
