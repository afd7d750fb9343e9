/*
 * Exception type derived from WDAbortException, built from a message and optionally a position,
 * both handed straight to the parent constructor.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.exception.WDAbortException;

public class FileResource extends WDAbortException
{

  public FileResource(String message)
  {
    super(message);
  }

  public FileResource(String message, String position)
  {
    super(message,position);
  }

}
