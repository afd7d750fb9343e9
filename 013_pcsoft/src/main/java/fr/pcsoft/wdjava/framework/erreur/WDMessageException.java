package fr.pcsoft.wdjava.framework.erreur;

import fr.pcsoft.wdjava.framework.exception.WDExceptionBase;

/**
 * Exception type that carries only a message, which it passes unchanged to the framework's base
 * exception class.
 */
public class WDMessageException extends WDExceptionBase
{
  public WDMessageException(String message)
  {
    super(message);
  }
}
