/*
 * Empty WDChaineU reporting itself internal; createVariableFromObject uses it for types 16 and 81
 * when donnee is null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineU;

final class InternalUnicodeStringEmpty extends WDChaineU
{
   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
