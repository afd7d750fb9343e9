/*
 * Exception for XML errors, built from a message alone or from a message with a subject, both
 * passed to WDAbstractException.
 */
package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.exception.WDAbstractException;

public class XmlException extends WDAbstractException
{
  public XmlException(String message)
  {
    super(message);
  }

  public XmlException(String message,String subject)
  {
    super(message,subject);
  }

}
