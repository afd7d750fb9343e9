/*
 * WDBuffer built from a WDObjet, whose isVariableInterne returns true; createVariableFromObject
 * uses it for types 28 and 30 when donnee is non-null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDObjet;

final class InternalBufferWrapper extends WDBuffer
{
   InternalBufferWrapper(WDObjet donnee)
   {
      super(donnee);
   }

   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
