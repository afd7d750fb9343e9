/*
 * Exception for connection failures that passes its message straight to DetailedException.
 */
package fr.pcsoft.wdjava.framework.net2;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

public class ConnectionException extends DetailedException
{
   public ConnectionException(String message)
   {
      super(message);
   }
}
