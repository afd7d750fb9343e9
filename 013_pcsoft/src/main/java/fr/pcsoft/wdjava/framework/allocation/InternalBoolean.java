/*
 * WDBooleen reporting itself internal; createVariableFromObject uses it for type 1 when donnee is
 * null.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBooleen;

final class InternalBoolean extends WDBooleen
{
   @Override
   public boolean isVariableInterne()
   {
      return true;
   }
}
