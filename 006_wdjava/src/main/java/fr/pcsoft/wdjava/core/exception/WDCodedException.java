/*
 * Runtime exception carrying an optional integer error code; constructors that take no code leave
 * it at 0, which getCode then returns, matching the base class default.
 */
package fr.pcsoft.wdjava.core.exception;

/**
 * WDCodedException
 *
 */
public class WDCodedException extends WDAbstractException {

  /**
   * Stays 0 unless the (String, int) constructor sets it.
   */
  private int errorCode = 0;
  
  public WDCodedException( ) {
    this("");     //$NON-NLS-1$
  }

  /**
   * @param message
   */
  public WDCodedException( String message ) {
    super( message );
  }
  
  /**
   * @param message
   * @param code
   */
  public WDCodedException( String message, int code ) {
    super( message );
    this.errorCode = code;
  }

  
  /**
   * 
   * @param message
   * @param detail
   */
  public WDCodedException( String message, String detail ) {
    super( message, detail );
  }
  
  @Override
  public int getCode() {
    return errorCode;
  }
}
