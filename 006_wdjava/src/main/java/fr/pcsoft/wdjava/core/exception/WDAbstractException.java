package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Classe abstraite des exceptions du runtime
 */
public abstract class WDAbstractException extends Exception {
  
  private String detail = null;
  
  /**
   * Constructeur de base
   * @param message
   */
  public WDAbstractException( String message ) {
    super( message != null ? message : "" ); //$NON-NLS-1$
  }
  
  /**
   * Constructeur de base
   * @param message
   * @param detail
   */
  public WDAbstractException( String message, String detail ) {
    super( message );
    this.detail = detail;
  } 
  
  /**
   * Permet d'obtenir un détail sur la cause initiale de l'erreur 
   */
  public String getDetail() {
    if( detail != null ) {
      return detail;
    }
    return ""; //$NON-NLS-1$
  }
  
  /**
   * Permet d'obtenir une chaîne contenant les détails sur l'erreur 
   */
  public String getExtra() {
    return ""; //$NON-NLS-1$
  }  
  
  /**
   * Permet de tester si l'erreur grave
   */
  public boolean isFatal() {
    return false;
  }  

  public int getCode() {
    return 0;
  }
  
  /**
   * Obtention de l'objet lié à l'exception 
   */
  public WDObjet getObjet() {
     return null; 
  } 
  
  /**
   * Obtention de la sévérité de l'erreur 
   */
  public int getSeverity() {
     return 0; 
  }
  
  /**
   * Obtention le texte de l'erreur 
   */
  public String getText() {
    return ""; //$NON-NLS-1$
  }  

  /**
   * Permet de tester si l'erreur recouvrable
   */
  public boolean isRecoverable() {
    return false;
  }
  
  public double getRatio() {
    return 0;
  }

  public long getTimestamp() {
    return 0;
  }

}
