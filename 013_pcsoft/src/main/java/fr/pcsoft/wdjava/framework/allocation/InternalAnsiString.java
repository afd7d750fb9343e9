/*
 * WDChaineA built from a Java string, whose isVariableInterne returns true; createStringVariable
 * uses it in ANSI project mode.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineA;

final class InternalAnsiString extends WDChaineA
{
   InternalAnsiString(String valeur)
   {
      super(valeur);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
