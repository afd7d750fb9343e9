/*
 * WDChaineU built from a Java string, whose isVariableInterne returns true; createStringVariable
 * uses it when the project is not in ANSI mode.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineU;

final class InternalUnicodeString extends WDChaineU
{
   InternalUnicodeString(String valeur)
   {
      super(valeur);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
