/*
 * Error thrown by PhoneDialer for empty or non-dialable numbers.
 */
package fr.pcsoft.wdjava.framework.phone;

import fr.pcsoft.wdjava.framework.exception.WDException2;

public class PhoneException
  extends WDException2
{
  public PhoneException(String message)
  {
    super(message);
  }
}
