/*
 * A PrintException for this package, taking a message and optionally a detail passed to the
 * parent.
 */
package fr.pcsoft.wdjava.font.standard;

import fr.pcsoft.wdjava.print.PrintException;

public class PrintFailure extends PrintException
{
  public PrintFailure(String strMessage)
  {
    super(strMessage);
  }

  public PrintFailure(String strMessage,
                      String strDetail)
  {
    super(strMessage,
          strDetail);
  }
}
