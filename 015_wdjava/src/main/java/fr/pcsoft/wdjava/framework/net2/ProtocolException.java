/*
 * Exception for protocol errors that passes its message straight to DetailedException.
 */
package fr.pcsoft.wdjava.framework.net2;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

public class ProtocolException extends DetailedException
{
   public ProtocolException(String message)
   {
      super(message);
   }
}
