/*
 * Exception the dialer throws when a number has an undialable character or is refused.
 */
package fr.pcsoft.wdjava.framework.telephonie;

import fr.pcsoft.wdjava.framework.exception.WDExceptionBase;

public class DialException extends WDExceptionBase 
{
  public static boolean suppressed;

  public DialException(String message)
  {
    super(message);
  }
}
