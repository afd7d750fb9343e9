/*
 * Media-layer error built on WDException2 that can carry an integer code alongside its message.
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.exception.WDException2;

public class MediaException extends WDException2
{
  /**
   * Stays 0 unless the (String, int) constructor supplies a code; getErrorCode returns it
   * unchanged.
   */
  private int errorCode = 0;
  
  public MediaException(String message)
  {
    super(message);
  }
  
  public MediaException(String message, int code)
  {
    super(message);
    this.errorCode = code;
  }
  
  public MediaException(String message, String s)
  {
    super(message, s);
  }
  
  public int getErrorCode()
  {
    return this.errorCode;
  }
}
