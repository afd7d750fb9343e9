/*
 * Reports printing failures through the shared BaseException; the no-argument form passes an empty
 * message, and the two-string form adds a second, coded message.
 */
package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.core.exceptions.BaseException;

public class PrintException extends BaseException {

  public PrintException() {
    super("");
  }

  public PrintException(String p_message) {
    super(p_message);
  }

  public PrintException(String p_message, String p_messageAvecCode) {
    super(p_message, p_messageAvecCode);
  }
}
