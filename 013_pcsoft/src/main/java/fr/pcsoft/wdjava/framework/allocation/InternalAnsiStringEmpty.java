/*
 * Empty WDChaineA reporting itself internal; createVariableFromObject uses it for types 17 and 19
 * when donnee is null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineA;

final class InternalAnsiStringEmpty extends WDChaineA
{
   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
